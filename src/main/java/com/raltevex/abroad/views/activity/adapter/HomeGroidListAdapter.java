/*
 * Fills the media tiles used inside HomeAdminListAdapter's nested grid. Each ImageInfo loads its
 * big image URL into the tile, and video items also show a tag icon.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.utils.ImageUtil;
import com.lzy.ninegrid.ImageInfo;

import java.util.List;

public class HomeGroidListAdapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {
    public HomeGroidListAdapter(List<ImageInfo> data){
        super(R.layout.item_image,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ImageInfo item) {
        ImageView imageView =helper.getView(R.id.start_video_index);

        ImageView tagimage=helper.getView(R.id.start_video_index_tag);
        // A media type above 0 marks a video, as HomeAdminListAdapter sets it for video
        // attachments. For any other item the tag is hidden, so a recycled tile does not keep it.
        if (item.getMedia_type()>0){
            tagimage.setVisibility(View.VISIBLE);
        }else{
            tagimage.setVisibility(View.GONE);
        }
        // For a video, the big image URL is its screenshot, so the tile shows a still picture
        // rather than the video.
        ImageUtil.loadPicture(helper.itemView.getContext(),imageView,item.getBigImageUrl(),0);
    }


}
