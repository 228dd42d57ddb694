/*
 * Shows CityInfoPo entries in item_select_country_list rows. The select icon appears only on items
 * whose level equals the adapter's current type, and the selection look follows each item's select
 * flag, in the same way as the city list.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.CityInfoPo;

import java.util.List;

public class SelectCountryListAdapter extends BaseQuickAdapter<CityInfoPo, BaseViewHolder> {

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    /**
     * The level whose rows get a select icon. It stays 0 until setType is called, and convert
     * reads it at bind time, so rows that are already bound change only after they are bound
     * again.
     */
    private int mType;

    public void setType(int type) {
        this.mType = type;
    }

    public SelectCountryListAdapter(List<CityInfoPo> data) {
        super(R.layout.item_select_country_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityInfoPo item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.addOnClickListener(R.id.lly_select_ico);
        // For example, after setType(2) an item with lv 2 shows the icon area, while an item with
        // lv 1 hides it with GONE and so cannot be tapped.
        helper.getView(R.id.lly_select_ico).setVisibility(item.getLv() == mType ? View.VISIBLE : View.GONE);

        // The selection look is applied even to rows whose icon area is hidden, so a selected item
        // of another level still gets the highlighted title colour.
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
