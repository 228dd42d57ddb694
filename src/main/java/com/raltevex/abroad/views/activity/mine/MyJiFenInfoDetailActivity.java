/*
 * Lists point records in a RecyclerView page by page, with pull-to-refresh and load-more from a
 * SmartRefreshLayout. An optional type from the launching Intent filters the request. pageIndex is
 * shared state: startHtppDtata sends it, and responseListSuc clears the list on page 1 and moves
 * to the next page only when a page brings rows. mList is owned here and shown by the adapter, so
 * every change is followed by notifyDataSetChanged, and the first load starts in setListener.
 */
package com.raltevex.abroad.views.activity.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.JiFenInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.HomeJiFenInfoDetailListAdapter;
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

/**
 * 积分统计
 */
public class MyJiFenInfoDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list handed to the adapter; it is cleared and appended in place so the adapter keeps
     * the same reference.
     */
    private ArrayList<JiFenInfoPo> mList;

    private HomeJiFenInfoDetailListAdapter mAdapter;
    /**
     * Next page to request, starting at 1.
     */
    private int pageIndex = 1;// 页数
    /**
     * Filter type from the Intent; 0 when absent, in which case no type parameter is sent.
     */
    private int mType;

    /**
     * Intent extra key for mType; MyJiFenShaiXuanListActivity passes 1 or 2.
     */
    public static final String REQUEST_CODE_TYPE = "REQUEST_CODE_TYPE";

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int requestCode) {
        if (PresenterUtil.GET_HOMELIST_CODE == requestCode) {
            // Converts the generic beans to JiFenInfoPo items.
            List<JiFenInfoPo> list = new ObjectToInfoUtil<JiFenInfoPo>().getList(baseBean);
            // Page 1 means a fresh load or a refresh, so old rows are dropped before the new ones
            // are added.
            if (pageIndex == 1) {
                mList.clear();
            }
            // An empty page leaves pageIndex as it is, so the next load-more asks for the same
            // page again. Example: after pages 1 and 2 load, pageIndex is 3; if page 3 comes back
            // empty it stays 3.
            if (list.size() > 0) {
                pageIndex += 1;
                mList.addAll(list);
            }
            // Runs even when nothing was added, so a refresh that returns no rows still clears the
            // shown list.
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showErrorInfo(int requestCode, String error) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
        // Stops both the refresh and the load-more animation, whichever started the request.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // A missing extra yields 0, meaning no filter.
        mType = getIntent().getIntExtra(REQUEST_CODE_TYPE, 0);
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new HomeJiFenInfoDetailListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes responseListSuc replace the list instead of appending.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more requests the current pageIndex, which already points past the last
                // page that returned rows.
                startHtppDtata();
            }
        });
        // Initial load of page 1; it needs mPresenter and the mList built in initData to be ready.
        startHtppDtata();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void startHtppDtata() {
        HashMap<String, String> map = new HashMap<>();
        // Page size is fixed at 10. Example: pageIndex 2 with mType 1 sends page=2, limit=10,
        // type=1.
        map.put("page", pageIndex + "");
        map.put("limit", "10");
        if (mType > 0) {
            map.put("type", mType + "");
        }
        // The reply arrives as a list in responseListSuc under GET_HOMELIST_CODE.
        mPresenter.queryPostListHttpData(map, new TypeReference<List<JiFenInfoPo>>() {
                    }.getType(),
                "https://app.example/user/get-wallet-record",
                PresenterUtil.GET_HOMELIST_CODE);
    }

    @Override
    public void startData() {

    }

    @Override
    protected String getActivityTitle() {
        return "积分明细";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_jifentongji_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onClick(int id) {
    }
}
