/*
 * Shows today's income totals passed in by the caller and a paged list of income records requested
 * with is_today set to 1. initData copies the FanLiInfoPo extra into the two header views and
 * builds the adapter on mList. setListener wires pull-to-refresh, load-more and the first load to
 * startHtppDtata. Replies tagged GET_HOMELIST_CODE arrive in responseListSuc, which replaces or
 * extends mList depending on pageIndex. showProcess and showErrorInfo close the loading dialog and
 * stop the refresh indicators.
 */
package com.raltevex.abroad.views.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.FanLiInfoPo;
import com.raltevex.abroad.model.entity.home.RecordInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.MyToAdyMoneyListAdapter;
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
import java.util.Map;

/**
 * 我的今日收益
 */

public class MyToDayGetMoneyActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_ye)
    TextView tv_ye;
    @BindView(R.id.tv_zc_money)
    TextView tv_zc_money;
    private ArrayList<RecordInfoPo> mList;
    private int pageIndex = 1;
    private MyToAdyMoneyListAdapter mAdapter;
    /**
     * The same string as the key declared in MyToDayCountGetMoneyActivity; callers put a
     * Serializable FanLiInfoPo under it.
     */
    public static final String REQUEST_INTENT_DATA = "REQUEST_INTENT_DATA";
    private FanLiInfoPo mFanLiInfoPo;
    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext=this;
        Intent intent=getIntent();
        mFanLiInfoPo= (FanLiInfoPo) intent.getSerializableExtra(REQUEST_INTENT_DATA);
        // Only today's income and count are shown from the extra; without it, the header keeps its
        // layout text.
        if(mFanLiInfoPo!=null){
            tv_ye.setText(mFanLiInfoPo.getToday_income()+"");
            tv_zc_money.setText(mFanLiInfoPo.getToday_income_times()+"");
        }
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        // The adapter wraps this mList instance, so responseListSuc changes the list in place and
        // then notifies the adapter.
        mAdapter = new MyToAdyMoneyListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the next reply clear the list first.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Uses pageIndex as it stands, which is already advanced past the last non-empty
                // page.
                startHtppDtata();
            }
        });
        // The first page loads once both listeners are in place.
        startHtppDtata();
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
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            // ObjectToInfoUtil turns the generic beans into RecordInfoPo rows.
            List<RecordInfoPo> mCurrent = new ObjectToInfoUtil<RecordInfoPo>().getList(baseBean);
            // For example, a refresh sets pageIndex to 1, so a reply of 10 rows clears the old
            // ones, fills mList and sets pageIndex to 2. An empty reply on a later page leaves
            // both unchanged.
            if (pageIndex == 1) {
                mList.clear();
            }
            if (mCurrent.size() > 0) {
                pageIndex++;
                mList.addAll(mCurrent);
            }
            // The adapter is notified even when nothing was added, so a list cleared by an empty
            // first page still redraws.
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean show) {
        // Any loading dialog is dismissed, and both the refresh and load-more indicators are
        // stopped, whichever one was running.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Shown on every load; showProcess or showErrorInfo dismisses it.
        DialogUtil.ShowDialogLiading(mContext,true);
        Map<String, String> map = new HashMap<>();
        map.put("page", pageIndex + "");
        map.put("limit","10");
        // is_today is 1 here and 0 in MyToDayCountGetMoneyActivity; page and limit are built the
        // same way in both.
        map.put("is_today", "1");
        mPresenter.queryPostListHttpData(map, new TypeReference<List<RecordInfoPo>>() {
        }.getType(), "https://api.example/user/get-income-record", PresenterUtil.GET_HOMELIST_CODE);
    }

    @Override
    protected String getActivityTitle() {
        return "今日收益";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_today_money;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }
}
