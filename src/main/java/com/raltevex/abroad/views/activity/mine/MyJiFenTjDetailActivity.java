/*
 * Shows a paged list of OrderInfoPo rows for the time window carried in a JiFenInfoPo intent
 * extra. initData builds the empty list and its adapter. setListener wires pull-to-refresh and
 * load-more to startHtppDtata and fires the first request. The presenter answers through
 * responseListSuc, which fills the list and advances pageIndex, and through showProcess, which
 * closes the loading dialog and ends the refresh animations. pageIndex is the state shared between
 * sending and receiving: it is reset to 1 on refresh and raised only when a page comes back with
 * rows.
 */
package com.raltevex.abroad.views.activity.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.JiFenInfoPo;
import com.raltevex.abroad.model.entity.home.OrderInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.HomeJFTJDetailListAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分详情 类
 */
public class MyJiFenTjDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Intent extra key under which the caller passes the serialized JiFenInfoPo whose start and
     * end times bound the query.
     */
    public static final String REQUEST_CODE_DATA = "REQUEST_CODE_DATA";
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request, counted from 1; it becomes 2 after the first non-empty page arrives.
     */
    private int pageIndex = 1;
    /**
     * Backing list shared by reference with mAdapter, so it is changed in place and never
     * reassigned.
     */
    private ArrayList<OrderInfoPo> mList;
    private HomeJFTJDetailListAdapter mAdapter;

    private JiFenInfoPo mJiFenInfoPo;

    @Override
    protected void getContentPresenterImp() {
        // The instance is not kept in a local field here; mPresenter is only assigned in
        // setPresenter below.
        ContentPresenterImp imp = new ContentPresenterImp(mContext, this);
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // Null when the extra is absent; startHtppDtata then sends no time filters.
        mJiFenInfoPo = (JiFenInfoPo) getIntent().getSerializableExtra(REQUEST_CODE_DATA);
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new HomeJFTJDetailListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so responseListSuc clears the old rows before adding
                // the new page.
                pageIndex = 1;
                startHtppDtata();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more reuses the current pageIndex, which already points at the page after
                // the last one received.
                startHtppDtata();
            }
        });

        // The first load runs here, after initData has created mList and mAdapter, so the reply
        // has a list to fill.
        startHtppDtata();
    }

    @Override
    public void responseListSuc(List<BaseBean> objects, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            ObjectToInfoUtil<OrderInfoPo> objectToInfoUtil = new ObjectToInfoUtil<>();
            List<OrderInfoPo> questionInfoPoList = objectToInfoUtil.getList(objects);
            // Clearing depends on pageIndex, not on which gesture asked. Example: after pages 1
            // and 2 have loaded, pageIndex is 3; a refresh sets it to 1, and the next reply
            // empties mList before adding its rows.
            if (pageIndex == 1) {
                mList.clear();
            }
            // An empty page leaves pageIndex unchanged, so the next load-more asks for the same
            // page again.
            if (questionInfoPoList.size() > 0) {
                pageIndex += 1;
                mList.addAll(questionInfoPoList);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void showErrorInfo(int error_code, String devMsg) {
        DialogUtil.DismissDialogLiading();
    }

    /**
     * Runs whatever isShow is, and ends both the refresh and the load-more animation because this
     * method cannot tell which gesture started the request.
     */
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
        // The dialog shown here is dismissed in showProcess or showErrorInfo.
        DialogUtil.ShowDialogLiading(mContext, false);
        Map<String, String> map = new HashMap<>();
        map.put("page", pageIndex + "");
        // Page size is fixed at 10 rows.
        map.put("limit", "10");
        if (mJiFenInfoPo != null) {
            map.put("start_time", mJiFenInfoPo.getStart_time() + "");
            map.put("end_time", mJiFenInfoPo.getEnd_time() + "");
        }
        String url = "https://api.example/user/wallet-count-info";
        // The anonymous TypeReference subclass keeps the generic List<OrderInfoPo> type, which a
        // plain class literal would lose to erasure.
        Type type = new TypeReference<List<OrderInfoPo>>() {
        }.getType();
        mPresenter.queryPostListHttpData(map, type, url, PresenterUtil.GET_HOMELIST_CODE);
    }


    @Override
    protected String getActivityTitle() {
        return "积分详情";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_jifentongji_detail;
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
