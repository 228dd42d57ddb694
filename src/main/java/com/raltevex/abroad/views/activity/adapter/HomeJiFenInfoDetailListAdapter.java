package com.raltevex.abroad.views.activity.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.JiFenInfoPo;

import java.util.List;

/**
 * Row showing the description, a signed and coloured amount, and the time.
 */
public class HomeJiFenInfoDetailListAdapter extends BaseQuickAdapter<JiFenInfoPo, BaseViewHolder> {
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public HomeJiFenInfoDetailListAdapter(List<JiFenInfoPo> data){
        super(R.layout.item_home_jifen_info_detail_list,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, JiFenInfoPo item) {
        helper.setText(R.id.tv_name,item.getDesc());
        // Money arrives as a string and is parsed as a double, and non-numeric text throws
        // NumberFormatException. Positive values get "+" and the order_price colour, so "12" shows
        // "+12.0". Zero and negatives print as parsed in the loging_1 colour, so "-5" shows
        // "-5.0". Empty money clears tv_price.
        if (!TextUtils.isEmpty(item.getMoney())){
            double money = Double.parseDouble(item.getMoney());
            if (money>0){
                helper.setText(R.id.tv_price,"+"+money);
                helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.order_price));
            }else{
                helper.setText(R.id.tv_price,money+"");
                helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.loging_1));
            }

        }else{
            helper.setText(R.id.tv_price,"");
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
