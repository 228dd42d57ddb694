/*
 * Shows a paged, searchable list of HomeXBInfo rows loaded from one of two endpoints, picked by
 * mTypeId. initData sets up the RecyclerView and its adapter over mList and wires the keyboard
 * search action. setListener hooks up pull-to-refresh and load-more, then sends the first request.
 * startHtppDtata builds the page, status and optional q parameters for the presenter.
 * responseObjSuc takes the reply tagged GET_HOMELIST_CODE and either replaces or extends mList.
 * pageIndex, has_next, searchCode and mTypeId are shared by all of these paths, and each reset
 * path sets pageIndex back to 1 before it requests.
 */
package com.raltevex.abroad.views.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.HomeXBInfo;
import com.raltevex.abroad.model.entity.home.HomeXBPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.StringUtils;
import com.raltevex.abroad.views.activity.adapter.HomeAdminListAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HomeAdminListFragment extends BaseFragment implements IHomeContentContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.lly_search)
    LinearLayout lly_search;

    /**
     * Copied from every list reply. Load-more only sends a request while this is true. setData and
     * the event handler clear it before they reload.
     */
    private boolean has_next; //是否有下页
    private ArrayList<HomeXBInfo> mList;
    private int mP;
    /**
     * 0 selects the first endpoint in startHtppDtata and any other value selects the second. The
     * value is also turned into the status parameter through StringUtils.getTypeXB.
     */
    private int mTypeId;  //0待审批，其他为关闭申请
    /**
     * The 1-based page that the next request asks for. A reply advances it only when it brings at
     * least one row.
     */
    private int pageIndex = 1;

    /**
     * Null or empty means the request carries no q parameter. It is set only through setData.
     */
    private String searchCode;

    private HomeAdminListAdapter mAdapter;

    public static HomeAdminListFragment newInstance() {
        return new HomeAdminListFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_xb_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getContentPresenterImp() {
        // The presenter is built with this view. mPresenter itself is assigned later, when
        // setPresenter is called.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();
        if (getArguments() != null) {
            // Without arguments, or without an "orderType" key, the type stays 0, which is the
            // first endpoint.
            mTypeId = getArguments().getInt("orderType", 0);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        // Nested scrolling is off so the list does not take scroll gestures from the enclosing
        // SmartRefreshLayout.
        recyclerview.setNestedScrollingEnabled(false);

        mAdapter = new HomeAdminListAdapter(mList);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mAdapter.setmBlankRecyclerViewListener(new HomeAdminListAdapter.BlankRecyclerViewListener() {

            @Override
            public void onBlankClick(int position) {

            }
        });
        recyclerview.setAdapter(mAdapter);

        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Any other action returns false
                // and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索动作
                    closeKeyWord();
                    // Passes the current mTypeId, so a search keeps this fragment's type and
                    // restarts from page 1 with the typed text as q.
                    setData(v.getText().toString(), mTypeId);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {  //刷新数据
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                pageIndex = 1;
                // pageIndex is already 1 here, so the reply clears mList before adding rows.
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {  //加载更多
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With no next page, the load-more spinner is stopped at once and no request is
                // sent.
                if (has_next)
                    startHtppDtata();
                else {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }
                }
            }
        });
        startHtppDtata();
    }

    /**
     * Any search starts a fresh listing. For example, setData("abc", 1) sends page=1, the status
     * for type 1 and q=abc to the second endpoint. An empty string removes the q filter.
     */
    public void setData(String searchcode, int typeId) {
        searchCode = searchcode;
        mTypeId = typeId;
        pageIndex = 1;
        has_next = false;
        startHtppDtata();
    }

    //收到通知后刷新列表
    @Subscriber(mode = ThreadMode.POST, tag = "RES_LIST_ADMIN")
    public void helloEventBus(UserPro userPro) {
        // Reloads page 1 whenever an event with tag "RES_LIST_ADMIN" is posted. The search text
        // and type stay as they are, and the UserPro payload is not read.
        pageIndex = 1;
        has_next = false;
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
        // Only replies tagged with the code passed in startHtppDtata are handled; other codes are
        // ignored.
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            HomeXBPo homeXBPo = (HomeXBPo) baseBean;
            List<HomeXBInfo> results = homeXBPo.getResults();
            has_next = homeXBPo.isHas_next();
            // Worked trace: pageIndex 1 and 10 rows with has_next true leaves mList at 10 rows and
            // pageIndex at 2. The next load-more asks for page 2 and appends to the list. An empty
            // page adds nothing and leaves pageIndex where it was.
            if (pageIndex == 1) {
                mList.clear();
            }
            if (results.size() > 0) {
                ++pageIndex;
                mList.addAll(results);
            }
            //通知动态数据集适配器，数据发生了变化
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {


    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Only the loading dialog is dismissed here; the refresh and load-more animations are
        // stopped in showProcess.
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
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);   //页数
        // The status value comes from mTypeId, so the same type index drives both the parameter
        // and the endpoint choice.
        params.put("status", StringUtils.getTypeXB(mTypeId)); //状态
        if (!TextUtils.isEmpty(searchCode)) {  //搜索
            params.put("q", searchCode);

        }

        // The TypeReference gives the presenter HomeXBPo as the reply type. The reply comes back
        // through responseObjSuc under GET_HOMELIST_CODE.
        mPresenter.queryGetHttpData(params, new TypeReference<HomeXBPo>() {
        }.getType(), mTypeId == 0 ? "https://app.example/issue/issue_auditing/" : "https://app.example/issue/close_application/", PresenterUtil.GET_HOMELIST_CODE);
    }


    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registration is what lets the @Subscriber reload method receive events.
        return true;
    }

    @Override
    protected void onClick(int id) {

    }
}
