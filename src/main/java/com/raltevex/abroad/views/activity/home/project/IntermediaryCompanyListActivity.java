/*
 * Shows a paged list of intermediary companies filtered by city and keyword, and lets the user
 * pick another city on a separate screen. Search, refresh, load-more, a tap on the empty view and
 * a city event each update pageIndex, mKeyword or the city ids, then call startHtppDtata. That
 * method posts these values through the presenter. The reply arrives as one CompanyInfoPo wrapper
 * in responseObjSuc, which pages its rows into mList and labels the city with the total count. The
 * first load starts at the end of setListener.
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
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.CityInfoPo;
import com.raltevex.abroad.model.entity.project.CompanyInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.IntermerdiaryCompanyListAdapter;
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

/**
 * 中介公司列表页
 */
public class IntermediaryCompanyListActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_select_address)
    TextView tv_select_address;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_address_number)
    TextView tv_address_number;
    private ArrayList<CompanyInfoPo> mList;
    private IntermerdiaryCompanyListAdapter mAdapter;

    /**
     * City id sent as the cityid filter. It comes from the launching intent and is replaced when
     * getCityInfo receives a city.
     */
    private String mCityId;
    /**
     * Parent id of the current city, passed to SelectCityListActivity as INTENT_REQUEST_ID.
     */
    private String mCityPId;
    /**
     * Display name of the selected city. While it is empty, responseObjSuc leaves the address
     * label and the count label untouched.
     */
    private String mSelectCityName;
    //搜索关键字
    private String mKeyword;
    /**
     * Next 1-based page to request. Every new query resets it to 1, and it advances only when a
     * reply carries rows.
     */
    private int pageIndex = 1;

    public static final String INTENT_REQUEST_DATA = "INTENT_REQUEST_DATA";

    @Override
    protected boolean isRegisterEventBus() {
        // Registration is required for getCityInfo to receive SELECT_CITY_INFO_ON events.
        return true;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        mContext = this;
        mCityId = getIntent().getStringExtra("INTENT_REQUEST_CITYCODE");
        mCityPId = getIntent().getStringExtra("INTENT_REQUEST_CITYCODE_PID");
        mSelectCityName = getIntent().getStringExtra("INTENT_REQUEST_CITY_NAME");
        // The keyword handed over from the previous screen is placed in the search box and also
        // used for the first load.
        mKeyword = getIntent().getStringExtra("INTENT_REQUEST_SEARCH_KEY");

        et_search.setText(mKeyword);

        mList = new ArrayList<CompanyInfoPo>();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);

        mAdapter = new IntermerdiaryCompanyListAdapter(mList);
        recyclerview.setAdapter(mAdapter);

    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_intermediary_company_list;
    }

    @Override
    protected String getActivityTitle() {
        return "中介公司列表";
    }

    @Override
    protected void setListener() {
        tv_select_address.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, so the reply replaces the current rows.
                pageIndex = 1;
                startHtppDtata();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more sends the current pageIndex, which the last non-empty reply already
                // advanced.
                startHtppDtata();
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit changes the keyword and resets paging, so the next refresh or load-more
                // queries the edited text from page 1.
                mKeyword = et_search.getText().toString();
                pageIndex = 1;
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search here has no length check, so even an empty box is sent, with the
                    // loading dialog shown.
                    closeKeyWord();
                    mKeyword = et_search.getText().toString();
                    pageIndex = 1;
                    DialogUtil.ShowDialogLiading(mContext, false);
                    startHtppDtata();
                    return true;
                }
                return false;
            }
        });
        // Initial query, sent once the listeners are in place, using the city and keyword from the
        // intent.
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_select_address:
                Intent intent = new Intent(mContext, SelectCityListActivity.class);
                intent.putExtra("INTENT_REQUEST_ID", mCityPId);
                // Opens the city picker with request code 200. getCityInfo handles the
                // SELECT_CITY_INFO_ON event that carries a chosen city.
                startActivityForResult(intent, 200);
                break;
            case R.id.view_no_message:
                // Tapping the empty view retries from page 1 with the loading dialog shown.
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
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // The reply is a single object, so it is cast to CompanyInfoPo. The page rows come from
        // getList and the overall count from getTotal.
        if (PresenterUtil.GET_HOMELIST_CODE == code) {

            CompanyInfoPo info = (CompanyInfoPo) baseBean;

            List<CompanyInfoPo> list = info.getList();
            // pageIndex is still the page just requested, so 1 clears the old rows before the new
            // ones are added.
            if (pageIndex == 1) {
                mList.clear();
            }
            if (list.size() > 0) {
                pageIndex++;
                mList.addAll(list);
            }

            if (mList.size() > 0) {
                showContent();
            } else {
                showNoMessage();
            }

            mAdapter.notifyDataSetChanged();

            // The count label shows the city name plus the total: a total of 37 gives "<name>
            // (37)". A total of 0 hides the label and clears its text.
            if (!TextUtils.isEmpty(mSelectCityName)) {
                tv_select_address.setText(mSelectCityName);
                if (info.getTotal() > 0) {
                    tv_address_number.setText(mSelectCityName + " (" + info.getTotal() + ")");
                    tv_address_number.setVisibility(View.VISIBLE);
                } else {
                    tv_address_number.setVisibility(View.GONE);
                    tv_address_number.setText("");
                }
            }

        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Ends the loading UI on errors. Apart from showProcess, nothing here stops the refresh
        // layout's spinners.
        DialogUtil.DismissDialogLiading();

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

        // The query holds the page number, a fixed page size of 20, Type "2", the city id and the
        // keyword, all as strings. The reply type is a single CompanyInfoPo, returned under
        // GET_HOMELIST_CODE.
        HashMap<String, String> params = new HashMap<>();
        params.put("PageIndex", "" + pageIndex);
        params.put("PageRows", "20");
        params.put("Type", "2");
        params.put("cityid", mCityId);
        params.put("keyword", mKeyword);

        mPresenter.queryPostHttpData(params, new TypeReference<CompanyInfoPo>() {
                }.getType(), "https://api.service.example/app/base_company/companys",
                PresenterUtil.GET_HOMELIST_CODE);

    }

    /**
     * Runs on the posting thread for the SELECT_CITY_INFO_ON tag. It switches the filter to the
     * chosen city, shows that city's merged name and reloads from page 1. The stored name also
     * drives the count label on the next reply.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "SELECT_CITY_INFO_ON")
    private void getCityInfo(CityInfoPo companyInfoPo) {

        mCityId = companyInfoPo.getId();
        mCityPId = companyInfoPo.getPId();

        tv_select_address.setText(companyInfoPo.getMergeName());

        mSelectCityName = companyInfoPo.getMergeName();
        pageIndex = 1;
        startHtppDtata();

    }

}
