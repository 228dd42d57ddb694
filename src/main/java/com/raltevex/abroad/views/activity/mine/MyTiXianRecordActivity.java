/*
 * Shows a paged list of withdrawal records under two wallet totals. initData builds the adapter on
 * the same mList that responseListSuc fills. setListener wires pull-to-refresh, load-more and the
 * first load, and each of them calls startHtppDtata. That method posts two requests with one
 * parameter map: the record page under GET_HOMELIST_CODE and the wallet info under CONTENT1_100,
 * and replies are told apart by that code. pageIndex is the state shared between loading and reply
 * handling: a refresh resets it and a non-empty page advances it.
 */
package com.raltevex.abroad.views.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.RecordInfoPo;
import com.raltevex.abroad.model.entity.home.WalletInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.RedTiXianRecordListAdapter;
import com.raltevex.abroad.views.activity.web.SysetmDataWebActivity;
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
 *         提现记录界面
 */

public class MyTiXianRecordActivity extends BaseFragmentActivity implements IHomeContentContract.View {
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
    private RedTiXianRecordListAdapter mAdapter;
    private WalletInfoPo walletInfoPo;

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        // The adapter holds this same mList instance, so later changes show once
        // notifyDataSetChanged is called.
        mAdapter = new RedTiXianRecordListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int mId = view.getId();
                // Only a tap on a row's tv_showpage child reacts; it opens SysetmDataWebActivity
                // with a title extra.
                if (mId == R.id.tv_showpage) {
                    RecordInfoPo recordInfoPo = mList.get(position);
                    Intent intent = new Intent(mContext, SysetmDataWebActivity.class);
                    intent.putExtra("title", "失败原因");
                    startActivity(intent);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more sends the current pageIndex, which after each non-empty reply already
                // points one past the last page received.
                startHtppDtata();

            }
        });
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
        if (code == PresenterUtil.CONTENT1_100) {
            WalletInfoPo walletInfoPo = (WalletInfoPo) baseBean;
            // Prefixing with "" passes a String to setText, so the value is shown as text; an int
            // passed on its own would be taken as a string resource id.
            tv_ye.setText("" + walletInfoPo.getWithdraw_money());
            tv_zc_money.setText("" + walletInfoPo.getWithdraw_times());
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            List<RecordInfoPo> mCurrent = new ObjectToInfoUtil<RecordInfoPo>().getList(baseBean);
            // For example, after a refresh pageIndex is 1, so a reply of 10 records first clears
            // the old rows, then fills mList and moves pageIndex to 2 for the next load-more.
            if (pageIndex == 1) {
                mList.clear();
            }
            // An empty page leaves pageIndex as it is, so the next load-more asks for the same
            // page again.
            if (mCurrent.size() > 0) {
                pageIndex++;
                mList.addAll(mCurrent);
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();
        // The error and progress callbacks both dismiss the loading dialog and stop both the
        // refresh and load-more indicators, whichever one was running.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean show) {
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
        // Ten records per page.
        map.put("limit","10");
        mPresenter.queryPostListHttpData(map, new TypeReference<List<RecordInfoPo>>() {
        }.getType(), "https://api.example/user/get-withdraw-apply-record", PresenterUtil.GET_HOMELIST_CODE);

        // The same map, page number included, also goes to the wallet request, so the totals are
        // fetched again on every refresh and load-more.
        mPresenter.queryPostHttpData(map,new TypeReference<WalletInfoPo>(){}.getType(),"https://api.example/user/get-wallet-info",PresenterUtil.CONTENT1_100);
    }

    @Override
    protected String getActivityTitle() {
        return "提现记录";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_tixian_record;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void startData() {

    }
}
