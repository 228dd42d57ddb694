/*
 * Shows a searchable, city-filtered, paged list of projects and opens ProjectDetailActivity for
 * the tapped one. Each request that startHtppDtata posts is built from mKeyword, mCityId and
 * pageIndex. The keyword comes from the launch intent and the search box, and the city comes from
 * the intent or from a SELECT_CITY_INFO_ON event. Every new search, refresh, retry or city change
 * resets pageIndex to 1, while load-more keeps it. responseObjSuc clears mList for page 1, appends
 * returned items, advances pageIndex only when items came back, and updates the city label with
 * the reported total. setListener wires the controls and sends the first request.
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
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.project.ProjectInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.MsgDialog;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.adapter.ProjectListAdapter;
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
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ProjectListActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * Extra key for the city name shown on the address label and in the result count.
     */
    public static final String INTENT_REQUEST_CITY_NAME = "INTENT_REQUEST_CITY_NAME";
    public static final String INTENT_REQUEST_DATA = "INTENT_REQUEST_DATA";
    public static final String INTENT_REQUEST_SEARCH_KEY = "INTENT_REQUEST_SEARCH_KEY";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_select_address)
    TextView tv_select_address;
    @BindView(R.id.tv_address_number)
    TextView tv_address_number;


    @BindView(R.id.et_search)
    EditText et_search;


    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;

    /**
     * Sent as cityid on every request; null when the launching intent carries no city code.
     */
    private String mCityId; //地址ID
    /**
     * Handed to SelectCityListActivity as INTENT_REQUEST_ID when the address label is tapped.
     */
    private String mCityPId; //地址PID
    /**
     * Sent as keyword; kept in step with the search box on each edit, so load-more uses the
     * current text.
     */
    private String mKeyword; //搜索关键字
    /**
     * The address label and count are updated in responseObjSuc only when this is non-empty.
     */
    private String mSelectCityName;

    private ArrayList<ProjectInfoPo> mList;
    private ProjectListAdapter mAdapter;
    /**
     * 1-based page number; for example, after pages 1 and 2 both return items, the next load-more
     * asks for page 3.
     */
    private int pageIndex = 1;

    /**
     * Created once in initData and reused on every ib_right click.
     */
    private MsgDialog mMsgDialog;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_project_list;
    }

    @Override
    protected void onClick(int id) {

        // Read on every click, whatever the id.
        SystemPo systemInfoPo = UserDataUtil.getSystemInfoPo(mContext);

        switch (id) {
            case R.id.ib_right:
                mMsgDialog.show();
                // If system info exists but has no create-project entry, the dialog keeps whatever
                // title it already had.
                if(systemInfoPo!=null){
                    SystemPo createProjectInfo = systemInfoPo.getCreateProjectInfo();
                    if(createProjectInfo!=null){
                        mMsgDialog.setTitle(createProjectInfo.getContent());
                    }
                }else{
                    // Fallback text used only when no system info is stored.
                    mMsgDialog.setTitle("上传项目，请到PC端操作\n");
                }
                break;
            case R.id.view_no_message:
                // Tapping the empty-state view retries with the current search text from page 1.
                mKeyword = et_search.getText().toString();
                DialogUtil.ShowDialogLiading(mContext, false);
                pageIndex = 1;
                startHtppDtata();
                break;
            case R.id.tv_select_address://选择地址
                Intent intent = new Intent(mContext, SelectCityListActivity.class);
                intent.putExtra("INTENT_REQUEST_ID", mCityPId);
                // The chosen city is applied in getCityInfo on a SELECT_CITY_INFO_ON event;
                // onActivityResult adds nothing for request code 200.
                startActivityForResult(intent, 200);
                break;
        }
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
        mSelectCityName = getIntent().getStringExtra(INTENT_REQUEST_CITY_NAME);
        mKeyword = getIntent().getStringExtra(INTENT_REQUEST_SEARCH_KEY);
        et_search.setText(mKeyword);

        // ib_right is inherited; here it is shown and given the icon whose click opens the info
        // dialog.
        ib_right.setVisibility(View.VISIBLE);
        ib_right.setImageResource(R.mipmap.event_icon_details);

        mMsgDialog = new MsgDialog(mContext);

        mList = new ArrayList<>();

        LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(localLinearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        // The adapter shares mList, so responseObjSuc edits it in place and then notifies.
        mAdapter=new ProjectListAdapter(mList);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //查询项目
                ProjectInfoPo mProjectInfoPo = mList.get(position);
                // Only the project id is passed, under REQUEST_CODE_ID.
                Intent intent=new Intent(mContext,ProjectDetailActivity.class);
                intent.putExtra("REQUEST_CODE_ID",mProjectInfoPo.getId());
                startActivity(intent);

            }
        });

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
         mPresenter=presenter;
    }

    @Override
    protected void setListener() {
        ib_right.setOnClickListener(this);
        tv_select_address.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1, so responseObjSuc replaces the list instead of
                // appending.
                pageIndex = 1;
                startHtppDtata();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Keeps pageIndex, which responseObjSuc already advanced after the last non-empty
                // page.
                startHtppDtata();
            }
        });

        et_search.addTextChangedListener(new TextWatcher() { //添加输入文本改变监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //输入之前
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入之时
            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入之后
                mKeyword=et_search.getText().toString();
                pageIndex=1;
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //关闭输入法
                    closeKeyWord();
                    //开始搜索
                    mKeyword = et_search.getText().toString();
                    pageIndex = 1;
                    DialogUtil.ShowDialogLiading(mContext, false);
                    startHtppDtata();
                    return true;
                }
                return false;
            }
        });


        // Sends the first request as soon as the listeners are set, using the keyword and city
        // from the intent.
        startHtppDtata();
    }

    @Override
    protected String getActivityTitle() {
        return "项目列表";
    }

    @Override
    public void startData() {

    }

    /**
     * Left empty; this screen's list replies are handled in responseObjSuc.
     */
    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if(PresenterUtil.GET_HOMELIST_CODE==code){

            // The cast matches the TypeReference<ProjectInfoPo> used in startHtppDtata; the reply
            // wraps the page items in getList and the overall count in getTotal.
            ProjectInfoPo mBaseBean = (ProjectInfoPo) baseBean;
            List<ProjectInfoPo> mList = mBaseBean.getList();
            if(pageIndex==1){   //说明是第 1页，之前的就不需要，需要清除
                this.mList.clear();
            }
            // An empty page leaves pageIndex unchanged, so the next load-more repeats the same
            // page.
            if(mList.size()>0) {
                pageIndex++;
                this.mList.addAll(mList);
            }
            if(this.mList.size()>0){
                showContent();
            }else{
                showNoMessage();
            }
            //刷新列表
            mAdapter.notifyDataSetChanged();

            //给一个提示信息
            if(!TextUtils.isEmpty(mSelectCityName)){
                tv_select_address.setText(mSelectCityName);
                // For example, a city name X with a total of 35 shows "X (35)"; a total of 0 hides
                // the count and blanks it.
                if(mBaseBean.getTotal()>0){
                    tv_address_number.setText(mSelectCityName+" ("+mBaseBean.getTotal()+")");
                    tv_address_number.setVisibility(View.VISIBLE);
                }else{
                    tv_address_number.setVisibility(View.GONE);
                    tv_address_number.setText("");
                }
            }

        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        //查询出错
        DialogUtil.DismissDialogLiading();
        if(refreshLayout!=null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean show) {
        //关闭加载滚动条
        DialogUtil.DismissDialogLiading();
        if(refreshLayout!=null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        // keyword and cityid go in as they are, so either can be null in the map.
        Map<String, String> mRequest = new HashMap<>();
        mRequest.put("PageIndex", "" + pageIndex);
        mRequest.put("PageRows", "20");
        mRequest.put("keyword", mKeyword);
        mRequest.put("cityid", mCityId);
        // Asks for one ProjectInfoPo wrapper rather than a bare list, so the reply reaches
        // responseObjSuc as a single bean.
        mPresenter.queryPostHttpData(mRequest, new TypeReference<ProjectInfoPo>() {
        }.getType(), "https://api.example/app/base_project/list", PresenterUtil.GET_HOMELIST_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs when a SELECT_CITY_INFO_ON event carrying a CityInfoPo is posted; POST mode delivers it
     * on the posting thread.
     */
    @Subscriber(tag = "SELECT_CITY_INFO_ON", mode = ThreadMode.POST)
    private void getCityInfo(CityInfoPo companyInfoPo) {
        // The id is sent as cityid, and the pid is handed back to the city picker next time.
        mCityId = companyInfoPo.getId();
        mCityPId = companyInfoPo.getPId();
        tv_select_address.setText(companyInfoPo.getMergeName());
        mSelectCityName=companyInfoPo.getMergeName();

        //需要重新刷新
        pageIndex = 1;
        startHtppDtata();
    }
    /**
     *  是否注册 eventbus
     */
    @Override
    protected boolean isRegisterEventBus() {
        // True so this screen is registered and getCityInfo can receive city events.
        return true;
    }
}
