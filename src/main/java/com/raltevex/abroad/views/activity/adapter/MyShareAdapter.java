/*
 * Supplies a ListView-style widget with one lv_item_my_share row per SharedInfo, showing the
 * title, the click count and the share count. getView reuses a recycled row by reading the
 * ViewHolder stored in its tag, so findViewById runs only when a row is first inflated.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.user.shared.SharedInfo;

import java.util.ArrayList;

public class MyShareAdapter extends BaseAdapter {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final ArrayList<SharedInfo> mList;
    /**
     * Holds the holder of the row currently being bound; each getView call sets it before use.
     */
    private ViewHolder mHolder;

    public MyShareAdapter(Context context,
                          ArrayList<SharedInfo> list) {
        this.mContext = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mHolder = new ViewHolder();
            // The row is inflated without a parent, so it is not attached here; the list widget
            // attaches the returned view.
            convertView = mInflater.inflate(R.layout.lv_item_my_share, null);
            mHolder.share_title = (TextView) convertView.findViewById(R.id.share_title);
            mHolder.share_read = (TextView) convertView.findViewById(R.id.share_read);
            mHolder.share_num = (TextView) convertView.findViewById(R.id.share_num);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        SharedInfo sharedInfo = mList.get(position);
        String title = sharedInfo.getTitle();
        int clickCount = sharedInfo.getClickCount();
        int shareCount = sharedInfo.getShareCount();
        sharedInfo.getUrl();
        mHolder.share_title.setText(title);
        // Counts are turned into strings before setText, so 42 becomes "42"; TextView.setText(int)
        // would instead look up a string resource.
        mHolder.share_read.setText(clickCount+"");
        mHolder.share_num.setText(shareCount+"");
        return convertView;
    }

    private class ViewHolder {
        TextView share_title;
        TextView share_read;
        TextView share_num;
    }

}
