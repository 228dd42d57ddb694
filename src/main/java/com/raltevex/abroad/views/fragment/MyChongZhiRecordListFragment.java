/*
 * Shows a paged list of records in a pull-to-refresh RecyclerView. initData builds the adapter
 * over mList and reads the record type. setListener wires refresh and load-more, then fires the
 * first request. startHtppDtata posts the page index, a page size of 20 and InOrOut, and
 * responseListSuc merges each returned page into mList. showProcess and showErrorInfo close the
 * loading dialog, and showProcess also stops the refresh and load-more animations.
 */
package com.raltevex.abroad.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.RecordInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.RedRecordDetailUserListAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyChongZhiRecordListFragment extends BaseFragment implements IHomeContentContract.View {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RedRecordDetailUserListAdapter mAdapter;
    /**
     * Backing list that the adapter holds directly; it is changed in place and then
     * notifyDataSetChanged redraws it.
     */
    private ArrayList<RecordInfoPo> mList;
    /**
     * One-based page of the next request. Refresh, the empty-view click and setData reset it to 1;
     * it only advances after a non-empty page arrives.
     */
    private int pageIndex = 1;
    /**
     * Taken from the "orderType" argument, default 0, and sent as InOrOut = mTypeId + 1, so 0
     * sends "1" and 1 sends "2".
     */
    private int mTypeId;
    private boolean has_next;

    @Override
    protected String getActivityTitle() {
        return "";
    }

    public static MyChongZhiRecordListFragment newInstance() {
        return new MyChongZhiRecordListFragment();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_chongzhi_record_list, container, false);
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
        mList = new ArrayList<RecordInfoPo>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments mTypeId keeps 0, which requests InOrOut "1".
            mTypeId = bundle.getInt("orderType", 0);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new RedRecordDetailUserListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes responseListSuc clear the old rows before adding the
                // new ones.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more reuses pageIndex as it stands, because it was already advanced past
                // the last non-empty page.
                startHtppDtata();
            }
        });
        startHtppDtata();
    }

    @Override
    public void startData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.view_no_message:
                // The loading dialog opened here is closed again in showProcess or showErrorInfo.
                DialogUtil.ShowDialogLiading(mContext,false);
                pageIndex = 1;
                startHtppDtata();
                break;
        }
    }

    /**
     * Switches the record type and restarts from page 1, so the next response replaces the list.
     */
    public void setData(String seatchcode, int typeId) {
        mTypeId = typeId;
        pageIndex = 1;
        has_next = false;
        startHtppDtata();
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestcode) {
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBeanList, int requestcode) {
        if (PresenterUtil.GET_HOMELIST_CODE == requestcode) {
            final ObjectToInfoUtil<RecordInfoPo> objectToInfoUtil = new ObjectToInfoUtil<RecordInfoPo>();
            List<RecordInfoPo> supplyPoList = objectToInfoUtil.getList(baseBeanList);
            // Page 1 replaces the list. For example, refreshing after three pages sends page 1,
            // clears the list, adds up to 20 rows and moves pageIndex to 2.
            if (pageIndex == 1) {
                mList.clear();
            }
            // An empty page leaves pageIndex unchanged, so the next load-more asks for the same
            // page again.
            if (supplyPoList.size() > 0) {
                pageIndex++;
                mList.addAll(supplyPoList);
            }
            // The empty view depends on the whole accumulated list, so an empty later page still
            // shows the content.
            if (mList.size() > 0) {
                showContent();
            } else {
                showNoMessage();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorInfo(int requestcode, String errorinfo) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean isLoading) {
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        HashMap<String, String> stringHashMap = new HashMap<String, String>();
        stringHashMap.put("PageIndex", "" + pageIndex);
        stringHashMap.put("PageRows", "20");
        // Server value is the type index shifted by one.
        stringHashMap.put("InOrOut", "" + (mTypeId + 1));
        mPresenter.queryPostListHttpData(stringHashMap, new TypeReference<List<RecordInfoPo>>() {
                }.getType(),
                "https://api.example/app/center/consumptionrecoreds", PresenterUtil.GET_HOMELIST_CODE);
    }
}
