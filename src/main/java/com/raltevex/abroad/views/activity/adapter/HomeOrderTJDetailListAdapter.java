/*
 * Shows OrderInfoPo records as item_home_order_detail_list rows. Each row has the order number,
 * the amount, name and mobile joined by a space, the car number and the creation time.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.OrderInfoPo;

import java.util.List;

public class HomeOrderTJDetailListAdapter extends BaseQuickAdapter<OrderInfoPo, BaseViewHolder> {
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    /**
     * The layout passed to super is inflated for each row. The list becomes the adapter's backing
     * data, which BaseQuickAdapter reads one item per convert call.
     */
    public HomeOrderTJDetailListAdapter(List<OrderInfoPo> data) {
        super(R.layout.item_home_order_detail_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderInfoPo item) {

        helper.setText(R.id.tv_order, item.getOrder_no());
        helper.setText(R.id.tv_price, item.getMoney());
        // Name and mobile are joined with a single space, so a name "A" and a mobile "123" give "A
        // 123".
        helper.setText(R.id.tv_sjname, item.getName() + " " + item.getMobile());
        // The car number is written only when it is non-empty. Otherwise tv_cl_name is cleared.
        if (!TextUtils.isEmpty(item.getCar_no())) {
            helper.setText(R.id.tv_cl_name, item.getCar_no());
        } else {
            helper.setText(R.id.tv_cl_name, "");
        }

        helper.setText(R.id.tv_time,item.getCreated_at());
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
