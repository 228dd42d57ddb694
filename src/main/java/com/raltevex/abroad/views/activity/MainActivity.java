/*
 * Main screen showing four tab fragments in a pager that cannot be swiped, driven by a bottom
 * navigation bar. Setup builds the pages, runs an update check by POSTing the version code, and
 * caches a new ImPlayer. Each onResume checks the stored user: no user, or one with an empty
 * token, goes to login and this screen finishes; otherwise a user-detail request runs, and its
 * response is cached, posted on the event bus and used for push tags. The status bar style follows
 * the selected tab, and event-bus handlers deal with logout and the message badge.
 */
package com.raltevex.abroad.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.HomeSettingInfo;
import com.raltevex.abroad.model.entity.im.ImPlayer;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.BottomNavigationViewHelper;
import com.raltevex.abroad.utils.OkGoUpdateHttpUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.adapter.MyPagerAdapter;
import com.raltevex.abroad.views.activity.user.LoginActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.fragment.ExhibitionHomeFragment;
import com.raltevex.abroad.views.fragment.HomeFragment;
import com.raltevex.abroad.views.fragment.MyFragment;
import com.raltevex.abroad.views.fragment.PlatformHomeFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.raltevex.abroad.views.widget.NoSlideViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MainActivity extends BaseFragmentActivity implements IHomeContentContract.View{

    @BindView(R.id.bviv_bar)
    BottomNavigationView bottomNavigationView;
    /**
     * Tab index chosen in the navigation listener; onResume uses 0 to pick the transparent home
     * status bar and any other value for the white one.
     */
    private int mSelectedItemId=0;
    private Context mContext;
    @BindView(R.id.vp_2)
    NoSlideViewPager mViewPager;
    private ArrayList<Fragment> mFragments;
    /**
     * Time in ms of the last back press that showed the exit hint; it starts at 0, so the first
     * press always shows the hint.
     */
    private long mPreTime;
    /**
     * Window in ms in which a second back press exits.
     */
    public static final long TWO_SECOND = 2000;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.iv_msg)
    ImageView iv_msg;
    private final boolean mIsOpen=true;
    @Override
    protected void getContentPresenterImp() {
        // The instance is not kept here; mPresenter is filled only through setPresenter.
        new ContentPresenterImp(mContext,this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Set first because updateApp, onResume, the request calls and the event handlers all read
        // mContext.
        mContext=this;
        // Titles are in the same order as the fragments added below, one per pager page.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("首页");
        titles.add("会展/活动");
        titles.add("平台");
        titles.add("我的");

        //用来盛放Fragment的集合
        mFragments = new ArrayList<>();

        HomeFragment recommendFragment = new HomeFragment();
        ExhibitionHomeFragment attentionFragment = new ExhibitionHomeFragment();
        PlatformHomeFragment classifyFragment = new PlatformHomeFragment();
        MyFragment myFragment = new MyFragment();

        // Position in this list is the pager index used by the navigation listener, and setTopBar
        // casts element 0 to HomeFragment, so the home page must stay first.
        mFragments.add(recommendFragment);
        mFragments.add(attentionFragment);
        mFragments.add(classifyFragment);
        mFragments.add(myFragment);
        // With paging off, pages change only through the bottom bar.
        mViewPager.setPagingEnabled(false);
        // A limit of 5 is more than the four pages, so every fragment stays alive once created.
        mViewPager.setOffscreenPageLimit(5);//缓存页面数
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, titles));
        // Applies the home status bar style again 1000 ms after setup; setTopBar reads the top bar
        // view from HomeFragment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setTopBar();
            }
        },1000);
        updateApp();
        ImPlayer imPlayer = new ImPlayer();
        // A fresh ImPlayer is stored under IS_PLAYER each time this setup runs.
        mFileCache.put("IS_PLAYER",imPlayer);
    }

    private void adjustNavigationIcoSize(boolean visibility){
        try {
            BottomNavigationMenuView menuView = (BottomNavigationMenuView)
                    bottomNavigationView.getChildAt(0);
            for (int i =0; i< menuView.getChildCount(); i++) {
                if (i==0){
                    menuView.getChildAt(i).setVisibility(visibility?View.INVISIBLE:View.VISIBLE);
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends the current version code as "version" in a POST; the update library passes the raw
     * reply to parseJson and acts on the bean it returns.
     */
    private void updateApp(){
        Map<String, String> paramsMap = new HashMap<>() ;
        paramsMap.put("version",""+OkGoUpdateHttpUtil.getVersionCode(mContext));
        new UpdateAppManager.Builder()
                //当前Activity
                .setActivity(this)
                //更新地址
                .setUpdateUrl("https://app.example/app/common/version")
                //实现httpManager接口的对象
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setParams(paramsMap)
                .setPost(true)
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean=new UpdateAppBean();
                        try {
                            JSONObject obj = new JSONObject(json);
                            // The payload sits under "Data"; its string form is mapped onto
                            // HomeSettingInfo with fastjson, and five of its fields are copied
                            // into the bean.
                            String userDtl = obj.getString("Data");
                            HomeSettingInfo user = JSON.parseObject(userDtl,
                                    new TypeReference<HomeSettingInfo>() {
                                    }.getType());
                            updateAppBean
                                    //是否更新Yes,No
                                    .setUpdate(user.getUpdate())
                                    //新版本号
                                    .setNewVersion(user.getNew_version())
                                    //下载地址
                                    .setApkFileUrl(user.getApk_file_url())
                                    //更新内容
                                    .setUpdateLog(user.getUpdate_log())
                                    //是否强制更新
                                    .setConstraint(user.isConstraint());
                        }catch (Exception e){
                            // If "Data" is missing or parsing fails, the error is printed and the
                            // bean comes back with none of these fields set.
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }
                });
    }
    @Override
    protected void onResume() {
        // Runs on every return to this screen, so the login check and the user-detail refresh
        // repeat each time.
        super.onResume();
        UserPro accountPo = UserDataUtil.getUser(mContext);
        if (accountPo==null){
            getLogin();
        }else if (TextUtils.isEmpty(accountPo.getToken())){
            mFileCache.remove("LOGIN_USER_DATA");//清除缓存
            getLogin();
        }else {
            getUserInfo();
        }
        // Restores the status bar style for the current tab, since other screens may have changed
        // it.
        if(mSelectedItemId==0){
            setTopBar();
        }else{
            setTopBarColor();
        }
    }

    /**
     * REORDER_TO_FRONT brings a running LoginActivity forward instead of stacking a new one;
     * finish removes this screen so back from login does not return here.
     */
    private void getLogin() {
        Intent i = new Intent(mContext, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }

    private void getUserInfo() {
        // Empty parameters; the reply arrives in responseObjSuc tagged HOME_INDEX.
        HashMap<String,String> map = new HashMap<>();
        mPresenter.queryPostHttpData(map, new TypeReference<UserPro>() {
        }.getType(), "https://app.example/app/center/userdetail", PresenterUtil.HOME_INDEX);
    }

    /*** 把结果分发给已添加的各个Fragment ***/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        // Passes the result to every attached fragment, skipping null entries, so fragments get
        // results for activities they started.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment == null) continue;
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * White status bar with dark icons; content is fitted below the bar.
     */
    private void setTopBarColor(){
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void setTopBar(){
        // Does nothing until mFragments is built; element 0 must be a HomeFragment or the cast
        // throws.
        if (mFragments!=null&&mFragments.size()>0){
            HomeFragment homeFragment = (HomeFragment) mFragments.get(0);
            ImmersionBar.with(this)
                    .titleBar(homeFragment.getTopbar())
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.color_transparent)
                    .init();
        }
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    protected void setListener() {
        BottomNavigationViewHelper.disableShiftMode(bottomNavigationView);
        // A null tint shows the icons in their own colors instead of tinting them.
        bottomNavigationView.setItemIconTintList(null);
        // This selection is made before the listener is set, so it runs none of the tab logic
        // below.
        bottomNavigationView.setSelectedItemId(R.id.menu_item_home);

        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            // The home image is hidden on any tab change and is not shown again here.
            iv_home.setVisibility(View.GONE);
            switch (item.getItemId()) {
                case R.id.menu_item_home:
                    mSelectedItemId = 0;
                    mViewPager.setCurrentItem(0,false);
                    setTopBar();
                    break;

                case R.id.menu_item_two:
                    mSelectedItemId = 1;
                    mViewPager.setCurrentItem(1,false);
                    setTopBarColor();
                    break;

                case R.id.menu_item_three:
                    mSelectedItemId = 2;
                    mViewPager.setCurrentItem(2,false);
                    setTopBarColor();
                    break;

                case R.id.menu_item_five:
                    mSelectedItemId = 4;
                    mViewPager.setCurrentItem(4,false);
                    setTopBarColor();
                    break;
                default:
                    break;
            }
            // Returning true marks the tapped item as selected.
            return true;
        });
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onBackPressed() {
        // Example: with presses at 10000 ms and 11500 ms, the gap of 1500 is within TWO_SECOND, so
        // the second press exits; a gap of 2500 only shows the hint again and restarts the window.
        long nowTime = new Date().getTime();
        if(nowTime - mPreTime > TWO_SECOND){
            ToastUtil.TextToast(mContext, "再按一次退出");
            mPreTime = nowTime;
        }else{//退出程序
            super.onBackPressed();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registration lets loginOut and showMsgNumber receive their tagged posts.
        return true;
    }

    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    public void showProcess(boolean active) {

    }

    @Override
    public void showErrorInfo(int errorcode, String devMsg) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int errorType) {
        // Only the user-detail reply is handled: the user is cached, posted with tag UserInfo for
        // other subscribers, and push tags are set only when its push id is non-null.
        if (PresenterUtil.HOME_INDEX == errorType) {
            UserPro user = (UserPro)baseBean;
            mFileCache.put("LOGIN_USER_DATA",user);
            EventBus.getDefault().post(user,"UserInfo");
            if(user.getJpushId() != null){
                UserDataUtil.setJpushTags(mContext,user.getJpushId());
            }
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> list, int errorType) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        
        super.onDestroy();
    }

    @Override
    public void startData() {

    }

    /**
     * Called for posts tagged UserLoginOut; push tags and the cached login are cleared only when
     * cache and context exist, and the screen finishes in every case.
     */
    @Subscriber(mode= ThreadMode.POST,tag ="UserLoginOut")
    private void loginOut(String messge) {
        if(mFileCache != null && mContext != null){
            delJpushTags(mContext);
            mFileCache.remove("LOGIN_USER_DATA");//清除缓存
        }
        finish();
    }

    /**
     * The badge shows for a count above zero and hides for zero or less; the null check covers
     * posts that come before the view is bound.
     */
    @Subscriber(mode= ThreadMode.POST ,tag ="HOME_MSG_NUMBER")
    private void showMsgNumber(int number) {
        if (null != iv_msg) {
            iv_msg.setVisibility(number>0?View.VISIBLE:View.GONE);
        }
    }


}
