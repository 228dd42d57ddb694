/*
 * Shows CityInfoPo entries in item_select_city_list rows with a name and a select icon. The look
 * of each row comes only from the item's select flag, so the host changes a selection by updating
 * that flag and refreshing the row.
 */
package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.CityInfoPo;

import java.util.List;

public class SelectCityListAdapter extends BaseQuickAdapter<CityInfoPo, BaseViewHolder> {

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public SelectCityListAdapter(List<CityInfoPo> data) {
        super(R.layout.item_select_city_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityInfoPo item) {
        helper.setText(R.id.tv_title, item.getName());
        // Taps on the icon area go to the host's item-child click listener; this adapter does not
        // change isSelect itself.
        helper.addOnClickListener(R.id.lly_select_ico);
        // Both branches set the icon and the text colour, so a recycled row never keeps the other
        // state's look. Selected rows use the banner colour and the pay_icon_select image, and
        // other rows use the 666666 grey.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.iv_select_ico, R.mipmap.pay_icon_select);
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.home_banner_color));
        } else {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.home_color_666666));
            helper.setBackgroundRes(R.id.iv_select_ico, R.mipmap.pay_icon_unselect);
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
