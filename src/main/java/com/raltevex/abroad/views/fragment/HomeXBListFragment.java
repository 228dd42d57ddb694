/*
 * Shows a paged list of HomeXBInfo items loaded from a remote endpoint, filtered by a status
 * derived from mTypeId and by optional search text. setListener wires pull-to-refresh and
 * load-more and then sends the first request. startHtppDtata builds the query from pageIndex,
 * mTypeId and searchCode and hands it to the presenter. responseObjSuc receives the page, replaces
 * or extends mList, advances pageIndex and stores has_next, which decides whether load-more
 * fetches again. A keyboard search, setData and the "RES_LIST" event all reset to page 1 and
 * refetch.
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
import com.raltevex.abroad.views.activity.adapter.HomeXBListAdapter;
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

public class HomeXBListFragment extends BaseFragment implements IHomeContentContract.View{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.lly_search)
    LinearLayout lly_search;

    /**
     * responseObjSuc clears and fills this list in place and then calls notifyDataSetChanged on
     * the adapter built from it.
     */
    private ArrayList<HomeXBInfo> mList;
    private HomeXBListAdapter mAdapter;
    /**
     * pageIndex is the page the next request asks for, starting at 1. Refresh, setData and the
     * event reset it to 1, and responseObjSuc raises it only when a page returns at least one
     * item.
     */
    private int mP,pageIndex=1;
    private boolean liked;
    private String searchCode;
    private int mTypeId;
    /**
     * Copied from each response. While it is false, load-more makes no request and only stops the
     * indicators.
     */
    private boolean has_next;

    public static HomeXBListFragment newInstance() {
        HomeXBListFragment fragment = new HomeXBListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_xb_list, container, false);
        ButterKnife.bind(this,view);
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

        // mTypeId comes from the "orderType" argument and defaults to 0. newInstance sets no
        // arguments, so this branch is skipped for fragments made that way.
        if(getArguments()!=null){
            mTypeId=getArguments().getInt("orderType",0);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter=new HomeXBListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
            }
        });

        mAdapter.setmBlankRecyclerViewListener(new HomeXBListAdapter.BlankRecyclerViewListener() {
            @Override
            public void onBlankClick(int type) {
            }
        });
        recyclerview.setAdapter(mAdapter);
        // For the keyboard's search action, the keyboard is hidden and a fresh page-1 search runs
        // with the typed text and the current type. Returning true consumes the action, and any
        // other action returns false so default handling still applies.
        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeyWord();
                    setData(v.getText().toString(), mTypeId);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void setListener() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes responseObjSuc clear the old rows before adding the
                // new ones.
                pageIndex=1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageIndex was already advanced by the previous response, so this asks for the
                // following page. With no further pages, both indicators are finished here because
                // no response will arrive to finish them.
                if(has_next){
                    startHtppDtata();
                }else{
                    if(refreshLayout!=null){
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }
                }
            }
        });

        startHtppDtata();
    }

    @Override
    public void startData() {

    }

    /**
     * Sets a new filter and restarts paging. A null or empty code sends no "q" parameter, so the
     * full list for the type is loaded.
     */
    public void setData(String code,int typeId){
        searchCode=code;
        mTypeId=typeId;
        pageIndex=1;
        has_next=false;
        startHtppDtata();
    }

    /**
     * 在EventBus 中注册了这个方法， 第一个参数表示发送的 数据类型， 根据方法参数类型来确定分发给哪个 方法，第二个表示标签
     */
    @Subscriber(mode = ThreadMode.POST, tag = "RES_LIST")
    public void helloEventBus(UserPro userPro) {
        // The UserPro payload is not read: any post tagged "RES_LIST" just reloads page 1 with the
        // current type and search text.
        pageIndex=1;
        has_next=false;
        startHtppDtata();

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // The cast relies on the request for this code having asked for HomeXBPo through the
        // TypeReference in startHtppDtata.
        if(code ==PresenterUtil.GET_HOMELIST_CODE){//获取列表
            HomeXBPo po = (HomeXBPo) baseBean;
            List<HomeXBInfo> list = po.getResults();
            has_next=po.isHas_next();
            // Example: after a refresh pageIndex is 1, and a reply with 10 items clears mList,
            // adds the 10 and sets pageIndex to 2. The next load-more then asks for page 2, while
            // an empty reply leaves pageIndex unchanged.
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
    public void showProcess(boolean show) {
        // The show flag is ignored: every call dismisses the loading dialog and ends both refresh
        // indicators. The null check covers a call arriving when the bound view is no longer set.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void startHtppDtata() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", pageIndex);
        // The status sent is mapped from mTypeId by StringUtils.getTypeXB.
        httpParams.put("status", StringUtils.getTypeXB(mTypeId));
        if(!TextUtils.isEmpty(searchCode)) {
            httpParams.put("q", searchCode);
        }
        // GET_HOMELIST_CODE is the same code that responseObjSuc checks before treating the result
        // as a HomeXBPo page.
        mPresenter.queryGetHttpData(
                httpParams,
                new TypeReference<HomeXBPo>(){}.getType(),
                "https://api.example/issue/cooperator_issue/",
                PresenterUtil.GET_HOMELIST_CODE);
    }
}
