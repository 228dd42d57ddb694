package com.raltevex.abroad.views.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * The pager adapter of the main tabs, which hold their titles in a list.
 */
public class MyPagerAdapter extends SlidingPagerAdapter {

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm, fragments, titles.toArray(new String[0]));
    }
}
