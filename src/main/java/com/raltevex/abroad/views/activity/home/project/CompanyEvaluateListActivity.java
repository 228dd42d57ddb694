/*
 * Shows one company's ratings as a paged list that refreshes on pull, with six buttons that filter
 * by star count. Each load goes through startHtppDtata, which posts pageIndex, a page size of 20,
 * the optional Star filter and the company Id; the answer comes back in responseListSuc. pageIndex
 * and mStart together decide what is requested, and responseListSuc moves pageIndex forward only
 * after a non-empty page. mList is shared with the adapter, so the list is changed in place and
 * the adapter is then notified.
 */
package com.raltevex.abroad.views.activity.home.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.project.AppriseInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.activity.adapter.ProjectEvaluateListAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CompanyEvaluateListActivity extends BaseFragmentActivity implements IHomeContentContract.View{
    /**
     * Intent extra key for the company id read in initData; it is also used to pass the id on to
     * the add-rating screen.
     */
    public static final String REQUEST_CODE_ID = "REQUEST_CODE_ID";
    public static final String REQUEST_CODE_NANME = "REQUEST_CODE_NANME";

    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request, starting at 1. Refresh, filter change and the list event reset it to
     * 1; responseListSuc advances it.
     */
    private int pageIndex = 1;
    /**
     * Selected star filter. 0 means no filter, and it is the default, so the first load is
     * unfiltered; 1 to 5 are sent as Star.
     */
    private int mStart;
    private ProjectEvaluateListAdapter mAdapter;
    /**
     * The same instance is given to the adapter, so it is cleared and appended to but never
     * replaced.
     */
    private ArrayList<AppriseInfoPo> mList;
    private String mId;
    private String mName;
    @BindView(R.id.tv_jf_5)
    TextView tv_jf_5;
    @BindView(R.id.tv_jf_4)
    TextView tv_jf_4;
    @BindView(R.id.tv_jf_3)
    TextView tv_jf_3;
    @BindView(R.id.tv_jf_2)
    TextView tv_jf_2;
    @BindView(R.id.tv_jf_1)
    TextView tv_jf_1;
    @BindView(R.id.tv_jf_0)
    TextView tv_jf_0;

    @Override
    protected void getContentPresenterImp() {
        // The new presenter is not stored here; mPresenter is assigned only in setPresenter, and
        // startHtppDtata depends on it being set.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    public void startData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // mContext is used for the layout manager, dialogs, toasts and the launch intent.
        mContext = this;
        ib_right.setVisibility(View.VISIBLE);
        ib_right.setImageResource(R.mipmap.pay_icon_edite);
        // Either extra may be absent, which gives null; mId is then sent as Id unchanged.
        mId = getIntent().getStringExtra(REQUEST_CODE_ID);
        mName = getIntent().getStringExtra(REQUEST_CODE_NANME);

        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        // Fixed size lets the RecyclerView skip remeasuring itself when the adapter reports
        // changes.
        recyclerview.setHasFixedSize(true);
        // Nested scrolling is turned off so that scrolling inside the refresh layout is handled by
        // that layout.
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ProjectEvaluateListAdapter(mList);
        recyclerview.setAdapter(mAdapter);

    }

    // Highlights the selected star filter and reloads the list from the first page
    private void setTopMenu() {
        // All six buttons are first reset to the gray style, so only the selected one ends up
        // highlighted.
        tv_jf_1.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        tv_jf_2.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        tv_jf_3.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        tv_jf_4.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        tv_jf_5.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        tv_jf_0.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        tv_jf_0.setTextColor(getResources().getColor(R.color.home_color_BFBFBF));
        tv_jf_1.setTextColor(getResources().getColor(R.color.home_color_BFBFBF));
        tv_jf_2.setTextColor(getResources().getColor(R.color.home_color_BFBFBF));
        tv_jf_3.setTextColor(getResources().getColor(R.color.home_color_BFBFBF));
        tv_jf_4.setTextColor(getResources().getColor(R.color.home_color_BFBFBF));
        tv_jf_5.setTextColor(getResources().getColor(R.color.home_color_BFBFBF));
        // A value outside 0 to 5 matches no case and leaves every button gray.
        switch (mStart) {
            case 0:
                tv_jf_0.setBackground(getResources().getDrawable(R.drawable.back_green_stroke_2_shape));
                tv_jf_0.setTextColor(getResources().getColor(R.color.home_banner_color));
                break;
            case 1:
                tv_jf_1.setBackground(getResources().getDrawable(R.drawable.back_green_stroke_2_shape));
                tv_jf_1.setTextColor(getResources().getColor(R.color.home_banner_color));
                break;
            case 2:
                tv_jf_2.setBackground(getResources().getDrawable(R.drawable.back_green_stroke_2_shape));
                tv_jf_2.setTextColor(getResources().getColor(R.color.home_banner_color));
                break;
            case 3:
                tv_jf_3.setBackground(getResources().getDrawable(R.drawable.back_green_stroke_2_shape));
                tv_jf_3.setTextColor(getResources().getColor(R.color.home_banner_color));
                break;
            case 4:
                tv_jf_4.setBackground(getResources().getDrawable(R.drawable.back_green_stroke_2_shape));
                tv_jf_4.setTextColor(getResources().getColor(R.color.home_banner_color));
                break;
            case 5:
                tv_jf_5.setBackground(getResources().getDrawable(R.drawable.back_green_stroke_2_shape));
                tv_jf_5.setTextColor(getResources().getColor(R.color.home_banner_color));
                break;
        }
        // The loading dialog is closed again by showErrorInfo or showProcess.
        DialogUtil.ShowDialogLiading(mContext, false);
        // Resetting to page 1 makes responseListSuc clear the old rows before it adds the filtered
        // ones.
        pageIndex=1;
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        // All seven clicks go through the base class and arrive in onClick(int) with the view id.
        ib_right.setOnClickListener(this);
        tv_jf_1.setOnClickListener(this);
        tv_jf_2.setOnClickListener(this);
        tv_jf_3.setOnClickListener(this);
        tv_jf_4.setOnClickListener(this);
        tv_jf_5.setOnClickListener(this);
        tv_jf_0.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Starting again from page 1 makes the response replace the list instead of
                // appending to it.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageIndex is left unchanged here: it already points past the last non-empty page
                // received.
                startHtppDtata();
            }
        });
        // Initial load: page 1 with mStart still 0, so the request has no Star filter.
        startHtppDtata();
    }
    /**
     * When an event tagged PROJECT_GET_LIST is posted, the first page reloads with the current
     * star filter.
     */
    @Subscriber(mode = ThreadMode.POST,tag = "PROJECT_GET_LIST")
    private void getList(String id){
        pageIndex = 1;
        startHtppDtata();
    }

    @Override
    protected String getActivityTitle() {
        return "评价列表";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_project_evaluate_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.ib_right:
                // The id goes under REQUEST_CODE_ID and the name under the key "mName".
                Intent intent = new Intent(mContext,CompanyAddEvaluateActivity.class);
                intent.putExtra(REQUEST_CODE_ID,mId);
                intent.putExtra("mName",mName);
                startActivity(intent);
                break;
            case R.id.tv_jf_1:
                mStart = 1;
                setTopMenu();
                break;
            case R.id.tv_jf_2:
                mStart = 2;
                setTopMenu();
                break;
            case R.id.tv_jf_3:
                mStart = 3;
                setTopMenu();
                break;
            case R.id.tv_jf_4:
                mStart = 4;
                setTopMenu();
                break;
            case R.id.tv_jf_5:
                mStart = 5;
                setTopMenu();
                break;
            case R.id.tv_jf_0:
                mStart = 0;
                setTopMenu();
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        // Only the list request code is handled here; other codes are ignored.
        if (PresenterUtil.CONTENT1_100 == code) {
            ObjectToInfoUtil obj = new ObjectToInfoUtil<AppriseInfoPo>();
            List<AppriseInfoPo> result = obj.getList(baseBean);
            // Example: page 1 returns 20 rows, so the list is cleared and then holds 20, and
            // pageIndex becomes 2. Load-more gets 5 rows, so the list holds 25 and pageIndex is 3.
            // An empty page after that changes neither.
            if(pageIndex==1){
                mList.clear();
            }
            if (result.size() > 0) {
                pageIndex++;
                mList.addAll(result);
            }
            // The empty state appears only when nothing is held at all; an empty later page keeps
            // the existing rows on screen.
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
        // The list request uses a different code, so this branch is reached only for responses
        // that carry this one: it shows a toast and closes the screen.
        if (PresenterUtil.CONTENT1_101 == code) {
            ToastUtil.TextNewToast(mContext, "评价成功");
            finish();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Both refresh indicators are stopped, whichever was running; mList is not changed, so
        // earlier rows stay.
        DialogUtil.DismissDialogLiading();
        // The null check covers callbacks that arrive after the views have been unbound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean show) {
        // Closes the dialog and both refresh indicators in the same way as showErrorInfo.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

   @Override
    public void startHtppDtata() {
        HashMap<String, String> map = new HashMap<>();
        // Example: mStart 4 on page 2 sends PageIndex "2", PageRows "20", Star "4" and Id. With
        // mStart 0, Star is left out.
        map.put("PageIndex", "" + pageIndex);
        map.put("PageRows", "20");
        if (mStart > 0) {
            map.put("Star", "" + mStart);
        }
        map.put("Id", mId);
        // The anonymous TypeReference subclass keeps the generic type List<AppriseInfoPo>, which a
        // plain class literal would lose; the presenter uses it to parse the rows.
        Type type = new TypeReference<List<AppriseInfoPo>>() {
        }.getType();
        // The request code CONTENT1_100 is what responseListSuc checks to recognise this answer.
        mPresenter.queryPostListHttpData(map, type, "https://api.example/app/base_company/appriselist", PresenterUtil.CONTENT1_100);
    }
}
