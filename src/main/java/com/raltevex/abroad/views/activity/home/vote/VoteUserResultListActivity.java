/*
 * Lists vote results for one event page by page, with pull-to-refresh, load-more and keyword
 * search. Each trigger sets pageIndex and mKeyword as needed, then calls startHtppDtata, which
 * posts the page, a fixed page size of 20, the event id and the keyword. responseListSuc clears
 * the list for a page-1 reply, appends the rows and advances pageIndex. The adapter shares mList,
 * so these in-place changes show after notifyDataSetChanged, and showErrorInfo and showProcess end
 * the refresh and load-more indicators.
 */
package com.raltevex.abroad.views.activity.home.vote;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.model.entity.home.vote.VoteWorkInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.MsgDialog;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.VoteUserResultListAdapter;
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

public class VoteUserResultListActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText et_search;

    private MsgDialog mMsgDialog;
    /**
     * Owned here and shared with the adapter. It is only cleared and appended, never replaced, so
     * the adapter keeps seeing the current rows.
     */
    private ArrayList<VoteWorkInfoPo> mList;
    private VoteUserResultListAdapter mAdapter;
    /**
     * Next page to request, starting at 1. Refresh and search reset it, and only a non-empty reply
     * advances it.
     */
    private int pageIndex = 1;
    /**
     * Null if the caller passed no event, in which case requests go out without VoteId.
     */
    private ExhibitionPro mExhibitionPro;
    /**
     * Null until the first search, and it is sent as the keyword value even then.
     */
    private String mKeyword;
    /**
     * Same key VoteDetailActivity uses when it opens this screen.
     */
    public static final String INTENT_REQUEST_DATA = "INTENT_REQUEST_DATA";

    @Override
    protected String getActivityTitle() {
        return "投票结果";
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_result_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mExhibitionPro = (ExhibitionPro) getIntent().getSerializableExtra(INTENT_REQUEST_DATA);
        mMsgDialog = new MsgDialog(mContext);
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new VoteUserResultListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
    }


    @Override
    protected void setListener() {
        ib_right.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, so the next reply replaces the whole list.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more requests the current pageIndex, which the last non-empty reply has
                // already advanced.
                startHtppDtata();
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //1. 关闭软键盘
                    closeKeyWord();
                    //2. 按输入的关键字从第一页重新搜索
                    mKeyword = et_search.getText().toString();
                    pageIndex = 1;
                    startHtppDtata();
                    // Returning true consumes the search action. Other actions return false and
                    // get their default handling.
                    return true;
                }
                return false;
            }
        });

        // The first load runs once the listeners are set, using page 1 and no keyword.
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.ib_right:
                // This button only shows the message dialog, setting the title after show.
                mMsgDialog.show();
                mMsgDialog.setTitle("上传项目，请到PC端操作\n");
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
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            List<VoteWorkInfoPo> list = new ObjectToInfoUtil<VoteWorkInfoPo>().getList(baseBean);
            // Checks the page number at reply time. For a page-1 request it is still 1, so the old
            // rows are cleared before appending.
            if (pageIndex == 1) {
                mList.clear();
            }
            // For example, page 1 returning 20 rows gives 20 items and pageIndex 2, and page 2
            // returning 5 gives 25 items and pageIndex 3. An empty page 3 adds nothing and keeps
            // pageIndex at 3, so another load-more asks for page 3 again.
            if (list.size() > 0) {
                pageIndex++;
                mList.addAll(list);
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
        // Ends both indicators, whichever one was running, and does nothing if the layout field is
        // null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean show) {
        // The show flag is ignored, and any call dismisses the dialog and ends both indicators.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        HashMap map = new HashMap<>();
        // Page number and page size are sent as strings, with 20 rows per page.
        map.put("PageIndex", "" + pageIndex);
        map.put("PageRows", "20");
        if (mExhibitionPro != null) {
            map.put("VoteId", mExhibitionPro.getId());
        }
        // Put even when null, which HashMap allows.
        map.put("keyword", mKeyword);

        mPresenter.queryPostListHttpData(map, new TypeReference<List<VoteWorkInfoPo>>() {
                }.getType(), "https://app.example/app/vote/result"
                , PresenterUtil.GET_HOMELIST_CODE);
    }

}
