/*
 * Shows one message's title, time, body and category labels, all taken from extras on the
 * launching intent. This screen sends no request of its own, so the presenter callbacks are left
 * empty, and the error and progress callbacks only close the loading dialog. Whatever presenter is
 * handed to setPresenter is kept in the base class's field.
 */
package com.raltevex.abroad.views.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.donkingliang.labels.LabelsView;
import com.raltevex.abroad.R;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.raltevex.abroad.views.widget.ProgressNewWebView;

import java.util.List;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    public final static String REQUEST_CODE_ID = "REQUEST_CODE_ID";
    private String mTitle;
    private String mContent;
    private String mTime;
    @BindView(R.id.wv_webView)
    ProgressNewWebView mWebView;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Points the shared context field at this activity before any view code runs.
        mContext = this;
        mTitle = getIntent().getStringExtra("mTitle");
        mContent = getIntent().getStringExtra("mContent");
        mTime = getIntent().getStringExtra("mTime");
        // The content extra is loaded as an address into the web view, not set as text, so it must
        // hold a loadable URL.
        mWebView.loadUrl(mContent);
        tv_title.setText(mTitle);
        tv_time.setText(mTime);

        // Labels come from an optional string list extra; it may be absent, which gives null here.
        List<String> strings = getIntent().getStringArrayListExtra("categories");
        // A missing or empty list hides the labels with GONE, so they also take no layout space.
        if (strings != null && strings.size() > 0) {
            labels.setVisibility(View.VISIBLE);
            labels.setLabels(strings);
        } else {
            labels.setVisibility(View.GONE);
        }


    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected String getActivityTitle() {
        // Returns an empty title, so the base page title gets no text from here; the message title
        // is shown in tv_title instead.
        return "";
    }


    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }


    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {


    }


    @Override
    public void showErrorInfo(int errorCode, String msg) {

        // Any request error only closes the loading dialog; the message text is not shown.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {

        // Closes the loading dialog for both values of the show flag.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }


}
