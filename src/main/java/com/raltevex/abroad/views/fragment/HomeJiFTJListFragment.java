/*
 * Shows a paged list of JiFenInfoPo rows fetched by POST from a fixed endpoint. Each request
 * carries page, a limit of 10 and the type read from the "orderType" argument. initData builds the
 * adapter over mList and opens MyJiFenTjDetailActivity when a row is tapped. setListener wires
 * refresh and load-more and sends the first request. The reply arrives through responseListSuc,
 * which replaces or appends rows and advances pageIndex, while showProcess and showErrorInfo
 * dismiss the loading dialog. The fragment does not register with EventBus.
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
import com.raltevex.abroad.model.entity.home.JiFenInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.HomeJFTJListAdapter;
import com.raltevex.abroad.views.activity.mine.MyJiFenTjDetailActivity;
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

public class HomeJiFTJListFragment extends BaseFragment implements IHomeContentContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;

    private boolean has_next; //是否有下页
    private ArrayList<JiFenInfoPo> mList;

    /**
     * Read from the "orderType" argument, defaulting to 0. It is sent as the type parameter and
     * also decides whether the first load shows a dialog.
     */
    private int mTypeId;
    /**
     * The 1-based page that the next request asks for. It advances only when a reply brings rows.
     */
    private int pageIndex = 1;

    private HomeJFTJListAdapter mAdapter;


    public static HomeJiFTJListFragment newInstance() {
        return new HomeJiFTJListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jifen_tj_list, container, false);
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
            mTypeId = getArguments().getInt("orderType", 0);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);

        mAdapter = new HomeJFTJListAdapter(mList);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList directly, since the adapter was built over this same
                // list.
                JiFenInfoPo jiFenInfoPo = mList.get(position);
                Intent intent = new Intent(mContext, MyJiFenTjDetailActivity.class);
                // The chosen putExtra overload relies on JiFenInfoPo being Serializable or
                // Parcelable.
                intent.putExtra("REQUEST_CODE_DATA", jiFenInfoPo);
                startActivity(intent);
            }
        });

        recyclerview.setAdapter(mAdapter);

    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {  //刷新数据
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {  //加载更多
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Always asks for the current pageIndex. After an empty page, pageIndex has not
                // advanced, so the same page is asked for again.
                startHtppDtata();
            }
        });
        // Only type 0 gets a blocking loading dialog on the first load; showProcess or
        // showErrorInfo dismisses it.
        if (mTypeId == 0)
            DialogUtil.ShowDialogLiading(mContext, false);
        startHtppDtata();
    }

    /**
     * Restarts from page 1 with the same type; nothing else is reset.
     */
    public void setData() {
        pageIndex = 1;
        startHtppDtata();
    }


    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void startData() {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            // ObjectToInfoUtil turns the presenter's BaseBean list into the rows added to mList.
            List list = new ObjectToInfoUtil<>().getList(baseBean);
            // Worked trace: page 1 with 10 rows clears mList and leaves 10 rows, with pageIndex at
            // 2. Page 2 with 3 rows gives 13 rows and pageIndex 3. An empty page 3 leaves both
            // unchanged.
            if (pageIndex == 1) {
                mList.clear();
            }

            if (list.size() > 0) {
                ++pageIndex;
                mList.addAll(list);
            }
            //通知动态数据集适配器，数据发生了变化
            mAdapter.notifyDataSetChanged();

        }
    }


    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();

    }

    @Override
    public void showProcess(boolean proess) {
        // The flag is ignored. Every call dismisses the dialog and stops both refresh animations.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        // Every value is sent as a string, so pageIndex and mTypeId are concatenated with "".
        HashMap params = new HashMap();
        params.put("page", pageIndex + "");
        // The page size is fixed at 10 and is not tied to has_next or the reply length.
        params.put("limit", "10");
        params.put("type", mTypeId + "");

        // The List<JiFenInfoPo> type reference tells the presenter to parse a list. The reply
        // returns through responseListSuc under GET_HOMELIST_CODE.
        mPresenter.queryPostListHttpData(params, new TypeReference<List<JiFenInfoPo>>() {
        }.getType(), "https://app.example/user/wallet-count", PresenterUtil.GET_HOMELIST_CODE);
    }

    @Override
    protected String getActivityTitle() {
        return "订单";
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning false keeps this fragment off EventBus, so no posted events reload it.
        return false;
    }

    @Override
    protected void onClick(int id) {

    }

}
