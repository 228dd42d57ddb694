/*
 * Hosts four HomeJiFTJListFragment pages in a ViewPager under a SlidingTabLayout, and gives each
 * fragment its tab index as the "orderType" argument. Swipes and taps are kept in step both ways:
 * the page listener moves the tab, the tab listener moves the pager, and both record mPosition. A
 * tab tap also calls getData, which asks the fragment at mPosition to reload through its setData.
 * The request methods send a GET under GET_HOMELIST_CODE and a POST under CONTENT1_101, and a
 * CONTENT1_101 success shows a toast and sends the GET again.
 */
package com.raltevex.abroad.views.activity.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.HomePro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.adapter.SlidingPagerAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.fragment.HomeJiFTJListFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分统计 类
 */
public class MyJiFenTjListActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.sliding_tab)
    SlidingTabLayout sliding_tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Index of the selected page, written by both listeners and read by getData to pick a
     * fragment.
     */
    private int mPosition;
    private ArrayList<Fragment> fragmentList;
    private SlidingPagerAdapter viewPagerAdapter;
    /**
     * The number of titles sets how many fragments are built, and their order fixes each
     * fragment's orderType, from 0 to 3.
     */
    private final String[] mTitles = {
            "日统计", "周统计", "月统计", "全部"
    };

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
        for (int i = 0; i < mTitles.length; i++) {
            HomeJiFTJListFragment fragment = new HomeJiFTJListFragment();
            Bundle bundle = new Bundle();
            // The index i is the only argument that tells the otherwise identical fragments apart.
            bundle.putInt("orderType", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        viewPagerAdapter = new SlidingPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewpager.setAdapter(viewPagerAdapter);
        sliding_tab.setViewPager(viewpager);
        // A limit of 4 covers the three other pages, so switching tabs keeps every fragment alive
        // instead of recreating it.
        viewpager.setOffscreenPageLimit(4);
    }

    @Override
    protected void setListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                // Keeps the tab strip in step when the user swipes.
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
                // When the page actually changes, setCurrentItem also fires onPageSelected, which
                // writes the same mPosition again.
                viewpager.setCurrentItem(position);
                // Only tab taps reload data; a swipe updates mPosition without calling getData.
                getData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    public void getData() {
        // mPosition comes only from pager or tab positions, so it stays within fragmentList's
        // bounds once the list is filled.
        if (fragmentList.size() > 0) {
            // The cast holds because initData only adds HomeJiFTJListFragment instances.
            HomeJiFTJListFragment applyListFragment = (HomeJiFTJListFragment) fragmentList.get(mPosition);
            applyListFragment.setData();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void responseListSuc(List<BaseBean> objects, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (code == PresenterUtil.GET_HOMELIST_CODE) {
            // Cast matches the HomePro TypeReference passed with GET_HOMELIST_CODE in
            // startHtppDtata.
            HomePro homePro = (HomePro) baseBean;
        } else if (PresenterUtil.CONTENT1_101 == code) {
            ToastUtil.TextNewToast(mContext, "删除成功");
            // After a CONTENT1_101 success, the GET query is sent again.
            startHtppDtata();
        }
    }

    @Override
    public void showErrorInfo(int error_code, String devMsg) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean isShow) {
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        params.put("status", "draft", new boolean[0]);
        UserDataUtil.getUser(mContext);
        String url = "https://api.example/issue/";
        Type type = new TypeReference<HomePro>() {
        }.getType();
        // Sent as a GET with HttpParams, unlike the list screens in this package, which POST a
        // string map.
        mPresenter.queryGetHttpData(params, type, url, PresenterUtil.GET_HOMELIST_CODE);
    }

    private void delete() {
        // The dialog is dismissed by showProcess or showErrorInfo when the reply arrives.
        DialogUtil.ShowDialogLiading(mContext, false);
        Map<String, String> map = new HashMap<>();
        String url = "https://api.example/issue//delete/";
        Type type = new TypeReference<HomePro>() {
        }.getType();
        // The empty map means the POST carries no form fields; the reply is routed to
        // responseObjSuc under CONTENT1_101.
        mPresenter.queryPostHttpData(map, type, url, PresenterUtil.CONTENT1_101);
    }

    @Override
    protected String getActivityTitle() {
        return "积分统计";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_jifentongji;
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
