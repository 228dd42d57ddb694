/*
 * Fills each item_red_record_detail_user_list row from a RecordInfoPo by copying three ready-made
 * strings into the row: the log type text, the creation time and the cash text.
 */
package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.RecordInfoPo;

import java.util.List;

public class RedRecordDetailUserListAdapter extends BaseQuickAdapter<RecordInfoPo, BaseViewHolder> {

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public RedRecordDetailUserListAdapter(List<RecordInfoPo> data) {
        super(R.layout.item_red_record_detail_user_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordInfoPo item) {

        // The entity supplies display-ready text, so no formatting, units or null fallbacks are
        // applied here.
        helper.setText(R.id.tv_name, item.getLogTypeStr());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_money, item.getCashStr());
    }


    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener mBlankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = mBlankRecyclerViewListener;
    }

    public interface BlankRecyclerViewListener {
        void onBlankClick(int position);
    }
}
