/*
 * Shows a grid of photos picked for upload, backed by the base adapter's PhotoSendPo list. A
 * placeholder entry shows the add-image tile, and tapping it asks the OnSearchListener to add a
 * picture. Any other entry shows its thumbnail with a remove button, and tapping the image opens
 * ImagePagerActivity on the full-size URLs. Rows slide in with a bottom animation when bound, and
 * that animation is cleared if a row leaves the window while it is running.
 */
package com.raltevex.abroad.views.activity.adapter.image;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.images.PhotoSendPo;
import com.raltevex.abroad.utils.ImageUtil;
import com.raltevex.abroad.views.activity.adapter.base.BaseRecyclerViewAdapter;
import com.raltevex.abroad.views.activity.home.image.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class UploadImgGridAdapter extends BaseRecyclerViewAdapter<PhotoSendPo> {

    private final Context mContext;
    private OnSearchListener mOnSearchListener;
    private List<String> mImageUrls;

    public UploadImgGridAdapter(Context context) {
        super(null);
        mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = getView(parent, R.layout.view_image_gridview);
        return new UploadImgGridAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        setValues(holder, position);
        setItemAppearAnimation(holder, position, R.anim.anim_bottom_in );
    }

    /**
     * Only ItemViewHolder rows get values; any other holder type is left as is.
     */
    private void setValues(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UploadImgGridAdapter.ItemViewHolder) {
            final UploadImgGridAdapter.ItemViewHolder itemViewHolder = (UploadImgGridAdapter.ItemViewHolder) holder;
            setItemValues(itemViewHolder, position);
        }

    }

    private void setItemValues(final UploadImgGridAdapter.ItemViewHolder classifyViewHolder, final int position) {

        // The row-wide listener is attached only if an item listener was already set at bind time,
        // and it reports getLayoutPosition(), the row's current place.
        if (mOnItemClickListener != null) {
            classifyViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, classifyViewHolder.getLayoutPosition());
                }
            });
        }


        PhotoSendPo photoSend = mList.get(position);
        // The placeholder entry hides the remove button, and its tap only notifies the listener.
        if (photoSend.isdeftimage()) {
            //数据加载
            classifyViewHolder.upload_image.setImageResource(R.mipmap.image_upload);
            classifyViewHolder.remove_image.setVisibility(View.GONE);
            classifyViewHolder.upload_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSearchListener != null) {
                        mOnSearchListener.onItemClick();
                    }
                }
            });
        } else {
            ImageUtil.loadPicture(mContext, classifyViewHolder.upload_image, photoSend.getThumbUrl(), 0);
            classifyViewHolder.remove_image.setVisibility(View.VISIBLE);
            classifyViewHolder.remove_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSearchListener != null) {
                        // The listener hears about the removal before the item leaves mList, so it
                        // can still read the entry at that position.
                        mOnSearchListener.onRemove(position);
                    }
                    mList.remove(position);
                    // A full notifyDataSetChanged rebinds every row, which refreshes the position
                    // each row's click listeners capture.
                    notifyDataSetChanged();
                }
            });

            classifyViewHolder.upload_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebuilds the URL list on each tap from the non-placeholder entries, using
                    // absolute URLs rather than the thumbnails shown in the grid.
                    mImageUrls = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        if (!mList.get(i).isdeftimage()) {
                            mImageUrls.add(i, mList.get(i).getAbsoluteUrl());
                        }
                    }
                    imageBrower(position, mImageUrls.toArray(new String[mImageUrls.size()]));
                }
            });
        }

    }

    /**
     * Hands the URL array and start index to ImagePagerActivity under the image_urls and
     * image_index extras.
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.upload_image)
        ImageView upload_image;
        @BindView(R.id.remove_image)
        LinearLayout remove_image;
        @BindView(R.id.root_layout)
        LinearLayout root_layout;
        @BindView(R.id.start_video_index_tag)
        ImageView start_video_index_tag;

        ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears a running appear animation when a row scrolls off, so it does not carry over to
        // the recycled view.
        if (isShowingAnimation(holder))
            holder.itemView.clearAnimation();
    }

    private boolean isShowingAnimation(RecyclerView.ViewHolder holder) {
        return holder.itemView.getAnimation() != null
                && holder.itemView.getAnimation().hasStarted();
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.mOnSearchListener = listener;
    }

    /**
     * Callbacks from the grid: a removal with its position, and a tap on the add-image tile.
     */
    public interface OnSearchListener {

        void onRemove(int position);

        void onItemClick();

        void hideAddImage(int position);

    }
}
