/*
 * Shows a paged list of spending messages that the user can pull to refresh, extend with
 * load-more, open in a detail screen, or delete through a swipe menu. startHtppDtata and delete
 * send their requests through mPresenter, which setPresenter stores. Results come back in
 * responseListSuc and responseObjSuc, told apart by request code. pageIndex is shared by the
 * refresh, load-more, resume and delete paths and decides whether a response replaces the list or
 * extends it. Deleting takes three steps: the swipe button records mId and shows delDialog,
 * confirming calls delete, and a successful response reloads page one.
 */
package com.raltevex.abroad.views.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.HomePro;
import com.raltevex.abroad.model.entity.home.MessageInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DelDialog;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.activity.adapter.HomeXFMessageListAdapter;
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

public class HomeXFMessageActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    SwipeMenuRecyclerView recyclerview;

    private DelDialog delDialog;
    /**
     * Id of the row whose swipe delete button was pressed last; delete reads it once the dialog is
     * confirmed.
     */
    private String mId;
    /**
     * 1-based number of the next page to request. Refresh, resume and a successful delete reset it
     * to 1; only a response that carries items advances it.
     */
    private int pageIndex=1;
    private HomeXFMessageListAdapter mAdapter;
    /**
     * Passed to the adapter in initData. Each change made in responseListSuc is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<MessageInfoPo> mList;

    /**
     * Builds one right-side delete item for every row, whatever the viewType, at full row height
     * and the padding_70dp width.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.padding_70dp);

            SwipeMenuItem closeItem = new SwipeMenuItem(mContext);
            closeItem.setText("删除");
            closeItem.setBackgroundColorResource(R.color.logo_bg);
            closeItem.setTextColorResource(R.color.white);
            closeItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            closeItem.setWidth(width);
            rightMenu.addMenuItem(closeItem);
        }
    };

    /**
     * position indexes mList directly, so list order must match adapter order. Nothing is deleted
     * here: the request waits for sureBtn on the dialog.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();
            if (delDialog != null) {
                delDialog.show();
            }
            MessageInfoPo info = mList.get(position);
            mId = info.getId();
        }
    };

    /**
     * Passes the clicked message's id to the detail screen under the "REQUEST_CODE_ID" extra.
     */
    private final SwipeItemClickListener mItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            MessageInfoPo info = mList.get(position);
            Intent intent = new Intent(mContext, XFMessageDetailActivity.class);
            intent.putExtra("REQUEST_CODE_ID", info.getId());
            startActivity(intent);
        }
    };

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected String getActivityTitle() {
        return "消费消息";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_home_message_xf;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Set before the dialog and layout manager below are built with it.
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

        //RecyclerView
        LinearLayoutManager bankManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(bankManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter= new HomeXFMessageListAdapter(mList);
        recyclerview.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerview.setSwipeItemClickListener(mItemClickListener);
        recyclerview.setAdapter(mAdapter);
        int divider = getResources().getDimensionPixelSize(R.dimen.padding_10dp);
        recyclerview.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(mContext, R.color.grey_back), -1, divider));
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes responseListSuc clear the list before adding, so a
                // refresh replaces stale rows.
                pageIndex=1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Uses pageIndex as the last non-empty response left it, with no reset.
                startHtppDtata();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1, and this also performs the first
        // load.
        pageIndex=1;
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {
        new Intent();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void startData() {

    }


    /**
     *设置Presenter
     */
    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     *接口
     */
    @Override
    public void responseListSuc(List<BaseBean> baseBean, int requestCode) {
        // Only the list request code is handled; responses with other codes are ignored.
        if (PresenterUtil.GET_HOMELIST_CODE == requestCode) {
            List data = new ObjectToInfoUtil<MessageInfoPo>().getList(baseBean);
            // Example: on the first load page 1 returns 10 items, so the list is cleared,
            // pageIndex becomes 2, and the next load-more asks for page 2.
            if (pageIndex == 1) {
                mList.clear();
            }
            // An empty page leaves pageIndex and the list unchanged, so a later load-more asks for
            // the same page again.
            if (data.size() > 0) {
                pageIndex++;
                mList.addAll(data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {
        // After a delete, reloads from page 1 so the list no longer shows the removed row.
        if (PresenterUtil.CONTENT1_101 == requestCode) {   //删除消费消息
            ToastUtil.TextNewToast(mContext, "删除成功");
            pageIndex = 1;
            startHtppDtata();
        }
    }

    @Override
    public void showErrorInfo(int code, String msg) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean visibility) {
        // Closes the loading dialog and stops both the refresh and load-more animations, whichever
        // one was running.
        DialogUtil.DismissDialogLiading();
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        // Page size is fixed at 10, and the page number is sent as a decimal string.
        HashMap hashMap = new HashMap<String,String>();
        hashMap.put("page",""+pageIndex);
        hashMap.put("limit","10");
        // The anonymous TypeReference subclass keeps the generic List<MessageInfoPo> type at
        // runtime, so fastjson can parse each item.
        mPresenter.queryPostListHttpData(hashMap,new TypeReference<List<MessageInfoPo>>() {}.getType(),
                "https://app.example/msg/get-spend-msg-list",
                PresenterUtil.GET_HOMELIST_CODE);
    }

    private void delete(){
        // Shows the loading dialog that showProcess and showErrorInfo dismiss.
        DialogUtil.ShowDialogLiading(mContext,false);
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("id",mId);
        // Sends the id recorded by the swipe menu. responseObjSuc uses only the request code, not
        // the parsed HomePro body.
        mPresenter.queryPostHttpData(map,new TypeReference<HomePro>() {}.getType(),"https://app.example/msg/del-spend-msg",PresenterUtil.CONTENT1_101);
    }
}
