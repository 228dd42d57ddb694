/*
 * Shows a paged, searchable list of companies filtered by city, where each row opens
 * CompanyDetailActivity. Each request goes through mPresenter with the current pageIndex, keyword
 * and city id. Replies tagged GET_HOMELIST_CODE are handled in responseObjSuc, which replaces the
 * list on page 1 and appends on later pages. Pull-to-refresh, the keyboard search action, the
 * empty-view retry and a city picked through the SELECT_CITY_INFO_ON event all reset pageIndex to
 * 1 before requesting, while load-more reuses it as it stands. showErrorInfo and showProcess both
 * close the loading dialog and stop both refresh animations.
 */
package com.raltevex.abroad.views.activity.home.project;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.raltevex.abroad.model.entity.home.CityInfoPo;
import com.raltevex.abroad.model.entity.project.CompanyInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.MsgDialog;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.ProjectUserListAdapter;
import com.raltevex.abroad.views.activity.home.SelectCityListActivity;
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

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ProjectUserListActivity extends BaseFragmentActivity implements IHomeContentContract.View{

    /**
     * The new presenter is not stored here; mPresenter is filled by setPresenter, and every
     * request in this class is sent through mPresenter.
     */
    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }

    public final static String INTENT_REQUEST_DATA="INTENT_REQUEST_DATA";
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_select_address)
    TextView tv_select_address;
    @BindView(R.id.tv_address_number)
    TextView tv_address_number;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Next page to request, starting at 1. It only moves forward when a response brings at least
     * one item, so after an empty page, load-more asks for the same page again.
     */
    private int pageIndex=1;
    private ProjectUserListAdapter mAdapter;
    private ArrayList<CompanyInfoPo> mList;
    private String mKeyword;
    private String mCityId;
    /**
     * Parent id of the current city. It is passed to SelectCityListActivity as INTENT_REQUEST_ID
     * and replaced when a city event arrives.
     */
    private String mCityPId;
    /**
     * While this is empty, responseObjSuc leaves the city label and the count label untouched.
     */
    private String mSelectCityName;
    private MsgDialog mMsgDialog;
    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext=this;
        // The city id, parent id, city name and keyword all come from the launching intent and are
        // null when an extra is missing; a null keyword or city id is then put into the request
        // map as it is.
        mCityId=getIntent().getStringExtra("INTENT_REQUEST_CITYCODE");
        mCityPId=getIntent().getStringExtra("INTENT_REQUEST_CITYCODE_PID");
        mSelectCityName=getIntent().getStringExtra("INTENT_REQUEST_CITY_NAME");
        mKeyword=getIntent().getStringExtra("INTENT_REQUEST_SEARCH_KEY");
        et_search.setText(mKeyword);
        mMsgDialog=new MsgDialog(mContext);

        mList=new ArrayList<>();
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearlayoutmanager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        // The adapter is given mList itself, so click positions index straight into mList and
        // notifyDataSetChanged shows whatever responseObjSuc put there.
        mAdapter=new ProjectUserListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyInfoPo fprojectCapitalPo=mList.get(position);
                Intent intent=new Intent(mContext,CompanyDetailActivity.class);
                // Only the company id is passed to the detail screen.
                intent.putExtra("REQUEST_CODE_ID",fprojectCapitalPo.getId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void setListener() {
        ib_right.setOnClickListener(this);
        tv_select_address.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts again from the first page, so responseObjSuc clears the old rows
                // before adding the new ones.
                pageIndex=1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // No reset here: pageIndex already names the next unread page, because
                // responseObjSuc advances it after each non-empty page.
                startHtppDtata();
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing only records the keyword and rewinds to page 1; nothing is requested
                // until search, refresh, load-more or retry.
                mKeyword=et_search.getText().toString();
                pageIndex=1;

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // On the search key the keyboard is closed, the loading dialog is shown and
                    // page 1 is requested with the text in the field.
                    closeKeyWord();
                    mKeyword=et_search.getText().toString();
                    pageIndex=1;
                    DialogUtil.ShowDialogLiading(mContext,false);
                    startHtppDtata();
                    return true;
                }
                return false;
            }
        });
        // Requests the first page once the listeners are in place, using the keyword and city
        // taken from the intent.
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {
        // Retry from the empty-message view: rereads the field, shows the loading dialog and
        // reloads page 1.
        if(id==R.id.view_no_message){
            mKeyword=et_search.getText().toString();
            DialogUtil.ShowDialogLiading(mContext,false);
            pageIndex=1;
            startHtppDtata();
        }else if(id==R.id.ib_right){
            mMsgDialog.show();
            // The title is set after show(), on the dialog that is already visible.
            mMsgDialog.setTitle("上传项目，请到PC端操作\n访问地址：");
        }else if(id==R.id.tv_select_address){
            Intent intent=new Intent(mContext,SelectCityListActivity.class);
            intent.putExtra("INTENT_REQUEST_ID",mCityPId);
            // The chosen city is picked up by getCityInfo from the SELECT_CITY_INFO_ON event.
            startActivityForResult(intent,200);
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void startData() {

    }

    @Override
    protected String getActivityTitle() {
        return "项目方列表";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_project_user_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns true because getCityInfo is an EventBus subscriber and only receives city events
        // while the activity is registered.
        return true;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Only replies tagged GET_HOMELIST_CODE are handled. The body is the CompanyInfoPo
        // requested in startHtppDtata: getList holds the page rows and getTotal the number shown
        // beside the city name.
        if(PresenterUtil.GET_HOMELIST_CODE==code){
            CompanyInfoPo mPo=(CompanyInfoPo)baseBean;
            List<CompanyInfoPo> mListPro=mPo.getList();
            // Example: after pages 1 and 2 of 20 rows each, pageIndex is 3 and mList holds 40. A
            // refresh sets pageIndex to 1, so the next reply clears mList first; it then holds
            // just the new page, and pageIndex is back at 2.
            if(pageIndex==1){
                mList.clear();
            }
            if(mListPro.size()>0){
                pageIndex++;
                mList.addAll(mListPro);
            }
            // The empty view is chosen on the whole list, so an empty later page keeps the rows
            // already shown.
            if(mList.size()>0){
                showContent();
            }else{
                showNoMessage();
            }
            mAdapter.notifyDataSetChanged();
            if(!TextUtils.isEmpty(mSelectCityName))
            {
                tv_select_address.setText(mSelectCityName);
                // For a city name "X" and a total of 35 the label reads "X (35)"; a total of zero
                // or less hides the label and clears it.
                if(mPo.getTotal()>0){
                    tv_address_number.setText(mSelectCityName+" ("+mPo.getTotal()+")");
                    tv_address_number.setVisibility(View.VISIBLE);
                }else{
                    tv_address_number.setVisibility(View.GONE);
                    tv_address_number.setText("");
                }
            }

        }
    }

    @Override
    public void showErrorInfo(int Code, String DevMsg) {
        DialogUtil.DismissDialogLiading();
        if (refreshLayout!=null){
            // Both animations are stopped because this one callback ends a refresh and a load-more
            // alike.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean isShowProcess) {
        DialogUtil.DismissDialogLiading();
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        HashMap<String, String> mPostParams = new HashMap<>();
        // PageRows is fixed at 20 per page and pageIndex is sent as a string; Type is always "1"
        // for this list.
        mPostParams.put("PageIndex", ""+pageIndex);
        mPostParams.put("PageRows","20");
        mPostParams.put("keyword",mKeyword);
        mPostParams.put("cityid",mCityId);
        mPostParams.put("Type","1");
        // The reply is parsed as a single CompanyInfoPo and tagged GET_HOMELIST_CODE, the code
        // that responseObjSuc checks.
        mPresenter.queryPostHttpData(mPostParams,new TypeReference<CompanyInfoPo>(){}.getType(), "https://api.example/app/base_company/companys", PresenterUtil.GET_HOMELIST_CODE);
    }

    /**
     * Runs on the posting thread for events tagged SELECT_CITY_INFO_ON. It switches the filter to
     * the new city, keeps its parent id for the next picker launch, and reloads from page 1.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "SELECT_CITY_INFO_ON")
    private void getCityInfo(CityInfoPo info) {
        mCityId=info.getId();
        mCityPId=info.getPId();
        tv_select_address.setText(info.getMergeName());
        mSelectCityName=info.getMergeName();
        pageIndex=1;
        startHtppDtata();
    }

}
