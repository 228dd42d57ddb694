/*
 * Shows a project's file entries in a vertical list and opens the tapped entry's URL with an
 * ACTION_VIEW intent. initData reads a ProjectInfoPo from the launching intent and copies its file
 * list into mList. It then picks the content or no-message state and binds mList to the adapter,
 * so later edits to mList appear after notifyDataSetChanged. The same list can also be filled page
 * by page: startHtppDtata posts the project Id with pageIndex and 20 rows per page.
 * responseListSuc converts the reply, replaces mList on page 1 or appends otherwise, and advances
 * pageIndex only when a page returned entries. The error and progress callbacks both dismiss the
 * loading dialog and end any refresh or load-more animation.
 */
package com.raltevex.abroad.views.activity.home.project;

import android.content.Intent;
import android.net.Uri;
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
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.activity.adapter.ProjectFaGuiListAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectFuJianListActivity extends BaseFragmentActivity implements  IHomeContentContract.View{

    /**
     * Extra key under which the caller passes the serialized ProjectInfoPo whose files are listed.
     */
    public static final String INTENT_REQUEST_DATA = "INTENT_REQUEST_DATA";

    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;

    /**
     * The adapter holds this same instance, so the list is changed in place and never reassigned
     * after initData.
     */
    private ArrayList<ProjectLawInfoPo> mList;
    private ProjectFaGuiListAdapter mAdapter;
    /**
     * 1-based page number sent as PageIndex; for example, a first page of 20 entries moves it from
     * 1 to 2.
     */
    private int pageIndex=1;

    private ProjectInfoPo mProjectInfoPo;


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_project_fujian_list;
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void getContentPresenterImp() {
        // The instance is not kept here; mPresenter is filled only through setPresenter.
        new ContentPresenterImp(mContext,this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must be set before the layout manager, adapter listener and toast use mContext.
        mContext=this;
        // Null when the caller passed no project; the list then stays empty and the no-message
        // state is shown.
        mProjectInfoPo=(ProjectInfoPo) getIntent().getSerializableExtra(INTENT_REQUEST_DATA);
        mList=new ArrayList<>();

        if(mProjectInfoPo!=null){
            // A null file list and an empty one both leave mList empty.
            if(mProjectInfoPo.getFileList()!=null&&mProjectInfoPo.getFileList().size()>0) {
                mList.addAll(mProjectInfoPo.getFileList());
            }
        }
        if(mList.size()>0){
            showContent();
        }else{
            showNoMessage();
        }

        LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(localLinearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter=new ProjectFaGuiListAdapter(mList);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //查看附件
                ProjectLawInfoPo mLawInfo= mList.get(position);
                // A missing URL or no app able to handle the intent throws, and the catch turns
                // either case into a toast.
                try{
                    Intent intent = new Intent();
                    //开启系统浏览器
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(mLawInfo.getUrlStr()));
                    startActivity(intent);
                }catch (Exception ex){
                    ToastUtil.TextNewToast(mContext,"附件不存在");
                }

            }
        });

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected String getActivityTitle() {
        return "附件列表";
    }


    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
         // startHtppDtata dereferences mPresenter, so this must run before any request is sent.
         mPresenter=presenter;
    }

    @Override
    public void startData() {

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        // Only replies tagged GET_HOMELIST_CODE update the list; other codes are ignored.
        if(PresenterUtil.GET_HOMELIST_CODE==code){
            ObjectToInfoUtil<ProjectLawInfoPo> objectToInfoUtil=new ObjectToInfoUtil<>();
            // This local mList shadows the field; this.mList is the list the adapter shows.
            List<ProjectLawInfoPo> mList = objectToInfoUtil.getList(baseBean);
            if(pageIndex==1){   //说明是第 1页，之前的就不需要，需要清除
                this.mList.clear();
            }
            // An empty page leaves pageIndex unchanged, so the next load asks for the same page
            // again.
            if(mList.size()>0) {
                pageIndex++;
                this.mList.addAll(mList);
            }
            if(this.mList.size()>0){
                showContent();
            }else{
                showNoMessage();
            }
            //刷新列表
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        //查询出错
        DialogUtil.DismissDialogLiading();
        // The null check keeps these callbacks from failing when no refresh layout is bound.
        if(refreshLayout!=null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean show) {
        //关闭加载滚动条
        DialogUtil.DismissDialogLiading();
        if(refreshLayout!=null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        // Without a project there is no Id to send, so no request is made.
        if(mProjectInfoPo!=null) {
            Map<String, String> mRequest = new HashMap<>();
            mRequest.put("PageIndex", "" + pageIndex);
            mRequest.put("PageRows", "20");
            mRequest.put("Id", mProjectInfoPo.getId());
            mPresenter.queryPostListHttpData(mRequest, new TypeReference<java.util.List<ProjectLawInfoPo>>() {
            }.getType(), "https://api.example/app/base_project/lawlist", PresenterUtil.GET_HOMELIST_CODE);
        }
    }


    /**
     *  是否注册 eventbus
     */
    @Override
    protected boolean isRegisterEventBus() {
        // Returns false because this screen has no @Subscriber methods, unlike
        // ProjectListActivity.
        return false;
    }

}
