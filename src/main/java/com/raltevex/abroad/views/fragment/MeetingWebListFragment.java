/*
 * Shows one page of an ExhibitionPro in a web view inside a detail tab. initData reads the entry
 * and a type code from the fragment arguments, maps the type to one of the entry's URLs, enables
 * JavaScript and DOM storage, and loads the URL. Missing arguments, a missing entry or an empty
 * URL leave the view blank.
 */
package com.raltevex.abroad.views.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.views.base.BaseFragment;
import com.raltevex.abroad.views.widget.SlidingConflictWebView;

/**
 * A detail tab showing one web page of the ExhibitionPro passed in the arguments. The type picks
 * the page: 0 meeting notice, 1 schedule, 3 guide; 4 (vote) and 5 (company, project) the
 * description page.
 */
public class MeetingWebListFragment extends BaseFragment {

    public static final String REQUEST_INTENT_CODE_MEETINGINFO = "REQUEST_INTENT_CODE_MEETINGINFO";
    public static final String REQUEST_INTENT_CODE_TYPE = "REQUEST_INTENT_CODE_TYPE";

    @BindView(R.id.wv_webView)
    SlidingConflictWebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meeting_web_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        if (getArguments() == null) {
            return;
        }
        // The cast is needed because the entry travels as a Serializable; any other type stored
        // under this key throws ClassCastException here.
        ExhibitionPro pro = (ExhibitionPro) getArguments().getSerializable(REQUEST_INTENT_CODE_MEETINGINFO);
        if (pro == null) {
            return;
        }
        String url;
        // getInt returns 0 when the key is absent, so a missing type shows the notice page; 2, 4,
        // 5 and any other value fall to the description page.
        switch (getArguments().getInt(REQUEST_INTENT_CODE_TYPE)) {
            case 0:
                url = pro.getNoticeUrl();
                break;
            case 1:
                url = pro.getScheduleUrl();
                break;
            case 3:
                url = pro.getGuideUrl();
                break;
            default:
                url = pro.getDescribleUrl();
                break;
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this view rather than handing them to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void getContentPresenterImp() {
    }

    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    protected void setListener() {
    }
}
