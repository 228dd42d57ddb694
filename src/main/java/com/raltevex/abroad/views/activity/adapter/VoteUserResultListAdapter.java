/*
 * Binds each VoteWorkInfoPo to an item_vote_user_result_list row through BaseQuickAdapter, filling
 * in avatar, name, vote count, rank and entry number as plain text. Unlike the voting list
 * adapter, it registers no child-click ids, so taps on parts of a row raise no child-click
 * callbacks. It also keeps a settable BlankRecyclerViewListener field.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.vote.VoteWorkInfoPo;
import com.raltevex.abroad.utils.ImageUtil;

import java.util.List;

public class VoteUserResultListAdapter extends BaseQuickAdapter<VoteWorkInfoPo, BaseViewHolder> {

    public VoteUserResultListAdapter(List<VoteWorkInfoPo> data) {
        super(R.layout.item_vote_user_result_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteWorkInfoPo item) {
        ImageUtil.loadPicture(mContext, (ImageView) helper.getView(R.id.iv_image), item.getHeadImgStr(), 0);
        helper.setText(R.id.tv_user_name, item.getName());
        helper.setText(R.id.tv_user_num, item.getVote() + "票");
        // Rank comes from getWeight(), so a weight of 3 renders as "排名: 3位".
        helper.setText(R.id.tv_user_pm, "排名: " + item.getWeight() + "位");
        helper.setText(R.id.tv_user_number, "编号: " + item.getNum());
    }

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener blankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = blankRecyclerViewListener;
    }

    public interface BlankRecyclerViewListener {
        void onBlankClick(int i);
    }
}
