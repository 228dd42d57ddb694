/*
 * Lists the evaluations of one project page by page, with six tabs that filter by star count and a
 * header button that opens the screen for adding an evaluation. initData reads the project id and
 * name from intent extras and binds mList to the adapter. setListener wires the tabs,
 * pull-to-refresh and load-more, then sends the first request. Every request goes through
 * startHtppDtata, which reads the shared pageIndex and mStart, and the presenter's answer lands in
 * responseListSuc, which replaces or appends rows. showProcess and showErrorInfo close the loading
 * dialog and both refresh indicators, and a PROJECT_GET_LIST event-bus message reloads the first
 * page.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ProjectEvaluateListActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * Intent extra key for the project id; initData reads it, and it is forwarded under the same
     * key to the add-evaluation screen.
     */
    public static final String REQUEST_CODE_ID = "REQUEST_CODE_ID";

    /**
     * Intent extra key for the project name read in initData; onClick forwards the name to the
     * next screen under the key "mName" instead.
     */
    public static final String REQUEST_CODE_NANME = "REQUEST_CODE_NANME";

    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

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

    /**
     * Page number the next request asks for; set back to 1 to reload, and advanced by
     * responseListSuc only when a page comes back non-empty.
     */
    private int pageIndex = 1;

    /**
     * Backing list handed to mAdapter, so it is cleared and filled in place rather than replaced.
     */
    private ArrayList<AppriseInfoPo> mList;
    private ProjectEvaluateListAdapter mAdapter;

    /**
     * Selected star filter, 0 to 5; 0 is the default and adds no Star parameter, so every
     * evaluation is listed.
     */
    private int mStart;
    private String mId;
    private String mName;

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
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;

        ib_right.setVisibility(View.VISIBLE);
        ib_right.setImageResource(R.mipmap.pay_icon_edite);

        mId = getIntent().getStringExtra(REQUEST_CODE_ID);
        mName = getIntent().getStringExtra(REQUEST_CODE_NANME);

        mList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new  ProjectEvaluateListAdapter(mList);
        recyclerview.setAdapter(mAdapter);

    }

    // Highlights the selected star filter and reloads the first page
    private void setTopMenu(){
        // Reset all six tabs to gray stroke and gray text first, so after the switch exactly one
        // tab is highlighted for mStart 0 to 5 and none for any other value.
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

        switch (mStart){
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
            case 0:
                tv_jf_0.setBackground(getResources().getDrawable(R.drawable.back_green_stroke_2_shape));
                tv_jf_0.setTextColor(getResources().getColor(R.color.home_banner_color));
                break;
        }

        // Setting pageIndex to 1 makes responseListSuc clear the previous filter's rows instead of
        // appending to them; showProcess or showErrorInfo closes this dialog again.
        DialogUtil.ShowDialogLiading(mContext,false);
        pageIndex = 1;
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        ib_right.setOnClickListener(this);

        tv_jf_1.setOnClickListener(this);
        tv_jf_2.setOnClickListener(this);
        tv_jf_3.setOnClickListener(this);
        tv_jf_4.setOnClickListener(this);
        tv_jf_5.setOnClickListener(this);
        tv_jf_0.setOnClickListener(this);

        // Refresh restarts at page 1 with the current filter, so the response replaces the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                startHtppDtata();
            }
        });

        // Load-more reuses pageIndex, which already points one past the last non-empty page.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                startHtppDtata();
            }
        });

        // Initial load: page 1 with mStart still 0, so no star filter is sent and no tab is
        // highlighted until one is tapped.
        startHtppDtata();
    }

    @Override
    public void startData() {

    }

    @Override
    protected void onClick(int id) {
        // Each tab stores its value in mStart before calling setTopMenu, because setTopMenu reads
        // mStart both for the highlight and, through startHtppDtata, for the Star parameter.
        switch (id){
            case R.id.tv_jf_1:
                mStart= 1;
                setTopMenu();
                break;
            case R.id.tv_jf_2:
                mStart= 2;
                setTopMenu();
                break;
            case R.id.tv_jf_3:
                mStart= 3;
                setTopMenu();
                break;
            case R.id.tv_jf_4:
                mStart= 4;
                setTopMenu();
                break;
            case R.id.tv_jf_5:
                mStart= 5;
                setTopMenu();
                break;
            case R.id.tv_jf_0:
                mStart= 0;
                setTopMenu();
                break;

            case R.id.ib_right:
                // Opens the add-evaluation screen with the project id and name; this list reloads
                // when a PROJECT_GET_LIST event arrives.
                Intent intent = new Intent(mContext,ProjectAddEvaluateActivity.class);
                intent.putExtra(REQUEST_CODE_ID,mId);
                intent.putExtra("mName",mName);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        // startHtppDtata calls through mPresenter, so it has to be set before setListener sends
        // the first request.
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        // Only the list request tagged CONTENT1_100, the code startHtppDtata sends, is handled
        // here.
        if(PresenterUtil.CONTENT1_100 == code){
            ObjectToInfoUtil<BaseBean> objectToInfo = new ObjectToInfoUtil<>();
            List tempList = objectToInfo.getList(baseBean);

            // The check reads pageIndex before it is advanced below, so a page-1 response replaces
            // the list. Example: refresh sets pageIndex to 1, 20 rows arrive, the list is cleared
            // and refilled and pageIndex becomes 2; a later empty load-more page leaves pageIndex
            // at 2.
            if(pageIndex == 1){
                mList.clear();
            }
            if(tempList.size()>0){
                pageIndex = pageIndex + 1;
                mList.addAll(tempList);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Code CONTENT1_101 shows a success toast and closes the screen.
        if (PresenterUtil.CONTENT1_101 == code) {
            ToastUtil.TextNewToast(mContext,"评价成功");
            finish();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Ends the loading dialog and both refresh animations whatever the error code; the null
        // check guards against refreshLayout not being bound.
        DialogUtil.DismissDialogLiading();
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean show) {
        // Ignores the show flag and always ends the dialog and both animations, the same as
        // showErrorInfo.
        DialogUtil.DismissDialogLiading();
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        HashMap<String, String> mapParams = new HashMap<>();
        // Values are sent as strings, with page size fixed at 20 and Star added only for positive
        // mStart. Example: mStart 4 and pageIndex 2 give PageIndex=2, PageRows=20, Star=4 and
        // Id=mId.
        mapParams.put("PageIndex", "" + pageIndex);
        mapParams.put("PageRows", "20");
        if (mStart > 0) {
            mapParams.put("Star", "" + mStart);
        }
        mapParams.put("Id", mId);
        // The anonymous TypeReference subclass keeps the generic List<AppriseInfoPo> type for
        // parsing the reply.
        mPresenter.queryPostListHttpData(mapParams, new TypeReference<List<AppriseInfoPo>>() {
                }.getType(), "https://app.example/app/base_project/appriselist",
                PresenterUtil.CONTENT1_100);
    }

    /**
     * Event-bus handler for the PROJECT_GET_LIST tag; the id argument is ignored and the first
     * page is reloaded with the current filter.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "PROJECT_GET_LIST")
    private void getList(String id) {
        pageIndex = 1;
        startHtppDtata();
    }
}
