package com.raltevex.abroad.views.activity.home.image;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raltevex.abroad.R;
import com.raltevex.abroad.views.activity.adapter.SlidingPagerAdapter;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.fragment.ImageDetailFragment;

import java.util.ArrayList;

/**
 * Pages through the pictures of the "image_urls" extra full screen, starting at "image_index".
 * Each page is an ImageDetailFragment captioned with its place, e.g. "2/5".
 */
public class ImagePagerActivity extends BaseFragmentActivity {

    @BindView(R.id.pager)
    ViewPager mPager;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String[] urls = getIntent().getStringArrayExtra("image_urls");
        if (urls == null) {
            urls = new String[0];
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            fragments.add(ImageDetailFragment.newInstance(urls[i], (i + 1) + "/" + urls.length));
        }
        mPager.setAdapter(new SlidingPagerAdapter(getSupportFragmentManager(), fragments, null));
        // An index outside the list (-1 when the picture was not found) shows the first page.
        mPager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Override
    protected void getContentPresenterImp() {
    }
}
