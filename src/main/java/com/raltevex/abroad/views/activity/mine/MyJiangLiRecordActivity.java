/*
 * Shows a paged list of RecordInfoPo rows together with two wallet totals. Each startHtppDtata
 * call sends two POSTs with the same parameter map. One is a list request, answered in
 * responseListSuc under GET_HOMELIST_CODE. The other is a wallet request, answered in
 * responseObjSuc under CONTENT1_100, which fills tv_ye and tv_zc_money. Refresh resets pageIndex
 * to 1, load-more keeps it, and responseListSuc raises it after a non-empty page; load-more
 * therefore also fetches the totals again.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 奖励记录 类
 */
public class MyJiangLiRecordActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_ye)
    TextView tv_ye;
    @BindView(R.id.tv_zc_money)
    TextView tv_zc_money;
    /**
     * Next page to request. The wallet request receives it too, because both requests share one
     * map.
     */
    private int pageIndex = 1;
    /**
     * Shared by reference with mAdapter; it is changed in place and never reassigned.
     */
    private ArrayList<RecordInfoPo> mList;
    private RedRecordDetailUserListAdapter mAdapter;
    /**
     * Holds the last wallet reply; it is overwritten on every CONTENT1_100 success.
     */
    private WalletInfoPo walletInfoPo;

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
        mList = new ArrayList<>();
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
                // Restarting at 1 makes the next list reply replace the rows instead of appending
                // them.
                pageIndex = 1;
                startHtppDtata();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more reuses pageIndex, which already points past the last page received.
                startHtppDtata();
            }
        });

        // The first load runs after initData has created mList and mAdapter.
        startHtppDtata();
    }

    @Override
    public void responseListSuc(List<BaseBean> objects, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            ObjectToInfoUtil<RecordInfoPo> objectToInfoUtil = new ObjectToInfoUtil<>();
            List<RecordInfoPo> questionInfoPoList = objectToInfoUtil.getList(objects);
            // A page-1 reply replaces everything. Example: after two pages pageIndex is 3; a
            // refresh sets it to 1, and the reply clears mList before adding its rows.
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
        if (code == PresenterUtil.CONTENT1_100) {
            walletInfoPo = (WalletInfoPo) baseBean;
            // Concatenating with "" turns each value into the text shown; money goes to tv_ye and
            // times go to tv_zc_money.
            tv_ye.setText(walletInfoPo.getReward_money() + "");
            tv_zc_money.setText(walletInfoPo.getReward_times() + "");
        }
    }

    @Override
    public void showErrorInfo(int error_code, String devMsg) {
        // The error path also stops the refresh and load-more animations, so a failed request does
        // not leave them running.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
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
        Map<String, String> map = new HashMap<>();
        map.put("page", pageIndex + "");
        map.put("limit", "10");
        // A fixed "type" filter of "4" is sent with every page.
        map.put("type", "4");
        String url = "https://api.example/user/get-reward-record";
        Type type = new TypeReference<List<RecordInfoPo>>() {
        }.getType();
        // Each reply is routed by its request code, not by the order in which the two requests
        // were sent.
        mPresenter.queryPostListHttpData(map, type, url, PresenterUtil.GET_HOMELIST_CODE);
        String url1 = "https://api.example/user/get-wallet-info";
        Type type1 = new TypeReference<WalletInfoPo>() {
        }.getType();
        // Reuses the same map, so the wallet request also carries page, limit and type.
        mPresenter.queryPostHttpData(map, type1, url1, PresenterUtil.CONTENT1_100);
    }

    @Override
    protected String getActivityTitle() {
        return "奖励记录";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_jiangli_record;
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
