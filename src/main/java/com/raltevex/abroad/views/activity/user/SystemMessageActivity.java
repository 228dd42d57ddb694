/*
 * Shows two message lists in a swipeable pager under a sliding tab bar, one page per title.
 * initData builds a MessageListFragment for each title, tags it with its index as "orderType", and
 * hands the fragments to the pager adapter. setListener keeps the pager and the tab bar on the
 * same page and records that page in mPosition. Selecting a tab also asks that page's fragment to
 * reload through getData, and the presenter callbacks only close the loading dialog.
 */
package com.raltevex.abroad.views.activity.user;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raltevex.abroad.R;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.views.activity.adapter.SlidingPagerAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.fragment.MessageListFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.ArrayList;
import java.util.List;

/**
 * @function:系统消息
 */
public class SystemMessageActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * Order matters, because index 0 and 1 become each fragment's orderType as well as the tab
     * labels.
     */
    private final String[] mTitles = {"消息提醒","最新动态"};
    private ArrayList<Fragment> fragmentList;
    /**
     * Index of the current page, shared by both listeners and getData. It starts at 0, the pager's
     * first page.
     */
    private int mPosition;
    private SlidingPagerAdapter viewPagerAdapter;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout sliding_tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }

    @Override
    protected String getActivityTitle() {
        return "消息";
    }

    @Override
    protected int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_message;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        fragmentList = new ArrayList<Fragment>();
        // With two titles this makes two fragments, with orderType 0 and 1.
        for (int i = 0; i < mTitles.length; i++) {
            MessageListFragment fragment = new MessageListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("orderType", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        viewPagerAdapter = new SlidingPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewpager.setAdapter(viewPagerAdapter);
        sliding_tab.setViewPager(viewpager);
        // A limit of 2 is more than the page count minus one, so both fragments stay alive while
        // swiping instead of being rebuilt.
        viewpager.setOffscreenPageLimit(2);

    }

    @Override
    protected void setListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates only the tab highlight and does not call getData, so only tab
                // taps trigger a reload.
                mPosition = position;
                sliding_tab.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        /**
         *  tablayout监听
         */
        sliding_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPosition = position;
                // When the position changes, moving the pager also fires onPageSelected, which
                // stores the same position again.
                viewpager.setCurrentItem(position);

                //新增标签选中，刷新相应界面
                getData();
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void onClick(int id) {
    }


    /**
     * @function 点击tablayout时执行, 刷新当前页数据
     */
    public void getData() {
        // The cast holds because initData adds only MessageListFragment instances. The page at
        // mPosition receives an empty string and its own index.
        if(fragmentList.size() >0){
            MessageListFragment messageListFragment  = (MessageListFragment) fragmentList.get(mPosition);
            messageListFragment.setData("",mPosition);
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
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean isShow) {
        // Every show or hide request just closes the loading dialog.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }
}
