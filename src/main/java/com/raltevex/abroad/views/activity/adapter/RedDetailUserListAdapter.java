/*
 * Fills each item_red_detail_user_list row from a RedTakesInfoPo: an avatar, a nickname, a
 * creation time and an amount. Each call to convert writes every view, so a recycled row never
 * keeps another taker's data.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.RedTakesInfoPo;
import com.raltevex.abroad.utils.ImageUtil;

import java.util.List;

public class RedDetailUserListAdapter extends BaseQuickAdapter<RedTakesInfoPo, BaseViewHolder> {

    /**
     * Stored and returned by the getter and setter pair; it holds null until the host sets it.
     */
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public RedDetailUserListAdapter(List<RedTakesInfoPo> data) {
        super(R.layout.item_red_detail_user_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedTakesInfoPo item) {
        // The avatar loads only when a head image string is present; otherwise the default shows.
        if (!TextUtils.isEmpty(item.getHeadImgStr()))
            ImageUtil.loadPicture(mContext, (ImageView) helper.getView(R.id.iv_head), item.getHeadImgStr(), 10);
        else
            helper.setImageResource(R.id.iv_head, R.mipmap.default_bg2_72x72);
        // Nickname and creation time are shown as received, with no formatting or null fallback.
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // The price is concatenated with "元". A price of 5 shows as "5元", and a null price would
        // show as "null元".
        helper.setText(R.id.tv_money, item.getPrice() + "元");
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
