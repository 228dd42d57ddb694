/*
 * Shows OrderInfoPo records as item_home_jftj_detail_list rows. Each row has the description, a
 * name-and-mobile line, the creation time and the amount.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.OrderInfoPo;

import java.util.List;

public class HomeJFTJDetailListAdapter extends BaseQuickAdapter<OrderInfoPo, BaseViewHolder> {
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public HomeJFTJDetailListAdapter(List<OrderInfoPo> data){
        super(R.layout.item_home_jftj_detail_list,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderInfoPo item) {
        // Here the order-id view shows the record's description, not its order number.
        helper.setText(R.id.tv_orderid,item.getDesc());
        //司机姓名+电话 name+mobile
        if (!TextUtils.isEmpty(item.getName())){
            // When the name is empty, tv_sj_name is cleared, even if a mobile exists.
            helper.setText(R.id.tv_sj_name,item.getName()+" "+item.getMobile());
        }else{
            helper.setText(R.id.tv_sj_name,"");
        }
        helper.setText(R.id.tv_time,item.getCreated_at());
        // Appending "" turns the amount into a String, whatever type getMoney returns. The text
        // overload of setText is then used, so an amount of 25 shows "25".
        helper.setText(R.id.tv_price,item.getMoney()+"");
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
