/*
 * Fills item_chat_room_user_list rows from UserPro items and keeps an optional
 * BlankRecyclerViewListener that callers can set and read.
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

/**
 * Binds UserPro items to the item_chat_room_user_list layout: head image (the default picture
 * when it has none) and nickname.
 */
public class ChatRoomUserListAdapter extends BaseQuickAdapter<UserPro, BaseViewHolder> {

    public ChatRoomUserListAdapter(List<UserPro> data) {
        super(R.layout.item_chat_room_user_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPro item) {
        // Setting the default image explicitly keeps a reused holder from showing the previous
        // user's picture. Both null and empty strings take this fallback.
        if(!TextUtils.isEmpty(item.getHeadImgStr())){
            ImageUtil.loadPicture(mContext,(ImageView) helper.getView(R.id.iv_head),item.getHeadImgStr(),5);
        }else {
            helper.setImageResource(R.id.iv_head,R.mipmap.default_bg2_72x72);
        }
        helper.setText(R.id.tv_name,item.getNickName());
    }

    /**
     * Holds whatever listener the setter received. It is null until then.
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
