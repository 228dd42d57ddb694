/*
 * Binds ActsInfo articles into item_home_news_list rows with a title, a labelled read count, the
 * author and a cover image. A marker image is shown only for one status value.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.ActsInfo;
import com.raltevex.abroad.utils.ImageUtil;

import java.util.List;

public class HomeNewslListAdapter extends BaseQuickAdapter<ActsInfo, BaseViewHolder> {
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public HomeNewslListAdapter(List<ActsInfo> data) {
        super(R.layout.item_home_news_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ActsInfo item) {

        helper.setText(R.id.tv_title, item.getTitle());
        // The read count follows a fixed label, so a count of 120 shows the label followed
        // directly by "120".
        helper.setText(R.id.tv_ydl, "阅读量" + item.getReadCount());
        // tv_news_type holds the article's author in this row.
        helper.setText(R.id.tv_news_type, item.getAuthor());
        ImageView imageView = helper.getView(R.id.iv_image);
        ImageUtil.loadPicture(mContext, imageView, item.getShowImgStr(), 10);

        int status = item.getStatus();
        ImageView yulan = helper.getView(R.id.iv_yulan);
        // iv_yulan is visible only when the status is 3. It is set to GONE for every other value,
        // so a recycled row does not keep the marker.
        if (status==3){
            yulan.setVisibility(View.VISIBLE);
        }else{
            yulan.setVisibility(View.GONE);
        }




    }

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
