/*
 * Binds ExhibitionPro items to item_my_exhibition_list rows: a picture from getShowImgStr, the
 * title, a place line and the start time. Two state badges are chosen from the item's status and
 * its publish status.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.utils.ImageUtil;

import java.util.List;

public class MyExhilitionListAdapter extends BaseQuickAdapter<ExhibitionPro, BaseViewHolder> {
    public MyExhilitionListAdapter(@Nullable List<ExhibitionPro> data) {
        super(R.layout.item_my_exhibition_list, data);
    }

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    @Override
    protected void convert(BaseViewHolder helper, ExhibitionPro item) {
        ImageUtil.loadPicture(mContext, (ImageView) helper.getView(R.id.iv_image), item.getShowImgStr(), 0);
        helper.setText(R.id.tv_title, item.getTitle());
        // City and address are joined with one space; for example, "Lyon" and "Rue A" give "Lyon
        // Rue A".
        helper.setText(R.id.tv_news_type, item.getCity() + " " + item.getAddress());
        helper.setText(R.id.tv_ydl, item.getStartTime());
        ImageView iv_state = helper.getView(R.id.iv_state);
        // Visibility is reset first because rows are recycled, and a row last bound with status 1
        // would otherwise keep its badge hidden. Status 1 then hides the badge, while statuses 2
        // and 3 set their own images.
        iv_state.setVisibility(View.VISIBLE);
        switch (item.getStatus()) {
            case 1:
                iv_state.setVisibility(View.GONE);
                break;
            case 2://活动中
                iv_state.setImageResource(R.mipmap.botton_doing);
                break;
            case 3://已结束
                iv_state.setImageResource(R.mipmap.botton_end);
                break;
        }
        View yulan = helper.getView(R.id.iv_yulan);
        // Only publish status 3 shows the iv_yulan view. Both branches set visibility, so a
        // recycled row drops a badge left from its earlier item.
        if (item.getPubStatus()==3){
            yulan.setVisibility(View.VISIBLE);
        }else {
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
