package com.raltevex.abroad.views.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.HomePro;
import com.raltevex.abroad.model.entity.home.MessageInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DelDialog;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.activity.adapter.HomeSystemMessageListAdapter;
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
import java.util.Map;

public class HomeSystemMessageActivity extends BaseFragmentActivity implements IHomeContentContract.View{
    private HomeSystemMessageListAdapter mAdapter;
    private ArrayList<MessageInfoPo > mList;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DelDialog delDialog;
    private String mId ;
    private boolean has_next  ;
    private int pageIndex  = 1;

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }

    @Override
    protected String getActivityTitle() {
        return "平台消息";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_home_message_system;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        ib_back.setVisibility(View.VISIBLE);

        mList = new ArrayList<>();

        delDialog = new DelDialog(mContext);
        delDialog.setAnimationEnable(true);
        delDialog.setItemClick(new DelDialog.ItemClick() {
            @Override
            public void sureBtn() {
                delete();
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(llm);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new HomeSystemMessageListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageInfoPo messageInfoPo = mList.get(position);
                Intent intent = new Intent(mContext,SysetmWebActivity.class);
                intent.putExtra("title","");
                intent.putExtra("url",messageInfoPo.getWebUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override public void onLoadmore(RefreshLayout refreshlayout) {
                startHtppDtata();
            }
        });
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {
        Intent intent = new Intent();
        switch (id){
            case R.id.view_no_message: {
                DialogUtil.ShowDialogLiading(mContext, false);
                pageIndex = 1;
                startHtppDtata();
            }
            break;
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean isShow) {
        DialogUtil.DismissDialogLiading();
        if (null != refreshLayout){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showErrorInfo(int errorCode, String info) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code){
            ObjectToInfoUtil<MessageInfoPo> tObjectToInfoUtil = new ObjectToInfoUtil<>();
            List<MessageInfoPo> list = tObjectToInfoUtil.getList(baseBean);
            if (pageIndex == 1){
                mList.clear();
            }
            if (list.size() > 0){
                pageIndex = pageIndex + 1;
                mList.addAll(list);
            }

            if (mList.size() > 0){
                showContent();
            }else{
                showNoMessage();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (PresenterUtil.CONTENT1_101 == code){
            ToastUtil.TextNewToast(mContext,"删除成功");
            pageIndex = 1;
            startHtppDtata();
        }
    }

    @Override
    public void startHtppDtata() {
        Map<String, String> mapRequest = new HashMap<>();
        mapRequest.put("PageIndex", pageIndex+"");
        mapRequest.put("PageRows","20");
        mPresenter.queryPostListHttpData(mapRequest, new TypeReference<List<MessageInfoPo >>() {}.getType(), "https://app.example/app/center/msgs",PresenterUtil.GET_HOMELIST_CODE);
    }

    private void delete(){
        DialogUtil.ShowDialogLiading(mContext,false);
        Map<String, String> mapRequest = new HashMap<>();
        mapRequest.put("id", mId);
        mPresenter.queryPostHttpData(mapRequest,new TypeReference< HomePro >() {}.getType(), "https://app.example/msg/del-system-msg",PresenterUtil.CONTENT1_101);
    }

}
