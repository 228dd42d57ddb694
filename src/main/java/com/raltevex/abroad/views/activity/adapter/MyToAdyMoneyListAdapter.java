package com.raltevex.abroad.views.activity.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.RecordInfoPo;

import java.util.List;

/**
 * Rows for item_today_money_list: what the income is (after the name of the person it came
 * from, when it names one), its time and its amount as given.
 */
public class MyToAdyMoneyListAdapter extends BaseQuickAdapter<RecordInfoPo, BaseViewHolder> {
    public MyToAdyMoneyListAdapter(@Nullable List<RecordInfoPo> data) {
        super(R.layout.item_today_money_list, data);
    }

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    @Override
    protected void convert(BaseViewHolder helper, RecordInfoPo item) {
        helper.setText(R.id.tv_name, (item.getRealName() == null ? "" : item.getRealName() + " ") + item.getLogTypeStr());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_money, item.getCashStr());
    }

    /**
     * Callback a host can register for blank taps by row position. It is null until set.
     */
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
