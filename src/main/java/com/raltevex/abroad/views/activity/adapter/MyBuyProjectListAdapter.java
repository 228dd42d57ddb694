/*
 * Lists BuyProjectPo entries in item_my_buy_project_list rows, each showing the getContry value as
 * its title and the count with a fixed suffix.
 */
package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.BuyProjectPo;

import java.util.List;

public class MyBuyProjectListAdapter extends BaseQuickAdapter<BuyProjectPo, BaseViewHolder> {

    public MyBuyProjectListAdapter(List<BuyProjectPo> data) {
        super(R.layout.item_my_buy_project_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BuyProjectPo item) {
        helper.setText(R.id.tv_title,item.getContry());
        // The count is joined to the suffix 次, so a count of 3 shows as 3次; the value is not
        // otherwise formatted.
        helper.setText(R.id.tv_project_number,item.getCount()+"次");
    }


    /**
     * Starts as null until the setter stores a listener.
     */
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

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
