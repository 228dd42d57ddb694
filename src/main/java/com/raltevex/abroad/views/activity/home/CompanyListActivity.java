/*
 * Shows a two-tab pager of company lists for one request id taken from the launching Intent.
 * initData builds one CommpantListFragment per entry of mTitles, gives each its tab index and the
 * id, and hands them to a SlidingPagerAdapter. setListener adds listeners that keep the tab strip
 * and the pager on the same page. The presenter callbacks here only dismiss the loading dialog, so
 * any list loading happens inside the fragments.
 */
package com.raltevex.abroad.views.activity.home;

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
import com.raltevex.abroad.views.fragment.CommpantListFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.ArrayList;
import java.util.List;

public class CompanyListActivity extends BaseFragmentActivity implements IHomeContentContract.View {


    /**
     * Intent extra key for the id; the value is read here and forwarded under the same key into
     * every fragment's arguments.
     */
    public static final String INTENT_REQUEST_ID = "INTENT_REQUEST_ID";
    @BindView(R.id.sliding_tab)
    SlidingTabLayout sliding_tab;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Holds one fragment per title, in tab order; a fragment's position in this list is its page
     * index and the orderType it receives.
     */
    private ArrayList<Fragment> fragmentList;

    /**
     * Last page index selected, whether by swiping or by tapping a tab.
     */
    private int mPosition;

    /**
     * Tab labels; their count decides how many fragments and pages are created, two here.
     */
    private final String[] mTitles = {
            "项目方"
            , "中介公司"
    };

    private String mId;

    @Override
    protected void getContentPresenterImp() {
        // The presenter instance is not kept here; mPresenter is only filled in through
        // setPresenter.
        new ContentPresenterImp(mContext, this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // May be null when the extra is absent, and is then forwarded as null to every fragment.
        mId = getIntent().getStringExtra(INTENT_REQUEST_ID);
        fragmentList = new ArrayList<Fragment>();
        // For the first title i is 0, so that fragment gets orderType 0, and the second gets 1.
        for (int i = 0; i < mTitles.length; i++) {
            CommpantListFragment fragment = new CommpantListFragment();
            Bundle bundle = new Bundle();
            //将当前TabLayout的索引position传递到Fragment中，Fragment根据该参数来展示不同的数据列表
            bundle.putInt("orderType", i);
            bundle.putString(INTENT_REQUEST_ID, mId);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        SlidingPagerAdapter adapter = new SlidingPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewpager.setAdapter(adapter);
        //关联ViewPager和TabLayout，这样互相会有联动效果
        sliding_tab.setViewPager(viewpager);
        // With two pages a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild the other page or reload its list.
        viewpager.setOffscreenPageLimit(2);

    }

    @Override
    protected void setListener() {
        // Swiping updates the tab strip, and the tab listener below does the reverse; both record
        // mPosition.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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
                // A tap moves the pager, whose page listener then selects the same tab again.
                mPosition = position;
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected String getActivityTitle() {
        return "部分参会单位";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_company_list;
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        // For this code nothing is done with the list.
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Closes the shared loading dialog whatever the error code or message.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {
        // Dismisses the dialog for both values of show, so no dialog is opened from here.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }
}
