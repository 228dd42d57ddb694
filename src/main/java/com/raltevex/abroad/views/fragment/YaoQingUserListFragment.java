/*
 * Shows a paged list of invited users in a RecyclerView wrapped in a pull-to-refresh layout.
 * setListener wires pull-to-refresh, which resets to page 1, and load-more, then requests the
 * current page. Each request posts page, limit 10 and level through mPresenter. responseListSuc
 * then clears the list on page 1, appends any non-empty page and advances pageIndex. showProcess
 * ends the loading dialog and both refresh animations. mList and mAdapter are created in initData
 * and must exist before a list response arrives.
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
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.MyYaoQingUserListAdapter;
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
import java.util.Map;

/**
 * 邀请用户列表
 *
 */
public class YaoQingUserListFragment extends BaseFragment implements IHomeContentContract.View {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The same list instance is handed to the adapter, so responseListSuc changes it in place and
     * then notifies the adapter.
     */
    private ArrayList<UserPro> mList;
    /**
     * Sent as the "level" parameter. It stays 0 unless arguments supply "orderType" or setData is
     * called.
     */
    private int mTypeId;

    private MyYaoQingUserListAdapter mAdapter;
    /**
     * Next page to request, starting at 1. It advances only when a page comes back with items.
     */
    private int pageIndex = 1;
    private boolean has_next;
    /**
     * No arguments are attached here, so getArguments() returns null in initData and mTypeId stays
     * 0 until setData.
     */
    public static YaoQingUserListFragment newInstance() {
        YaoQingUserListFragment providerCenterFragment = new YaoQingUserListFragment();
        return providerCenterFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_yaoqing_user_list, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }
    @Override
    protected void getContentPresenterImp(){
        // The instance built here is not stored. mPresenter is assigned only in setPresenter.
        new ContentPresenterImp(mContext, this);
    }
    @Override
    protected String getActivityTitle() {
        return "订单";
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();
        if (getArguments() != null) {
            // If the argument bundle lacks "orderType", the level defaults to 1.
            mTypeId = getArguments().getInt("orderType", 1);
        }
        mList = new ArrayList<>();
        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(ms);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new MyYaoQingUserListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes responseListSuc clear the old rows before adding the fresh
                // first page.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more reuses pageIndex as the last non-empty response left it.
                startHtppDtata();
            }
        });
        startHtppDtata();
    }

    /**
     * Switches the level and restarts from page 1, discarding the paging state before the new
     * request.
     */
    public void setData(String searchcode , int typeId){
        this.mTypeId=  typeId;
        pageIndex = 1;
        has_next = false;
        startHtppDtata();
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean data, int type) {

    }

    @Override
    public void responseListSuc(List<BaseBean> datas, int type) {
        // Only responses tagged with GET_HOMELIST_CODE are treated as this list. Other tags are
        // ignored.
        if (PresenterUtil.GET_HOMELIST_CODE == type) {
            List<UserPro> ser = new ObjectToInfoUtil<UserPro>().getList(datas);
            // Example: page 1 returns 10 users, so the list is cleared, 10 rows are added and
            // pageIndex becomes 2. A later load-more that returns 0 users leaves pageIndex at 2
            // and the rows unchanged.
            if (pageIndex == 1) {
                mList.clear();
            }
            if (ser.size()>0) {
                pageIndex++;
                mList.addAll(ser);
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showErrorInfo(int type, String info) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {
        // Both animations are stopped whatever the show flag is. The null check covers calls that
        // arrive before the views are bound.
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
        //邀请用户列表
        Map<String, String> map = new HashMap<>();
        // Every parameter is sent as a string. The page size is fixed at 10.
        map.put("page", "" + pageIndex);
        map.put("limit", "" + 10);
        map.put("level",mTypeId+"");
        mPresenter.queryPostListHttpData(map, new TypeReference<List<UserPro>>() {
        }.getType(), "https://api.example/user/get-invite-user-list", PresenterUtil.GET_HOMELIST_CODE);
    }
}
