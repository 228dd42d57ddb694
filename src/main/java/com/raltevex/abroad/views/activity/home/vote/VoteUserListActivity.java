/*
 * Lists vote entries in pages of 20 from the server, reloading from the first page on
 * pull-to-refresh, on search or after a vote, and appending on load-more. Requests go through the
 * presenter built in getContentPresenterImp. Replies come back to responseListSuc or
 * responseObjSuc tagged with the request code: GET_HOMELIST_CODE for the list and CONTENT1_100 for
 * a vote. pageIndex is shared state: callers set it to 1 to restart, and a non-empty reply
 * advances it.
 */
package com.raltevex.abroad.views.activity.home.vote;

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
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.model.entity.home.vote.VoteWorkInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.VoteUserListAdapter;
import com.raltevex.abroad.views.activity.home.image.ImagePagerActivity;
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

/**
 * The entries of the vote passed in INTENT_REQUEST_DATA, 20 rows per page, with search. An entry's
 * vote button casts the user's free vote of the day for it, then opens VoteAddSuccessActivity with
 * the reply's status, where gifts add more votes; its other button shows its picture.
 */
public class VoteUserListActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Backs the adapter directly, so changes here appear after notifyDataSetChanged.
     */
    private ArrayList<VoteWorkInfoPo> mList;
    private VoteUserListAdapter mAdapter;
    /**
     * The next page to request, starting at 1.
     */
    private int pageIndex = 1;
    private ExhibitionPro mExhibitionPro;
    /**
     * Null until the first search, then the text of the search box, which may be empty.
     */
    private String mKeyword;

    @Override
    protected String getActivityTitle() {
        return "投票";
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
        // Null when opened from VoteAddSuccessActivity; the request then leaves VoteId out.
        mExhibitionPro = (ExhibitionPro) getIntent().getSerializableExtra(VoteUserResultListActivity.INTENT_REQUEST_DATA);
        mList = new ArrayList<>();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new VoteUserListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VoteWorkInfoPo item = mList.get(position);
                if (view.getId() == R.id.tv_add_vote) {
                    // Voting goes ahead only when getLogginActivlty returns true.
                    if (getLogginActivlty()) {
                        vote(item.getId());
                    }
                } else if (view.getId() == R.id.tv_look_zp) {
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    // The picture viewer receives a one-picture array opened at index 0.
                    intent.putExtra("image_urls", new String[]{item.getHeadImgStr()});
                    intent.putExtra("image_index", 0);
                    startActivity(intent);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from the first page, and its reply clears the list.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests pageIndex as the last reply left it, without resetting it.
                startHtppDtata();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeyWord();
                    // The search text stays the keyword for every later page until the next
                    // search.
                    mKeyword = et_search.getText().toString();
                    pageIndex = 1;
                    startHtppDtata();
                    return true;
                }
                return false;
            }
        });
        // Loads the first page when the screen opens.
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {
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
        // Other request codes, such as the vote's, are ignored here.
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            List<VoteWorkInfoPo> list = new ObjectToInfoUtil<VoteWorkInfoPo>().getList(baseBean);
            // A first-page reply replaces the list instead of appending to it.
            if (pageIndex == 1) {
                mList.clear();
            }
            // An empty page leaves pageIndex unchanged, so the next load-more asks for the same
            // page again.
            if (list.size() > 0) {
                pageIndex++;
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // In this screen, only the vote request uses CONTENT1_100.
        if (PresenterUtil.CONTENT1_100 == code) {
            VoteWorkInfoPo voted = (VoteWorkInfoPo) baseBean;
            Intent intent = new Intent(mContext, VoteAddSuccessActivity.class);
            intent.putExtra(VoteAddSuccessActivity.REQUEST_CODE_ID, voted.getId());
            intent.putExtra(VoteAddSuccessActivity.REQUEST_CODE_STATUS, voted.getStatus());
            startActivity(intent);
            // Reloads the list from the first page behind the success screen.
            pageIndex = 1;
            startHtppDtata();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Errors only close the loading dialog and the refresh indicators; the list is kept.
        showProcess(false);
    }

    @Override
    public void showProcess(boolean show) {
        // The argument is ignored: every call closes the loading dialog and ends any refresh or
        // load-more animation.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    private void vote(String opusId) {
        // The loading dialog stays up until showProcess or showErrorInfo closes it.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> map = new HashMap<>();
        map.put("OpusId", opusId);
        mPresenter.queryPostHttpData(map, new TypeReference<VoteWorkInfoPo>() {
        }.getType(), "https://app.example/app/vote/vote", PresenterUtil.CONTENT1_100);
    }

    @Override
    public void startHtppDtata() {
        HashMap<String, String> map = new HashMap<>();
        // e.g. after a fresh start with every page non-empty, the third load-more sends PageIndex
        // 4.
        map.put("PageIndex", "" + pageIndex);
        map.put("PageRows", "20");
        if (mExhibitionPro != null) {
            map.put("VoteId", mExhibitionPro.getId());
        }
        // mKeyword is sent even while it is still null before any search.
        map.put("keyword", mKeyword);
        mPresenter.queryPostListHttpData(map, new TypeReference<List<VoteWorkInfoPo>>() {
                }.getType(), "https://app.example/app/vote/result"
                , PresenterUtil.GET_HOMELIST_CODE);
    }
}
