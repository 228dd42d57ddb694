/*
 * Shows one level of a region tree from the city endpoint, with no depth limit. The user can drill
 * into nested copies of the same screen, tick one row and confirm it. initData reads the parent
 * Id, a type flag and a country-only flag, then setListener sends the first request, whose reply
 * refills mList. Confirming posts the chosen row on two event-bus tags, and every open copy
 * subscribed to the exit tag finishes, so the stack collapses at once. The title-bar reselect
 * button closes the stack the same way and opens a fresh top-level copy.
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
import com.raltevex.abroad.views.activity.adapter.SelectCityListAdapter;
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
public class SelectCityListActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    public static final String INTENT_REQUEST_ID = "INTENT_REQUEST_ID";
    public static final String INTENT_REQUEST_TYPE = "INTENT_REQUEST_TYPE";
    public static final String INTENT_REQUEST_DATA = "INTENT_REQUEST_DATA";

    /**
     * Read here with getBooleanExtra. When set, only level-0 rows can be confirmed.
     */
    public static final String INTENT_REQUEST_IS_GET_CITY = "INTENT_REQUEST_IS_GET_CITY";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    /**
     * Title-bar button that initData shows and turns into the reselect action.
     */
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Owned by the activity and shared with the adapter by reference. Each reply clears and
     * refills it in place before notifyDataSetChanged.
     */
    private ArrayList<CityInfoPo> mList;
    private SelectCityListAdapter mAdapter;
    private String mId;
    private boolean mIsGetType;
    /**
     * Country-only mode. It is checked on confirm and passed to every nested and restarted copy.
     */
    private boolean mIsGetCountry;


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_city_list;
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
        mIsGetCountry = getIntent().getBooleanExtra(INTENT_REQUEST_IS_GET_CITY, false);
        // Every level shows and relabels the button, nested pages included, so reselect can be
        // reached anywhere in the stack.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("重新选择");

        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new SelectCityListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityInfoPo cityInfoPo = mList.get(position);

                // Any row with children opens a nested copy, with no level limit. The country flag
                // is passed on, so nested pages keep the same restriction.
                if (cityInfoPo.getChildren() > 0) {
                    Intent intent   =   new Intent(mContext,SelectCityListActivity.class);
                    intent.putExtra(INTENT_REQUEST_ID, cityInfoPo.getId());
                    intent.putExtra(INTENT_REQUEST_TYPE, mIsGetType);
                    intent.putExtra(INTENT_REQUEST_IS_GET_CITY, mIsGetCountry);
                    startActivityForResult(intent, 300);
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
                        // sets true. Tapping an already selected row leaves it selected.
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
        // Load-more is off because each reply replaces the whole list rather than appending to it.
        refreshLayout.setEnableLoadmore(false);
        tv_right.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                startHtppDtata();
            }
        });
        // The first load starts after the listeners are in place. Pull-to-refresh and the
        // empty-view tap repeat the same request.
        DialogUtil.ShowDialogLiading(mContext, true);
        startHtppDtata();
    }

    /**
     * Runs in every open copy when the exit tag is posted, finishing it; the payload is not used.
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
                // Keeps the last selected row. The single-select handler leaves at most one
                // ticked.
                for (CityInfoPo cityInfoPo : mList) {
                    if (cityInfoPo.isSelect()) {
                        cityInfoPo2 = cityInfoPo;
                    }
                }

                // Two checks, in order: nothing ticked gives one toast, and in country-only mode a
                // row below level 0 gives another. Without the flag, a row at any level can be
                // confirmed.
                if (cityInfoPo2 == null) {
                    ToastUtil.TextNewToast(mContext, "请勾选数据");
                    return;
                }

                if (mIsGetCountry && cityInfoPo2.getLv() != 0) {
                    ToastUtil.TextNewToast(mContext, "请选择国家");
                    return;
                }

                // The chosen row is posted on SELECT_CITY_INFO_ON before the exit tag.
                // ThreadMode.POST runs subscribers on the posting thread, so both sets of
                // listeners have run when finish is reached.
                EventBus.getDefault().post(cityInfoPo2, "SELECT_CITY_INFO_ON");
                EventBus.getDefault().post(cityInfoPo2, "SELECT_EXIT_CITY_PAGE");
                finish();
                break;
            case R.id.view_no_message:
                DialogUtil.ShowDialogLiading(mContext, false);
                startHtppDtata();
                break;
            case R.id.tv_right:
                // Posting the exit tag first closes every copy on the stack, this one included.
                // The new copy is only started afterwards, so it is not yet running and this event
                // does not close it.
                EventBus.getDefault().post(new CityInfoPo(), "SELECT_EXIT_CITY_PAGE");
                Intent intent = new Intent(mContext, SelectCityListActivity.class);
                // An empty Id asks for the top level. The type and country flags are passed on,
                // so the modes are kept.
                intent.putExtra(INTENT_REQUEST_ID, "");
                intent.putExtra(INTENT_REQUEST_TYPE, mIsGetType);
                intent.putExtra(INTENT_REQUEST_IS_GET_CITY, mIsGetCountry);
                startActivityForResult(intent, 200);
                finish();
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
        // Replies under other request codes are ignored. CONTENT1_101 matches the code sent in
        // startHtppDtata.
        if (PresenterUtil.CONTENT1_101 == code) {
            ObjectToInfoUtil<CityInfoPo> objectToObjectUtil = new ObjectToInfoUtil<>();
            List<CityInfoPo> list = objectToObjectUtil.getList(baseBean);
            mList.clear();
            if (list.size() > 0) {
                mList.addAll(list);
            }
            // The confirm button is never hidden here; the level rule is enforced when it is
            // tapped instead.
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
        HashMap<String, String> parmas = new HashMap<>();
        // mId is the empty string for a copy restarted by reselect. No FunctionFrom parameter is
        // sent from this screen.
        parmas.put("Id", mId);
        mPresenter.queryPostListHttpData(parmas, new TypeReference<List<CityInfoPo>>() {
        }.getType(), "https://app.example/app/common/city", PresenterUtil.CONTENT1_101);
    }

}
