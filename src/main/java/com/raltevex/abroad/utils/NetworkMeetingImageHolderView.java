/*
 * Supplies meeting banner pages for a convenientbanner Holder. createView inflates a
 * RelativeLayout and keeps it in a field. UpdateUI loads the item's image URL into it and shows a
 * start icon for some items, forwarding taps on that icon to an optional OnClickStartListener.
 */
package com.raltevex.abroad.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.Holder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.BannerPro;

public class NetworkMeetingImageHolderView implements Holder<BannerPro> {

    private RelativeLayout relativeLayout;

    private OnClickStartListener mOnClickStartListener;

    @Override
    public View createView(Context context) {
        relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.lv_item_banner_meeting_list, null);

        return relativeLayout;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerPro data) {
        // Both views come from the layout kept by createView, so that call must come first on this
        // holder.
        ImageView view = relativeLayout.findViewById(R.id.image);
        ImageView view2 = relativeLayout.findViewById(R.id.iv_start);
        // Each bind installs a new listener that captures the current item, so a tap reports the
        // item bound last. The listener field is read at tap time, so it can be set after binding.
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickStartListener != null) {
                    mOnClickStartListener.StartPlayer(data);
                }
            }
        });
        // The start icon shows only when the item's type is 2; for any other type it is GONE and
        // takes no space.
        view2.setVisibility(data.getType() == 2 ? View.VISIBLE : View.GONE);
        ImageUtil.loadPicture(context, view, data.getImgUrl(), 0);

    }

    public OnClickStartListener getmOnClickStartListener() {
        return mOnClickStartListener;
    }

    public void setmOnClickStartListener(OnClickStartListener mOnClickStartListener) {
        this.mOnClickStartListener = mOnClickStartListener;
    }

    /**
     * Receives the banner item whose start icon was tapped.
     */
    public interface OnClickStartListener {
        void StartPlayer(BannerPro bannerPro);
    }


}
