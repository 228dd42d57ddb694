/*
 * Shows JiFenInfoPo entries as item_home_jftj_list rows. Each row has a title and an amount with a
 * "+" prefix.
 */
package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.JiFenInfoPo;

import java.util.List;

public class HomeJFTJListAdapter extends BaseQuickAdapter<JiFenInfoPo, BaseViewHolder> {
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public HomeJFTJListAdapter(List<JiFenInfoPo> data){
        super(R.layout.item_home_jftj_list,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, JiFenInfoPo item) {

        helper.setText(R.id.tv_title,item.getTitle());
        // The "+" is added to every value, and string concatenation turns the amount into text, so
        // a money of 12 shows "+12".
        helper.setText(R.id.tv_price,"+"+item.getMoney());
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
