/*
 * Hosts a ProgressNewWebView that loads a fixed start page in initData. It implements the home
 * content view contract, but its callbacks do little. The error and progress callbacks only
 * dismiss the loading dialog, startHtppDtata sends nothing, and the list reply code is recognised
 * but not acted on. onDestroy detaches the web view from its parent and destroys the inner
 * WebView.
 */
package com.raltevex.abroad.views.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltevex.abroad.R;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.raltevex.abroad.views.widget.ProgressNewWebView;

import java.util.List;

public class HomeAdminWebFragment extends BaseFragment implements IHomeContentContract.View {

    @BindView(R.id.wv_webView)
    ProgressNewWebView mWebView;
    /**
     * This private field hides the mContext that other BaseFragment subclasses use, so the
     * assignment in initData does not reach the base class.
     */
    private Context mContext;


    public static HomeAdminWebFragment newInstance() {
        return new HomeAdminWebFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_admin_web, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getContentPresenterImp() {
        // Passes this class's own mContext field, not the inherited one.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData() {
        mContext = getActivity();

        // The page loads as soon as the view is bound; nothing else in this class drives
        // navigation.
        mWebView.loadUrl("https://app.example");
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int id) {
    }

    /**
     * Does nothing, so a search or type change sent here has no effect.
     */
    public void setData(String searchcode, int typeId) {
    }

    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public void startData() {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // The code is matched, but the branch is empty, so a list reply changes nothing on screen.
        if (PresenterUtil.GET_HOMELIST_CODE == code) {


        }
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();

    }

    @Override
    public void showProcess(boolean proess) {
        // Only dismisses the dialog; there is no refresh layout to finish here.
        DialogUtil.DismissDialogLiading();

    }

    /**
     * Sends no request, so no reply reaches responseObjSuc from this class.
     */
    @Override
    public void startHtppDtata() {

    }
    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;

    }


    /**
     * Detaches and destroys the web view on destroy. removeAllViews on the parent removes every
     * sibling view, not just the web view. Detaching is skipped if the view has no parent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // mWebView is null if the view was never bound or the binding has already been cleared.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeAllViews();
                }
                mWebView.removeAllViews();
            }
            // The inner WebView returned by getmWebView is destroyed even when no parent was
            // found.
            mWebView.getmWebView().destroy();
        }
    }
}
