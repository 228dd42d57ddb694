/*
 * BaseQuickAdapter inflates item_home_xf_message_list once per element of the constructor's list
 * and calls convert on each bind to copy the strings into the row.
 */
package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.MessageInfoPo;

import java.util.List;

/**
 * One row per MessageInfoPo in item_home_xf_message_list, showing its title, text and creation
 * time as given.
 */
public class HomeXFMessageListAdapter extends BaseQuickAdapter<MessageInfoPo, BaseViewHolder> {

    public HomeXFMessageListAdapter(List<MessageInfoPo> data) {
        super(R.layout.item_home_xf_message_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfoPo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The content lands in the view named tv_price; none of the three strings is formatted.
        helper.setText(R.id.tv_price, item.getContent());
        helper.setText(R.id.tv_time, item.getCreateTime());
    }


    /**
     * Starts as null; the setter replaces it and the getter returns it.
     */
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public interface BlankRecyclerViewListener {
        void onBlankClick(int position);
    }


    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    /**
     * Passing null clears the stored listener.
     */
    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener mBlankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = mBlankRecyclerViewListener;
    }
}
