/*
 * Shows a paged list of messages fetched from one of two endpoints and opens the detail screen of
 * a tapped message. setListener wires pull-to-refresh, load-more and the search key, then sends
 * the first request; startHtppDtata builds the page, status and query parameters from the shared
 * fields pageIndex, mTypeId and searchCode and hands them to the presenter. responseObjSuc
 * replaces or extends mList from the parsed page, advances pageIndex and stores has_next, which
 * gates later load-more requests. showProcess ends the refresh indicators.
 */
package com.raltevex.abroad.views.fragment;

import android.content.Intent;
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
import com.raltevex.abroad.model.entity.home.MessageInfo;
import com.raltevex.abroad.model.entity.MessagePro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.StringUtils;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.adapter.MessageListAdapter;
import com.raltevex.abroad.views.activity.home.HomeDetailActivity;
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

public class MessageListFragment extends BaseFragment implements IHomeContentContract.View{

    private MessageListAdapter mAdapter;

    /**
     * Next page to request: reset to 1 by refresh, search and setData, and advanced only when a
     * response brings rows.
     */
    private int pageIndex = 1;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int mTypeId;
    private ArrayList<MessageInfo> mList;
    @BindView(R.id.lly_search)
    LinearLayout lly_search;
    @BindView(R.id.et_content)
    EditText et_content;
    private String searchCode;
    /**
     * Whether the last response reported another page; load-more only requests while it is true.
     */
    private boolean has_next;

    public MessageListFragment() {
    }


    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    public static MessageListFragment newInstance() {

        return new MessageListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yaoqing_user_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }

    @Override
    protected void setListener() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                startHtppDtata();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // When no page remains, only the indicators are stopped so the load-more spinner
                // does not hang.
                if(has_next)
                    startHtppDtata();
                else
                {
                    if(refreshLayout!=null){
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }
                }

            }
        });
        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    searchCode = v.getText().toString();
                    // Cleared so a has_next left from the previous query cannot trigger load-more
                    // before the new first page answers.
                    has_next = false;
                    closeKeyWord();
                    pageIndex = 1;
                    startHtppDtata();

                    return true;
                }
                return false;
            }
        });

        // The first request goes out here; responseObjSuc uses mList and mAdapter, so initData
        // must have run before the answer arrives.
        startHtppDtata();
    }


    @Override
    protected void initData() {
        mContext = getActivity();

        mList = new ArrayList<>();

        if(getArguments()!=null){
            // Without an orderType argument the type stays 0, which selects the notification
            // endpoint.
            mTypeId = getArguments().getInt("orderType",0);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);

        mAdapter = new MessageListAdapter(mList);
        recyclerview.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList directly because the adapter shows that same list;
                // the message's issue must not be null.
                MessageInfo info = (MessageInfo) mList.get( position );
                Intent intent = new Intent(mContext , HomeDetailActivity.class);
                intent.putExtra("REQUEST_CODE_ID", info.getIssue().getUid());
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(mAdapter);

        // The search bar is hidden, so on this screen a new query arrives through setData rather
        // than the keyboard.
        lly_search.setVisibility(View.GONE);
    }

    @Override
    public void startData() {

    }

    /**
     * 首次加载数据
     */
    public void setData(String code, int typeId){
        // The callers' tab-tap refresh passes an empty code and keeps this page's own search.
        if (!TextUtils.isEmpty(code)) {
            searchCode = code;
        }
        // A new type switches the endpoint: for example setData("", 2) keeps the current
        // searchCode and requests the announcement endpoint with status StringUtils.getType(2).
        mTypeId = typeId;
        pageIndex = 1;
        has_next = false;
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int requertCode) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requertCode) {

        if(PresenterUtil.GET_HOMELIST_CODE ==requertCode){
            // The cast matches the MessagePro type passed with this request code in
            // startHtppDtata.
            MessagePro infos =  (MessagePro)baseBean;
            List<MessageInfo> mlist = infos.getResults();

            has_next = infos.isHas_next();

            // Page 1 replaces the list: a refresh answered with 10 rows leaves 10 rows and
            // pageIndex 2; a later empty page leaves both unchanged.
            if(pageIndex==1){
                mList.clear();
            }

            if(mlist.size()>0){
                pageIndex++;

                mList.addAll( mlist );
            }
            mAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void showErrorInfo(int errorCode, String devMsg) {
        DialogUtil.DismissDialogLiading();
    }


    @Override
    public void showProcess(boolean show) {
        // The show flag is ignored; the null check covers a refreshLayout that is not bound.
        DialogUtil.DismissDialogLiading();
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {

        // Nothing is requested without a stored user, and the refresh indicators are then stopped.
        if(UserDataUtil.getUser(mContext)==null){
            showProcess(false);
            return;
        }

        String url;
        // Type 0 reads notifications; any other type, negative ones included, reads announcements.
        if(mTypeId==0){
            url = "https://api.example/notification/";
        }else{
            url = "https://api.example/announcement/";
        }
        HttpParams params = new HttpParams();
        params.put("page",pageIndex);
        // Status is sent only for positive types, so the notification list is never filtered by
        // status.
        if(mTypeId>0)
            params.put("status",StringUtils.getType(mTypeId));
        params.put("q",searchCode);
        // The anonymous TypeReference keeps MessagePro as the parse target; responseObjSuc handles
        // the answer by matching GET_HOMELIST_CODE.
        mPresenter.queryGetHttpData( params,new TypeReference<MessagePro>() {}.getType(), url,PresenterUtil.GET_HOMELIST_CODE);

    }



}
