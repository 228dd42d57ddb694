/*
 * Shows each RepInfo reply in an item_reply_list row as a time line and the content.
 */
package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.RepInfo;

import java.util.List;

public class ReplyListAdapter extends BaseQuickAdapter<RepInfo, BaseViewHolder> {


    public ReplyListAdapter(List<RepInfo> data) {
        super(R.layout.item_reply_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepInfo item) {
        // The time appears only when a commenter object is present; otherwise it is cleared to ""
        // so a recycled row does not keep an older reply's time.
        if (item.getCommenter() != null)
            helper.setText(R.id.tv_time, item.getCreated_at());
        else
            helper.setText(R.id.tv_time, "");
        helper.setText(R.id.tv_content, item.getContent());
    }


}
