/*
 * Supplies banner pages for a convenientbanner Holder. createView inflates a FrameLayout and keeps
 * it in a field, and UpdateUI finds the image view in that same layout and loads the item's
 * picture URL through ImageUtil.
 */
package com.raltevex.abroad.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.BannerPro;

public class NetworkImageHolderView implements Holder<BannerPro> {
    private FrameLayout frameLayout;

    @Override
    public View createView(Context context) {
        frameLayout=(FrameLayout) LayoutInflater.from(context).inflate(R.layout.lv_item_banner_hospital_list,null);


        return frameLayout;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerPro data) {
        // Depends on createView having run on this holder first; until then frameLayout is null.
        ImageView view=frameLayout.findViewById(R.id.image);
        ImageUtil.loadPicture(context,view, data.getPicUrl(), 20);

    }


}
