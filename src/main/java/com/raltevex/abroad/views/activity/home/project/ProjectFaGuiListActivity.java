/*
 * Shows the legal-basis entries of one project as a paged list and opens a web screen for a tapped
 * entry. initData takes the project from a serializable intent extra and binds mList to the
 * adapter. setListener wires pull-to-refresh and load-more and sends the first request.
 * startHtppDtata requests pages with the project's id, responseListSuc replaces or appends rows
 * and switches between content and empty views, and showProcess and showErrorInfo stop the loading
 * indicators.
 */
package com.raltevex.abroad.views.activity.home.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.project.ProjectInfoPo;
import com.raltevex.abroad.model.entity.project.ProjectLawInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.ProjectFaGuiListAdapter;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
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

public class ProjectFaGuiListActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * Intent extra key for the serializable ProjectInfoPo whose id goes with every request.
     */
    public static final String INTENT_REQUEST_DATA = "INTENT_REQUEST_DATA";

    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page to request; set back to 1 on refresh and advanced only when a non-empty page
     * arrives.
     */
    private int pageIndex = 1;

    private ArrayList<ProjectLawInfoPo> mList;
    private ProjectFaGuiListAdapter mAdapter;
    private ProjectInfoPo mProjectInfoPo;

    @Override
    protected String getActivityTitle() {
        return "法律依据";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_project_fagui_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // This screen has no event-bus subscriber, so it does not ask to be registered.
        return false;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;

        // A missing extra leaves this null, and startHtppDtata then sends nothing.
        mProjectInfoPo = (ProjectInfoPo) getIntent().getSerializableExtra(INTENT_REQUEST_DATA);

        mList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new  ProjectFaGuiListAdapter(mList);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly because the adapter was built on this same list;
                // the entry's name and url are passed to the web screen as its title and url.
                ProjectLawInfoPo po = mList.get(position);
                Intent intent = new Intent(mContext,SysetmWebActivity.class);
                intent.putExtra("title",po.getName());
                intent.putExtra("url",po.getUrl());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so the response replaces the list.
                pageIndex = 1;
                startHtppDtata();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more requests pageIndex as left by the last non-empty page.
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

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        // Only responses tagged GET_HOMELIST_CODE, the code startHtppDtata sends, are handled.
        if(PresenterUtil.GET_HOMELIST_CODE == code){
            ObjectToInfoUtil<BaseBean> objectToInfo = new ObjectToInfoUtil<>();
            List tempList = objectToInfo.getList(baseBean);
            // pageIndex is checked before being advanced, so a page-1 response clears the old rows
            // first.
            if(pageIndex == 1){
                mList.clear();
            }
            if(tempList.size()>0){
                pageIndex = pageIndex + 1;
                mList.addAll(tempList);
            }
            
            // The empty view depends on the whole accumulated list, not the last page. Example: an
            // empty load-more after 20 rows keeps the content shown, while an empty first page
            // shows the no-message view.
            if(mList.size()>0){
                showContent();
            }else {
                showNoMessage();
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Ends the loading dialog and both refresh animations whatever the error code.
        DialogUtil.DismissDialogLiading();
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean show) {
        // Ignores the show flag and stops the dialog and both animations, the same as
        // showErrorInfo.
        DialogUtil.DismissDialogLiading();
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        // Without a project there is no id to send, so no request is made.
        if(mProjectInfoPo == null){
            return;
        }
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("PageIndex", "" + pageIndex);
        mapParams.put("PageRows", "20");
        mapParams.put("Id", mProjectInfoPo.getId());
        // The anonymous TypeReference subclass keeps the List<ProjectLawInfoPo> type for parsing
        // each page of up to 20 rows.
        mPresenter.queryPostListHttpData(mapParams, new TypeReference<List<ProjectLawInfoPo>>() {
                }.getType(), "https://app.example/app/base_project/lawlist",
                PresenterUtil.GET_HOMELIST_CODE);
    }
}
