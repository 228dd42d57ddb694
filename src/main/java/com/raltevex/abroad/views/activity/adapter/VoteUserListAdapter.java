/*
 * Binds each VoteWorkInfoPo to an item_vote_user_list row through BaseQuickAdapter, filling in
 * avatar, name, vote count, rank and entry number. It also registers the row's add-vote and
 * view-work buttons as child-click targets. A BlankRecyclerViewListener can be stored and read
 * back through its getter and setter.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.vote.VoteWorkInfoPo;
import com.raltevex.abroad.utils.ImageUtil;

import java.util.List;

public class VoteUserListAdapter extends BaseQuickAdapter<VoteWorkInfoPo, BaseViewHolder> {

    public VoteUserListAdapter(List<VoteWorkInfoPo> data) {
        super(R.layout.item_vote_user_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteWorkInfoPo item) {
        ImageUtil.loadPicture(mContext, (ImageView) helper.getView(R.id.iv_image), item.getHeadImgStr(), 0);
        helper.setText(R.id.tv_user_name, item.getName());
        helper.setText(R.id.tv_user_num, item.getVote() + "票");
        helper.setText(R.id.tv_user_pm, "排名: " + item.getWeight() + "位");
        helper.setText(R.id.tv_user_number, "编号: " + item.getNum());
        // Registering these ids routes taps on the two buttons to the item-child click listener
        // set on BaseQuickAdapter, which receives the tapped view and the adapter position.
        helper.addOnClickListener(R.id.tv_add_vote);
        helper.addOnClickListener(R.id.tv_look_zp);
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
