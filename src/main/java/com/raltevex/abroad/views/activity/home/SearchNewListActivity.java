/*
 * Keyword search screen for news items. The keyboard search action stores the keyword, resets to
 * page 1, shows a loading dialog and posts a list request that always includes the type id from
 * the intent. responseListSuc clears the list for page 1 or appends to it, then toggles the
 * content and empty views. Pull-to-refresh repeats the request from page 1, and tapping a row
 * opens the item's page in a web screen with sharing enabled.
 */
package com.raltevex.abroad.views.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchNewListActivity extends BaseFragmentActivity
                                    implements IHomeContentContract.View {
    public static final String INTENT_REQUEST_TYPE = "INTENT_REQUEST_TYPE";
    public static final String INTENT_REQUEST_DATA = "INTENT_REQUEST_DATA";
    public static final String INTENT_REQUEST_ID   = "INTENT_REQUEST_ID";
    @BindView(R.id.recycle_view)
    RecyclerView                recyclerview;
    @BindView(R.id.et_search)
    EditText                    et_search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout          refreshLayout;
    @BindView(R.id.tv_right)
    TextView                    tv_right;
    /**
     * One-based page sent as PageIndex. Every search or refresh resets it to 1, and it advances
     * only when a page returns items.
     */
    private int                 pageIndex = 1;
    private boolean                     has_next;
    private ArrayList<ActsInfo>         mList;
    private HomeNewslListAdapter mAdapter;
    /**
     * Holds the last submitted keyword and stays null until the first search.
     */
    private String                      mKey;
    /**
     * Read from the INTENT_REQUEST_TYPE extra and sent as Type on every request. A missing extra
     * gives 0, which is still sent.
     */
    private int                 mTypeId;
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_result_list;
    }

    @Override
    protected void getContentPresenterImp() {
        // mPresenter is not assigned here; only setPresenter assigns it, and startHtppDtata calls
        // through it.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mTypeId = getIntent().getIntExtra(INTENT_REQUEST_TYPE,0);
        mList = new ArrayList<>();
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("取消");
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(llm);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new HomeNewslListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly.
                ActsInfo  item = mList.get(position);
                Intent mIntent=new Intent(mContext, SysetmWebActivity.class);
                mIntent.putExtra("title", "详情");
                mIntent.putExtra("url",item.getUrl());
                // Turns sharing on and passes the item's title and share URL, separately from the
                // page URL.
                mIntent.putExtra("isShare",true);
                mIntent.putExtra("mShareTile",item.getTitle());
                mIntent.putExtra("ShareUrl",item.getShareUrl());
                startActivity(mIntent);
            }
        });
        recyclerview.setAdapter(mAdapter);

    }

    @Override
    protected void setListener() {
        // Load-more is off, so requests come only from search and refresh, and later pages are
        // never fetched here.
        refreshLayout.setEnableLoadmore(false);
        tv_right.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads page 1 with the stored keyword, ignoring any edits in the field since
                // the last search.
                pageIndex = 1;
                startHtppDtata();

            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; other actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeyWord();
                    pageIndex = 1;
                    mKey = et_search.getText().toString();
                    // The dialog is closed in showErrorInfo or showProcess; the success callback
                    // does not close it.
                    DialogUtil.ShowDialogLiading(mContext, false);
                    startHtppDtata();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void startData() {


    }

    @Override
    protected void onClick(int key) {
        switch (key) {
            // Tapping the cancel label closes the screen.
            case R.id.tv_right:
                finish();
                break;
        }

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        // Results with any other request code are ignored.
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            List<ActsInfo> list = new ObjectToInfoUtil<ActsInfo>().getList(baseBean);
            // Example: a search at pageIndex 1 that returns 20 items clears the old rows, shows 20
            // and sets pageIndex to 2. An empty first page leaves pageIndex at 1 and shows the
            // no-message view.
            if (pageIndex == 1) {
                mList.clear();
            }
            if (list.size() > 0) {
                pageIndex++;
                mList.addAll(list);
            }
            if (mList.size() > 0) {
                showContent();
            } else {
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
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean show) {
        // The show flag is not read; this only closes the dialog and ends both refresh animations,
        // the same as showErrorInfo.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * 网络请求数据
     */
    @Override
    public void startHtppDtata() {
        HashMap<String, String> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("PageIndex", pageIndex + "");
        stringObjectHashMap.put("PageRows", "20");
        // Example: mTypeId 0, pageIndex 1 and keyword "visa" give PageIndex=1, PageRows=20,
        // Type=0, keyword=visa.
        stringObjectHashMap.put("Type", mTypeId + "");
        stringObjectHashMap.put("keyword", mKey);
        // The anonymous TypeReference subclass keeps the List<ActsInfo> type through erasure, so
        // the response can be parsed into that list.
        Type typeToken = new TypeReference<List<ActsInfo>>() {
        }.getType();
        // The code passed here is the one responseListSuc checks for.
        mPresenter.queryPostListHttpData(stringObjectHashMap, typeToken, "https://api.example/app/base_act_info/list", PresenterUtil.GET_HOMELIST_CODE);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected String getActivityTitle() {
        return "搜索资讯";
    }


}
