/*
 * Shows the user's bank cards as a paged list that can be swiped to delete a card, or tapped to
 * pick one when the screen is opened in select mode. startHtppDtata posts the current pageIndex
 * with a page size of 10, and responseListSuc merges each page into mList, which the adapter
 * renders. Deleting runs in three steps: the swipe menu records mId and opens a confirm dialog,
 * its confirm button calls delete, and a successful CONTENT1_101 response reloads page 1. In
 * select mode a row tap returns that card to the caller with result code 700 under
 * REQUEST_CODE_DATA.
 */
package com.raltevex.abroad.views.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.HomePro;
import com.raltevex.abroad.model.entity.home.BackInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DelDialog;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.activity.adapter.HomeBanklListAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyBankListActivity extends BaseFragmentActivity implements IHomeContentContract.View {


    @BindView(R.id.recycle_view)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ib_right)
    ImageButton ib_right;

    /**
     * Next page to request, starting at 1. It advances only when a page comes back non-empty, and
     * goes back to 1 on pull-to-refresh, on resume and after a successful delete.
     */
    private int pageIndex=1;
    private DelDialog delDialog;

    /**
     * Read from the "isSelect" intent extra, defaulting to false; only when true does a row tap
     * return a card.
     */
    private boolean isSelect;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private ArrayList<BackInfoPo> mList;

    private HomeBanklListAdapter mAdapter;
    /**
     * Builds one delete item on the right side of every row, sized to padding_70dp wide.
     */
    SwipeMenuCreator mSwipeMenuCreator=new SwipeMenuCreator(){
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int  width = getResources().getDimensionPixelSize(R.dimen.padding_70dp);

            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
            deleteItem.setText("删除");
            deleteItem.setBackgroundColorResource(R.color.logo_bg);
            deleteItem.setTextColorResource(R.color.white);
            deleteItem.setHeight(-1); // 高度，match_parent、wrap_content或者具体数值。
            deleteItem.setWidth(width);
            swipeRightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧侧菜单。
        }
    };
    SwipeMenuItemClickListener mMenuItemClickListener=new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();
            if(delDialog!=null){
                delDialog.show();
                delDialog.setTitle("确定要删除该银行卡重新添加吗？ 重新添加需要拿着纸质文件（银行卡复印件、身份证复印件等）去站 点更改");
                delDialog.setGravity(Gravity.CENTER_VERTICAL);
            }
            BackInfoPo po = mList.get(position);
            mId=po.getId();
        }
    };
    /**
     * Id of the card whose delete menu was opened last; it stays null until a swipe-menu click
     * sets it.
     */
    private String mId;
    private final SwipeItemClickListener mItemClickListener =new SwipeItemClickListener(){
        @Override
        public void onItemClick(View itemView, int position) {
            BackInfoPo po = mList.get(position);
            if(isSelect){
                Intent intent = new Intent();
                intent.putExtra(REQUEST_CODE_DATA, po);
                setResult(700,intent);
                finish();
            }
        }
    };


    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // mContext must be set before the dialog, swipe menu and adapter are built, because all of
        // them use it.
        mContext = this;

         isSelect = getIntent().getBooleanExtra("isSelect", false);
        tv_pagetitle.setVisibility(View.VISIBLE);
        ib_right.setVisibility(View.VISIBLE);
        ib_right.setImageResource(R.mipmap.icon_add);
        //确认取消dialog
        delDialog = new DelDialog(mContext);
        delDialog.setAnimationEnable(true);
        // Confirming the dialog is the only path that reaches delete().
        delDialog.setItemClick(new DelDialog.ItemClick() {
            @Override
            public void sureBtn() {
                delete();
            }
        });

        mList=new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter=new HomeBanklListAdapter(mList);
        recyclerview.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerview.setSwipeItemClickListener(mItemClickListener);
        recyclerview.setAdapter(mAdapter);
        //分级线
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.padding_10dp);
        // Draws grey_back gaps 10dp tall between rows; -1 is passed as the width argument.
        recyclerview.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(mContext,R.color.grey_back), -1, dividerHeight));
    }

    @Override
    protected void setListener() {
        ib_right.setOnClickListener(this);
        // Resetting to page 1 makes responseListSuc clear the old rows before adding the fresh
        // page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex=1;
                startHtppDtata();
            }
        });
        // No reset here: pageIndex already points one past the last non-empty page, so this asks
        // for the next one.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                 startHtppDtata();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        pageIndex=1;
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case  R.id.ib_right:
                startActivity(new Intent(mContext,MyAddBankActivity.class));
                break;
        }
    }

    @Override
    protected String getActivityTitle() {
        return "我的账号";
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_jifentongji_detail ;
    }

    @Override
    public void startData() {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int id) {
        if(PresenterUtil.GET_HOMELIST_CODE==id){
            ObjectToInfoUtil<BackInfoPo> infoUtil = new ObjectToInfoUtil<>();
            List<BackInfoPo> list = infoUtil.getList(baseBean);
            if(pageIndex==1){
                mList.clear();
            }
            if(list.size()>0){
                pageIndex++;
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int id) {
        if(PresenterUtil.CONTENT1_101==id){
            ToastUtil.TextNewToast(mContext,"删除成功");
            pageIndex=1;
            startHtppDtata();
        }
    }

    @Override
    public void showErrorInfo(int code, String msg) {
        DialogUtil.DismissDialogLiading();

    }

    @Override
    public void showProcess(boolean isShow) {
        DialogUtil.DismissDialogLiading();
        if(refreshLayout!=null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        HashMap<String,String > map=new HashMap<>();
        map.put("page",pageIndex+"");
        map.put("limit","10");
        mPresenter.queryPostListHttpData(map,new TypeReference<List<BackInfoPo>>(){}.getType(),"https://api.example/user/get-bank-card-list",PresenterUtil.GET_HOMELIST_CODE);
    }

    /**
     * Sends whatever mId holds at confirm time; the response arrives in responseObjSuc under
     * CONTENT1_101.
     */
    private void delete() {
        DialogUtil.ShowDialogLiading(mContext,false);
        HashMap<String ,String > map=new HashMap<>();
        map.put("id",mId);

        mPresenter.queryPostHttpData(map, new TypeReference<HomePro>(){}.getType(), "https://api.example/user/del-bank-card",PresenterUtil.CONTENT1_101); //删除 接口
    }

    /**
     * Intent extra key under which the chosen BackInfoPo is returned in select mode.
     */
    public static final String REQUEST_CODE_DATA = "REQUEST_CODE_DATA";
}
