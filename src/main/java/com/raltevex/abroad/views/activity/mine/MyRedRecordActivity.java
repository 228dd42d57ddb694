/*
 * Shows the packet record list with income and outlay totals above it. Each call to startHtppDtata
 * sends two POST requests with the same page and limit parameters: a paged list of RecordInfoPo
 * rows under GET_HOMELIST_CODE and a WalletInfoPo summary under CONTENT1_100. responseListSuc
 * merges list pages into mList by pageIndex, and responseObjSuc writes the two wallet amounts into
 * the header text views. Refresh restarts at page 1 and load-more fetches the next page, while
 * showErrorInfo and showProcess both close the dialog and end the refresh animations.
 */
package com.raltevex.abroad.views.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.RecordInfoPo;
import com.raltevex.abroad.model.entity.home.WalletInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.RedRecordDetailUserListAdapter;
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

public class MyRedRecordActivity extends BaseFragmentActivity implements IHomeContentContract.View {
	private RedRecordDetailUserListAdapter mAdapter;
	@BindView(R.id.tv_ye)
	TextView tv_ye;
	@BindView(R.id.tv_zc_money)
	TextView tv_zc_money;
	@BindView(R.id.recycle_view)
	RecyclerView recyclerview;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	/**
	 * Shared with mAdapter by reference; cleared and appended in place, never replaced.
	 */
	private ArrayList<RecordInfoPo> mList;
	/**
	 * Next page to request, starting at 1; advanced only after a non-empty page.
	 */
	private int pageIndex = 1;
	private WalletInfoPo walletInfoPo;
	@Override
	protected void getContentPresenterImp() {
		new ContentPresenterImp(mContext, this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		mContext = this;
		mList=new ArrayList<>();
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		recyclerview.setLayoutManager(manager);
		recyclerview.setHasFixedSize(true);
		recyclerview.setNestedScrollingEnabled(false);
		mAdapter = new RedRecordDetailUserListAdapter(mList);
		recyclerview.setAdapter(mAdapter);
	}

	@Override
	protected void setListener() {
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Resetting to 1 makes responseListSuc clear the old rows before adding the fresh
				// first page.
				pageIndex =1;
				startHtppDtata();
			}
		});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				// Load-more sends both requests, so the wallet totals are fetched again with every
				// page.
				startHtppDtata();
			}
		});
		// The first load starts as soon as the listeners are attached, with no loading dialog
		// opened here.
		startHtppDtata();
	}

	@Override
	public void setPresenter(IHomeContentContract.Presenter presenter) {
		mPresenter = presenter;
	}
	@Override
	public void responseListSuc(List<BaseBean> baseBean, int code) {
		if (PresenterUtil.GET_HOMELIST_CODE == code) {
			// Example: refresh sets pageIndex to 1, the list is cleared, 10 rows arrive and
			// pageIndex becomes 2; a following load-more asks for page 2 and appends to the same
			// list.
			List<RecordInfoPo> data = new ObjectToInfoUtil<RecordInfoPo>().getList(baseBean);
			if(pageIndex ==1){
				mList.clear();
			}
			// An empty page neither advances pageIndex nor changes the list, so a later load-more
			// asks for the same page again.
			if(data.size()>0){
				pageIndex++;
				mList.addAll(data);
			}
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void responseObjSuc(BaseBean baseBean, int code) {
		if (code == PresenterUtil.CONTENT1_100) {
			// The cast depends on CONTENT1_100 being the code that startHtppDtata pairs with the
			// WalletInfoPo type.
			WalletInfoPo walletInfoPo = (WalletInfoPo) baseBean;
			// The amounts are turned into text without number formatting, unlike the two-decimal
			// format in MyStatisticsActivity.
			tv_ye.setText(""+walletInfoPo.getPacket_income_money());
			tv_zc_money.setText(""+walletInfoPo.getPacket_outlay_money());
		}

	}

	@Override
	public void showErrorInfo(int code, String devMsg) {
		DialogUtil.DismissDialogLiading();
		// The error path also ends both animations, so the refresh indicator stops after a failed
		// request as well as after a successful one.
		if(refreshLayout!=null){
			refreshLayout.finishRefresh();
			refreshLayout.finishLoadmore();
		}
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
		params.put("page", ""+pageIndex);
		params.put("limit", "10");
		// Both requests share one params map, so the wallet request also carries page and limit.
		mPresenter.queryPostListHttpData(params, new TypeReference<List<RecordInfoPo>>() {}.getType(), "https://api.shopapp.example/user/get-packet-record", PresenterUtil.GET_HOMELIST_CODE);
		// Each reply is told apart by its own code, GET_HOMELIST_CODE for the list and
		// CONTENT1_100 for the wallet summary.
		mPresenter.queryPostHttpData(params, new TypeReference<WalletInfoPo>() {}.getType(), "https://api.shopapp.example/user/get-wallet-info", PresenterUtil.CONTENT1_100);
	}

	@Override
	protected String getActivityTitle() {
		return "红包记录";
	}

	@Override
	protected int initView(Bundle savedInstanceState) {
		return R.layout.activity_my_red_record;
	}

	@Override
	protected void onClick(int id) {
	}

	@Override
	protected boolean isRegisterEventBus() {
		return false;
	}
}
