/*
 * Shows one category of exhibitions as a paged, pull-to-refresh list and opens the matching detail
 * screen when an item is tapped. The category arrives as the orderType argument, read in initData,
 * and startHtppDtata sends it as the Type request parameter. setListener calls startHtppDtata once
 * to load the first page, and the refresh and load-more listeners call it again. Results come back
 * through responseListSuc, which owns the paging state in pageIndex and chooses between the
 * content view and the empty view. The adapter and the click handler share mList, and the click
 * handler reads items by position.
 */
package com.raltevex.abroad.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.raltevex.abroad.model.entity.home.BannerPro;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.ExhilitionListAdapter;
import com.raltevex.abroad.views.activity.home.MeetingDetailActivity;
import com.raltevex.abroad.views.activity.home.vote.VoteDetailActivity;
import com.raltevex.abroad.views.activity.web.SysetmDataWebActivity;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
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

public class ExhibitionListFragment extends BaseFragment implements IHomeContentContract.View {

    public static ExhibitionListFragment newInstance() {
        return new ExhibitionListFragment();
    }

    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ExhilitionListAdapter mAdapter;
    private ArrayList<ExhibitionPro> mList;
    /**
     * Next page to request, starting at 1. It only advances after a page returns at least one
     * item.
     */
    private int pageIndex = 1;
    private String mKeyword;
    /**
     * Category filter; 0 means no Type parameter is sent.
     */
    private int mType = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exhibition_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, so a fragment created without orderType
            // lists every category.
            mType = getArguments().getInt("orderType");
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);

        mAdapter = new ExhilitionListAdapter(mList);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExhibitionPro pro = mList.get(position);
                Intent intent = new Intent();
                // Items are routed by category; a tap on any category other than 1, 2 or 3 does
                // nothing.
                switch (pro.getCategory()) {
                    case 1://会议
                        intent = new Intent(mContext, MeetingDetailActivity.class);
                        intent.putExtra("REQUEST_CODE_ID", pro.getId());
                        startActivity(intent);
                        break;
                    case 2://投票
                        intent = new Intent(mContext, VoteDetailActivity.class);
                        intent.putExtra("REQUEST_CODE_ID", pro.getId());
                        startActivity(intent);
                        break;
                    case 3://活动
                        // An event whose web URL is null or empty is not opened.
                        if (!TextUtils.isEmpty(pro.getWebUrl())) {
                            intent = new Intent(mContext, SysetmWebActivity.class);
                            intent.putExtra("title", "详情");
                            intent.putExtra("url", pro.getWebUrl());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean b1 = getUserVisibleHint();
        if (!b1) {
        } else {
        }
    }


    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh rewinds to page 1, so responseListSuc clears the list before
                // adding the reply.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more reuses pageIndex, which already points one past the last page that
                // returned items.
                startHtppDtata();
            }
        });

        // Triggers the first load once the listeners are in place. This needs mPresenter already
        // set and mType already read in initData.
        startHtppDtata();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("PageIndex", pageIndex + "");
        // The page size is fixed at 20 rows, and PageIndex counts from 1.
        maps.put("PageRows", "20");
        maps.put("keyword", mKeyword);
        // For category 0, Type is left out entirely rather than sent as 0.
        if (mType != 0) {
            maps.put("Type", mType + "");
        }
        // The anonymous TypeReference subclass keeps the generic List<ExhibitionPro> type at
        // runtime for parsing. The reply is matched back in responseListSuc through
        // GET_HOMELIST_CODE.
        mPresenter.queryPostListHttpData(maps, new TypeReference<List<ExhibitionPro>>() {
                }.getType(), "https://api.example/app/base_show/List",
                PresenterUtil.GET_HOMELIST_CODE);
    }

    public void getData() {

    }

    @Override
    protected void onClick(int id) {
        closeKeyWord();
        if (id == R.id.view_no_message) {
            // Tapping the empty-state view shows a loading dialog and reloads from the first page.
            // showProcess or showErrorInfo closes the dialog again.
            DialogUtil.ShowDialogLiading(mContext, false);
            pageIndex = 1;
            startHtppDtata();
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int requestCode) {
        if (PresenterUtil.GET_HOMELIST_CODE == requestCode) {
            List<ExhibitionPro> list = new ObjectToInfoUtil<ExhibitionPro>().getList(baseBean);
            // Example: after a refresh pageIndex is 1, so the old rows are cleared. A reply of 20
            // items then fills the list and moves pageIndex to 2. A later empty load-more reply
            // leaves both the list and pageIndex unchanged, so the next load-more asks for page 2
            // again.
            if (pageIndex == 1) {
                mList.clear();
            }
            if (list.size() > 0) {
                pageIndex++;
                mList.addAll(list);
            }

            // The empty view appears only when no rows remain at all, not when a later page comes
            // back empty.
            if (mList.size() > 0) {
                showContent();
            } else {
                showNoMessage();
            }
            // Refreshes the whole adapter after mList has been changed in place.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {
        if(PresenterUtil.CONTENT1_101 == requestCode){
            UserPro pro = (UserPro)baseBean;
        }else if(PresenterUtil.GET_HOMELIST_CODE == requestCode){
            // An object result under the list request code is treated as a BannerPro, and its
            // content and title are passed to SysetmDataWebActivity.
            BannerPro pro = (BannerPro)baseBean;
            Intent intent = new Intent(mContext, SysetmDataWebActivity.class);
            intent.putExtra("htmlData" , pro.getContent());
            intent.putExtra("title" , pro.getTitle());
            startActivity(intent);
        }
    }

    @Override
    public void showErrorInfo(int requestcode, String content) {
        DialogUtil.DismissDialogLiading();
        // Stops both the refresh and the load-more indicator, whichever one started the request,
        // so the list can be pulled again after a failure.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }

    }

    @Override
    public void showProcess(boolean isStart) {
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }


    @Override
    protected String getActivityTitle() {
        return "会展/活动";
    }

}
