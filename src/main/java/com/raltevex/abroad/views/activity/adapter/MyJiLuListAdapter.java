/*
 * Binds HomeInfo items to item_jilu_list rows, showing each item's keywords as labels, its update
 * time and its content text.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.HomeInfo;
import com.raltevex.abroad.model.entity.images.PhotoSendPo;
import com.lzy.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class MyJiLuListAdapter extends BaseQuickAdapter<HomeInfo, BaseViewHolder> {
    public MyJiLuListAdapter(@Nullable List<HomeInfo> data) {
        super(R.layout.item_jilu_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfo item) {
        // getAttachments and getKeywords must return non-null lists, because size() is called on
        // both.
        List<PhotoSendPo> attachments = item.getAttachments();
        final List<ImageInfo> imagelisturl = new ArrayList<>();
        if (attachments.size() > 0) {//如果里面有图片
            for (int i = 0; i < attachments.size(); i++) {
                PhotoSendPo po = attachments.get(i);
                ImageInfo info = new ImageInfo();
                String imgStr = "";
                if (po.getMedia_type().equals("video")) {//视频
                    info.setMedia_type(1);
                    info.setVoideUrl(po.getMedia());
                    imgStr = po.getVideo_screenshot();
                } else {
                    imgStr = po.getMedia();
                }
                info.setBigImageUrl(imgStr);
                info.setThumbnailUrl(imgStr);
                imagelisturl.add(info);
            }
        }
        // The LabelsView is shown only for a non-empty keyword list and set to GONE otherwise, so
        // a recycled row never keeps labels from its earlier item.
        LabelsView labels = helper.getView(R.id.labels);
        List<String> keywords = item.getKeywords();
        if (keywords.size() > 0) {
            labels.setVisibility(View.VISIBLE);
            labels.setLabels(keywords);
        } else {
            labels.setVisibility(View.GONE);
        }
        item.getOwner();
        // Both text views are set on every bind, overwriting whatever a recycled row showed
        // before.
        helper.setText(R.id.tv_time, item.getUpdated_at());
        helper.setText(R.id.content, item.getContent());
    }
}
