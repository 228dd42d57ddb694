/*
 * Shows OrderInfoPo summaries as item_home_ordertj_list rows. Each row has a title and an order
 * count.
 */
package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.OrderInfoPo;

import java.util.List;

public class HomeOrderTJListAdapter extends BaseQuickAdapter<OrderInfoPo, BaseViewHolder> {
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public HomeOrderTJListAdapter(List<OrderInfoPo> data){
        super(R.layout.item_home_ordertj_list,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderInfoPo item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // The count sits between the "+ " prefix and the 单 suffix, so a num of 3 shows "+ 3单".
        helper.setText(R.id.tv_price,"+ "+item.getNum()+"单");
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
