/*
 * Fills each item_project_user_list row from a CompanyInfoPo: a logo or a fallback, the company
 * name, a star rating, a formatted deposit line and a city. Every view is set on each bind,
 * because row views are recycled and a field left unset would keep the previous item's value.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.project.CompanyInfoPo;
import com.raltevex.abroad.utils.ImageUtil;
import com.raltevex.abroad.views.widget.RatingBar;

import java.text.DecimalFormat;
import java.util.List;

public class ProjectUserListAdapter extends BaseQuickAdapter<CompanyInfoPo, BaseViewHolder> {

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public ProjectUserListAdapter(List<CompanyInfoPo> data) {
        super(R.layout.item_project_user_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyInfoPo item) {
        if (!TextUtils.isEmpty(item.getLogoStr()))
            ImageUtil.loadPicture(mContext, (ImageView) helper.getView(R.id.iv_image), item.getLogoStr(), 0);
        else
            ((ImageView) helper.getView(R.id.iv_image)).setImageResource(R.mipmap.default_bg2_72x72);

        helper.setText(R.id.tv_company_name, item.getName());

        // The star count goes straight to the custom RatingBar, with no range check here.
        RatingBar ratingBar = helper.getView(R.id.rb);
        ratingBar.setSelectedNumber(item.getStar());

        // A margin of zero or below shows "保证金：暂无" ("deposit: none yet") instead of a number.
        if (item.getMargin() > 0) {
            // In this pattern the last comma sets a grouping size of three and a fixed two
            // decimals, so 12345.5 becomes "12,345.50" and 0.5 becomes "0.50".
            DecimalFormat df = new DecimalFormat("##,##0.00");
            // The unit is appended right after the number when it is non-null. For example,
            // 12345.5 with unit U gives "保证金：12,345.50U".
            helper.setText(R.id.tv_project_price, "保证金：" + df.format(item.getMargin()) + (item.getUnit() == null ? "" : item.getUnit()));
        } else
            helper.setText(R.id.tv_project_price, "保证金：暂无");

        // Only null falls back to "暂无"; an empty city string shows as blank.
        helper.setText(R.id.tv_project_city, item.getCity() == null ? "暂无" : item.getCity());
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
