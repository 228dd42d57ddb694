/*
 * Shows one level of a region tree fetched from the city endpoint. The user can drill into nested
 * copies of this same screen and confirm a single top-level entry. initData reads the parent Id, a
 * type flag, an int level limit and a pay-project flag from the intent, then wires the list and
 * its click handlers. setListener shows the loading dialog and sends the first request, whose
 * reply lands in responseListSuc and refills mList. Confirming posts the chosen entry on two
 * event-bus tags, and every open copy subscribed to the exit tag finishes, so the whole drill-down
 * stack closes together.
 */
package com.raltevex.abroad.views.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.CityInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.activity.adapter.SelectCountryListAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 选择区域列表
 */
public class SelectBuyProjectCityListActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    public static final String INTENT_REQUEST_ID = "INTENT_REQUEST_ID";
    public static final String INTENT_REQUEST_TYPE = "INTENT_REQUEST_TYPE";
    public static final String INTENT_REQUEST_DATA = "INTENT_REQUEST_DATA";

    public static final String INTENT_REQUEST_IS_PAY_PROJECTNUMBER = "INTENT_REQUEST_IS_PAY_PROJECTNUMBER";
    /**
     * Read with getIntExtra into mGetCountryType, so this key carries an int level limit, not a
     * boolean.
     */
    public static final String INTENT_REQUEST_IS_GET_CITY = "INTENT_REQUEST_IS_GET_CITY";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * Owned by the activity and handed to the adapter by reference. Each reply clears and refills
     * it in place, and notifyDataSetChanged then shows the new rows.
     */
    private ArrayList<CityInfoPo> mList;
    private SelectCountryListAdapter mAdapter;
    private String mId;
    private boolean mIsGetType;
    /**
     * Deepest level the user may reach. A row opens a nested page only while its level is below
     * this value, and the confirm button shows only when the loaded rows sit at exactly this
     * level.
     */
    private int mGetCountryType;
    /**
     * When true, every request adds FunctionFrom=1.
     */
    private boolean mIsPayProjectNumber;


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_country_list;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mId = getIntent().getStringExtra(INTENT_REQUEST_ID);
        mIsGetType = getIntent().getBooleanExtra(INTENT_REQUEST_TYPE, false);
        mGetCountryType = getIntent().getIntExtra(INTENT_REQUEST_IS_GET_CITY, 0);
        mIsPayProjectNumber = getIntent().getBooleanExtra(INTENT_REQUEST_IS_PAY_PROJECTNUMBER, false);
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new SelectCountryListAdapter(mList);
        mAdapter.setType(mGetCountryType);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityInfoPo cityInfoPo = mList.get(position);

                // Drill-down needs both children and room under the limit. With the limit at 2, a
                // level-1 row with children opens a nested page, a level-2 row with children does
                // nothing, and a row without children only shows a toast.
                if (cityInfoPo.getChildren() > 0) {
                    if (mGetCountryType > cityInfoPo.getLv()) {
                        // The nested copy queries the children of this row and keeps the type and
                        // pay flags.
                        Intent intent = new Intent(mContext, SelectBuyProjectCityListActivity.class);
                        intent.putExtra(INTENT_REQUEST_ID, cityInfoPo.getId());
                        intent.putExtra(INTENT_REQUEST_TYPE, mIsGetType);
                        intent.putExtra(INTENT_REQUEST_IS_PAY_PROJECTNUMBER, mIsPayProjectNumber);
                        startActivityForResult(intent, 300);
                    }
                } else {
                    ToastUtil.TextNewToast(mContext, "没有数据啦");
                }

            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CityInfoPo cityInfoPo = mList.get(position);
                switch (view.getId()) {
                    case R.id.lly_select_ico:
                        // Single selection: every row is cleared first, so the toggle below always
                        // lands on true. Tapping a row that is already selected leaves it selected
                        // rather than clearing it.
                        for (CityInfoPo infoPo : mList) {
                            infoPo.setSelect(false);
                        }
                        cityInfoPo.setSelect(!cityInfoPo.isSelect());
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void setListener() {
        tv_ok.setOnClickListener(this);

        // Load-more is off because each request replaces the whole list rather than appending a
        // page.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                startHtppDtata();
            }
        });
        // The first load starts once the listeners are set. Pull-to-refresh repeats the same
        // request.
        DialogUtil.ShowDialogLiading(mContext, true);
        startHtppDtata();
    }

    /**
     * Every copy on the drill-down stack runs this when the exit tag is posted and finishes; the
     * payload is ignored.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "SELECT_EXIT_CITY_PAGE")
    private void getCityInfo(CityInfoPo companyInfoPo) {
        finish();
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_ok:
                CityInfoPo cityInfoPo2 = null;
                // Keeps the last selected row. The single-select handler leaves at most one set.
                for (CityInfoPo cityInfoPo : mList) {
                    if (cityInfoPo.isSelect()) {
                        cityInfoPo2 = cityInfoPo;
                    }
                }

                // Only a level-0 row is accepted. So even with a deeper limit, confirming succeeds
                // only when a top-level entry is ticked.
                if (cityInfoPo2 == null || cityInfoPo2.getLv() != 0) {
                    ToastUtil.TextNewToast(mContext, "请选择国家");
                    return;
                }
                // The chosen row goes out on SELECT_CITY_INFO_ON before the exit tag closes the
                // pages. ThreadMode.POST delivers on the posting thread, so subscribers of both
                // tags run before finish below.
                EventBus.getDefault().post(cityInfoPo2, "SELECT_CITY_INFO_ON");
                EventBus.getDefault().post(cityInfoPo2, "SELECT_EXIT_CITY_PAGE");
                finish();
                break;
            case R.id.view_no_message:
                DialogUtil.ShowDialogLiading(mContext, false);
                startHtppDtata();
                break;
        }
    }

    @Override
    protected String getActivityTitle() {
        return "选择区域";
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        // Replies under other request codes are ignored. CONTENT1_101 is the code startHtppDtata
        // sends.
        if (PresenterUtil.CONTENT1_101 == code) {
            ObjectToInfoUtil<CityInfoPo> objectToObjectUtil = new ObjectToInfoUtil<>();
            List<CityInfoPo> list = objectToObjectUtil.getList(baseBean);
            mList.clear();
            if (list.size() > 0) {
                mList.addAll(list);
            }
            if (mList.size() > 0) {
                showContent();
                // Confirm is offered only when the level shown equals the limit, judged from the
                // first row. With the limit at 0 and a top-level list at level 0, the button
                // shows; with the limit at 1, it stays hidden on that list.
                tv_ok.setVisibility(mList.get(0).getLv() == mGetCountryType ? View.VISIBLE : View.GONE);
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
        // Both the error callback and the progress callback dismiss the loading dialog and stop
        // any running refresh.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean start) {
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
        // Id comes straight from the intent, and FunctionFrom is added only in pay-project mode.
        // The TypeReference tells the presenter to decode the reply as a list of CityInfoPo.
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("Id", mId);
        if (mIsPayProjectNumber)
            parmas.put("FunctionFrom", "1");
        mPresenter.queryPostListHttpData(parmas, new TypeReference<List<CityInfoPo>>() {
        }.getType(), "https://app.example/app/common/city", PresenterUtil.CONTENT1_101);
    }

}
