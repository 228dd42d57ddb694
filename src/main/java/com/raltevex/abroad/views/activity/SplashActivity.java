/*
 * Launch screen that hides the system bars, requests app settings, caches the reply under
 * SYSTEM_LIST, then decides whether an agreement dialog comes before routing. When the stored
 * settings hold both the registration and privacy agreements and no SHOW_MESSAGE value is cached,
 * a dialog offers the agreement pages, an accept action that sets up the SDKs and continues, and
 * an exit. Otherwise routing follows, after 1000 ms when a SHOW_MESSAGE value exists and at once
 * in the other cases. Routing sends a missing stored user to login and any other to MainActivity,
 * then finishes.
 */
package com.raltevex.abroad.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.MainApplication;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ShowMessagDialog;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.utils.service.PreLoadX5Service;
import com.raltevex.abroad.views.activity.user.LoginActivity;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;

public class SplashActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext=this;
        // Hides both bars so the splash covers the full screen.
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    @Override
    protected void setListener() {
        // The settings request starts the whole flow; everything after it happens in
        // responseObjSuc.
        getSetting();

    }

    private void showYSMsg(){
        // Settings are read back through UserDataUtil, not taken from the object passed to
        // responseObjSuc.
        SystemPo systmInfo = UserDataUtil.getSystemInfoPo(mContext);
        if (systmInfo != null){
            SystemPo zjxyPo = systmInfo.getProtocol();
            SystemPo ysxyPo = systmInfo.getPrivateInfo();
            SystemPo yhgongyue =  systmInfo.getYue();
            // The agreement dialog needs both the registration and privacy agreements; without
            // them, or without settings, the app moves on at once.
            if (zjxyPo != null && ysxyPo != null){
                // A missing or empty SHOW_MESSAGE value shows the dialog; any stored value skips
                // it.
                if (TextUtils.isEmpty(mFileCache.getAsString("SHOW_MESSAGE"))){
                    ShowMessagDialog dialog = new ShowMessagDialog(mContext);
                    // Touches outside the dialog do not dismiss it, so the user must pick an
                    // action.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setItemClick(new ShowMessagDialog.ItemClick() {
                        @Override
                        public void sureBtn(int type) {
                            Intent intent = new Intent();
                            switch (type){
                                case 1:
                                    intent = new Intent(mContext,SysetmWebActivity.class);
                                    intent.putExtra("title","注册协议");
                                    intent.putExtra("url",zjxyPo.getContent());
                                    startActivity(intent);
                                    break;
                                case 2:
                                    intent = new Intent(mContext,SysetmWebActivity.class);
                                    intent.putExtra("title","隐私协议");
                                    intent.putExtra("url",ysxyPo.getContent());
                                    startActivity(intent);
                                    break;
                                case 3:
                                    // The convention is optional, so this link does nothing when
                                    // the settings lack it.
                                    if (yhgongyue == null) break;
                                    intent = new Intent(mContext,SysetmWebActivity.class);
                                    intent.putExtra("title","出入境行业诚信公约");
                                    intent.putExtra("url",yhgongyue.getContent());
                                    startActivity(intent);
                                    break;
                                case 4:
                                    // On the paths shown, SDK setup runs only after acceptance;
                                    // the other paths route without it.
                                    MainApplication.getInstance().inItSdk();
                                    startActivity();
                                    break;
                            }
                        }

                        @Override
                        public void exitApp() {
                            // Finishes 200 ms later instead of at once.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                   finish();
                                }
                            },200);

                        }
                    });
                    dialog.show();
                }else{
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity();
                        }
                    },1000);

                }
            } else {
                startActivity();
            }
        } else {
            startActivity();
        }
    }

    private void initX5() {
        Intent service = new Intent(this, PreLoadX5Service.class);
        startService(service);
    }

    /**
     * Only a null stored user goes to login; MainActivity checks the token itself in onResume.
     */
    private void startActivity(){
        UserPro accountPo = UserDataUtil.getUser(mContext);
        Intent intent= new Intent();
        if (accountPo==null){
               intent= new Intent(SplashActivity.this,LoginActivity.class);
        }else {
            intent= new Intent(SplashActivity.this,MainActivity.class);
        }
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        // Finishing keeps back navigation from returning to the splash.
        finish();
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
        // Only the settings reply is handled; other tags are ignored.
        if (PresenterUtil.CONTENT1_104 == errorType){
            SystemPo systemPo = (SystemPo) baseBean;
            mFileCache.put("SYSTEM_LIST",systemPo);
            // Any exception while building the dialog falls back to routing at once, so the flow
            // still leaves the splash.
            try{
                showYSMsg();
            }catch (Exception e){
                startActivity();
            }
        }
    }

    private void getSetting(){
        // Empty parameters are posted; the reply comes back tagged CONTENT1_104.
        HashMap<String,String> map = new HashMap<>();
        mPresenter.queryPostHttpData(map, new TypeReference<SystemPo>() {
        }.getType(), "https://app.example/app/common/settings", PresenterUtil.CONTENT1_104);
    }

    @Override
    public void responseListSuc(List<BaseBean> list, int errorType) {

    }

    @Override
    public void startData() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        // This screen does not register on the event bus.
        return false;
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected String getActivityTitle() {
        return null;
    }
}
