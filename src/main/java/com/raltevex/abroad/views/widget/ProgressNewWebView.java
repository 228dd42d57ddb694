/*
 * Builds its two children in code, a horizontal ProgressBar above a WebView, in a vertical layout.
 * The WebView gets JavaScript, DOM storage and wide-viewport settings, plus a WebChromeClient that
 * feeds load progress into the bar. Callers load pages through loadUrl or reach the inner WebView
 * with getmWebView for anything else.
 */
package com.raltevex.abroad.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A WebView under a thin progress bar that fills while the page loads and hides when it is done.
 * Links open inside the view.
 */
public class ProgressNewWebView extends LinearLayout {

    private final ProgressBar mProgressBar;
    private final WebView mWebView;

    public ProgressNewWebView(Context context) {
        this(context, null);
    }

    public ProgressNewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (3 * getResources().getDisplayMetrics().density)));
        mWebView = new WebView(context);
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, pages are first shown zoomed out to fit the view's
        // width.
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Progress runs 0 to 100 against the bar's max; the bar reappears whenever a new
                // load reports less than 100.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    public WebView getmWebView() {
        return mWebView;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }
}
