package com.raltevex.abroad.views.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.HomeInfo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DelDialog;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.HomeXCMessageListAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeXCMessageActivity extends BaseFragmentActivity implements IHomeContentContract.View{
    private HomeXCMessageListAdapter mAdapter;
    private ArrayList<HomeInfo> mList;
    @BindView(R.id.recycle_view)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DelDialog delDialog;
    private boolean has_next  ;
    private final int pageIndex = 1;
    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }

    @Override
    protected String getActivityTitle() {
        return "任务消息";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_home_message_xf;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        ib_back.setVisibility(View.VISIBLE);

        mList = new ArrayList<>();
        mList.add(new HomeInfo());
        mList.add(new HomeInfo());
        mList.add(new HomeInfo());

        delDialog = new DelDialog(mContext);
        delDialog.setAnimationEnable(true);
        delDialog.setItemClick(new DelDialog.ItemClick() {
            @Override
            public void sureBtn() {

            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(llm);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new HomeXCMessageListAdapter(mList);
        recyclerview.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mAdapter.setmBlankRecyclerViewListener(new HomeXCMessageListAdapter.BlankRecyclerViewListener() {
            @Override
            public void onBlankClick(int position) {

            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int id) {
        Intent intent = new Intent();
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

    }

    @Override
    public void showErrorInfo(int errorCode, String info) {

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void startHtppDtata() {
    }

    private void getPhoneCode(String mobile){
        Map<String, String> mapRequest = new HashMap<>();
        mapRequest.put("mobile", mobile);
        mPresenter.queryPostHttpData(mapRequest,new TypeReference< UserPro >() {}.getType(), "https://app.example/account/password/reset/verification_code/",PresenterUtil.GET_PHONE_CODE);
    }

    private void updatePassword(String phone_number,String password,String verification_code){
        DialogUtil.ShowDialogLiading(mContext,false);
        Map<String, String> mapRequest = new HashMap<>();
        mapRequest.put("mobile", phone_number);
        mapRequest.put("new_password", password);
        mapRequest.put("verification_code", verification_code);
        mPresenter.queryPostHttpData(mapRequest,new TypeReference<  UserPro >() {}.getType(), "https://app.example/app/center/forgetpassword",PresenterUtil.USER_REGISTER);
    }

    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int weight = getResources().getDimensionPixelSize(R.dimen.padding_70dp);
            SwipeMenuItem item = new SwipeMenuItem(mContext);
            item.setText("删除");
            item.setBackgroundColorResource(R.color.logo_bg);
            item.setTextColorResource(R.color.white);
            item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            item.setWidth(weight);
            rightMenu.addMenuItem(item);
        }
    };

    /**
     * swipe menu item click listener
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            if (null != delDialog){
                delDialog.show();
            }
            HomeInfo itemInfo = mList.get(adapterPosition);
        }
    };

}
