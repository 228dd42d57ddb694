/*
 * Renders HomeXBInfo rows, each wrapping a HomeInfo issue. convert fills the tag, priority,
 * keywords, status badge, content, comment count and like icon, and builds a three-column
 * attachment grid on a new HomeGroidListAdapter. Grid taps open videos through ACTION_VIEW and
 * images through ImagePreviewActivity. Blank grid taps go to mBlankRecyclerViewListener, and like
 * and address taps are reported as child clicks.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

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

public class HomeXBListAdapter extends BaseQuickAdapter<HomeXBInfo, BaseViewHolder> {

    public HomeXBListAdapter(List<HomeXBInfo> data) {
        super(R.layout.item_home_xb_list, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, HomeXBInfo item) {
        // The issue must be non-null; null or empty attachments just leave the grid without cells.
        final HomeInfo issue = item.getIssue();
        final List<PhotoSendPo> attachments = issue.getAttachments();
        TextView tvFileTime = (TextView) helper.getView(R.id.tv_time_tag);
        // Both branches set visibility because holders are reused.
        if (!TextUtils.isEmpty(issue.getMark_text())) {
            tvFileTime.setVisibility(View.VISIBLE);
            tvFileTime.setText(issue.getMark_text());
            if (!TextUtils.isEmpty(issue.getMark_color())) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // mark_color must be a colour string Android accepts.
                tvFileTime.setTextColor(Color.parseColor(issue.getMark_color()));
                // The tag view's background must be a GradientDrawable; it gets a 1-pixel stroke
                // in the mark colour.
                GradientDrawable mGroupDrawable = (GradientDrawable) tvFileTime.getBackground();
                mGroupDrawable.setStroke(1, Color.parseColor(issue.getMark_color()));
            }

        } else {
            tvFileTime.setVisibility(View.GONE);
        }
        // Built anew on each bind and captured by the click listener, so a tap reads the
        // attachments of its own row.
        final List imagelisturl = new ArrayList();
        if (attachments != null && attachments.size() > 0) {
            for (int i = 0; i < attachments.size(); i++) {
                PhotoSendPo photoSendPo = attachments.get(i);
                ImageInfo info = new ImageInfo();
                String bigurl="";
                // getMedia_type must be non-null. A video gets media_type 1, keeps its media as
                // the playable URL and shows its screenshot; any other type shows the media
                // itself, as both the full and the thumbnail image.
                if(photoSendPo.getMedia_type().equals("video")){
                    info.setMedia_type(1);
                    info.setVoideUrl(photoSendPo.getMedia());
                    bigurl=photoSendPo.getVideo_screenshot();
                }else {
                    bigurl=photoSendPo.getMedia();
                }

                info.setBigImageUrl(bigurl);
                info.setThumbnailUrl(bigurl);
                imagelisturl.add(info);
            }
        }
        helper.setText(R.id.tv_dj,"优先等级:"+issue.getPriority());
        BlankRecyclerView homeListMainListView = (BlankRecyclerView) helper.getView(R.id.recycle_view);
        final HomeGroidListAdapter homeListAdapter = new HomeGroidListAdapter(imagelisturl);
        // The decoration's % 3 assumes this three-column span, so both must change together.
        homeListMainListView.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 3));
        homeListMainListView.setHasFixedSize(true);
        homeListMainListView.setNestedScrollingEnabled(false);
        homeListMainListView.setAdapter(homeListAdapter);
        // Holders are rebound while scrolling, so the spacing is added only once
        if (homeListMainListView.getItemDecorationCount() == 0) {
            homeListMainListView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // The column is the layout position modulo 3. Position 3 gives 0, so no
                    // horizontal offset; positions 4 and 5 give 1 and 2, which both take the same
                    // left offset as the top one.
                    outRect.top = ScreenUtil.getDpByPx(20, mContext);
                    outRect.bottom = 0;

                    switch (parent.getChildLayoutPosition(view) % 3) {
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
        }
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into the same list handed to
                // HomeGroidListAdapter.
                ImageInfo homeImageInfo = (ImageInfo) imagelisturl.get(position);
                // A media_type above zero marks the videos set above; every other entry opens the
                // image preview.
                if (homeImageInfo.getMedia_type() > 0) {

                    String mime = null;
                    String url = homeImageInfo.getVoideUrl();
                    // The MIME type comes from the URL's file extension; an unknown extension
                    // yields null, and the intent then carries the URI with a null type.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                    if (extension != null) {
                        mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(homeImageInfo.getVoideUrl()), mime);
                    helper.itemView.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(helper.itemView.getContext(), ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    // The preview receives the whole attachment list, videos included, plus the
                    // tapped index under the keys IMAGE_INFO and CURRENT_ITEM.
                    bundle.putSerializable("IMAGE_INFO", (Serializable) imagelisturl);
                    bundle.putInt("CURRENT_ITEM", position);
                    intent.putExtras(bundle);
                    helper.itemView.getContext().startActivity(intent);
                }
            }
        });

        homeListMainListView.setBlankListener(new BlankRecyclerView.BlankListener() {
            @Override
            public void onBlankClick() {
                // The listener is read at click time, so one set after binding still gets the
                // row's current layout position.
                if (mBlankRecyclerViewListener != null) {
                    mBlankRecyclerViewListener.onBlankClick(helper.getLayoutPosition());
                }
            }
        });



        LabelsView labelsView = (LabelsView) helper.getView(R.id.labels);
        List<String> labels = issue.getKeywords();
        // getKeywords must return a non-null list; an empty one hides the labels, and both
        // branches set visibility so reused rows are reset.
        if (labels.size() > 0) {
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(labels);
        } else {
            labelsView.setVisibility(View.GONE);
        }
        issue.getOwner();
        helper.setText(R.id.tv_time, item.getUpdated_at());
        String status = item.getStatus();

        // An empty status hides the badge, and otherwise it is made visible again because holders
        // are reused. 处理中 picks path_1, 已驳回 or 已完成 picks path_2, and 审核中 or any other status picks
        // path_3; the text itself is shown as is.
        if (!TextUtils.isEmpty(status)) {
            int resId = R.mipmap.path_3;
            if (status.equals("处理中")) {
                resId = R.mipmap.path_1;
            } else if (status.equals("审核中")) {
                resId = R.mipmap.path_3;
            } else if (status.equals("已驳回") || status.equals("已完成")) {
                resId = R.mipmap.path_2;
            } else {
                resId = R.mipmap.path_3;
            }
            TextView ivState = (TextView) helper.getView(R.id.tv_state);
            ivState.setVisibility(View.VISIBLE);
            ivState.setBackgroundResource(resId);
            helper.setText(R.id.tv_state, status);

        } else {
            helper.getView(R.id.tv_state).setVisibility(View.GONE);
        }
        helper.setText(R.id.content, issue.getContent());
        // The comment count badge appears only for a positive count; zero or below hides it.
        if (issue.getComments_count() > 0) {
            helper.getView(R.id.tv_content_number).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_content_number, issue.getComments_count()+"");
        }else {
            helper.getView(R.id.tv_content_number).setVisibility(View.GONE);
        }
        // These ids are registered as child clicks and reported through the adapter's
        // OnItemChildClickListener, so the host tells icon and container taps apart by view id.
        helper.addOnClickListener(R.id.iv_link);
        helper.addOnClickListener(R.id.iv_address);
        helper.addOnClickListener(R.id.lly_linke);
        helper.addOnClickListener(R.id.lly_address);
        // Both branches set the icon so a reused row never keeps the previous row's liked state.
        if (issue.isLiked()){
            helper.setImageResource(R.id.iv_link, R.mipmap.home_linke_d);
        }else {
            helper.setImageResource(R.id.iv_link, R.mipmap.link_number);
        }
    }


    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    /**
     * Receives the layout position of the row whose grid reported a blank click; one listener
     * serves every row.
     */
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
