/*
 * Abstract fragment base. Once its view exists, it looks up a shared set of optional top-bar and
 * state views by id and wires their clicks. It then sets the page title, optionally registers with
 * EventBus, and calls initData, getContentPresenterImp and setListener in that order. The show
 * methods switch the screen between loading, content, no-wifi, no-message and error states by
 * toggling those views, skipping any view the layout lacks. Clicks on registered views reach
 * onClick(View), which forwards the id to the subclass's onClick(int); the remaining helpers cover
 * the keyboard, sharing, a login check and guarded posting of runnables.
 */
package com.raltevex.abroad.views.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.share.ShareInfo;
import com.raltevex.abroad.utils.FileCache;
import com.raltevex.abroad.utils.ShareDialog;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.user.LoginActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.simple.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Retry callback, set and read only through the accessors below.
     */
    private retryDataOnClick mretryDataOnClick;

    public interface retryDataOnClick {
        void retryData();
    }

    protected IHomeContentContract.Presenter mPresenter;
    protected Context mContext;
    public ShareDialog mShareDialog;
    protected ImageButton ib_back;
    protected TextView tv_pagetitle;
    protected LinearLayout llyt_topbar;
    protected FileCache mFileCache;

    protected SmartRefreshLayout refreshLayout;
    protected LinearLayout lly_content_data;
    protected LinearLayout view_no_wifi;
    protected FrameLayout loading_layout;
    protected LinearLayout view_no_message;
    protected LinearLayout view_error_data;
    protected LinearLayout view_no_vip;
    protected TextView tv_no_vip_title;
    protected TextView tv_retry;
    protected TextView tv_get_vip;
    TextView tv_back;

    /**
     * Called from onViewCreated after initData, so the looked-up views already exist when a
     * subclass builds its presenter.
     */
    protected abstract void getContentPresenterImp();

    protected abstract String getActivityTitle();

    /**
     * Read both in onViewCreated and in onDestroy, so it must return the same value each time to
     * keep registration and unregistration paired.
     */
    protected abstract boolean isRegisterEventBus();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view lookup below may return null when the subclass layout lacks that id, and
        // every use of these views in this class is null-checked.
        mFileCache = FileCache.get(getActivity());
        ib_back = (ImageButton) view.findViewById(R.id.ib_back);
        tv_pagetitle = (TextView) view.findViewById(R.id.tv_pagetitle);
        llyt_topbar = (LinearLayout) view.findViewById(R.id.llyt_topbar);
        if (ib_back != null)
            ib_back.setOnClickListener(this);
        mShareDialog = new ShareDialog(getActivity());

        refreshLayout =  (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        tv_retry = (TextView) view.findViewById(R.id.tv_retry);
        view_no_wifi = (LinearLayout) view.findViewById(R.id.view_no_wifi);
        loading_layout = (FrameLayout) view.findViewById(R.id.loading_layout);
        view_no_message = (LinearLayout) view.findViewById(R.id.view_no_message);
        view_error_data = (LinearLayout) view.findViewById(R.id.view_error_data);
        tv_no_vip_title = (TextView) view.findViewById(R.id.tv_no_vip_title);
        tv_get_vip = (TextView) view.findViewById(R.id.tv_get_vip);
        view_no_vip = (LinearLayout) view.findViewById(R.id.view_no_vip);
        if (view_no_message != null) {
            view_no_message.setOnClickListener(this);
        }
        if (view_no_wifi != null) {
            view_no_wifi.setOnClickListener(this);
        }
        if (view_error_data != null) {
            view_error_data.setOnClickListener(this);
        }
        if (tv_get_vip != null) {
            tv_get_vip.setOnClickListener(this);
        }

        // getActivityTitle is called twice here, so it should return a stable value; a null title
        // leaves the layout's own text in place.
        if (getActivityTitle() != null)
            if (tv_pagetitle != null)
                tv_pagetitle.setText(getActivityTitle());
        // Registering before the subclass hooks means the fragment is already subscribed while
        // they run.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initData sets the back listeners, then the presenter is created, then
        // subclass listeners are attached.
        initData();
        getContentPresenterImp();
        setListener();
    }

    /**
     * Receives the id of every click routed through onClick(View), including the back button while
     * it still uses this fragment as its listener.
     */
    protected abstract void onClick(int id);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Each show method makes one of the loading, no-wifi, no-message and error views visible, or
     * the content in showContent, and hides the rest; the refresh layout is visible only in
     * showContent.
     */
    public void showLoadding() {
        if (loading_layout != null)
            loading_layout.setVisibility(View.VISIBLE);
        if (refreshLayout != null)
            refreshLayout.setVisibility(View.GONE);

        if (view_no_wifi != null)
            view_no_wifi.setVisibility(View.GONE);
        if (view_no_message != null)
            view_no_message.setVisibility(View.GONE);
        if (view_error_data != null)
            view_error_data.setVisibility(View.GONE);
    }

    /**
     * None of the show methods touch view_no_vip, so callers must hide it themselves when
     * switching states.
     */
    public void showNoVip(boolean isShow){
        if (view_no_vip != null)
            view_no_vip.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    public void showContent() {
        if (lly_content_data != null)
            lly_content_data.setVisibility(View.VISIBLE);
        if (loading_layout != null)
            loading_layout.setVisibility(View.GONE);
        if (refreshLayout != null)
            refreshLayout.setVisibility(View.VISIBLE);

        if (view_no_wifi != null)
            view_no_wifi.setVisibility(View.GONE);
        if (view_no_message != null)
            view_no_message.setVisibility(View.GONE);
        if (view_error_data != null)
            view_error_data.setVisibility(View.GONE);
    }

    public void showNoWifi() {
        if (loading_layout != null)
            loading_layout.setVisibility(View.GONE);
        if (refreshLayout != null)
            refreshLayout.setVisibility(View.GONE);

        if (view_no_wifi != null)
            view_no_wifi.setVisibility(View.VISIBLE);
        if (view_no_message != null)
            view_no_message.setVisibility(View.GONE);
        if (view_error_data != null)
            view_error_data.setVisibility(View.GONE);
    }

    public void showNoMessage() {
        if (loading_layout != null)
            loading_layout.setVisibility(View.GONE);
        if (refreshLayout != null)
            refreshLayout.setVisibility(View.GONE);

        if (view_no_wifi != null)
            view_no_wifi.setVisibility(View.GONE);
        if (view_no_message != null)
            view_no_message.setVisibility(View.VISIBLE);
        if (view_error_data != null)
            view_error_data.setVisibility(View.GONE);
    }

    public void showErrorMessage() {
        if (loading_layout != null)
            loading_layout.setVisibility(View.GONE);
        if (refreshLayout != null)
            refreshLayout.setVisibility(View.GONE);

        if (view_no_wifi != null)
            view_no_wifi.setVisibility(View.GONE);
        if (view_no_message != null)
            view_no_message.setVisibility(View.GONE);
        if (view_error_data != null)
            view_error_data.setVisibility(View.VISIBLE);
    }

    public retryDataOnClick getMretryDataOnClick() {
        return mretryDataOnClick;
    }

    public void setMretryDataOnClick(retryDataOnClick mretryDataOnClick) {
        this.mretryDataOnClick = mretryDataOnClick;
    }

    protected abstract void setListener();

    /**
     * This listener replaces the one set on ib_back in onViewCreated, so a back tap finishes the
     * activity without reaching onClick(int), unless a subclass overrides this method.
     */
    protected void initData() {
        if (ib_back != null)
            ib_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        if (tv_back != null)
            tv_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
    }

    public void closeKeyWord() {
        // peekDecorView returns null when the window has no decor view yet; then there is no token
        // to hide the keyboard from and nothing happens.
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void showKeyWord() {
        // Any exception, including one from a null activity, is printed and swallowed, leaving the
        // keyboard as it was.
        try {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(2, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareView(ShareInfo info) {
        // Uses the app launcher icon as the share image and shows a success toast when the dialog
        // reports a result.
        mShareDialog.show(info, getResources().getDrawable(R.mipmap.ic_launcher), new ShareDialog.ShareListener() {
            @Override
            public void onResult() {
                ToastUtil.TextToast(mContext, "分享成功");
            }
        });
    }

    /**
     * Returns true when a user is logged in. Otherwise it posts the tagged logout event with an
     * empty payload, opens the login screen and returns false, so callers can gate an action with
     * one check.
     */
    public boolean getLogginActivlty() {
        if (UserDataUtil.getLoginUser(mContext)) {
            return true;
        } else {
            EventBus.getDefault().post("", "UserLoginOut");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        // Back is handled here only while ib_back still uses this listener; the id is then
        // forwarded for every click.
        if (v.getId() == R.id.ib_back) {
            if (getActivity() != null)
                getActivity().finish();
        }
        onClick(v.getId());
    }

    /**
     * Created when the class is initialized and bound to that thread's Looper. It is shared by all
     * instances, so posted work is not tied to any one fragment.
     */
    private static final Handler handler = new Handler();

    protected final Handler getHandler() {

        return handler;
    }

    protected final void postRunnable(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Drops the task if the fragment is no longer added when it runs, so the wrapped
                // code never runs on a detached fragment.
                if (!isAdded()) {
                    return;
                }
                runnable.run();
            }
        });
    }

    protected final void postDelayed(final Runnable runnable, long delay) {
        // Same isAdded guard, checked after the delay. For example, with a 500 ms delay on a
        // fragment removed after 200 ms, nothing runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                runnable.run();
            }
        }, delay);
    }
}
