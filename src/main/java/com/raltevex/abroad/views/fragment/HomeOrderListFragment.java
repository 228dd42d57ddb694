/*
 * Shows a paged, pull-to-refresh list of OrderInfoPo orders for one order type, with no action on
 * tapping a row. initData reads the type and sets up the list, setListener wires refresh and
 * load-more and sends the first request, and startHtppDtata posts page, limit and type through the
 * presenter. Replies tagged GET_HOMELIST_CODE reach responseListSuc, which replaces mList on page
 * 1 and appends on later pages. pageIndex moves on only after a non-empty page, so a failed or
 * empty load-more repeats the same page next time.
 */
package com.raltevex.abroad.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.OrderInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.HomeOrderListAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragment;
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
 * 类描述：订单列表
 */
public class HomeOrderListFragment extends BaseFragment implements IHomeContentContract.View{
    /**
     * Rows the adapter shows; they are changed in place and followed by notifyDataSetChanged.
     */
    private ArrayList<OrderInfoPo> mList;
    private HomeOrderListAdapter mAdapter;

    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int pageIndex = 1;
    /**
     * Sent as type; comes from the orderType argument, 0 when absent, or from setData.
     */
    private int mTypeId;
    private boolean has_next;


    public static HomeOrderListFragment newInstance() {
        HomeOrderListFragment fragment = new HomeOrderListFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_yaoqing_user_list,container,false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void getContentPresenterImp() {
        // The presenter is built with this view; mPresenter itself is assigned in setPresenter,
        // and startHtppDtata needs it.
        new ContentPresenterImp(mContext,this);
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        // Makes BaseFragment's page title view visible for this screen.
        tv_pagetitle.setVisibility(View.VISIBLE);
        mList = new ArrayList<>();

        Bundle args = getArguments();
        if(args != null){
            mTypeId = args.getInt("orderType",0);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);

        mAdapter = new HomeOrderListAdapter(mList);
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
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so the reply replaces the list.
                pageIndex = 1;
                startHtppDtata();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // Requests pageIndex as it stands, which is one past the last non-empty page.
                startHtppDtata();
            }
        });

        // The first load is sent once both listeners are in place.
        startHtppDtata();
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
    protected void onClick(int v) {
    }

    public void setData(String searchcode, int orderType) {
        // Switches the order type and reloads from page 1; the previous type's rows stay until
        // that reply clears them.
        mTypeId = orderType;
        pageIndex = 1;
        has_next = false;
        startHtppDtata();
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
        if (PresenterUtil.GET_HOMELIST_CODE == code){

            ObjectToInfoUtil<OrderInfoPo> objectToInfoUtil = new ObjectToInfoUtil<>();
            List<OrderInfoPo> typelist = objectToInfoUtil.getList(baseBean);

            // With pageIndex at 1 the reply replaces the list, otherwise it is appended: page 2
            // returning 10 orders makes mList 20 long and pageIndex 3.
            if (pageIndex == 1)mList.clear();

            // There is no empty-state view here, so an empty page 1 just leaves an empty list.
            if (typelist.size() > 0){
                pageIndex++;
                mList.addAll(typelist);
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void showErrorInfo(int code, String msg) {
        // The list and pageIndex stay as they were, so a retry asks for the same page.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {
        // Ends both the refresh and the load-more animation whatever show is; the null check
        // covers a view that is not bound.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        Map<String,String> map = new HashMap<>();
        map.put("page","" + pageIndex);
        // limit fixes the page size at 10.
        map.put("limit","10");
        map.put("type","" + mTypeId);

        // The TypeReference carries List<OrderInfoPo> so the presenter can parse the reply into
        // that type, and the code routes it back to responseListSuc.
        Type type = new TypeReference<List<OrderInfoPo>>(){}.getType();
        mPresenter.queryPostListHttpData(map,type,"https://app-server.example/user/get-order-list",PresenterUtil.GET_HOMELIST_CODE);
    }
}
