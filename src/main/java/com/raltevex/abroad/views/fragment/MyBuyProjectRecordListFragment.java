/*
 * Shows a paged list of project records requested by POST, filtered by a type read from the
 * orderType argument. setListener wires pull-to-refresh and load-more and sends the first request;
 * startHtppDtata posts the page index, a fixed page size and a direction code derived from
 * mTypeId. responseListSuc converts the answer to RecordInfoPo rows, replaces or extends mList,
 * advances pageIndex and switches between the list and the empty view, whose tap reloads page 1.
 * showProcess ends the refresh indicators.
 */
package com.raltevex.abroad.views.fragment;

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
import com.raltevex.abroad.model.entity.home.RecordInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.BuyProjectRecordListAdapter;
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

public class MyBuyProjectRecordListFragment extends BaseFragment implements IHomeContentContract.View{

    private BuyProjectRecordListAdapter mAdapter;

    /**
     * Next page to request; refresh, setData and the empty-view tap reset it to 1, and only a
     * response with rows advances it.
     */
    private int pageIndex = 1;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int mTypeId;
    private ArrayList<RecordInfoPo> mList;
    private boolean has_next;

    public MyBuyProjectRecordListFragment() {
    }


    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    public static MyBuyProjectRecordListFragment newInstance() {

        return new MyBuyProjectRecordListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_chongzhi_record_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected String getActivityTitle() {
        return "";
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

                // Load-more requests pageIndex as it stands, which the last non-empty response
                // already moved to the next page.
                startHtppDtata();
            }
        });

        // The first request goes out here; responseListSuc uses mList and mAdapter, so initData
        // must have run before the answer arrives.
        startHtppDtata();
    }


    @Override
    protected void initData() {
        mContext = getActivity();

        mList = new ArrayList<>();

        if(getArguments()!=null){
            mTypeId = getArguments().getInt("orderType",0);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);

        mAdapter = new BuyProjectRecordListAdapter(mList);
        recyclerview.setAdapter(mAdapter);

        // The adapter receives the type read from the arguments at setup.
        mAdapter.setType(mTypeId);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void startData() {

    }

    /**
     * 首次加载数据
     */
    public void setData(String code, int typeId){
        // Restarts from page 1 under the given type so the answer replaces the list.
        mTypeId = typeId;
        pageIndex = 1;
        has_next = false;
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.view_no_message:
                // showProcess and showErrorInfo dismiss this loading dialog.
                DialogUtil.ShowDialogLiading(mContext, false);
                pageIndex = 1;
                startHtppDtata();
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int requertCode) {
        if(PresenterUtil.GET_HOMELIST_CODE ==requertCode){
            // ObjectToInfoUtil converts the BaseBean list to RecordInfoPo rows through a raw type,
            // so the element type is unchecked here.
            List<RecordInfoPo> mlist = (new ObjectToInfoUtil()).getList( baseBean);

            // Page 1 replaces the list, later pages append: 20 rows then 5 rows give 25 rows and
            // pageIndex 3.
            if(pageIndex==1){
                mList.clear();
            }

            if(mlist.size()>0){
                pageIndex++;

                mList.addAll( mlist );
            }

            // The empty view follows the merged list, so a first page with no rows shows it and an
            // empty later page keeps the rows already shown.
            if( mList.size()>0){
                showContent();
            }else {
                showNoMessage();
            }

                mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requertCode) {

    }


    @Override
    public void showErrorInfo(int errorCode, String devMsg) {
        DialogUtil.DismissDialogLiading();
    }


    @Override
    public void showProcess(boolean show) {
        // The show flag is ignored; every call dismisses the dialog and ends both indicators.
        DialogUtil.DismissDialogLiading();
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        String url = "https://api.example/app/center/projectlogs";
        HashMap params = new HashMap<>();
        // All values are sent as strings, with 20 rows per page.
        params.put("PageIndex",pageIndex+"");
        params.put("PageRows","20");

        // Type 0 is sent as InOrOut 1 and type 1 as 2.
        params.put("InOrOut",(mTypeId+1)+"");
        // Parsed as a list of RecordInfoPo; responseListSuc handles the answer by matching
        // GET_HOMELIST_CODE.
        mPresenter.queryPostListHttpData( params,new TypeReference<List<RecordInfoPo>>() {}.getType(),  url, PresenterUtil.GET_HOMELIST_CODE);

    }



}
