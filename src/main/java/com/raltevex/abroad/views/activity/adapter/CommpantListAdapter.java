/*
 * Binds CompanyPro items to item_commpant_list with a logo and name, striping the rows by the
 * parity of their position.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.exhibition.CompanyPro;
import com.raltevex.abroad.utils.ImageUtil;

import java.util.List;

public class CommpantListAdapter extends BaseQuickAdapter<CompanyPro, BaseViewHolder> {

    public CommpantListAdapter(List<CompanyPro> data) {
        super(R.layout.item_commpant_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyPro item) {
        LinearLayout lly = (LinearLayout) helper.getView(R.id.llt_content);
        // Even layout positions (0, 2, ...) get home_bar_color_F5F5F5 and odd ones get white. Both
        // branches set the colour because holders are reused across positions.
        if (helper.getLayoutPosition() % 2 == 0) {
            lly.setBackgroundColor(mContext.getResources().getColor(R.color.home_bar_color_F5F5F5));
        } else {
            lly.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        }

        // The logo comes from getLogoUrl, unlike the CompanyInfoPo-based adapters, which use
        // getLogoStr.
        ImageUtil.loadPicture(mContext, (ImageView) helper.getView(R.id.iv_image), item.getLogoUrl(), 0);
        helper.setText(R.id.tv_content, item.getName());
    }


    /**
     * Listener reference, null until setmBlankRecyclerViewListener is called.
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
