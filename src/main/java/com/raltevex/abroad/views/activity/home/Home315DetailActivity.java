/*
 * Shows a detail page as a web view header above a paged list of evaluations for one item id.
 * initData loads the passed URL into the header's web view and wires a JavaScript bridge so the
 * page reports its height back through resize. It also sets up the list and two dialogs.
 * setListener starts the first request: pull-to-refresh resets pageIndex to 1, load-more asks for
 * the next page, and responseListSuc merges each answer into mList. A tap on the add-content views
 * is routed by the user's membership status to a toast, the VIP dialog or the evaluation screen.
 */
package com.raltevex.abroad.views.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.project.AppriseInfoPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.MsgDialog;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ScreenUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.adapter.NewsDetailEvaluateListAdapter;
import com.raltevex.abroad.views.activity.home.arbitration.News315EvaluateInfoActivity;
import com.raltevex.abroad.views.activity.mine.UserVipPayActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.raltevex.abroad.views.widget.ProgressNewWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Home315DetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {


    /**
     * Intent keys for the item id used in list requests and for the page URL shown in the header.
     */
    public static final String INTENT_REQUEST_CODE_ID = "INTENT_REQUEST_CODE_ID";
    public static final String INTENT_REQUEST_CODE_URL = "INTENT_REQUEST_CODE_URL";

    private NewsDetailEvaluateListAdapter mAdapter;

    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private View mHeadView;

    /**
     * Backing list shared with mAdapter; it is changed in place and the adapter notified, never
     * replaced.
     */
    private ArrayList<AppriseInfoPo> mList;

    /**
     * Next page to request, starting at 1; it only advances after a page that returned rows.
     */
    private int pageIndex = 1;

    private String mId;

    private String mUrl;

    private ProgressNewWebView webview;

    private ImageView iv_addcontent;
    private TextView tv_addcontent;


    private MsgDialog mMsgDialog;

    private MsgDialog mMsgGetProjectDialog;//是否获得项目展示资格

    private FrameLayout loading_layout;  //加载进度条

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mId = getIntent().getStringExtra(INTENT_REQUEST_CODE_ID);
        mUrl = getIntent().getStringExtra(INTENT_REQUEST_CODE_URL);
        // The header layout holds the web view, the add-content views and a loading overlay, and
        // is placed above the list as the adapter's header.
        mHeadView = getLayoutInflater().inflate(R.layout.view_head_web, null);

        webview = mHeadView.findViewById(R.id.wv_webView);
        iv_addcontent = mHeadView.findViewById(R.id.iv_addcontent);
        tv_addcontent = mHeadView.findViewById(R.id.tv_addcontent);
        loading_layout = mHeadView.findViewById(R.id.loading_layout);
        iv_addcontent.setOnClickListener(this);
        tv_addcontent.setOnClickListener(this);

        // With no URL extra nothing is loaded into the header.
        if (mUrl != null) {
            webview.loadUrl(mUrl);

        }
        setupWebView();
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutManager);//创建布局管理
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        //RecyclerView禁止自滚动，把滚动事件交由父类ScrollView处理
        mAdapter = new NewsDetailEvaluateListAdapter(mList);
        mAdapter.addHeaderView(mHeadView);
        recyclerview.setAdapter(mAdapter);
        mMsgGetProjectDialog = new MsgDialog(mContext);

        mMsgDialog = new MsgDialog(mContext);
        // The confirm button sends most users to the VIP purchase screen. A type-2 user who is
        // neither legal person, manager nor controller gets the second dialog instead, if the
        // company has no bought project. Nothing happens when no user is stored.
        mMsgDialog.setItemClick(new MsgDialog.ItemClick() {
            @Override
            public void sureBtn() {
                UserPro mUserPro = UserDataUtil.getUser(mContext);
                if (mUserPro != null) {
                    if (mUserPro.getUserType() == 2) {
                        if (mUserPro.getIsLegal() == 1 || mUserPro.getIsManager() == 1 || mUserPro.getIsController() == 1) {
                            startActivity(new Intent(mContext, UserVipPayActivity.class));//充值VIP
                        } else {
                            if (mUserPro.getHasBuyProject() == 0) {
                                mMsgGetProjectDialog.show();
                                mMsgGetProjectDialog.setTitle("您所在公司无项目展示资格，请联系法人、平台管理员或者项目负责人去获得项目展示资格");
                            } else {
                                startActivity(new Intent(mContext, UserVipPayActivity.class));//充值VIP
                            }
                        }
                    } else {
                        startActivity(new Intent(mContext, UserVipPayActivity.class));//充值VIP
                    }
                }
            }
        });

    }

    private void setupWebView() {
        //获取WebView中的设置
        webview.getmWebView().getSettings().setJavaScriptEnabled(true);

        WebView webView = webview.getmWebView();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //普通的获取到wap页面的高度和宽度的方法，需要在onPageFinished方法里面去调用相应的js用来获取和回调高度和宽度
                webview.loadUrl("javascript:MyApp.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);
            }

        });

        //webview的接口
        webview.getmWebView().addJavascriptInterface(this, "MyApp");


    }


    //添加@JavascriptInterface
    @JavascriptInterface
    public void resize(final float height) {
        //JS回调不在UI线程，切回UI线程操作webView
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Width becomes the full screen width in pixels and height the reported value plus
                // 100, both converted from dp. A report of 800 thus becomes the pixels for 900 dp.
                // The loading overlay is hidden at the same time.
                if (webview != null) {
                    loading_layout.setVisibility(View.GONE);
                    webview.getmWebView().setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                            ScreenUtil
                                    .getPxByDp(height, mContext) + ScreenUtil.getPxByDp(100, mContext)));


                }

            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1; the old rows are cleared only when the new first
                // page arrives.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // Load-more asks for pageIndex as left by the last answer, so after an empty page
                // the next load-more requests the same page again.
                startHtppDtata();
            }
        });
        // Initial load of page 1, made once both listeners are in place.
        startHtppDtata();
    }

    @Override
    protected String getActivityTitle() {
        return "详情";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_home_315_detail;
    }


    @Override
    protected void onClick(int id) {
        Intent intent = new Intent();
        // Status from UserDataUtil: 3 opens the evaluation screen for mId and 2 offers the VIP
        // purchase dialog. 1, 4 and 5 only show a toast, and any other value does nothing.
        int mType = UserDataUtil.getUserVIP(mContext);
        if (id == R.id.iv_addcontent || id == R.id.tv_addcontent) {
            if (mType == 1) {
                ToastUtil.TextNewToast(mContext, "请完善资料");
            } else if (mType == 2) {
                mMsgDialog.show();

                mMsgDialog.setLeftBtn(true);
                mMsgDialog.setSureTitle("去购买");
                mMsgDialog.setCancelTitle("取消");
                mMsgDialog.setTitle("请前往我的板块升级成VIP会员资格");
            } else if (mType == 4) {
                ToastUtil.TextNewToast(mContext, "资料审核中");
            } else if (mType == 3) {
                intent.setClass(mContext, News315EvaluateInfoActivity.class);
                intent.putExtra("REQUEST_CODE_ID", mId);
                startActivity(intent);
            } else if (mType == 5) {
                ToastUtil.TextNewToast(mContext, getResources().getString(R.string.home_update_userinfo_sh_no));
            }
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {

        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            // Example: the first page returns 20 rows, so the list is cleared and filled and
            // pageIndex becomes 2. A later empty page leaves both the list and pageIndex
            // unchanged.
            List<AppriseInfoPo> mAppriseInfoPoList = new ObjectToInfoUtil<AppriseInfoPo>().getList(baseBean);

            if (pageIndex == 1) {
                mList.clear();
            }
            if (mAppriseInfoPoList.size() > 0) {
                pageIndex++;
                mList.addAll(mAppriseInfoPoList);
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // After a delete reported with this code the list is reloaded from page 1, which also
        // clears the old rows.
        if (PresenterUtil.CONTENT1_101 == code) {
            ToastUtil.TextNewToast(mContext, "删除成功");
            pageIndex = 1;
            startHtppDtata();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();

    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();

        // Both finish calls run so the spinner stops whether a refresh or a load-more started the
        // request.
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
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("PageIndex", pageIndex + "");
        requestParams.put("PageRows", "20");
        // String concatenation turns a null mId into the text "null" rather than dropping the
        // parameter.
        requestParams.put("Id", mId + "");

        // The anonymous TypeReference subclass captures List<AppriseInfoPo> as a Type, so the
        // response can be parsed into that element type.
        Type listType = new TypeReference<List<AppriseInfoPo>>() {
        }.getType();
        // Sends the request with GET_HOMELIST_CODE, the code responseListSuc checks before
        // merging; mPresenter must already be set through setPresenter.
        mPresenter.queryPostListHttpData(requestParams, listType, "https://api.example/app/base_315_appraise/list", PresenterUtil.GET_HOMELIST_CODE);
    }
}
