/*
 * Shows each RedNumber as a number chip in an item_send_red_number_list row through
 * BaseQuickAdapter, with the chip's selected state taken from the item. It also keeps a settable
 * BlankRecyclerViewListener field.
 */
package com.raltevex.abroad.views.activity.adapter.red;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.RedNumber;

import java.util.List;

public class SendRedNumberListAdapter extends BaseQuickAdapter<RedNumber, BaseViewHolder> {

    public SendRedNumberListAdapter(List<RedNumber> data) {
        super(R.layout.item_send_red_number_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedNumber item) {
        // Prefixing "" makes setText receive a String, whatever type getNumber returns.
        helper.setText(R.id.tv_number, "" + item.getNumber());
        // The view's selected state follows isSelect on each bind, so changing the flag shows only
        // once the row is rebound.
        helper.getView(R.id.tv_number).setSelected(item.isSelect());
    }

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener blankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = blankRecyclerViewListener;
    }

    public interface BlankRecyclerViewListener {
        void onBlankClick(int i);
    }
}
