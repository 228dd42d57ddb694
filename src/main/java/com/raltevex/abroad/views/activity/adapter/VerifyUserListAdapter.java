/*
 * Fills item_user_verify_list rows from ImGroupInfoPo entries with an avatar, a review status
 * label and the real name, changing the numeric status into fixed text.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.im.ImGroupInfoPo;
import com.raltevex.abroad.utils.ImageUtil;

import java.util.List;

public class VerifyUserListAdapter extends BaseQuickAdapter<ImGroupInfoPo, BaseViewHolder> {

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public VerifyUserListAdapter(List<ImGroupInfoPo> data) {
        super(R.layout.item_user_verify_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImGroupInfoPo item) {
        // The avatar goes through ImageUtil.loadHeader with no empty check here, unlike the lists
        // that fall back to a default picture.
        ImageUtil.loadHeader(mContext, (ImageView) helper.getView(R.id.iv_head), item.getHeadImgStr());
        int status = item.getStatus();
        String content = "";
        // Status 0 and 1 both read "待审核" (pending review), 2 reads "审核通过" (approved) and 3 reads
        // "审核拒绝" (rejected). Any other value leaves the text empty, so the label ends after "审核状态:
        // ".
        switch (status) {
            case 0:
            case 1:
                content = "待审核";
                break;
            case 2:
                content = "审核通过";
                break;
            case 3:
                content = "审核拒绝";
                break;
        }
        helper.setText(R.id.tv_chat_content, "审核状态: " + content);
        // The name is concatenated as received, so a null real name shows as "姓名: null".
        helper.setText(R.id.tv_title, "姓名: " + item.getRealName());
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
