/*
 * Binds each UserPro to an item_meeting_user_list row. Its avatar is loaded from the head image
 * string through ImageUtil.loadHeader, and its name and job go into two text views.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.utils.ImageUtil;

import java.util.List;

public class MeetingUserListAdapter extends BaseQuickAdapter<UserPro, BaseViewHolder> {

    public MeetingUserListAdapter(List<UserPro> data) {
        super(R.layout.item_meeting_user_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UserPro item) {
        // mContext is the context BaseQuickAdapter keeps for its RecyclerView; the head image
        // string goes to loadHeader unchanged.
        ImageUtil.loadHeader(mContext,(ImageView)helper.getView(R.id.iv_head),item.getHeadImgStr());
        helper.setText(R.id.tv_name,item.getName());
        // tv_user_tag receives the job string.
        helper.setText(R.id.tv_user_tag,item.getJob());
    }


    /**
     * Starts as null until the setter is called.
     */
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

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
