/*
 * Hosts the exhibition and event section: a tab strip over a ViewPager of four
 * ExhibitionListFragment pages, plus a search button. initData builds one list page per title and
 * passes the page index as orderType, so each page filters by that type. It also wires the tab
 * layout and the pager to follow each other. mPosition records the current page from either side
 * and is handed to the search screen. The presenter callbacks carry no data for this screen; they
 * only close the loading dialog and any refresh indicators.
 */
package com.raltevex.abroad.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.ImgTabLayout;
import com.raltevex.abroad.R;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.SlidingPagerAdapter;
import com.raltevex.abroad.views.activity.home.SearchExhibitionListActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionHomeFragment extends BaseFragment implements IHomeContentContract.View {

    public static ExhibitionHomeFragment newInstance() {
        return new ExhibitionHomeFragment();
    }

    @BindView(R.id.tabLayout)
    ImgTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.ib_right)
    ImageButton ib_right;

    private ArrayList<Fragment> fragmentList;
    private List<String> mTitleList;
    /**
     * Index of the selected page, updated by both the pager listener and the tab listener. It
     * starts at 0, the first tab.
     */
    private int mPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exhibition_home_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        fragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();


        ib_right.setVisibility(View.VISIBLE);
        ib_right.setImageResource(R.mipmap.event_icon_serch_normal);

        // The title order fixes each page's orderType. Index 0 is passed as 0, which
        // ExhibitionListFragment treats as no type filter. Indexes 1 to 3 become its Type request
        // parameter.
        mTitleList.add("全部");
        mTitleList.add("会议");
        mTitleList.add("投票");
        mTitleList.add("活动");


        for (int i = 0; i < mTitleList.size(); i++) {
            // Each tab gets a fresh fragment. Android requires arguments to be set before a
            // fragment is attached, so the Bundle is filled here, before the pager adds the
            // fragment.
            ExhibitionListFragment firstFragment = new ExhibitionListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("orderType", i);
            firstFragment.setArguments(bundle);
            fragmentList.add(firstFragment);
        }

        // The child fragment manager is used because the pages live inside this fragment. The
        // titles array is built in the same order as fragmentList, so each tab label matches its
        // page.
        SlidingPagerAdapter adapter = new SlidingPagerAdapter(getChildFragmentManager(),
                fragmentList,
                mTitleList.toArray(new String[mTitleList.size()]));

        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);
        // With four pages, a limit of 4 covers the three other pages from any position. Every page
        // therefore stays created and keeps its loaded list when the user switches tabs.
        viewpager.setOffscreenPageLimit(4);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes the pager.
                mPosition = position;
                tabLayout.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.setOnTabLayoutItemSelectListener(new ImgTabLayout.OnTabLayoutItemSelectListener() {
            @Override
            public void onTabLayoutItemSelect(int position) {
                // A tab tap moves the pager, and the ViewPager then fires onPageSelected above
                // with the same position.
                mPosition = position;
                viewpager.setCurrentItem(position);
            }
        });
    }

    public void getData(){

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean  b1 = getUserVisibleHint();
        if (!b1) {
        } else {
        }
    }


    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void setListener() {
        // The fragment itself is the click listener; onClick(int) below tells the button apart by
        // its id.
        ib_right.setOnClickListener(this);
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }


    @Override
    protected void onClick(int id) {
        closeKeyWord();
        if(id == R.id.ib_right){
            Intent intent = new Intent(mContext, SearchExhibitionListActivity.class);
            // Passes the current page index, which is the same value the visible list received as
            // orderType.
            intent.putExtra("INTENT_REQUEST_TYPE",mPosition);
            startActivity(intent);
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int requestCode) {
        if (PresenterUtil.GET_HOMELIST_CODE == requestCode) {

        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {

    }

    @Override
    public void showErrorInfo(int requestcode, String content) {
        DialogUtil.DismissDialogLiading();
        // This class binds no refresh layout of its own, hence the null check. When a refresh
        // layout is present, any running refresh or load-more animation is ended.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }

    }

    @Override
    public void showProcess(boolean isStart) {
        // Closes the loading dialog whether isStart is true or false.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    protected String getActivityTitle() {
        return "会展/活动";
    }
}
