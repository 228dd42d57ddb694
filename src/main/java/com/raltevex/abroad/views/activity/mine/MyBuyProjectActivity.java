/*
 * Shows the user's purchased project entries and offers two buttons, one to buy more and one to
 * open the records screen. Each onResume fires two independent requests. The user-detail response
 * is only used to send the user to login when it comes back null. The project-list response
 * replaces the whole list. A 401 error closes the screen.
 */
package com.raltevex.abroad.views.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.BuyProjectPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.adapter.MyBuyProjectListAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyBuyProjectActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.tv_chongzhi)
    TextView tv_chongzhi;
    @BindView(R.id.tv_jilu)
    TextView tv_jilu;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;

    /**
     * Shared with the adapter; it is cleared and refilled in place on each list response.
     */
    private ArrayList<BuyProjectPo> mList;
    private MyBuyProjectListAdapter mAdapter;

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void setListener() {
        // Both buttons route through onClick by view id.
        tv_chongzhi.setOnClickListener(this);
        tv_jilu.setOnClickListener(this);
        // With no stored user the login screen is opened, but setup below still runs so the list
        // exists when responses arrive.
        if (UserDataUtil.getUser(mContext) == null) {
            getLogginActivlty();
        }

        //recycleview
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new MyBuyProjectListAdapter(mList);
        recyclerview.setAdapter(mAdapter);

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_chongzhi:
                startActivity(new Intent(mContext,BuyProjectInfoActivity.class));
                break;
            case R.id.tv_jilu:
                startActivity(new Intent(mContext,MyBuyProjectRecordActivity.class));
                break;
        }
    }

    @Override
    protected String getActivityTitle() {

        return "项目展示资格次数";
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_buy_project;
    }

    @Override
    public void startData() {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int id) {
        if(PresenterUtil.CONTENT1_104==id){
            ObjectToInfoUtil<BuyProjectPo> infoUtil = new ObjectToInfoUtil<>();
            List<BuyProjectPo> list = infoUtil.getList(baseBean);
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int id) {
        if (id == PresenterUtil.GET_HOMELIST_CODE) {
            UserPro userPro = (UserPro) baseBean;
            if (userPro == null) {
                getLogginActivlty();
            }
        }
    }

    @Override
    public void showErrorInfo(int code, String msg) {
        DialogUtil.DismissDialogLiading();
        // 401 closes this screen; any other error only hides the loading dialog.
        if(code==401){
            finish();
        }
    }

    @Override
    public void showProcess(boolean isShow) {
        DialogUtil.DismissDialogLiading();
        // refreshLayout is not bound in this class, so the null check guards the finishing calls.
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        // Only this request shows the loading dialog, which showProcess or showErrorInfo
        // dismisses.
        DialogUtil.ShowDialogLiading(mContext, true);
        HashMap<String, String> map = new HashMap<>();
        mPresenter.queryPostHttpData(map, new TypeReference<UserPro>() {
        }.getType(), "https://api.example/app/center/userdetail", PresenterUtil.GET_HOMELIST_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startHtppDtata();
        getProjectList();
    }

    /**
     * Posts an empty parameter map; the result comes back through responseListSuc with
     * CONTENT1_104.
     */
    private void getProjectList() {
        HashMap<String, String> params = new HashMap<>();
        mPresenter.queryPostListHttpData(params, new TypeReference<List<BuyProjectPo>>() {
        }.getType(), "https://api.example/app/center/contryprojectlist", PresenterUtil.CONTENT1_104);
    }
}
