/*
 * Shows a paged list of exhibition items for one type id and opens a meeting's detail screen when
 * a row is tapped. The presenter stored by setPresenter serves every request that startHtppDtata
 * makes, and each request sends the current page, a fixed row count and the type. responseListSuc
 * merges each returned page into mList, which the adapter also holds, and advances pageIndex.
 * Pull-to-refresh and the empty-view retry restart at page 1, while load-more asks for the page
 * after the last non-empty one.
 */
package com.raltevex.abroad.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.MyExhilitionListAdapter;
import com.raltevex.abroad.views.activity.home.MeetingDetailActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMeetingListFragment extends BaseFragment implements IHomeContentContract.View {

    /**
     * Key under which a caller stores the int type id that initData reads into mTypeId.
     */
    public static String REQUEST_INTENT_CODE_TYPE = "REQUEST_INTENT_CODE_TYPE";
    public static String REQUEST_INTENT_CODE_DATA = "REQUEST_INTENT_CODE_DATA";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;

    private ArrayList<ExhibitionPro> mList;

    private MyExhilitionListAdapter mAdapter;

    /**
     * One-based page number sent as PageIndex. It is reset to 1 on refresh or retry and raised
     * only when a response page holds items: after pages 1 and 2 both return rows it is 3, so the
     * next load-more asks for page 3.
     */
    private int pageIndex = 1;

    /**
     * Sent as the type parameter, and it stays 0 when the fragment has no arguments.
     */
    private int mTypeId = 0;


    public static MyMeetingListFragment newInstance() {
        return new MyMeetingListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_meeting_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getContentPresenterImp() {
        // The instance is not kept here, because mPresenter is only assigned in setPresenter.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();
        if (getArguments() != null) {
            mTypeId = getArguments().getInt(REQUEST_INTENT_CODE_TYPE);
        }
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new MyExhilitionListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList directly, which works because the adapter was built
                // on this same list.
                ExhibitionPro info = mList.get(position);
                Intent mIntent = new Intent(mContext, MeetingDetailActivity.class);
                // The detail screen receives the item's meeting id under the REQUEST_CODE_ID
                // extra.
                mIntent.putExtra("REQUEST_CODE_ID", info.getMeetingId());
                startActivity(mIntent);
            }
        });
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes responseListSuc clear the old rows instead of
                // appending to them.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageIndex is left as is, so this requests the page after the last one that
                // returned items.
                startHtppDtata();
            }
        });
        // Loads the first page once both listeners are in place.
        startHtppDtata();
    }


    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.view_no_message:
                // Tapping the empty view shows the loading dialog and reloads from page 1.
                DialogUtil.ShowDialogLiading(mContext, false);
                pageIndex = 1;
                startHtppDtata();
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            List<ExhibitionPro> list = new ObjectToInfoUtil<ExhibitionPro>().getList(baseBean);
            // Page 1 replaces the list, and any later page is appended.
            if (pageIndex == 1) {
                mList.clear();
            }
            // An empty page does not advance pageIndex, so a later load-more asks for the same
            // page again.
            if (list.size() > 0) {
                pageIndex++;
                mList.addAll(list);
            }
            // The empty state depends on the whole list, so an empty later page keeps the rows
            // already shown.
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
        // Errors end the loading dialog and stop both refresh and load-more animations, guarded in
        // case the view is not bound.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean isShow) {
        // isShow is ignored, so every call ends the dialog and stops both animations, the same as
        // on error.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        Map<String, String> params = new HashMap<>();
        params.put("PageIndex", pageIndex + "");
        params.put("PageRows", "20");
        params.put("type", mTypeId + "");
        // The list TypeReference lets the response be parsed into ExhibitionPro items, and
        // GET_HOMELIST_CODE is the code responseListSuc checks before using them.
        mPresenter.queryPostListHttpData(params, new TypeReference<List<ExhibitionPro>>() {
                }.getType(),
                "https://app-server.example/app/center/shows",
                PresenterUtil.GET_HOMELIST_CODE);
    }

    @Override
    protected String getActivityTitle() {
        return "";
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void startData() {

    }
}
