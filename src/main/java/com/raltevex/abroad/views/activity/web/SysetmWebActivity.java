/*
 * Picks what to show from the launching intent: initData either renders inline HTML or loads a URL
 * into the progress web view, and reveals the top-right button when sharing is requested. A click
 * on that button builds a ShareInfo from two more extras, read at click time, and passes it to
 * shareView. Subclasses change the mode by overriding isContent.
 */
package com.raltevex.abroad.views.activity.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.share.ShareInfo;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.widget.ProgressNewWebView;

/**
 * Shows the page at the "url" extra under the "title" extra. With "isContent" it renders the HTML
 * of "htmlData" instead. With "isShare" the top-right button shares "ShareUrl" as "mShareTile".
 */
public class SysetmWebActivity extends BaseFragmentActivity {

    @BindView(R.id.wv_webView)
    ProgressNewWebView mWebView;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_sysetm_web;
    }

    @Override
    protected String getActivityTitle() {
        return getIntent().getStringExtra("title");
    }

    /**
     * Defaults to false when the extra is absent; SysetmDataWebActivity overrides it to force HTML
     * mode.
     */
    protected boolean isContent() {
        return getIntent().getBooleanExtra("isContent", false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (isContent()) {
            String html = getIntent().getStringExtra("htmlData");
            // A missing htmlData extra renders an empty page instead of passing null; with a null
            // base URL, relative links inside the HTML have nothing to resolve against.
            mWebView.getmWebView().loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            mWebView.loadUrl(getIntent().getStringExtra("url"));
        }
        if (getIntent().getBooleanExtra("isShare", false)) {
            ib_right.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        ib_right.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.ib_right) {
            ShareInfo shareInfo = new ShareInfo();
            // A missing share extra leaves the matching ShareInfo field null.
            shareInfo.setTitle(getIntent().getStringExtra("mShareTile"));
            shareInfo.setUrl(getIntent().getStringExtra("ShareUrl"));
            shareView(shareInfo);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void getContentPresenterImp() {
    }
}
