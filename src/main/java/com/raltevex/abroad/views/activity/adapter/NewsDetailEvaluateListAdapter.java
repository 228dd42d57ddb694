/*
 * Binds AppriseInfoPo comments to item_news_detail_evaluate_list rows with the commenter's head
 * image, name, creation time and comment text. Head images load through ImageUtil.loadHeader, and
 * the other fields are plain text set on each bind.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.project.AppriseInfoPo;
import com.raltevex.abroad.utils.ImageUtil;

import java.util.List;

public class NewsDetailEvaluateListAdapter extends BaseQuickAdapter<AppriseInfoPo, BaseViewHolder> {
    public NewsDetailEvaluateListAdapter(@Nullable List<AppriseInfoPo> data) {
        super(R.layout.item_news_detail_evaluate_list, data);
    }

    private NewsDetailEvaluateListAdapter.BlankRecyclerViewListener mBlankRecyclerViewListener;

    @Override
    protected void convert(BaseViewHolder helper, AppriseInfoPo item) {
        // The head loads only for a non-empty URL; otherwise watermark_head shows.
        if (!TextUtils.isEmpty(item.getHeadImgStr())) {//头像
            ImageUtil.loadHeader(mContext, (ImageView) helper.getView(R.id.iv_head), item.getHeadImgStr());
        } else {
            // TextUtils.isEmpty covers both null and "", so either falls back to this drawable.
            // Setting it on every bind keeps a recycled row from showing the previous commenter's
            // head.
            helper.setImageResource(R.id.iv_head, R.mipmap.watermark_head);
        }
        // Name, time and content are overwritten each time, so no stale text survives when a row
        // is reused.
        helper.setText(R.id.tv_username,item.getName());//名字
        helper.setText(R.id.tv_time,item.getCreateTime());//时间
        helper.setText(R.id.tv_content,item.getContent());//内容
    }

    public interface BlankRecyclerViewListener {
        void onBlankClick(int position);
    }

    public NewsDetailEvaluateListAdapter.BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(NewsDetailEvaluateListAdapter.BlankRecyclerViewListener mBlankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = mBlankRecyclerViewListener;
    }
}
