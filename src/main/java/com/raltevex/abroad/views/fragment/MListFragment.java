/*
 * Hosts two MessageListFragment tabs in a ViewPager linked to a SlidingTabLayout. initData makes
 * one child per title, gives each its tab index as "orderType", and passes them to
 * SlidingPagerAdapter through the child fragment manager. setListener keeps mPosition in step with
 * both swipes and tab taps. A tab tap also calls getData, which reloads the selected child with an
 * empty search and the tab index as its type. The presenter callbacks here are empty, so this
 * fragment loads no data itself.
 */
package com.raltevex.abroad.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raltevex.abroad.R;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.views.activity.adapter.SlidingPagerAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.ArrayList;
import java.util.List;

public class MListFragment extends BaseFragment implements IHomeContentContract.View{

    @BindView(R.id.sliding_tab)
    SlidingTabLayout sliding_tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ib_right)
    ImageButton ib_right;
    private ArrayList<Fragment> fragmentList;
    private SlidingPagerAdapter viewPagerAdapter;
    /**
     * The order of the titles fixes the tab indexes: 0 is the first tab and 1 is the second. The
     * same indexes are used as "orderType" and as the type in getData.
     */
    private final String[] mTitles = {"消息提醒","最新动态"};
    private int mPosition;

    public static MListFragment newInstance() {
        MListFragment fragment = new MListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_message, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData() {
        mContext = getActivity();

        ib_right.setOnClickListener(this);

        fragmentList = new ArrayList<Fragment>();
        for (int i = 0; i < mTitles.length; i++) {
            MessageListFragment listFragment = new MessageListFragment();
            Bundle bundle= new Bundle();
            // Each child receives its tab index under "orderType", and getData later passes the
            // same index to it again as its type.
            bundle.putInt("orderType",i);
            listFragment.setArguments(bundle);
            fragmentList.add(listFragment);
        }
        viewPagerAdapter = new SlidingPagerAdapter(getChildFragmentManager(), fragmentList, mTitles);
        viewpager.setAdapter(viewPagerAdapter);
        sliding_tab.setViewPager(viewpager);
        // A limit of 2 covers the single other page, so both children stay attached while the user
        // switches tabs.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    protected void setListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe only updates mPosition and the tab strip. It does not call getData, so
                // only a tab tap forces a reload.
                mPosition=i;
                sliding_tab.setCurrentTab(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        sliding_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // mPosition is set before getData because getData uses it to pick the child.
                mPosition=position;
                viewpager.setCurrentItem(position);
                getData();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void startData() {

    }

    /**
     * Example: tapping the second tab sets mPosition to 1, so fragmentList.get(1).setData("", 1)
     * runs. The cast holds because initData adds only MessageListFragment instances.
     */
    public void getData(){//刷新页面
        if(fragmentList.size()>0) {
            MessageListFragment fragment = (MessageListFragment) fragmentList.get(mPosition);
            fragment.setData("",mPosition);
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void showProcess(boolean show) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // This fragment is not registered for events. Reloads come only from tab taps through
        // getData.
        return false;
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void startHtppDtata() {

    }
}
