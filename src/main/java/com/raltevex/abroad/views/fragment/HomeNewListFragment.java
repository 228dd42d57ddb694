/*
 * Shows a paged, pull-to-refresh list of ActsInfo items, filtered by a type from the fragment
 * arguments and an optional search keyword, and opens a web page for a tapped item. setListener
 * wires refresh and load-more and fires the first request, and startHtppDtata sends the current
 * page, type and keyword through the presenter. Replies tagged GET_HOMELIST_CODE come back to
 * responseListSuc, where page 1 replaces mList and later pages append to it. pageIndex is the
 * shared cursor: refresh, retry and search reset it to 1, and it advances only after a non-empty
 * page.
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
import com.raltevex.abroad.model.entity.ActsInfo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.HomeNewslListAdapter;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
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

public class HomeNewListFragment extends BaseFragment implements IHomeContentContract.View{
    /**
     * Rows shown by mAdapter; the click handler looks items up here by adapter position, so mList
     * must stay in the adapter's row order.
     */
    private ArrayList<ActsInfo> mList;
    private HomeNewslListAdapter mAdapter;

    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page to request, counting from 1. After pages 1 and 2 have loaded it is 3; a load-more
     * that returns nothing leaves it at 3, so the next load-more asks for page 3 again.
     */
    private int pageIndex = 1;
    private int mTypeId;
    private boolean has_next;
    /**
     * Search keyword sent as keyword; null until setData is called.
     */
    private String mKey;


    /**
     * Sets no arguments, so mTypeId stays 0 unless the caller adds an orderType bundle.
     */
    public static HomeNewListFragment newInstance() {
        HomeNewListFragment fragment = new HomeNewListFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_home_new_list,container,false);
        // Fills the @BindView fields that initData and setListener use, so those must run after
        // this binding.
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
            mTypeId = getArguments().getInt("orderType",0);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);

        mAdapter = new HomeNewslListAdapter(mList);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes mList directly; the web screen gets the item's url, title and
                // share URL, with sharing turned on.
                ActsInfo aaa = mList.get(position);
                Intent inte = new Intent(mContext, SysetmWebActivity.class);
                inte.putExtra("title","详情");
                inte.putExtra("url",aaa.getUrl());
                inte.putExtra("isShare", true);
                inte.putExtra("mShareTile",aaa.getTitle());
                inte.putExtra("ShareUrl",aaa.getShareUrl());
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
                pageIndex = 1;
                startHtppDtata();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // pageIndex already points one past the last non-empty page, so there is no
                // increment here.
                startHtppDtata();
            }
        });

        startHtppDtata();
    }

    @Override
    protected String getActivityTitle() {
        return "";
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onClick(int v) {
        // Tapping the no-message view retries from page 1 behind a loading dialog, which
        // showProcess or showErrorInfo later dismisses.
        if (v == R.id.view_no_message){
            DialogUtil.ShowDialogLiading(mContext,false);
            pageIndex = 1;
            startHtppDtata();
        }
    }

    public void setData(String searchcode) {
        // A new keyword restarts at page 1; the old rows stay visible until the reply clears them.
        pageIndex = 1;
        mKey = searchcode;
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

            ObjectToInfoUtil<ActsInfo> objectToInfoUtil = new ObjectToInfoUtil<>();
            List<ActsInfo> typelist = objectToInfoUtil.getList(baseBean);

            // Clearing only on page 1 is what makes refresh replace the list and load-more append
            // to it.
            if (pageIndex == 1)mList.clear();

            // only advance the page when the current one returned items
            if (typelist.size() > 0){
                pageIndex++;
                mList.addAll(typelist);
            }

            // Judged on the whole list, not the latest page: an empty load-more after page 1 keeps
            // the content shown, while an empty page 1 shows the no-message view.
            if (mList.size() > 0){
                showContent();
            }else {
                showNoMessage();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void showErrorInfo(int code, String msg) {
        // Neither mList nor pageIndex changes on error, so the next request asks for the same
        // page.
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
        // PageRows fixes the page size at 20; keyword goes in as null when no search was set.
        map.put("PageIndex","" + pageIndex);
        map.put("PageRows","20");
        map.put("Type","" + mTypeId);
        map.put("keyword",mKey);
        // The fastjson TypeReference keeps the generic List<ActsInfo> type for the presenter, and
        // the request code routes the reply back to responseListSuc.
        Type type = new TypeReference<List<ActsInfo>>(){}.getType();
        mPresenter.queryPostListHttpData(map,type,"https://app-server.example/app/base_act_info/list",PresenterUtil.GET_HOMELIST_CODE);
    }
}
