/*
 * Hosts a two-tab pager of record lists, labelled "收入" and "支出". Each tab is a
 * MyBuyProjectRecordListFragment whose "orderType" argument is the tab's index. Swiping the pager
 * and tapping the tab strip each update mPosition and move the other to match. The right header
 * button opens MyStatisticsActivity. The presenter callbacks and startHtppDtata do nothing on this
 * screen.
 */
package com.raltevex.abroad.views.activity.mine;

import android.content.Intent;
import android.os.Bundle;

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
import com.raltevex.abroad.views.fragment.MyBuyProjectRecordListFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 我的收支
 */

public class MyBuyProjectRecordActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * Order matters: each title's index becomes that tab's orderType, and the array length sets
     * how many fragments are built.
     */
    private final String[] mTitles = {"收入", "支出"};
    @BindView(R.id.sliding_tab)
    SlidingTabLayout sliding_tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Index of the current tab, written by both the pager and tab listeners.
     */
    private int mPosition;
    private SlidingPagerAdapter adapter;
    private ArrayList<Fragment> fragmentList;


    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;

        fragmentList = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            MyBuyProjectRecordListFragment fragmentA = new MyBuyProjectRecordListFragment();
            Bundle bundle = new Bundle();
            // Example: the first title "收入" gets orderType 0 and "支出" gets orderType 1.
            bundle.putInt("orderType", i);
            fragmentA.setArguments(bundle);
            fragmentList.add(fragmentA);
        }
        adapter = new SlidingPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewpager.setAdapter(adapter);
        sliding_tab.setViewPager(viewpager);
        // A limit of 2 with only two pages keeps both fragments alive while switching between
        // them.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    protected void setListener() {
        // ib_right is not bound in this class; its click reaches onClick by id.
        ib_right.setOnClickListener(this);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                sliding_tab.setCurrentTab(mPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        sliding_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPosition = position;
                viewpager.setCurrentItem(mPosition);

            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case  R.id.ib_right:
                Intent intent = new Intent(mContext, MyStatisticsActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected String getActivityTitle() {
        return "收支记录";
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_chongzhi_record;
    }

    @Override
    public void startData() {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int id) {
        // Both response handlers match an id but do nothing with the data.
        if (PresenterUtil.GET_HOMELIST_CODE == id) {

        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int id) {
        if(PresenterUtil.CONTENT1_100==id){


        }
    }

    @Override
    public void showErrorInfo(int code, String msg) {
        DialogUtil.DismissDialogLiading();
        if(refreshLayout!=null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean isShow) {
        DialogUtil.DismissDialogLiading();
        if(refreshLayout!=null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {

    }
}
