/*
 * Binds CompanyInfoPo rows into item_all_static_list. Each row shows the company name with its
 * static count in parentheses and uses one of two colour schemes depending on whether its row
 * position is odd or even. It also keeps an optional BlankRecyclerViewListener that callers can
 * set and read back.
 */
package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.project.CompanyInfoPo;

import java.util.List;

public class AllStaticListAdapter extends BaseQuickAdapter<CompanyInfoPo, BaseViewHolder> {

    public AllStaticListAdapter(List<CompanyInfoPo> data) {
        super(R.layout.item_all_static_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyInfoPo item) {
        // String concatenation builds the label, so name "Alpha" with count 12 becomes
        // "Alpha(12)". A null name or count prints as the text null.
        helper.setText(R.id.tv_company_name, item.getName() + "(" +item.getStaticNum() + ")");

        // Parity comes from the holder's layout position, so rows 0 and 2 get the first colour
        // pair and row 1 gets the second. Both branches set background and text colour, so a
        // reused holder never keeps the other parity's colours.
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.lly_bg, mContext.getResources().getColor(R.color.home_bg_e4f5ec));
            helper.setTextColor(R.id.tv_company_name, mContext.getResources().getColor(R.color.home_color_3BB471));
        } else {
            helper.setBackgroundColor(R.id.lly_bg, mContext.getResources().getColor(R.color.home_bg_f5ece4));
            helper.setTextColor(R.id.tv_company_name, mContext.getResources().getColor(R.color.banner_yellow));
        }
    }


    /**
     * The setter stores this listener and the getter returns it. It is null until set.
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
