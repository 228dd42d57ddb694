/*
 * Shows MeetingSettingPo roles as label rows that are either checkable or greyed out. While
 * binding, convert reports each checked, checkable role's id to the host through getDefData, so
 * the host learns the default selection as the rows are drawn. The original title colours are
 * cached on the view so that rows can be restored after being greyed.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.MeetingSettingParameter;
import com.raltevex.abroad.model.entity.MeetingSettingPo;

import java.util.List;

public class SelectRoleListAdapter extends BaseQuickAdapter<MeetingSettingPo, BaseViewHolder> {

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public SelectRoleListAdapter(List<MeetingSettingPo> data) {
        super(R.layout.item_select_role_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingSettingPo item) {
        TextView tv = (TextView) helper.getView(R.id.tv_title);
        // On the first bind of a view, its layout colour list is saved under the tv_title tag key.
        // The disabled branch later overwrites the colour with #c0c0c0, and the enabled branch
        // puts the saved list back, including its selected-state colours.
        if (tv.getTag(R.id.tv_title) == null) {
            tv.setTag(R.id.tv_title, tv.getTextColors());
        }
        LinearLayout lly = (LinearLayout) helper.getView(R.id.lly_bg);
        tv.setText(item.getName());

        // The info icon is reset to select_role on every bind and shown only when the role has a
        // remark. Its taps go to the host's item-child click listener.
        ImageView view = (ImageView) helper.getView(R.id.iv_msg);
        helper.addOnClickListener(R.id.iv_msg);
        view.setImageResource(R.mipmap.select_role);
        view.setVisibility(TextUtils.isEmpty(item.getRemark()) ? View.GONE : View.VISIBLE);

        // An allowChecked of 1 makes the role checkable. Its checked flag of 1 drives the selected
        // state of both the background and the title, and picks the select_role_w icon instead of
        // select_role.
        if (item.getAllowChecked() == 1) {
            lly.setBackgroundResource(R.drawable.labels_bg_selector);
            tv.setTextColor((ColorStateList) tv.getTag(R.id.tv_title));
            lly.setSelected(item.getChecked() == 1 ? true : false);
            tv.setSelected(item.getChecked() == 1 ? true : false);
            view.setImageResource(item.getChecked() == 0 ? R.mipmap.select_role : R.mipmap.select_role_w);

            // The callback runs every time a checked row is bound, so scrolling it back into view
            // reports the same role id again; the host must tolerate repeats. Nothing is reported
            // when no listener is set.
            if (mBlankRecyclerViewListener != null && item.getChecked() == 1) {
                MeetingSettingParameter args = new MeetingSettingParameter();
                args.setRoleId(item.getId());
                mBlankRecyclerViewListener.getDefData(args);
            }
        } else {
            // Non-checkable roles get the stroke background and a fixed grey title.
            lly.setBackgroundResource(R.drawable.labels_bg_stroke);
            tv.setTextColor(Color.parseColor("#c0c0c0"));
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
