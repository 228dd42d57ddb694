/*
 * Shows a paged list of order records for one time window passed in through the launching Intent.
 * initData reads the optional OrderInfoPo extra and attaches an empty list to the adapter.
 * setListener adds pull-to-refresh and load-more handlers, shows a loading dialog and sends the
 * first request. startHtppDtata posts page, limit and the window's start and end times through
 * mPresenter. responseListSuc merges each returned page into the shared mList, with pageIndex
 * holding the next page to ask for, and showProcess closes the dialog and ends both refresh
 * animations.
 */
package com.raltevex.abroad.views.activity.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.OrderInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.HomeOrderTJDetailListAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyOrderTjDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {
	/**
	 * Intent extra key under which the caller passes the OrderInfoPo whose start and end times
	 * bound the query.
	 */
	public static final String REQUEST_CODE_Data = "REQUEST_CODE_Data";
	private HomeOrderTJDetailListAdapter mAdapter;
	@BindView(R.id.recycle_view)
	RecyclerView recyclerview;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	private OrderInfoPo mOrderInfoPo;
	/**
	 * Backing list shared with mAdapter by reference; it is changed in place, so the adapter shows
	 * changes only after notifyDataSetChanged.
	 */
	private ArrayList<OrderInfoPo> mList;
	private int mTypeId;
	/**
	 * Next page number to request, starting at 1; reset to 1 on refresh and advanced only when a
	 * page comes back non-empty.
	 */
	private int pageIndex = 1;
	@Override
	protected void getContentPresenterImp() {
		// The presenter instance is not kept here; mPresenter is filled only through setPresenter.
		new ContentPresenterImp(mContext, this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		mContext = this;
		// May be null if the extra is absent, in which case startHtppDtata sends no time
		// parameters.
		mOrderInfoPo = (OrderInfoPo) getIntent().getSerializableExtra(REQUEST_CODE_Data);
		mList=new ArrayList<>();
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		manager.setSmoothScrollbarEnabled(true);
		recyclerview.setLayoutManager(manager);
		recyclerview.setHasFixedSize(true);
		recyclerview.setNestedScrollingEnabled(false);
		// The adapter holds the same mList object, which is why later code clears and appends
		// rather than replacing the list.
		mAdapter = new HomeOrderTJDetailListAdapter(mList);
		recyclerview.setAdapter(mAdapter);
	}

	@Override
	protected void setListener() {
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Refresh restarts from page 1, so responseListSuc clears the old rows before
				// adding the new page.
				pageIndex =1;
				startHtppDtata();
			}
		});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				// Load-more reuses the current pageIndex, which was already advanced past the last
				// non-empty page.
				startHtppDtata();
			}
		});
		// The dialog opened here is closed in showProcess or showErrorInfo.
		DialogUtil.ShowDialogLiading(mContext,false);
		startHtppDtata();
	}

	@Override
	protected void onResume() {
		super.onResume();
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

	}

	@Override
	public void responseListSuc(List<BaseBean> baseBean, int code) {
		if (PresenterUtil.GET_HOMELIST_CODE == code) {
			// Example: on first load pageIndex is 1, so mList is cleared, a page of 10 rows is
			// appended and pageIndex becomes 2. A later load-more that returns nothing leaves
			// pageIndex at 2 and the list unchanged.
			List<OrderInfoPo> data = new ObjectToInfoUtil<OrderInfoPo>().getList(baseBean);
			if(pageIndex ==1){
				mList.clear();
			}
			// An empty page leaves pageIndex where it is, so the next load-more asks for the same
			// page again.
			if(data.size()>0){
				pageIndex++;
				mList.addAll(data);
			}
			// Runs even for an empty page, so a refresh that returns nothing still shows the
			// cleared, empty list.
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void showErrorInfo(int code, String devMsg) {
		// Only the dialog is dismissed here; the refresh and load-more animations are ended in
		// showProcess.
		DialogUtil.DismissDialogLiading();
	}

	@Override
	public void startData() {

	}

	@Override
	public void showProcess(boolean show) {
		DialogUtil.DismissDialogLiading();
		if(refreshLayout!=null) {
			refreshLayout.finishRefresh();
			refreshLayout.finishLoadmore();
		}
	}

	@Override
	public void startHtppDtata() {
		HashMap<String, String> params = new HashMap<>();
		// Values are sent as strings, and limit fixes the page size at 10 rows.
		params.put("page", ""+pageIndex);
		params.put("limit", "10");
		if(mOrderInfoPo!=null){
			// String concatenation turns the time values into text whatever their type.
			params.put("start_time", ""+mOrderInfoPo.getStart_time());
			params.put("end_time", ""+mOrderInfoPo.getEnd_time());
		}
		// The anonymous TypeReference subclass captures List<OrderInfoPo> so the parser can build
		// typed rows; responseListSuc checks the same GET_HOMELIST_CODE to pick out this reply.
		mPresenter.queryPostListHttpData(params, new TypeReference<List<OrderInfoPo>>() {
		}.getType(), "https://api.shopapp.example/user/order-count-info", PresenterUtil.GET_HOMELIST_CODE);
	}

	@Override
	protected String getActivityTitle() {
		return "订单详情";
	}

	@Override
	protected int initView(Bundle savedInstanceState) {
		return R.layout.activity_my_jifentongji_detail;
	}

	@Override
	protected boolean isRegisterEventBus() {
		return false;
	}
}
