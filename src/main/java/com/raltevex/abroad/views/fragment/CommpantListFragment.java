/*
 * Paged list of companies loaded from the server, with pull-to-refresh and load-more. The type and
 * id come from the fragment arguments, and startHtppDtata posts them with the current page.
 * responseListSuc replaces mList on page one and appends later pages, advancing pageIndex only
 * when a page brings rows. showProcess ends the refresh and load-more animations once a request
 * finishes.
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
import com.raltevex.abroad.model.entity.exhibition.CompanyPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.CommpantListAdapter;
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

public class CommpantListFragment extends BaseFragment implements IHomeContentContract.View {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CommpantListAdapter mAdapter;
    private ArrayList<CompanyPro> mList;
    private int mTypeId;
     public static CommpantListFragment newInstance() {
        return new CommpantListFragment();
    }
    /**
     * Next page to request, starting at 1; refresh and setData reset it to 1.
     */
    private int pageIndex = 1;

    private boolean has_next;
    private String mId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_yaoqing_user_list, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }
    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }
    @Override
    protected String getActivityTitle() {
        return "";
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();

        // Without arguments mTypeId stays 0 and mId stays null.
        if (getArguments()!=null){
            mTypeId = getArguments().getInt("orderType",0);
            mId = getArguments().getString("INTENT_REQUEST_ID");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the refresh layout handles the drag gestures.
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new CommpantListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void startData() {

    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, which makes responseListSuc replace the list
                // instead of appending.
                pageIndex = 1;
                startHtppDtata();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for pageIndex as it stands, already advanced by the last
                // non-empty page.
                startHtppDtata();
            }
        });
        startHtppDtata();
    }

    /**
     * Switches the type and reloads from page 1, so the arriving page replaces the current rows.
     */
    public void setData(String searchcode, int typeId) {
       mTypeId = typeId;
       pageIndex =1;
       has_next = false;
       startHtppDtata();
      }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            List<CompanyPro> mlist = new ObjectToInfoUtil<CompanyPro>().getList(baseBean);
            // Page one replaces the list; later pages append.
            if (pageIndex == 1) {
                mList.clear();
            }
            // pageIndex advances only on a non-empty page, so after an empty page load-more asks
            // for the same page again.
            if (mlist.size() > 0) {
                pageIndex++;
                mList.addAll(mlist);
            }
            // The empty view shows only when no rows have been loaded at all.
            if (mList.size()>0){
                showContent();
            }else{
                showNoMessage();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();
    }


    @Override
    public void showProcess(boolean open) {
        DialogUtil.DismissDialogLiading();
        // The null check skips this when no layout is bound; both animations are ended, whichever
        // one ran.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        HashMap<String, String> mParams = new HashMap<>();
        // Twenty rows per page.
        mParams.put("PageIndex", pageIndex + "");
        mParams.put("PageRows", "20");
        mParams.put("Id", mId + "");
        // Type is mTypeId plus one, e.g. orderType 0 is sent as "1"; a null mId is sent as the
        // text "null".
        mParams.put("Type", (mTypeId+1) + "");
         mPresenter.queryPostListHttpData(mParams, new TypeReference<List<CompanyPro>>() {
        }.getType(), "https://app.example/app/base_show/companys", PresenterUtil.GET_HOMELIST_CODE);
    }


}
