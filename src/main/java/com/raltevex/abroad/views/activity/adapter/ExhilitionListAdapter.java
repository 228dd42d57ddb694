/*
 * Binds ExhibitionPro items to item_exhibition_list: image, title, location line, status badge,
 * preview marker, category label and creation time. Status and category both act on the iv_state
 * badge. The category switch runs second, so category 3 hides the badge whatever the status.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.utils.ImageUtil;

import java.util.List;

public class ExhilitionListAdapter extends BaseQuickAdapter<ExhibitionPro, BaseViewHolder> {

    public ExhilitionListAdapter(List<ExhibitionPro> data) {
        super(R.layout.item_exhibition_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExhibitionPro item) {
        ImageUtil.loadPicture(mContext, (ImageView) helper.getView(R.id.iv_image), item.getShowImgStr(), 10);

        helper.setText(R.id.tv_title, item.getTitle());

        // An empty or null address hides the line with INVISIBLE, which keeps its space in the
        // layout. Otherwise city and address are joined by a single space.
        if (!TextUtils.isEmpty(item.getAddress())) {
            helper.getView(R.id.tv_news_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_news_type, item.getCity() + " " + item.getAddress());
        } else {
            helper.getView(R.id.tv_news_type).setVisibility(View.INVISIBLE);
        }


        ImageView iv_state = (ImageView) helper.getView(R.id.iv_state);
        ImageView iv_type = (ImageView) helper.getView(R.id.iv_type);

        // The badge is made visible again because holders are reused. Status 1 then hides it, 2
        // and 3 set the doing and end images, and other values leave it visible with the image it
        // already had.
        iv_state.setVisibility(View.VISIBLE);
        switch (item.getStatus()) {
            case 1:
                iv_state.setVisibility(View.GONE);
                break;

            case 2:
                iv_state.setImageResource(R.mipmap.botton_doing);
                break;
            case 3:
                iv_state.setImageResource(R.mipmap.botton_end);
                break;
        }

        // Only pubStatus 3 shows the iv_yulan marker; every other value hides it.
        if (item.getPubStatus() == 3) {
            helper.getView(R.id.iv_yulan).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_yulan).setVisibility(View.GONE);
        }


        // Categories 1, 2 and 3 each pick a label image, and other values keep the label a reused
        // holder had. Category 3 also hides the status badge, overriding the status switch above.
        switch (item.getCategory()) {
            case 1:
                iv_type.setImageResource(R.mipmap.event_label_huizhan);
                break;
            case 2:
                iv_type.setImageResource(R.mipmap.event_label_toupiao);
                break;
            case 3:
                iv_type.setImageResource(R.mipmap.event_label_huodong);
                iv_state.setVisibility(View.GONE);
                break;
        }

        helper.setText(R.id.tv_ydl, item.getCreateTime());
    }

    /**
     * Listener slot, null until set through the accessor.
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
