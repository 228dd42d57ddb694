/*
 * Renders MessageInfo entries in item_message_list rows: title, update time and content come from
 * the message, while the keyword labels come from its linked HomeInfo issue.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.HomeInfo;
import com.raltevex.abroad.model.entity.home.MessageInfo;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

    public MessageListAdapter(List<MessageInfo> data) {
        super(R.layout.item_message_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_time,item.getUpdated_at());
        helper.setText(R.id.content,item.getContent());
        // The issue must be non-null; only its keyword list may be null.
        HomeInfo issue=item.getIssue();
        LabelsView labelsView = (LabelsView) helper.getView(R.id.labels);
        List<String> labels = issue.getKeywords();
        // A null or empty keyword list hides the labels, and both branches set visibility so a
        // reused row does not show the previous row's labels. For example, an empty list gives
        // GONE, while [a, b] shows two labels.
        if (labels!=null&&labels.size()>0) {
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(labels);
        }else {
            labelsView.setVisibility(View.GONE);
        }
    }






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
