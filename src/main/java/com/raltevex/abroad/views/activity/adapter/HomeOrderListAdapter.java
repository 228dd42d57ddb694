/*
 * Shows OrderInfoPo orders as item_home_order_list rows. Each row has the order number, name and
 * mobile, creation time, amount and a payment-state label.
 */
package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.OrderInfoPo;
import com.raltevex.abroad.utils.StringUtils;

import java.util.List;

public class HomeOrderListAdapter extends BaseQuickAdapter<OrderInfoPo, BaseViewHolder> {
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public HomeOrderListAdapter(List<OrderInfoPo> data) {
        super(R.layout.item_home_order_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderInfoPo item) {

        helper.setText(R.id.tv_orderid, item.getOrder_no());

        //司机姓名+电话 name+mobile
        helper.setText(R.id.tv_sj_name, item.getName()+" "+item.getMobile());
        helper.setText(R.id.tv_time, item.getCreated_at());
        // Appending "" makes the amount a String, so the text overload of setText is used whatever
        // type getMoney returns.
        helper.setText(R.id.tv_price, item.getMoney() + "");

        int status = item.getStatus();
        // The numeric status is turned into its display text by StringUtils.getOrderNameByState.
        // That mapping lives there, not in this adapter.
        helper.setText(R.id.tv_pay_state, StringUtils.getOrderNameByState(status));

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
