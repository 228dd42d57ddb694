// Stand-in for NineGridView's ImagePreviewActivity in this project: pages through the IMAGE_INFO list.
package com.lzy.ninegrid.preview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;

import java.util.List;

public class ImagePreviewActivity extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ImageInfo> images = (List<ImageInfo>) getIntent().getSerializableExtra("IMAGE_INFO");
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        TextView counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        root.addView(pager);
        root.addView(counter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageInfo info = images.get(position);
                // A plain ImageView, so pages cannot be pinch-zoomed as they can in the library's
                // photo view.
                ImageView view = new ImageView(ImagePreviewActivity.this);
                // A tap closes the screen at once, without the library's animation shrinking the
                // image back to its thumbnail.
                view.setOnClickListener(v -> finish());
                Glide.with(view).load(info.getBigImageUrl())
                        .thumbnail(Glide.with(view).load(info.getThumbnailUrl())).into(view);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + images.size());
            }
        });
        int current = getIntent().getIntExtra("CURRENT_ITEM", 0);
        counter.setText((current + 1) + "/" + images.size());
        pager.setCurrentItem(current);
    }
}
