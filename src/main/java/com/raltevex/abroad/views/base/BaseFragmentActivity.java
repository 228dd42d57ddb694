/*
 * Supplies the common base screen that subclasses build on. onCreate runs a fixed template: it
 * asks the subclass for a layout through initView, binds views, and looks up a shared set of state
 * views by id. It then calls initData and getContentPresenterImp, and finally init, which wires
 * the back button, EventBus, the title and setListener. The show* methods switch between loading,
 * content, no-network, no-data and error views so that one state is visible at a time. Clicks
 * reach the subclass through onClick(int), and the class also offers login, logout, sharing,
 * keyboard, dialing and intent helpers.
 */
package com.raltevex.abroad.views.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.share.ShareInfo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.FileCache;
import com.raltevex.abroad.utils.PublicHelper;
import com.raltevex.abroad.utils.ShareDialog;
import com.raltevex.abroad.utils.SystemBarTintManager;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.user.LoginActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.raltevex.abroad.views.widget.dialog.ColorDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

public abstract class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Looked up by R.id.refreshLayout in onCreate; showContent shows it together with
     * lly_content_data, and every other state hides it.
     */
    protected SmartRefreshLayout refreshLayout;

    ///////////////////只要用到一般都是下面这些控件--开始
    protected LinearLayout lly_content_data;

    protected FrameLayout loading_layout;

    /**
     * When present, these state views get this activity as their click listener, so taps on them
     * arrive in onClick(int) with their view id.
     */
    protected LinearLayout view_no_message;

    protected LinearLayout view_no_wifi;

    protected LinearLayout view_error_data;//错误的时候显示的界面

    /**
     * Tapping ib_back finishes the activity in onClick(View); ib_right is only looked up here and
     * gets no listener from this class.
     */
    protected ImageButton ib_back, ib_right;

    protected TextView tv_pagetitle;

    /**
     * Reloaded from UserDataUtil in every onResume. Because onCreate runs first, it is still null
     * while initView, initData and setListener run on first creation.
     */
    public UserPro mUserPro;

    /**
     * Set only when initView returns a non-zero layout; onDestroy unbinds it unless it is null or
     * Unbinder.EMPTY.
     */
    private Unbinder mUnbinder;

    // 添加缓存类
    protected FileCache mFileCache;

    /**
     * Holds savedInstanceState, which is null on a fresh launch, and is passed on to initView and
     * initData.
     */
    protected Bundle mBundle;

    protected Context mContext;

    protected String toastStr;

    protected LinearLayout llyt_topbar;

    protected IHomeContentContract.Presenter mPresenter;//对应的方法层


    /**
     * Returns the layout resource id; 0 means no content view is set and ButterKnife is not bound.
     */
    protected abstract int initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void setListener();

    /**
     * Receives the id of every click that onClick(View) handles, including the back button after
     * finish has been called.
     */
    protected abstract void onClick(int id);

    /**
     * Read both in init and in onDestroy, so it must return the same value each time for the
     * unregister to match the register.
     */
    protected abstract boolean isRegisterEventBus();

    /**
     * A null title leaves tv_pagetitle unchanged; the method is called twice when the title is
     * non-null.
     */
    protected abstract String getActivityTitle();

    protected abstract void getContentPresenterImp();


    /**
     * 数据请求重新刷新
     */
    public interface retryDataOnClick {
        public void retryData();
    }

    private static final int BITS_PER_UNIT = 8;


    private retryDataOnClick mretryDataOnClick;


    public ShareDialog mShareDialog;

    protected IWXAPI api;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = savedInstanceState;
        mContext = this;
        // 注册微信分享
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // Registers the app id with the WeChat SDK handle held in api.
        api.registerApp("YOUR_WECHAT_APP_ID");


        mFileCache = FileCache.get(mContext);
        mShareDialog = new ShareDialog(mContext);

        // Colours the status bar with colorPrimary and switches to dark status-bar icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // The view lookups below run even when no layout was set; each field is then null.
        try {
            // Any exception from the subclass's initView or from binding is rethrown unchecked, so
            // a failing layout stops creation instead of leaving a half-built screen.
            int layoutId = initView(mBundle);
            if (layoutId != 0) {
                setContentView(layoutId);
                mUnbinder = ButterKnife.bind(this);
            }
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        ib_back = findViewById(R.id.ib_back);
        tv_pagetitle = findViewById(R.id.tv_pagetitle);
        refreshLayout = findViewById(R.id.refreshLayout);
        view_no_wifi = findViewById(R.id.view_no_wifi);
        loading_layout = findViewById(R.id.loading_layout);
        view_no_message = findViewById(R.id.view_no_message);
        view_error_data = findViewById(R.id.view_error_data);
        ib_right = findViewById(R.id.ib_right);
        llyt_topbar = findViewById(R.id.llyt_topbar);


        if (view_no_message != null) {
            view_no_message.setOnClickListener(this);
        }


        if (view_no_wifi != null) {
            view_no_wifi.setOnClickListener(this);
        }

        if (view_error_data != null) {
            view_error_data.setOnClickListener(this);
        }

        // initData runs after the shared views are looked up, so subclasses can use them there;
        // init runs last, so setListener sees whatever initData set up.
        initData(mBundle);

        getContentPresenterImp();

        init();

    }

    @Override
    protected void onStop() {
        super.onStop();
        DialogUtil.DismissDialogLiading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        this.mUnbinder = null;

        // 释放EventBus
        if (isRegisterEventBus())
            EventBus.getDefault().unregister(this);

    }

    private void init() {
        if (ib_back != null) {

            ib_back.setOnClickListener(this);

        }
        if (isRegisterEventBus()) {

            EventBus.getDefault().register(this);

        }

        if (getActivityTitle() != null && tv_pagetitle != null) {
            tv_pagetitle.setText(getActivityTitle());
        }

        setListener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a login or logout done on another screen shows up here when
        // the user returns.
        mUserPro = UserDataUtil.getUser(mContext);
    }


    /***
     * 关闭键盘
     */
    public void closeKeyWord() {
        // peekDecorView returns null before the window's decor exists; in that case there is no
        // window token and nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 注销登录
     */
    public static void logout(Context mContext) {
        FileCache cache = FileCache.get(mContext);
        delJpushTags(mContext);
        Intent intent = new Intent(new Intent(mContext, LoginActivity.class));
        // The UserLoginOut event is posted before the cached LOGIN_USER_DATA entry is removed.
        EventBus.getDefault().post("", "UserLoginOut");
        cache.remove("LOGIN_USER_DATA");
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen, and
        // REORDER_TO_FRONT brings an existing LoginActivity forward instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }


    /**
     * 删除用户极光推送的标签
     */
    public static void delJpushTags(Context context) {
    }

    /***
     * 显示键盘
     */
    public void showKeyWord() {
        try {
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput toggles the keyboard, so it hides the keyboard if it is already
            // showing; any exception is printed and swallowed.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {


        // The back button finishes the activity, yet its id is still passed to onClick(int) below.
        if (v.getId() == R.id.ib_back) {
            finish();
        }

        onClick(v.getId());
    }


    public boolean getLogginActivlty() {
        // Returns true at once for a logged-in user. Otherwise it posts UserLoginOut, opens
        // LoginActivity and returns false, and callers use that result to stop the guarded action.
        if (UserDataUtil.getLoginUser(mContext)) {
            return true;
        }
        EventBus.getDefault().post("", "UserLoginOut");

        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        return false;
    }

    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    /**
     * 启动登录
     *
     * @param context 上下文
     */
    public void login(Context context) {
        Intent loginIntent = new Intent(context, LoginActivity.class);
        startActivity(loginIntent);
    }

    /**
     * 分享
     */
    public void shareView(ShareInfo shareInfo) {
        // Shares using the launcher icon as the image and shows a success toast when ShareDialog
        // reports a result.
        mShareDialog.show(shareInfo, getResources().getDrawable(R.mipmap.ic_launcher), new ShareDialog.ShareListener() {
            @Override
            public void onResult() {
                ToastUtil.TextToast(mContext, "分享成功");
            }
        });
    }

    /**
     * 分享图片
     */
    public void shareImageView(ShareInfo shareInfo) {
        mShareDialog.showImage(shareInfo, true, new ShareDialog.ShareListener() {
            @Override
            public void onResult() {
                ToastUtil.TextToast(mContext, "分享成功");
            }
        });
    }

    /**
     * Asks before dialing: the positive listener only dismisses the dialog, while the negative
     * listener dismisses it and then dials phonemumber through PublicHelper.callTel.
     */
    public void showDialog(final Context mContext, final String phonemumber) {
        ColorDialog dialog = new ColorDialog(mContext);
        dialog.setTitle("提示");
        dialog.setAnimationEnable(true);
        dialog.setContentText("确定要拨打" + phonemumber);
        dialog.setPositiveListener(getString(R.string.setting_cancel), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).setNegativeListener(getString(R.string.setting_ok), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
                PublicHelper.callTel(phonemumber, mContext);
            }
        }).show();
    }


    public void setBarColor(int color) {

        // Below API 19 the call does nothing. From 19 on, both bars are made translucent and
        // tint-enabled, but only the status bar gets the colour, which is a resource id.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //使用颜色管理器
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            //设置状态栏颜色
            tintManager.setStatusBarTintResource(color);
        }
    }


    /**
     * 启动一个携带Bundle的activity
     *
     * @param activityClass 需要启动的activity的Class
     */
    public void startActivity(Class<?> activityClass, Bundle Extras) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtras(Extras);
        startActivity(intent);
    }


    /**
     * 启动一个服务
     *
     * @param serviceClass 需要启动的服务的Class
     */
    public void startService(Class<?> serviceClass) {
        // Passing an Intent calls the framework startService rather than recursing into this
        // overload.
        Intent intent = new Intent(this, serviceClass);
        startService(intent);
    }

    /**
     * 启动一个服务 携带参数
     *
     * @param serviceClass 需要启动的服务的Class
     */
    public void startService(Class<?> serviceClass, Bundle bundle) {
        Intent intent = new Intent(this, serviceClass);
        intent.putExtras(bundle);
        startService(intent);
    }

    /**
     * 获取editText的内容
     *
     * @param editText
     * @return
     */
    public String getEditTextString(EditText editText) {
        // A null view gives ""; otherwise the text is trimmed, so "  abc " becomes "abc" and
        // whitespace-only input becomes "".
        if (editText == null) {
            return "";
        } else {
            return editText.getText().toString().trim();
        }
    }

    /**
     * 获取textView的内容
     *
     * @param editText
     * @return
     */
    public String getTextViewString(TextView editText) {
        if (editText == null) {
            return "";
        } else {
            return editText.getText().toString().trim();
        }
    }


    /**
     * Each show* method makes one state visible and hides the others, and showContent treats
     * lly_content_data and refreshLayout together as the content state. Null views are skipped, so
     * layouts lacking some of these ids still work. lly_content_data is not looked up in this
     * class and stays null unless a subclass assigns it.
     */
    public void showLoadding() {

        if (lly_content_data != null) {
            lly_content_data.setVisibility(View.GONE);
        }

        if (loading_layout != null) {
            loading_layout.setVisibility(View.VISIBLE);
        }

        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }

        if (view_no_wifi != null) {
            view_no_wifi.setVisibility(View.GONE);
        }

        if (view_no_message != null) {
            view_no_message.setVisibility(View.GONE);
        }

        if (view_error_data != null) {
            view_error_data.setVisibility(View.GONE);
        }
    }

    public void showContent() {
        if (lly_content_data != null) {
            lly_content_data.setVisibility(View.VISIBLE);
        }

        if (loading_layout != null) {
            loading_layout.setVisibility(View.GONE);
        }

        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
        }

        if (view_no_wifi != null) {
            view_no_wifi.setVisibility(View.GONE);
        }

        if (view_no_message != null) {
            view_no_message.setVisibility(View.GONE);
        }

        if (view_error_data != null) {
            view_error_data.setVisibility(View.GONE);
        }
    }

    public void showNoWifi() {

        if (lly_content_data != null) {
            lly_content_data.setVisibility(View.GONE);
        }
        if (loading_layout != null) {
            loading_layout.setVisibility(View.GONE);
        }

        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }

        if (view_no_wifi != null) {
            view_no_wifi.setVisibility(View.VISIBLE);
        }

        if (view_no_message != null) {
            view_no_message.setVisibility(View.GONE);
        }

        if (view_error_data != null) {
            view_error_data.setVisibility(View.GONE);
        }


    }

    public void showNoMessage() {

        if (lly_content_data != null) {
            lly_content_data.setVisibility(View.GONE);
        }

        if (loading_layout != null) {
            loading_layout.setVisibility(View.GONE);
        }

        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }

        if (view_no_wifi != null) {
            view_no_wifi.setVisibility(View.GONE);
        }

        if (view_no_message != null) {
            view_no_message.setVisibility(View.VISIBLE);
        }

        if (view_error_data != null) {
            view_error_data.setVisibility(View.GONE);
        }


    }

    public void showErrorMessage() {

        if (lly_content_data != null) {
            lly_content_data.setVisibility(View.GONE);
        }

        if (loading_layout != null) {
            loading_layout.setVisibility(View.GONE);
        }

        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }

        if (view_no_wifi != null) {
            view_no_wifi.setVisibility(View.GONE);
        }

        if (view_no_message != null) {
            view_no_message.setVisibility(View.GONE);
        }

        if (view_error_data != null) {
            view_error_data.setVisibility(View.VISIBLE);
        }


    }

    public retryDataOnClick getMretryDataOnClick() {
        return mretryDataOnClick;
    }

    public void setMretryDataOnClick(retryDataOnClick mretryDataOnClick) {
        this.mretryDataOnClick = mretryDataOnClick;
    }


    private int position(int idx) {
        return 1 << (7 - (idx % BITS_PER_UNIT));
    }


}
