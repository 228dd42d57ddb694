package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.user.UserPro;

import java.util.List;

/**
 * Binds UserPro items to the item_chat_room_user_list layout.
 */
public class ChatRoomUserListAdapter extends BaseQuickAdapter<UserPro, BaseViewHolder> {

    public ChatRoomUserListAdapter(List<UserPro> data) {
        super(R.layout.item_chat_room_user_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPro item) {


    }

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener blankRecyclerViewListener) {
        mBlankRecyclerViewListener = blankRecyclerViewListener;
    }

    /**
     * Same nested name as in the other adapters, but a separate type, so listeners are not
     * interchangeable.
     */
    public interface BlankRecyclerViewListener {
        void onBlankClick(int i);
    }
}
