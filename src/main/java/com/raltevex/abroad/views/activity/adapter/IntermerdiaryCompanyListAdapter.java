/*
 * Shows CompanyInfoPo entries as striped rows of item_intermediary_company_list. convert
 * alternates the top background by row position, loads the logo or a placeholder, and shows the
 * name and, when present, the address.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.project.CompanyInfoPo;
import com.raltevex.abroad.utils.ImageUtil;

import java.util.List;

public class IntermerdiaryCompanyListAdapter extends BaseQuickAdapter<CompanyInfoPo, BaseViewHolder> {

    public IntermerdiaryCompanyListAdapter(List<CompanyInfoPo> data) {
        super(R.layout.item_intermediary_company_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanyInfoPo item) {
        LinearLayout llytop = (LinearLayout) helper.getView(R.id.lly_top);
        // The parity of the layout position sets the stripe: rows 0, 2 and 4 get
        // home_bar_color_F5F5F5, and row 3 (3 % 2 = 1) gets white. The position counts every item
        // in the RecyclerView, so header rows added to the adapter would shift the stripes.
        int position = helper.getLayoutPosition() % 2;
        if (position == 0) {
            llytop.setBackgroundColor(mContext.getResources().getColor(R.color.home_bar_color_F5F5F5));
        } else {
            llytop.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }


        // Without a logo the placeholder is set explicitly, so a reused row does not keep the
        // previous company's image.
        if (!TextUtils.isEmpty(item.getLogoStr())) {
            ImageUtil.loadPicture(mContext, (ImageView) helper.getView(R.id.iv_image), item.getLogoStr(), 4);
        } else {
            ((ImageView) helper.getView(R.id.iv_image)).setImageResource(R.mipmap.default_bg2_72x72);

        }
        helper.setText(R.id.tv_title, item.getName());
        // The address view is hidden when empty and shown again otherwise, as holders are reused.
        if (!TextUtils.isEmpty(item.getAddress())) {
            helper.setText(R.id.tv_news_type, item.getAddress());
            helper.getView(R.id.tv_news_type).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_news_type).setVisibility(View.GONE);
        }

    }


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
