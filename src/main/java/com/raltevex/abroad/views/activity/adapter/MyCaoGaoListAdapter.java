/*
 * Binds each HomeInfo draft to an item_caogao_list row: its attachments become a three-column
 * image grid inside a BlankRecyclerView, its keywords fill a LabelsView, and its update time and
 * content fill two text views. Grid taps open either a system viewer for a video or
 * ImagePreviewActivity for pictures. Taps on empty grid space go to the BlankRecyclerViewListener
 * held in this adapter. The grid is rebuilt only when the row is bound to a different uid, and the
 * view's tag serves as the marker for that check.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.HomeInfo;
import com.raltevex.abroad.model.entity.images.PhotoSendPo;
import com.raltevex.abroad.utils.ScreenUtil;
import com.raltevex.abroad.views.widget.BlankRecyclerView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCaoGaoListAdapter extends BaseQuickAdapter<HomeInfo, BaseViewHolder> {
    public MyCaoGaoListAdapter(@Nullable List<HomeInfo> data) {
        super(R.layout.item_caogao_list, data);
    }

    /**
     * Receives blank-area taps from any row's grid; it may be null, and then those taps are
     * ignored. The field is read at tap time, so setting it after rows are bound still takes
     * effect.
     */
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    @Override
    protected void convert(final BaseViewHolder helper, HomeInfo item) {
        // Each attachment becomes one ImageInfo, in the same order. For a video, the grid shows
        // its screenshot and media_type 1 marks it, so a tap plays getMedia instead. Attachments
        // and keywords must be non-null, since size() is called on both.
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
        // The grid's tag holds the uid of the item it was last built for, so a recycled row bound
        // again to the same uid keeps its existing grid, adapter and listeners.
        BlankRecyclerView recycle_view = helper.getView(R.id.recycle_view);
        String tag = (String) recycle_view.getTag();
        String itemId = item.getUid() + "";
        if (!itemId.equals(tag)) {
            // The tag is cleared before the rebuild and set again only at the end, so it marks a
            // grid whose setup finished.
            recycle_view.setTag(null);
            recycle_view.setVisibility(View.VISIBLE);
            final HomeGroidListAdapter comentItemListAdapter = new HomeGroidListAdapter(imagelisturl);
            recycle_view.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 3));
            recycle_view.setHasFixedSize(true);
            recycle_view.setNestedScrollingEnabled(false);
            recycle_view.setAdapter(comentItemListAdapter);
            // drop decorations left from a previous binding of this recycled view
            while (recycle_view.getItemDecorationCount() > 0) {
                recycle_view.removeItemDecorationAt(0);
            }
            // Every cell gets a top offset of ScreenUtil.getDpByPx(20, mContext), and the column
            // (position modulo 3) sets the left offset. For example, position 4 gives column 1 and
            // so a left offset for 20, while positions 0, 3 and 6 fall in column 0 and get none.
            recycle_view.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.top = ScreenUtil.getDpByPx(20, mContext);
                    outRect.bottom = 0;
                    int currentNum = parent.getChildLayoutPosition(view) % 3;
                    switch (currentNum) {
                        case 0:
                            outRect.left = ScreenUtil.getDpByPx(0, mContext);
                            outRect.right = ScreenUtil.getDpByPx(0, mContext);
                            break;
                        case 1:
                            outRect.left = ScreenUtil.getDpByPx(20, mContext);
                            outRect.right = ScreenUtil.getDpByPx(0, mContext);
                            break;
                        case 2:
                            outRect.left = ScreenUtil.getDpByPx(20, mContext);
                            outRect.right = ScreenUtil.getDpByPx(0, mContext);
                            break;
                    }
                }
            });
            comentItemListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // imagelisturl is the same list the grid adapter was built from, so position
                    // indexes it directly.
                    ImageInfo imageInfo = imagelisturl.get(position);
                    if (imageInfo.getMedia_type() > 0) {
                        //文件类型，比如你想提取出来打开看看
                        String extension = MimeTypeMap.getFileExtensionFromUrl(imageInfo.getVoideUrl());

                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        Intent intent;

                        intent = new Intent(Intent.ACTION_VIEW);


                        Uri uri;
                        uri = Uri.parse(imageInfo.getVoideUrl());
                        intent.setDataAndType(uri, mimeType);

                        helper.itemView.getContext().startActivity(intent);
                    } else {
                        // The preview gets the whole list plus the tapped index so it can page
                        // through every image; the cast holds because imagelisturl is an
                        // ArrayList.
                        Intent intent = new Intent(helper.itemView.getContext(), ImagePreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("IMAGE_INFO", (Serializable) imagelisturl);
                        bundle.putInt("CURRENT_ITEM", position);
                        intent.putExtras(bundle);
                        helper.itemView.getContext().startActivity(intent);
                    }
                }
            });
            recycle_view.setBlankListener(new BlankRecyclerView.BlankListener() {
                @Override
                public void onBlankClick() {
                    if (mBlankRecyclerViewListener != null) {
                        // getLayoutPosition is read when the tap happens, so it reports the row's
                        // current position rather than the one it had when bound.
                        mBlankRecyclerViewListener.onBlankClick(helper.getLayoutPosition());
                    }
                }
            });
            recycle_view.setTag(itemId);
        }
        LabelsView labels = helper.getView(R.id.labels);
        List<String> keywords = item.getKeywords();
        // Labels are hidden explicitly for an empty list, since a recycled row may still show the
        // previous item's labels.
        if (keywords.size()>0){
            labels.setVisibility(View.VISIBLE);
            labels.setLabels(keywords);
        }else {
            labels.setVisibility(View.GONE);
        }
        item.getOwner();
        helper.setText(R.id.tv_time,item.getUpdated_at());
        helper.setText(R.id.content,item.getContent());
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
