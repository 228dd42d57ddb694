/*
 * Shows CityInfoPo names in item_select_name_list rows, with the selection shown only through the
 * title colour. The host marks choices by setting isSelect and refreshing the rows.
 */
package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.CityInfoPo;

import java.util.List;

public class SelectNameListAdapter extends BaseQuickAdapter<CityInfoPo, BaseViewHolder> {

    /**
     * Kept through the getter and setter and null until set.
     */
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public SelectNameListAdapter(List<CityInfoPo> data) {
        super(R.layout.item_select_name_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityInfoPo item) {
        helper.setText(R.id.tv_title, item.getName());
        // Both branches set a colour, because a recycled row would otherwise keep the highlight of
        // a previously selected item. Selected rows use the banner colour and other rows use the
        // 666666 grey.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.home_banner_color));
        } else {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.home_color_666666));
        }
    }


    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener mBlankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = mBlankRecyclerViewListener;
    }

    public interface BlankRecyclerViewListener {
        void onBlankClick(int position);
    }
}
