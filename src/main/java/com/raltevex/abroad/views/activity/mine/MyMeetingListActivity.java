/*
 * Hosts two MyMeetingListFragment pages in a ViewPager under an ImgTabLayout, and passes each
 * fragment its index through REQUEST_INTENT_CODE_TYPE. All wiring happens in initData: the
 * adapter, the tab binding, and two listeners that keep the pager and the tabs on the same
 * position, recorded in mPosition. The activity sends no request of its own: startHtppDtata is
 * empty, and responseObjSuc only casts a CONTENT1_100 result to WalletInfoPo.
 */
package com.raltevex.abroad.views.activity.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.ImgTabLayout;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.WalletInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.SlidingPagerAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.fragment.MyMeetingListFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的报名列表  类
 */
public class MyMeetingListActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.tabLayout)
    ImgTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The titles also define the page list: their count sets the number of fragments, and their
     * order sets the index each fragment gets.
     */
    private List<String> mTitleList;
    private ArrayList<Fragment> fragmentList;
    /**
     * Selected page index, written by both the pager listener and the tab listener.
     */
    private int mPosition;

    @Override
    protected void getContentPresenterImp() {
        ContentPresenterImp imp = new ContentPresenterImp(mContext, this);
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        fragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mTitleList.add("已报名");
        mTitleList.add("已预约");
        for (int i = 0; i < mTitleList.size(); i++) {
            MyMeetingListFragment fragment = new MyMeetingListFragment();
            Bundle bundle = new Bundle();
            // Index 0 goes with the first title and 1 with the second, so reordering the titles
            // changes which index each page receives.
            bundle.putInt(MyMeetingListFragment.REQUEST_INTENT_CODE_TYPE, i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        // toArray turns the titles into the array the adapter takes, in the same order as
        // fragmentList.
        SlidingPagerAdapter adapter = new SlidingPagerAdapter(getSupportFragmentManager(), fragmentList, mTitleList.toArray(new String[mTitleList.size()]));
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);
        // A limit of 2 covers the one other page, so both fragments stay alive while switching.
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                // Keeps the tab strip in step when the user swipes.
                tabLayout.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        tabLayout.setOnTabLayoutItemSelectListener(new ImgTabLayout.OnTabLayoutItemSelectListener() {
            @Override
            public void onTabLayoutItemSelect(int position) {
                mPosition = position;
                // A tap only moves the pager; unlike the tab listener in MyJiFenTjListActivity, it
                // asks for no reload.
                viewpager.setCurrentItem(position);
            }
        });
    }

    /**
     * Left empty because all listeners are attached in initData.
     */
    @Override
    protected void setListener() {

    }

    @Override
    public void responseListSuc(List<BaseBean> objects, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (code == PresenterUtil.CONTENT1_100) {
            WalletInfoPo walletInfoPo = (WalletInfoPo) baseBean;
        }
    }

    @Override
    public void showErrorInfo(int error_code, String devMsg) {

    }

    @Override
    public void showProcess(boolean isShow) {

    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    protected String getActivityTitle() {
        return  "我的报名";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_meeting_list;
    }

    @Override
    protected void onClick(int viewId) {

    }

    @Override
    public void startData() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }
}
