/*
 * Binds each ProjectLawInfoPo to an item_project_fagui_list row that shows only its name in
 * tv_title; nothing else on the item is read.
 */
package com.raltevex.abroad.views.activity.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.project.ProjectLawInfoPo;

import java.util.List;

public class ProjectFaGuiListAdapter extends BaseQuickAdapter<ProjectLawInfoPo, BaseViewHolder> {

    public ProjectFaGuiListAdapter(@Nullable List<ProjectLawInfoPo> data) {
        super(R.layout.item_project_fagui_list, data);
    }

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    @Override
    protected void convert(BaseViewHolder helper, ProjectLawInfoPo item) {
        // The name goes into tv_title on every bind, replacing the text a recycled row carried.
        helper.setText(R.id.tv_title,item.getName());
    }

    public interface BlankRecyclerViewListener {
        void onBlankClick(int position);
    }

    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener mBlankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = mBlankRecyclerViewListener;
    }
}
