/*
 * Keyword search screen for exhibition items. Pressing the keyboard search action stores the typed
 * keyword, resets to page 1, shows a loading dialog and posts a list request through the
 * presenter. responseListSuc replaces the list for page 1 or appends to it, then switches between
 * the content and empty views. Pull-to-refresh repeats the last search from page 1. Tapping a row
 * opens a meeting, vote or web screen chosen by the item's category.
 */
package com.raltevex.abroad.views.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.ExhilitionListAdapter;
import com.raltevex.abroad.views.activity.home.vote.VoteDetailActivity;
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

public class SearchExhibitionListActivity extends BaseFragmentActivity
        implements IHomeContentContract.View {

    /**
     * Extra read in initData as the search category; when it is missing the value is 0 and no Type
     * field is sent.
     */
    public static final String  INTENT_REQUEST_TYPE  = "INTENT_REQUEST_TYPE";
    public static final String  INTENT_REQUEST_DATA  = "INTENT_REQUEST_DATA";
    public static final String  INTENT_REQUEST_ID    = "INTENT_REQUEST_ID";
    @BindView(R.id.recycle_view)
    RecyclerView                recyclerview;
    @BindView(R.id.et_search)
    EditText                    et_search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout          refreshLayout;
    @BindView(R.id.tv_right)
    TextView                    tv_right;

    /**
     * One-based page sent as PageIndex. It is reset to 1 by every search or refresh and advances
     * only when a page comes back with items.
     */
    private int                 pageIndex            = 1;
    private ArrayList<ExhibitionPro>  mList;
    private ExhilitionListAdapter     mAdapter;
    /**
     * Set only when the search action fires, so a refresh before any search sends a null keyword.
     */
    private String     mKeyword;
    private int                         mType = 0;//搜索类别

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_exhibition_list;
    }

    @Override
    protected void getContentPresenterImp() {
        // The new presenter is not stored here; mPresenter is assigned only in setPresenter, and
        // startHtppDtata needs it to be set.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mType=getIntent().getIntExtra(INTENT_REQUEST_TYPE,0);
        mList = new ArrayList<>();
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("取消");
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(llm);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ExhilitionListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into mList.
                ExhibitionPro mExhibitionPro = mList.get(position);
                Intent intent = new Intent();
                // Category 1 opens the meeting detail and 2 the vote detail, each given the item
                // id under REQUEST_CODE_ID. Category 3 opens a web page only when the item has a
                // non-empty web URL. Any other value does nothing.
                switch (mExhibitionPro.getCategory()) {
                    case 1:
                        intent.setClass(mContext, MeetingDetailActivity.class);
                        intent.putExtra("REQUEST_CODE_ID", mExhibitionPro.getId());
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(mContext, VoteDetailActivity.class);
                        intent.putExtra("REQUEST_CODE_ID", mExhibitionPro.getId());
                        startActivity(intent);
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(mExhibitionPro.getWebUrl())) {
                            // Replaces the empty intent with one aimed at the web screen, carrying
                            // a title and the item's URL.
                            intent = new Intent(mContext, SysetmWebActivity.class);
                            intent.putExtra("title", "详情");
                            intent.putExtra("url", mExhibitionPro.getWebUrl());
                            startActivity(intent);

                        }
                        break;
                }

            }
        });

    }

    @Override
    protected void setListener() {
        // With load-more off, only search and refresh send requests, so pages after the first are
        // never asked for here even though pageIndex advances.
        refreshLayout.setEnableLoadmore(false);
        tv_right.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reuses the last submitted keyword, not whatever is in the field now.
                pageIndex = 1;
                startHtppDtata();

            }
        });


        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled and consumed. Any other action
                // returns false so its default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeyWord();
                    pageIndex = 1;
                    mKeyword = et_search.getText().toString();
                    // The dialog is closed in showErrorInfo and showProcess, not in
                    // responseListSuc.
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
            // The cancel label shown in tv_right closes the screen.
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
        // Results carrying any other request code are ignored.
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            List<ExhibitionPro> list = new ObjectToInfoUtil<ExhibitionPro>().getList(baseBean);
            // Example: a new search at pageIndex 1 that returns 20 items clears the old results,
            // holds 20 rows and moves pageIndex to 2. An empty page 1 leaves pageIndex at 1 and
            // shows the no-message view.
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
            // The whole adapter is reloaded, because rows may have been cleared as well as added.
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
        // The show flag is ignored; this does the same as showErrorInfo and only ends the dialog
        // and refresh animations.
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
        // Example: mType 2, pageIndex 1 and keyword "tea" give PageIndex=1, PageRows=20,
        // keyword=tea, Type=2. With mType 0 the Type key is left out.
        HashMap<String, String> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("PageIndex", pageIndex + "");
        stringObjectHashMap.put("PageRows", "20");
        stringObjectHashMap.put("keyword", mKeyword);
        if (mType != 0) {
            stringObjectHashMap.put("Type", mType + "");

        }
        // The anonymous TypeReference subclass keeps the generic List<ExhibitionPro> type, which
        // erasure would otherwise drop, so the response can be parsed into that list.
        Type typeToken = new TypeReference<List<ExhibitionPro>>() {
        }.getType();
        // The code passed here is the one responseListSuc checks before handling the result.
        mPresenter.queryPostListHttpData(stringObjectHashMap, typeToken, "https://api.example/app/base_show/List", PresenterUtil.GET_HOMELIST_CODE);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected String getActivityTitle() {
        return "会展活动";
    }


}
