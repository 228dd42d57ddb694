/*
 * Binds AppriseInfoPo ratings to item_project_evaluate_list rows: head image, reviewer name, star
 * rating, creation time and comment text. The star rating is shown both on a RatingBar and as a
 * number.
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
import com.raltevex.abroad.views.widget.RatingBar;

import java.util.List;

public class ProjectEvaluateListAdapter extends BaseQuickAdapter<AppriseInfoPo, BaseViewHolder> {

    public ProjectEvaluateListAdapter(@Nullable List<AppriseInfoPo> data) {
        super(R.layout.item_project_evaluate_list, data);
    }

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    @Override
    protected void convert(BaseViewHolder helper, AppriseInfoPo item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        // A null or empty head URL falls back to watermark_head. Setting it on each bind stops a
        // recycled row from keeping the previous reviewer's head.
        if (!TextUtils.isEmpty(item.getHeadImgStr())) {//头像
            ImageUtil.loadHeader(mContext, iv_head, item.getHeadImgStr());
        }else {
            iv_head.setImageResource(R.mipmap.watermark_head);
        }
        helper.setText(R.id.tv_username,item.getName());//名字
        RatingBar rb = helper.getView(R.id.rb);//星星
        // The same getStar value goes to rb.setSelectedNumber and, as text, to tv_pf_number; for
        // example, a value of 4 shows "4" beside the bar.
        rb.setSelectedNumber(item.getStar());
        // The +"" turns the star value into a String, so setText(CharSequence) is used rather than
        // the resource-id overload.
        helper.setText(R.id.tv_pf_number,item.getStar()+"");//分数
        helper.setText(R.id.tv_time,item.getCreateTime());//时间
        helper.setText(R.id.tv_content,item.getContent());//内容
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
