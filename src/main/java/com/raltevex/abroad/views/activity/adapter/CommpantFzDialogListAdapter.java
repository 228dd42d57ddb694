/*
 * Binds CompanyInfoPo entries to item_commpant_fz_dialoglist with a logo, name, address and a
 * contact line.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.project.CompanyInfoPo;
import com.raltevex.abroad.utils.ImageUtil;

import java.util.List;

public class CommpantFzDialogListAdapter extends BaseQuickAdapter<CompanyInfoPo, BaseViewHolder> {

    public CommpantFzDialogListAdapter(List<CompanyInfoPo> data) {
        super(R.layout.item_commpant_fz_dialoglist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyInfoPo item) {
        // The logo string goes through ImageUtil.loadPicture with 0 as the last argument, the same
        // value CommpantListAdapter passes.
        ImageUtil.loadPicture(mContext, (ImageView) helper.getView(R.id.iv_image), item.getLogoStr(), 0);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_address, item.getAddress());
        // The contact line joins name and mobile with one space, so "X" and "123" give "X 123". A
        // null part prints as the text null.
        helper.setText(R.id.tv_tel, item.getLinkName() + " " + item.getLinkMobile());
    }

    /**
     * Listener set and read through the accessors below. It is null by default.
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
