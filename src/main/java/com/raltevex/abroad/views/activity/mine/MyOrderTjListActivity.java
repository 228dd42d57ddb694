/*
 * Hosts four tabbed pages of order statistics, one HomeOrderTJListFragment per title, in a
 * ViewPager linked to a SlidingTabLayout. Each fragment receives its tab index as the orderType
 * argument. Swiping and tab taps keep mPosition and both widgets in step, and a tab tap also asks
 * the selected fragment to reload through getData. startHtppDtata fetches a single HomePro object,
 * and a reply under CONTENT1_101 shows a toast and sends that request again.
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
import com.raltevex.abroad.views.activity.adapter.SlidingPagerAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.fragment.HomeOrderTJListFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class MyOrderTjListActivity extends BaseFragmentActivity implements IHomeContentContract.View{
	@BindView(R.id.sliding_tab)
	SlidingTabLayout sliding_tab;
	@BindView(R.id.viewpager)
	ViewPager viewpager;
	/**
	 * Pages in tab order; index i matches mTitles[i] and the orderType argument given to that
	 * fragment.
	 */
	private ArrayList<Fragment> fragmentList;
	private SlidingPagerAdapter viewPagerAdapter;
	/**
	 * Four titles, so four fragments and page indexes 0 to 3.
	 */
	private final String[] mTitles = {"日统计", "周统计", "月统计", "全部"};
	/**
	 * Index of the current page, written by both the pager and the tab listeners and read by
	 * getData.
	 */
	private int mPosition;

	@Override
	protected void getContentPresenterImp() {
		new ContentPresenterImp(mContext,this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		mContext = this;
		fragmentList = new ArrayList<>();
		for (int i = 0; i < mTitles.length; i++) {
			HomeOrderTJListFragment mHomeOrderTJListFragment = new HomeOrderTJListFragment();
			Bundle bundle = new Bundle();
			// orderType is the loop index, from 0 for the first tab to 3 for the last.
			bundle.putInt("orderType", i);
			mHomeOrderTJListFragment.setArguments(bundle);
			fragmentList.add(mHomeOrderTJListFragment);
		}
		viewPagerAdapter = new SlidingPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
		viewpager.setAdapter(viewPagerAdapter);
		sliding_tab.setViewPager(viewpager);//与ViewPager绑定
		// With four pages, a limit of 4 on each side keeps all fragments created while switching
		// between them.
		viewpager.setOffscreenPageLimit(4);
	}

	@Override
	protected void setListener() {
		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Swiping only moves the tab strip and does not call getData; only a tab tap
				// triggers a reload.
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
				// Moving the pager may in turn fire onPageSelected, which sets mPosition and the
				// tab to the same position.
				viewpager.setCurrentItem(position);
				getData();
			}

			@Override
			public void onTabReselect(int position) {

			}
		});
	}
	public void getData(){
		// The cast depends on initData filling fragmentList only with HomeOrderTJListFragment
		// instances; the size check keeps an empty list from being indexed.
		if(fragmentList.size()>0){
			((HomeOrderTJListFragment) fragmentList.get(mPosition)).setData();
		}
	}


	@Override
	protected void onClick(int id) {
	}

	@Override
	public void setPresenter(IHomeContentContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void responseObjSuc(BaseBean baseBean, int code) {
		// Replies are told apart by the request code given to the presenter; GET_HOMELIST_CODE is
		// the code startHtppDtata uses here.
		if (code == PresenterUtil.GET_HOMELIST_CODE) {
			 HomePro homePro = (HomePro) baseBean;
		}else if(PresenterUtil.CONTENT1_101==code){
			// After a CONTENT1_101 success a confirmation toast is shown and the HomePro request
			// is sent again.
			ToastUtil.TextNewToast(mContext,"删除成功");
			startHtppDtata();
		}
	}

	@Override
	public void responseListSuc(List<BaseBean> baseBean, int code) {

	}

	@Override
	public void showErrorInfo(int code, String devMsg) {
		DialogUtil.DismissDialogLiading();
	}

	@Override
	public void startData() {

	}

	@Override
	public void showProcess(boolean show) {
		DialogUtil.DismissDialogLiading();
		// refreshLayout is not a field of this class, so it is inherited; it is null-checked
		// before ending both animations.
		if(refreshLayout!=null){
			refreshLayout.finishRefresh();
			refreshLayout.finishLoadmore();
		}
	}

	@Override
	public void startHtppDtata() {
		// OkGo HttpParams for a GET request, unlike the HashMap passed to the POST calls in the
		// other screens.
		HttpParams params = new HttpParams();
		params.put("status", "published");
		// A single HomePro is requested, so it is responseObjSuc, not responseListSuc, that checks
		// GET_HOMELIST_CODE here.
		mPresenter.queryGetHttpData(params, new TypeReference<HomePro>() {
		}.getType(), "https://api.shopapp.example/issue/", PresenterUtil.GET_HOMELIST_CODE);
	}
	@Override
	protected String getActivityTitle() {
		return "订单统计";
	}

	@Override
	protected int initView(Bundle savedInstanceState) {
		return R.layout.activity_my_jifentongji;
	}

	@Override
	protected boolean isRegisterEventBus() {
		return false;
	}
}
