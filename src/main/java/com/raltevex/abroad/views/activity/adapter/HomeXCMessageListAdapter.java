/*
 * Supplies rows inflated from item_home_xc_message_list for a list of HomeInfo, one per element,
 * through BaseQuickAdapter's single-layout constructor.
 */
package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.HomeInfo;

import java.util.List;

public class HomeXCMessageListAdapter extends BaseQuickAdapter<HomeInfo, BaseViewHolder> {

    public HomeXCMessageListAdapter(List<HomeInfo> data) {
        super(R.layout.item_home_xc_message_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfo item) {

    }


    /**
     * Starts as null and holds the listener last passed to the setter, which the getter returns.
     */
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public interface BlankRecyclerViewListener {
        void onBlankClick(int position);
    }


    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    /**
     * A later call replaces the earlier listener; passing null clears it.
     */
    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener mBlankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = mBlankRecyclerViewListener;
    }
}
