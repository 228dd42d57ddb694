/*
 * Shows a paged, pull-to-refresh list of OrderInfoPo records for one type and opens a detail
 * screen with the tapped record. setListener wires refresh and load-more and sends the first
 * request, and startHtppDtata posts page, limit and type through the presenter. responseListSuc,
 * reached by replies tagged GET_HOMELIST_CODE, replaces mList on page 1 and appends later pages,
 * moving pageIndex on only after a non-empty page. For type 0 a loading dialog covers the first
 * request until showProcess or showErrorInfo dismisses it.
 */
package com.raltevex.abroad.views.fragment;

import android.content.Intent;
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
import com.raltevex.abroad.views.activity.adapter.HomeOrderTJListAdapter;
import com.raltevex.abroad.views.activity.mine.MyOrderTjDetailActivity;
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

public class HomeOrderTJListFragment extends BaseFragment implements IHomeContentContract.View{
    /**
     * Rows the adapter shows; the click handler indexes it by adapter position, so it must keep
     * the adapter's row order.
     */
    private ArrayList<OrderInfoPo> mList;
    private HomeOrderTJListAdapter mAdapter;

    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page to request, from 1; after two non-empty pages it is 3.
     */
    private int pageIndex = 1;
    private int mTypeId;
    private boolean has_next;


    public static HomeOrderTJListFragment newInstance() {
        HomeOrderTJListFragment fragment = new HomeOrderTJListFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_jifen_tj_list,container,false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();

        Bundle args = getArguments();
        if(args != null){
            // Sent as type; a missing orderType key gives 0, which also decides whether the
            // loading dialog appears.
            mTypeId = args.getInt("orderType",0);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);

        mAdapter = new HomeOrderTJListAdapter(mList);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The whole record goes in the intent under REQUEST_CODE_Data, which needs
                // OrderInfoPo to be Serializable or Parcelable for putExtra to accept it.
                OrderInfoPo aaa = mList.get(position);
                Intent inte = new Intent(mContext, MyOrderTjDetailActivity.class);
                inte.putExtra("REQUEST_CODE_Data",aaa);
                startActivity(inte);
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
        // Only type 0 shows the blocking dialog before the first request; other types load behind
        // the list with no dialog.
        if(mTypeId == 0)DialogUtil.ShowDialogLiading(mContext,false);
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

    /**
     * Reloads from page 1 with the current type and no dialog; the rows are replaced when the
     * reply arrives.
     */
    public void setData() {
        pageIndex = 1;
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

            // Clearing only on page 1 is what makes refresh replace and load-more append.
            if (pageIndex == 1)mList.clear();

            // An empty page leaves pageIndex alone, so the next load-more asks for it again; there
            // is no empty-state view, so an empty page 1 shows an empty list.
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
        // Dismisses the dialog but keeps mList and pageIndex, so a retry repeats the same page.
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

        // The TypeReference keeps the generic List<OrderInfoPo> type for the presenter, and the
        // code routes the reply back to responseListSuc.
        Type type = new TypeReference<List<OrderInfoPo>>(){}.getType();
        mPresenter.queryPostListHttpData(map,type,"https://app-server.example/user/order-count",PresenterUtil.GET_HOMELIST_CODE);
    }
}
