/*
 * Lists CityInfoPo names in item_city_list and colours each title to mark the selected city.
 */
package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.CityInfoPo;

import java.util.List;

public class CityListAdapter extends BaseQuickAdapter<CityInfoPo, BaseViewHolder> {

    public CityListAdapter(List<CityInfoPo> data) {
        super(R.layout.item_city_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityInfoPo item) {
        helper.setText(R.id.tv_title, item.getName());

        // Selection is read from the item itself, so after isSelect values change, the list must
        // be rebound to recolour. Both branches set a colour so reused holders are reset.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.home_banner_color));
        } else {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.home_color_666666));
        }
    }


    /**
     * Listener slot with a getter and setter, null until set.
     */
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener blankRecyclerViewListener) {
        mBlankRecyclerViewListener = blankRecyclerViewListener;
    }

    public interface BlankRecyclerViewListener {
        void onBlankClick(int i);
    }
}
