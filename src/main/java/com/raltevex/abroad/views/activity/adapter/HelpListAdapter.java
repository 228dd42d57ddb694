/*
 * Shows HelpInfoPo entries as item_about_list rows. BaseQuickAdapter calls convert for each
 * visible row, and convert writes only the entry's title.
 */
package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.HelpInfoPo;

import java.util.List;

public class HelpListAdapter extends BaseQuickAdapter<HelpInfoPo, BaseViewHolder> {
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public HelpListAdapter(List<HelpInfoPo> data) {
        super(R.layout.item_about_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HelpInfoPo item) {

        // Only tv_title is bound, so it is the only view that changes when a recycled row is
        // reused for another entry.
        helper.setText(R.id.tv_title, item.getTitle());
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
