/*
 * Fills each item_home_system_message_list row from one MessageInfoPo: BaseQuickAdapter inflates a
 * row per list element and calls convert on each bind to copy its title, introduction and creation
 * time into three text views.
 */
package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.MessageInfoPo;

import java.util.List;

public class HomeSystemMessageListAdapter extends BaseQuickAdapter<MessageInfoPo, BaseViewHolder> {

    public HomeSystemMessageListAdapter(List<MessageInfoPo> data) {
        super(R.layout.item_home_system_message_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfoPo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The view named tv_price receives the introduction; none of the three strings is
        // formatted before display.
        helper.setText(R.id.tv_price, item.getIntroduction());
        helper.setText(R.id.tv_time, item.getCreateTime());
    }


    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public interface BlankRecyclerViewListener {
        void onBlankClick(int position);
    }


    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    /**
     * Stores the listener that the getter returns; a later call replaces it and passing null
     * clears it.
     */
    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener mBlankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = mBlankRecyclerViewListener;
    }
}
