/*
 * Binds ActsInfo items to item_plarfrom_bullertin_list rows: the title, the creation time, and a
 * picture loaded from getShowImgStr through ImageUtil.loadPicture.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.ActsInfo;
import com.raltevex.abroad.utils.ImageUtil;

import java.util.List;

public class PlatFromBUllertinListAdapter extends BaseQuickAdapter<ActsInfo, BaseViewHolder> {

    public PlatFromBUllertinListAdapter(@Nullable List<ActsInfo> data) {
        super(R.layout.item_plarfrom_bullertin_list, data);
    }

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    @Override
    protected void convert(BaseViewHolder helper, ActsInfo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // In this row, tv_news_type holds the creation time rather than a type.
        helper.setText(R.id.tv_news_type, item.getCreateTime());
        // The last argument, 10, is passed to ImageUtil.loadPicture as is; the other adapters here
        // pass 0 or 5 for the same parameter.
        ImageUtil.loadPicture(mContext, (ImageView) helper.getView(R.id.iv_image), item.getShowImgStr(), 10);
    }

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
