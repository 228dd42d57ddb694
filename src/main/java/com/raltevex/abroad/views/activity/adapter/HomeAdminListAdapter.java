/*
 * Renders each HomeXBInfo as a feed row with a nested three-column grid of its issue's
 * attachments. The row also shows keyword labels, a status badge, the update time, the content, a
 * comment count and a like icon. convert first turns the attachments into ImageInfo items, then
 * gives the grid a fresh HomeGroidListAdapter over that same list, so a tapped tile index points
 * into the list the grid shows. A tap on the grid's blank space is passed up with the outer row
 * position, and taps on the like and address views reach the owner as child clicks.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.HomeInfo;
import com.raltevex.abroad.model.entity.home.HomeXBInfo;
import com.raltevex.abroad.model.entity.images.PhotoSendPo;
import com.raltevex.abroad.utils.ScreenUtil;
import com.raltevex.abroad.views.widget.BlankRecyclerView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeAdminListAdapter extends BaseQuickAdapter<HomeXBInfo, BaseViewHolder> {
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public HomeAdminListAdapter(List<HomeXBInfo> data) {
        super(R.layout.item_home_xb_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomeXBInfo item) {
        // The issue must be non-null. A null or empty attachment list just leaves the grid empty.
        HomeInfo issue = item.getIssue();
        List<PhotoSendPo> attachments = issue.getAttachments();
       final List<ImageInfo> imagelisturl = new ArrayList<ImageInfo>();
        if (attachments!=null&&attachments.size()>0){
            for (int j = 0; j < attachments.size(); j++) {
                PhotoSendPo po = attachments.get(j);

                ImageInfo imageInfo = new ImageInfo();
                String url="";
                // getMedia_type() must be non-null, since equals is called on it. A video gets
                // media type 1, keeps its media URL for playback and uses its screenshot as the
                // tile image. Any other type uses the media URL itself as the image.
                if (po.getMedia_type().equals("video")){
                    imageInfo.setMedia_type(1);
                    imageInfo.setVoideUrl(po.getMedia());
                    url=po.getVideo_screenshot();
                }else{
                    url=po.getMedia();
                }

                imageInfo.setBigImageUrl(url);
                imageInfo.setThumbnailUrl(url);
                imagelisturl.add(imageInfo);
            }

        }

        BlankRecyclerView mSlowRecyclerView=helper.getView(R.id.recycle_view);
        // A new adapter on every bind ties this row's tiles and click handler to this row's list,
        // even when the RecyclerView is reused from another row.
        final HomeGroidListAdapter mShopAdapter = new HomeGroidListAdapter(imagelisturl);
        mSlowRecyclerView.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(),3));
        mSlowRecyclerView.setHasFixedSize(true);
        mSlowRecyclerView.setNestedScrollingEnabled(false);
        mSlowRecyclerView.setAdapter(mShopAdapter);
        // recycled holders keep their decoration, so add it only once
        if (mSlowRecyclerView.getItemDecorationCount() == 0) {
        mSlowRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.top= ScreenUtil.getDpByPx(20,mContext);
                outRect.bottom=0;
                //设置position
                int position = parent.getChildLayoutPosition(view);
                // Every tile gets a top offset of getDpByPx(20) and no bottom or right offset. The
                // left offset depends on the column, position % 3: column 0 gets none, and columns
                // 1 and 2 get getDpByPx(20). For example, position 4 falls in column 1 and so gets
                // the gap on its left.
                int column=position%3;
                switch (column) {
                    case 0:
                        outRect.left=ScreenUtil.getDpByPx(0,mContext);
                        outRect.right= ScreenUtil.getDpByPx(0,mContext);
                        break;
                    case 1:
                        outRect.left=ScreenUtil.getDpByPx(20,mContext);
                        outRect.right= ScreenUtil.getDpByPx(0,mContext);
                        break;
                    case 2:
                        outRect.left=ScreenUtil.getDpByPx(20,mContext);
                        outRect.right= ScreenUtil.getDpByPx(0,mContext);
                        break;
                }

            }
        });
        }
        mShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view1, int i) {
                ImageInfo imageInfos = imagelisturl.get(i);
                int media_type=imageInfos.getMedia_type();
                // A media type above 0 marks a video. It opens with ACTION_VIEW, with a MIME type
                // guessed from the URL's extension, so ".../clip.mp4" gives "mp4" and then
                // "video/mp4". Any other tile opens ImagePreviewActivity with the whole list and
                // the tapped index, so the preview starts at that image.
                if (media_type>0){
                    String extension = MimeTypeMap.getFileExtensionFromUrl(imageInfos.getVoideUrl());
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    Intent intent =new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(imageInfos.getVoideUrl()), type);
                    helper.itemView.getContext().startActivity(intent);
                }else{
                    Intent intent =new Intent(helper.itemView.getContext(), ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IMAGE_INFO", (Serializable) imagelisturl);
                    bundle.putInt("CURRENT_ITEM", i);
                    intent.putExtras(bundle);
                    helper.itemView.getContext().startActivity(intent);
                }
            }
        });
        mSlowRecyclerView.setBlankListener(new BlankRecyclerView.BlankListener() {
            @Override
            public void onBlankClick() {
                if (mBlankRecyclerViewListener != null) {
                    // getLayoutPosition here is the outer row's position, not a tile's position,
                    // so the listener learns which feed entry was tapped. Nothing happens while no
                    // listener is set.
                    mBlankRecyclerViewListener.onBlankClick(helper.getLayoutPosition());
                }

            }
        });

        LabelsView labelsView=helper.getView(R.id.labels);
        List<String> keywords = issue.getKeywords();

        // The keyword list must be non-null. An empty list hides the labels view.
        if (keywords.size()>0){
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(keywords);
        }else{
            labelsView.setVisibility(View.GONE);
        }
        String clzh = issue.getOwner();

        helper.setText(R.id.tv_time,item.getUpdated_at());
        String status=item.getStatus();
        // A non-empty status shows its text on the path_2 badge. An empty one clears both the
        // background and the text, so a recycled row does not keep the previous entry's badge.
        if (!TextUtils.isEmpty(status)){
            if (status.equals("处理中")){


            }else if(status.equals("审核中")){


            }else if(status.equals("已驳回")){

            }else if (status.equals("已完成")){


            }
            TextView state= helper.getView(R.id.tv_state);
            state.setBackgroundResource(R.mipmap.path_2);
            helper.setText(R.id.tv_state,status);
        }else{
            helper.getView(R.id.tv_state).setBackgroundResource(0);
            helper.setText(R.id.tv_state,"");
        }
        helper.setText(R.id.content,issue.getContent());
        // The count is shown only when it is positive, so 3 shows "3". Zero hides the view.
        if (issue.getComments_count()>0){
            helper.getView(R.id.tv_content_number).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_content_number,""+issue.getComments_count());
        }else{
            helper.getView(R.id.tv_content_number).setVisibility(View.GONE);
        }
        // These views report taps through the adapter's item-child click listener, which the owner
        // sets. The row does not handle these taps itself.
        helper.addOnClickListener(R.id.iv_link);
        helper.addOnClickListener(R.id.iv_address);
        helper.addOnClickListener(R.id.lly_linke);
        helper.addOnClickListener(R.id.lly_address);

        // Both branches set the icon, so a recycled row always reflects the current entry's liked
        // state.
        if (issue.isLiked()){
            helper.setImageResource(R.id.iv_link,R.mipmap.home_linke_d);
        }else{
            helper.setImageResource(R.id.iv_link,R.mipmap.link_number);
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
