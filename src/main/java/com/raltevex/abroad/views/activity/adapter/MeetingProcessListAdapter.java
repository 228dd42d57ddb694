/*
 * Supplies rows inflated from item_meeting_process_list for a list of JiFenInfoPo, one per
 * element, through BaseQuickAdapter's single-layout constructor.
 */
package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.JiFenInfoPo;

import java.util.List;

public class MeetingProcessListAdapter extends BaseQuickAdapter<JiFenInfoPo, BaseViewHolder> {

    public MeetingProcessListAdapter(List<JiFenInfoPo> data) {
        super(R.layout.item_meeting_process_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, JiFenInfoPo item) {

    }


    /**
     * Holds whatever BlankRecyclerViewListener was last given to the setter; it starts as null.
     */
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public interface BlankRecyclerViewListener {
        void onBlankClick(int position);
    }


    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener mBlankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = mBlankRecyclerViewListener;
    }
}
