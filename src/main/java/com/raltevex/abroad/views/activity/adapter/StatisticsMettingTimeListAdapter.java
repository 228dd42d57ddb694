/*
 * Shows one item_statistics_met_time_list row per day, numbered by position. Under each row it
 * inflates one line for every nested ExhibitionPro entry, giving its date and whether the user
 * signed in. The child lines are rebuilt on each bind, so the row always matches the item's
 * current nested list.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.MeetingSettingParameter;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;

import java.util.List;

public class StatisticsMettingTimeListAdapter extends BaseQuickAdapter<ExhibitionPro, BaseViewHolder> {

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public StatisticsMettingTimeListAdapter(List<ExhibitionPro> data) {
        super(R.layout.item_statistics_met_time_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExhibitionPro item) {
        LinearLayout lly_content = (LinearLayout) helper.getView(R.id.lly_content);

        // The day label comes from the layout position plus one, so position 0 reads "第1天" (day 1)
        // and position 2 reads "第3天".
        helper.setText(R.id.tv_title, "第" + (helper.getLayoutPosition() + 1) + "天");

        List<ExhibitionPro> lists = item.getList();
        // The content container is hidden when the nested list is empty. Its old children are
        // removed before new ones are added, because a recycled row would otherwise pile up lines
        // from earlier items.
        lly_content.setVisibility(lists.size() > 0 ? View.VISIBLE : View.GONE);
        lly_content.removeAllViews();
        if (lists.size() > 0) {
            for (ExhibitionPro pro : lists) {
                LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.view_statistics_list_item, null);
                TextView tv1 = (TextView) view.findViewById(R.id.tv_title_one);
                // Each line shows the date followed by "是否签到：" (signed in?) and "是" or "否" (yes or
                // no), taken from the scan sign flag. For example, two nested entries produce two
                // lines.
                tv1.setText(pro.getDateStr() + " 是否签到：" + (pro.isScanSignStatus() ? "是" : "否"));
                lly_content.addView(view);
            }
        }

    }


    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener mBlankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = mBlankRecyclerViewListener;
    }

    public interface BlankRecyclerViewListener {
        void getDefData(MeetingSettingParameter args);
    }
}
