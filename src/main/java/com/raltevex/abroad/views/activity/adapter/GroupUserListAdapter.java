/*
 * Binds UserPro group members into item_group_user_list rows. BaseQuickAdapter calls convert once
 * for each visible row, and convert fills in that member's head image and nick name.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.utils.ImageUtil;

import java.util.List;

public class GroupUserListAdapter extends BaseQuickAdapter<UserPro, BaseViewHolder> {
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public GroupUserListAdapter(List<UserPro> data){
        super(R.layout.item_group_user_list,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, UserPro item) {

        // Holders are recycled and keep their last image. The else branch therefore has to put the
        // default picture back when a member has no head image string, or the row would show
        // another member's picture.
        if(!TextUtils.isEmpty(item.getHeadImgStr())){
            ImageUtil.loadPicture(mContext,(ImageView) helper.getView(R.id.iv_head),item.getHeadImgStr(),5);
        }else {
            helper.setImageResource(R.id.iv_head,R.mipmap.default_bg2_72x72);
        }

        helper.setText(R.id.tv_name,item.getNickName());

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
