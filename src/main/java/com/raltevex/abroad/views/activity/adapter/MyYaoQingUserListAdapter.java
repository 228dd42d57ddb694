package com.raltevex.abroad.views.activity.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.user.UserPro;

import java.util.List;

/**
 * Rows for item_yaoqing_user_list. Convert binds no field, so each row shows the layout as
 * inflated.
 */
public class MyYaoQingUserListAdapter extends BaseQuickAdapter<UserPro,BaseViewHolder> {
    public MyYaoQingUserListAdapter(@Nullable List<UserPro> data) {
        super(R.layout.item_yaoqing_user_list,data);
    }
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    @Override
    protected void convert(BaseViewHolder helper, UserPro item) {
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
