/*
 * Builds an income and expense record screen of two swipeable tabs, with one list fragment for
 * each entry in mTitles, and tells each fragment its tab index through the "orderType" argument.
 * The ViewPager and SlidingTabLayout are kept in step from both sides, and mPosition records the
 * latest choice made through either one. The right-hand header button opens MyStatisticsActivity.
 * The presenter callbacks load nothing themselves; they only dismiss the loading dialog and stop
 * any refresh or load-more indicator.
 */
package com.raltevex.abroad.views.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raltevex.abroad.R;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.SlidingPagerAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.fragment.MyChongZhiRecordListFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收支记录
 */


public class MyChongZhiRecordActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    //Tab栏
    @BindView(R.id.sliding_tab)
    SlidingTabLayout sliding_tab;

    //Tab栏名称
    private final String[] mTitles = {"收入", "支出"};
    /**
     * Holds the pages in tab order, so index i is the fragment created with orderType i.
     */
    private ArrayList<Fragment> fragmentList;
    /**
     * Index of the selected tab, written by both the page listener and the tab listener.
     */
    private int mPosition;

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (code == PresenterUtil.CONTENT1_100) {

        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Both refresh and load-more are finished because either gesture may have started the
        // failed request. refreshLayout is inherited and is checked for null before use.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    protected void getContentPresenterImp() {
        // The new presenter is not stored here; in this class mPresenter is assigned only in
        // setPresenter.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected String getActivityTitle() {
        return "收支记录";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_chongzhi_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        ib_right.setVisibility(View.VISIBLE);
        ib_right.setImageResource(R.mipmap.personal_icon_statistics);
        fragmentList = new ArrayList<>();
        // Example: mTitles has two entries, so this makes fragment 0 with orderType 0 for the
        // first title and fragment 1 with orderType 1 for the second. The adapter pairs fragments
        // and titles by index.
        for (int i = 0; i < mTitles.length; i++) {
            MyChongZhiRecordListFragment mFragment = new MyChongZhiRecordListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("orderType", i);

            mFragment.setArguments(bundle);
            fragmentList.add(mFragment);
        }
        SlidingPagerAdapter mAdapter = new SlidingPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewpager.setAdapter(mAdapter);
        sliding_tab.setViewPager(viewpager);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // destroy and rebuild the other list.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void setListener() {
        ib_right.setOnClickListener(this);
        //Tab栏
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes move the tab strip here, and taps on the strip move the pager in
                // onTabSelect below; both write mPosition.
                mPosition = position;
                sliding_tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        sliding_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPosition = position;
                viewpager.setCurrentItem(position);//选中滑动到多Tab位置
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    protected void onClick(int viewId) {
        switch (viewId) {
            case R.id.ib_right://收入统计
                Intent mIntent1 = new Intent(mContext, MyStatisticsActivity.class);
                startActivity(mIntent1);
                break;
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {


    }
}
