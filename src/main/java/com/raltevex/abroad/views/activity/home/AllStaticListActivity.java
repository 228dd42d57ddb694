/*
 * Shows a two-column grid of entries for one list type (1, 2 or 3, read from the intent). It
 * fetches the grid from one POST endpoint, and pull-to-refresh fetches it again. An entry tap, an
 * IME search and a city picked on the event bus all lead to the same step: a VIP level of 3 opens
 * the list screen for the current type with city and keyword extras. A VIP level of 2 opens a
 * dialog offering to buy VIP instead, and any other level does nothing. mList is shared by the
 * adapter and the response handler and is mutated in place.
 */
package com.raltevex.abroad.views.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.CityInfoPo;
import com.raltevex.abroad.model.entity.project.CompanyInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.GridSpaceItemDecoration;
import com.raltevex.abroad.utils.MsgDialog;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.adapter.AllStaticListAdapter;
import com.raltevex.abroad.views.activity.home.project.IntermediaryCompanyListActivity;
import com.raltevex.abroad.views.activity.home.project.ProjectListActivity;
import com.raltevex.abroad.views.activity.home.project.ProjectUserListActivity;
import com.raltevex.abroad.views.activity.mine.UserVipPayActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AllStaticListActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    public static final String INTENT_REQUEST_DATA = "INTENT_REQUEST_DATA";//传递参数key
    public static final String INTENT_REQUEST_CITYCODE = "INTENT_REQUEST_CITYCODE";
    public static final String INTENT_REQUEST_CITYCODE_PID = "INTENT_REQUEST_CITYCODE_PID";

    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.tv_select_address)
    TextView tv_select_address;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Set to 1 by refresh and retry and raised after each non-empty response. The request does not
     * send it, so it only decides whether a response replaces the list or appends to it.
     */
    private int pageIndex = 1;
    /**
     * Holds 1, 2 or 3. It picks the page title, the request's Type value and which list screen
     * opens.
     */
    private int mType;
    /**
     * Parent id of the last city picked with a non-empty merged name. It stays null until then and
     * is forwarded as-is.
     */
    private String mCityPId;
    private ArrayList<CompanyInfoPo> mList;
    private AllStaticListAdapter mAdapter;
    private MsgDialog mMsgDialog,mMsgVipDialog;
    /**
     * Last text submitted through the search key. It is null until the first search and is
     * forwarded on every navigation.
     */
    private String mKeyword;

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // If the extra is absent, the type falls back to 1.
        mType = getIntent().getIntExtra(INTENT_REQUEST_DATA,1);
        mMsgDialog = new MsgDialog(mContext);
        mList =new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        // The adapter keeps this same list instance, so later clear/addAll calls followed by
        // notifyDataSetChanged update the grid.
        mAdapter = new AllStaticListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
        //设置空格，设置ItemDecoration
        recyclerview.addItemDecoration(new GridSpaceItemDecoration(2, ScreenUtils.dip2px(this, 16), ScreenUtils.dip2px(this, 16)));

        // The listener reads mMsgVipDialog only when a tap happens, so it is safe that the dialog
        // is created further down.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyInfoPo po = mList.get(position);
                Intent intent = new Intent();
                intent.putExtra(INTENT_REQUEST_DATA,po);
                int vip = UserDataUtil.getUserVIP(mContext);
                // Only level 3 navigates. For types 1 to 3 the plain intent is replaced by an
                // explicit one, which drops the extra put above, and the city name, code, optional
                // parent id and keyword are added.
                if(vip == 3) {
                    switch (mType) {
                        case 1:
                            intent = new Intent(mContext, ProjectListActivity.class);
                            break;
                        case 2:
                            intent = new Intent(mContext, ProjectUserListActivity.class);
                            break;
                        case 3:
                            intent = new Intent(mContext, IntermediaryCompanyListActivity.class);
                            break;
                    }
                    intent.putExtra("INTENT_REQUEST_CITY_NAME", po.getName());
                    intent.putExtra("INTENT_REQUEST_CITYCODE", po.getCityCode());
                    // The parent id extra is added only when it is non-empty, so the target sees
                    // it as absent otherwise.
                    if (!TextUtils.isEmpty(po.getPId())){
                        intent.putExtra("INTENT_REQUEST_CITYCODE_PID", po.getPId());
                    }
                    intent.putExtra("INTENT_REQUEST_SEARCH_KEY", mKeyword);
                    startActivity(intent);
                }else if(vip == 2){
                    mMsgVipDialog.show();
                    mMsgVipDialog.setLeftBtn(true);
                    mMsgVipDialog.setSureTitle("去购买");
                    mMsgVipDialog.setCancelTitle("取消");
                    mMsgVipDialog.setTitle("请前往我的板块升级成VIP会员资格");
                }
            }
        });

        // This must run within initData, before any tap or search can reach the dialog.
        mMsgVipDialog = new MsgDialog(mContext);
        mMsgVipDialog.setItemClick(new MsgDialog.ItemClick() {
            @Override
            public void sureBtn() {
                startActivity(new Intent(mContext, UserVipPayActivity.class));
            }
        });
    }

    @Override
    protected void setListener() {
        tv_select_address.setOnClickListener(this);
        ib_right.setOnClickListener(this);

        // Load-more is disabled; only pull-to-refresh fetches again, and it restarts from page 1.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                startHtppDtata();
            }
        });

        // The loading dialog shown here is dismissed only by showProcess or showErrorInfo.
        DialogUtil.ShowDialogLiading(mContext, true);
        startHtppDtata();

        // For a type outside 1 to 3, the title from getActivityTitle stays.
        switch (mType) {
            case 1:
                tv_pagetitle.setText("项目列表");
                break;
            case 2:
                tv_pagetitle.setText("项目方列表");
                break;
            case 3:
                tv_pagetitle.setText("中介公司列表");
                break;
        }
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Other editor actions return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“SEARCH”键
                    closeKeyWord();

                    //执行发送数据动作
                    mKeyword = et_search.getText().toString();
                    // Empty city id and name mean a search that is not narrowed by city. The last
                    // picked parent id is still sent.
                    setartA("", "");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 页面跳转
     */
    private void setartA(String cityid, String cityname){
        Intent intent = new Intent();
        int vip = UserDataUtil.getUserVIP(mContext);
        if(vip == 3) {
            switch (mType) {
                case 1:
                    intent = new Intent(mContext, ProjectListActivity.class);
                    break;
                case 2:
                    intent = new Intent(mContext, ProjectUserListActivity.class);
                    break;
                case 3:
                    intent = new Intent(mContext, IntermediaryCompanyListActivity.class);
                    break;
            }
            intent.putExtra("INTENT_REQUEST_CITYCODE", cityid);
            intent.putExtra("INTENT_REQUEST_CITY_NAME", cityname);
            intent.putExtra("INTENT_REQUEST_SEARCH_KEY", mKeyword);
            intent.putExtra("INTENT_REQUEST_CITYCODE_PID", mCityPId);
            startActivity(intent);
        }else if(vip == 2){
            mMsgVipDialog.show();
            mMsgVipDialog.setLeftBtn(true);
            mMsgVipDialog.setSureTitle("去购买");
            mMsgVipDialog.setCancelTitle("取消");
            mMsgVipDialog.setTitle("请前往我的板块升级成VIP会员资格");
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            // Retry from the empty-state view resets paging so the next response replaces the
            // list.
            case R.id.view_no_message:
                //缺省页
                DialogUtil.ShowDialogLiading(mContext, false);
                pageIndex = 1;
                startHtppDtata();
                break;
            case R.id.tv_select_address:
                Intent intent = new Intent(mContext, SelectCityListActivity.class);
                // Passes the current parent id so the picker can start from it. The pick comes
                // back through getCityInfo.
                intent.putExtra("INTENT_REQUEST_TYPE",true);
                intent.putExtra("INTENT_REQUEST_ID", mCityPId);
                startActivity(intent);
                break;
            case R.id.ib_right:
                mMsgDialog.show();
                mMsgDialog.setTitle("上传项目，请到PC端操作\n访问地址：");
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void startData() {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        // Only responses tagged with the home-list code are handled. Example: on first load 6
        // items arrive with pageIndex 1, so the list is cleared, filled with 6, and pageIndex
        // becomes 2.
        if(PresenterUtil.GET_HOMELIST_CODE == code){
            List<CompanyInfoPo> list=new ObjectToInfoUtil<CompanyInfoPo>().getList(baseBean);
            if(pageIndex == 1){
                mList.clear();
            }
            // An empty page leaves pageIndex unchanged. If nothing has loaded at all, the
            // empty-state view is shown.
            if(list.size() > 0){
                pageIndex++;
                mList.addAll(list);
            }
            if(mList.size() > 0){
                showContent();
            }else{
                showNoMessage();
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();
        // The null check covers a call arriving when the layout field has not been bound.
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean show) {
        // The show flag is ignored; every call closes the loading dialog and ends any refresh or
        // load-more animation.
        DialogUtil.DismissDialogLiading();
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        HashMap<String,String> map = new HashMap<String,String>();
        // The type is sent as a string, for example "2".
        map.put("Type",mType+"");
        mPresenter.queryPostListHttpData(map, new TypeReference<List<CompanyInfoPo>>(){}.getType(),"https://app.service.example/app/common/static",PresenterUtil.GET_HOMELIST_CODE);
    }

    @Subscriber(mode = ThreadMode.POST, tag = "SELECT_CITY_INFO_ON")
    private void getCityInfo(CityInfoPo companyInfoPo){
        if (!TextUtils.isEmpty(companyInfoPo.getMergeName())){
            tv_select_address.setText(companyInfoPo.getMergeName());
            mCityPId = companyInfoPo.getPId();
        }else{
            tv_select_address.setText("地域搜索");
        }
        setartA(companyInfoPo.getId(), companyInfoPo.getMergeName());
    }

    @Override
    protected String getActivityTitle() {
        // Default title, replaced in setListener for types 1 to 3.
        return "国家列表";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_all_static_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
