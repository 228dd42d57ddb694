/*
 * Binds ImGroupInfoPo rows into item_apply_group_chat_list, showing the member count with the 人
 * suffix, the group name, and one status view chosen from the group's status. Three child views
 * are registered for clicks, so taps on them reach the adapter's item-child click listener rather
 * than the whole-row click.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.im.ImGroupInfoPo;

import java.util.List;

/**
 * des: 申请  群聊
 *
 */
public class ApplyGroupChatListAdapter extends BaseQuickAdapter<ImGroupInfoPo, BaseViewHolder> {

    public ApplyGroupChatListAdapter(List<ImGroupInfoPo> data) {
        super(R.layout.item_apply_group_chat_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImGroupInfoPo item) {
        helper.addOnClickListener(R.id.tv_add_group);
        helper.addOnClickListener(R.id.tv_add_show_msg);
        helper.addOnClickListener(R.id.tv_add_group_shz);
        // A count of 8 shows as "8人".
        helper.setText(R.id.tv_chat_content, item.getQunCount() + "人");
        helper.setText(R.id.tv_title, item.getName());

        // All three status views are hidden first because holders are reused across groups. The
        // switch then reveals at most one of them, and any status other than 0, 1 or 3 leaves all
        // three hidden.
        helper.getView(R.id.llt_no_msg).setVisibility(View.GONE);
        helper.getView(R.id.tv_add_group).setVisibility(View.GONE);
        helper.getView(R.id.tv_add_group_shz).setVisibility(View.GONE);

        switch (item.getStatus()) {
            case 0://未申请
                helper.getView(R.id.tv_add_group).setVisibility(View.VISIBLE);
                break;
            case 1://待审核
                helper.getView(R.id.tv_add_group_shz).setVisibility(View.VISIBLE);
                break;
            case 3://拒绝
                helper.getView(R.id.llt_no_msg).setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Optional listener slot. It stays null until setmBlankRecyclerViewListener stores one.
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
