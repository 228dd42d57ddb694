/*
 * Shows ProjectInfoPo items in item_commpant_project_list as a name paired with the project's show
 * image.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.project.ProjectInfoPo;
import com.raltevex.abroad.utils.ImageUtil;

import java.util.List;

public class CommpantProjectrListAdapter extends BaseQuickAdapter<ProjectInfoPo, BaseViewHolder> {

    public CommpantProjectrListAdapter(List<ProjectInfoPo> data) {
        super(R.layout.item_commpant_project_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectInfoPo item) {
        helper.setText(R.id.tv_name, item.getName());
        // The image string is passed to ImageUtil.loadPicture with 0 as the last argument, as the
        // other company adapters do.
        ImageUtil.loadPicture(mContext, (ImageView) helper.getView(R.id.iv_head), item.getShowImgStr(), 0);
    }


    /**
     * The setter keeps this listener and the getter hands it back. It is null until set.
     */
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener blankRecyclerViewListener) {
        mBlankRecyclerViewListener = blankRecyclerViewListener;
    }

    public interface BlankRecyclerViewListener {
        void onBlankClick(int i);
    }
}
