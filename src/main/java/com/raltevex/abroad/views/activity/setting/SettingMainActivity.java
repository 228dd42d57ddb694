/*
 * Settings screen that binds fourteen views, routes their taps in onClick to other activities, web
 * pages, an exit confirmation, an app update check or a config request, and refreshes the shown
 * phone number on each resume. Two taps share state with an asynchronous reply: onClick stores
 * contentType, getSysConfig sends a GET tagged with PresenterUtil.GET_PHONE_CODE through
 * mPresenter, and responseObjSuc reads contentType back to title the HTML page it opens. The
 * update check runs separately through UpdateAppManager, whose JSON callback closes the loading
 * dialog and builds the UpdateAppBean. The push switch stores its setting per user in mFileCache.
 */
package com.raltevex.abroad.views.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.HomeSettingInfo;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DelDialog;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.OkGoUpdateHttpUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.mine.MySugggestionActivity;
import com.raltevex.abroad.views.activity.user.ClearUserActivity;
import com.raltevex.abroad.views.activity.user.LoginActivity;
import com.raltevex.abroad.views.activity.user.PayPasswordSMSActivity;
import com.raltevex.abroad.views.activity.user.UpadtePasswordActivity;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.lzy.okgo.model.HttpParams;
import com.suke.widget.SwitchButton;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     desc   :   设置中心
 * </pre>
 */
public class SettingMainActivity extends BaseFragmentActivity implements IHomeContentContract.View {


    @BindView(R.id.tv_fk)
    TextView tv_fk;
    @BindView(R.id.lly_updatetel)
    LinearLayout lly_updatetel;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.lly_exit)
    LinearLayout lly_exit;
    @BindView(R.id.tv_pay_pass)
    TextView tv_pay_pass;
    @BindView(R.id.tv_updatepssword)
    TextView tv_updatepssword;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_ys)
    TextView tv_ys;
    @BindView(R.id.tv_zcxy)
    TextView tv_zcxy;
    @BindView(R.id.tv_hygy)
    TextView tv_hygy;
    @BindView(R.id.lly_rem_user)
    LinearLayout lly_rem_user;
    @BindView(R.id.tv_syqd)
    TextView tv_syqd;
    @BindView(R.id.tv_gxqd)
    TextView tv_gxqd;

    /**
     * Exit confirmation created once in initData and reused on every tap of lly_exit; onClick
     * checks it for null before showing it.
     */
    private DelDialog delDialog;
    /**
     * 初始化退出应用提示框
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        ib_back.setVisibility(View.VISIBLE);

        delDialog = new DelDialog(mContext);
        delDialog.setAnimationEnable(true);
        delDialog.setTitle("确认退出应用?");
        // On confirm, the logout is announced on the EventBus under the "UserLoginOut" tag and the
        // cached "LOGIN_USER_DATA" entry is removed. LoginActivity is then brought forward and
        // this screen is closed.
        delDialog.setItemClick(new DelDialog.ItemClick() {
            @Override
            public void sureBtn() {
                delJpushTags(mContext);
                Intent mIntent = new Intent(new Intent(mContext, LoginActivity.class));
                EventBus.getDefault().post("", "UserLoginOut");
                mFileCache.remove("LOGIN_USER_DATA");
                // SINGLE_TOP together with REORDER_TO_FRONT moves a LoginActivity already in the
                // task to the top instead of stacking a second copy.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(mIntent);
                finish();
            }
        });
    }

    @Override
    protected void setListener() {
        tv_zcxy.setOnClickListener(this);
        tv_hygy.setOnClickListener(this);
        lly_exit.setOnClickListener(this);
        lly_updatetel.setOnClickListener(this);
        tv_fk.setOnClickListener(this);
        tv_pay_pass.setOnClickListener(this);
        tv_updatepssword.setOnClickListener(this);
        tv_version.setOnClickListener(this);
        tv_ys.setOnClickListener(this);
        lly_rem_user.setOnClickListener(this);

        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Checked maps to 0 and unchecked to 1, so the stored value is the inverse of
                // isChecked.
                updateJpush(isChecked ? 0 : 1);
            }
        });
        // The empty-string prefix turns the version name into text for the view.
        tv_version.setText("" + OkGoUpdateHttpUtil.getVersionName(mContext));

        tv_syqd.setOnClickListener(this);
        tv_gxqd.setOnClickListener(this);
    }

    /**
     * Saves the push setting as a string under the user id followed by "SYSTEM_PUSH_MSG". For
     * example, if getId() gives 42 and state is 0, the entry "42SYSTEM_PUSH_MSG" becomes "0". With
     * no logged-in user, nothing is saved.
     */
    private void updateJpush(int state) {
        UserPro mUserPro = UserDataUtil.getUser(mContext);
        if (mUserPro != null)
            mFileCache.put(mUserPro.getId() + "SYSTEM_PUSH_MSG", "" + state);
    }

    /**
     * Asks the update server whether a newer build exists. The installed version code is sent as
     * the "version" POST parameter, and UpdateAppManager hands the response body to parseJson to
     * get an UpdateAppBean.
     */
    private void updateApp() {

        DialogUtil.ShowDialogLiading(mContext, false);

        final String updateUrl = "https://app.sample-host.example/app/common/version";
        Map<String, String> params = new HashMap<>();
        params.put("version", "" + OkGoUpdateHttpUtil.getVersionCode(mContext));

        new UpdateAppManager
                .Builder()
                .setActivity(this)
                .setUpdateUrl(updateUrl)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setParams(params)
                .setPost(true)
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // The payload sits under the top-level "Data" key as a JSON string,
                            // which fastjson maps onto HomeSettingInfo.
                            HomeSettingInfo mHomeSettingInfo = JSON.parseObject(jsonObject.getString("Data"), new TypeReference<HomeSettingInfo>() {
                            }.getType());
                            DialogUtil.DismissDialogLiading();
                            // Only the exact value "No" triggers the up-to-date toast; a null
                            // Update value skips it.
                            if (mHomeSettingInfo.getUpdate() != null && mHomeSettingInfo.getUpdate().equals("No")) {
                                ToastUtil.TextNewToast(mContext, "已是最新版本");
                            }
                            updateAppBean
                                    //（必须）是否更新Yes,No
                                    .setUpdate(mHomeSettingInfo.getUpdate())
                                    //（必须）新版本号，
                                    .setNewVersion(mHomeSettingInfo.getNew_version())
                                    //（必须）下载地址
                                    .setApkFileUrl(mHomeSettingInfo.getApk_file_url())
                                    //（必须）更新内容
                                    .setUpdateLog(mHomeSettingInfo.getUpdate_log())
                                    //是否强制更新，可以不设置
                                    .setConstraint(mHomeSettingInfo.isConstraint());
                        } catch (Exception e) {
                            // On any parse failure the loading dialog is still closed, and the
                            // empty bean created above is returned.
                            DialogUtil.DismissDialogLiading();
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }
                });
    }

    @Override
    protected void onClick(int viewId) {
        Intent mIntent = new Intent();
        // System info is read on every tap. Each agreement entry below may be null, in which case
        // its tap does nothing; otherwise its content is passed to SysetmWebActivity as the "url"
        // extra.
        SystemPo mSystemPo = UserDataUtil.getSystemInfoPo(mContext);
        SystemPo zcxyPo = mSystemPo.getProtocol();//注册协议
        SystemPo hyzpPo = mSystemPo.getYue();//行业诚信公约
        SystemPo yszcPo = mSystemPo.getPrivateInfo();//隐私协议
        switch (viewId) {
            case R.id.tv_zcxy:
                if (zcxyPo!=null){
                    mIntent = new Intent(mContext, SysetmWebActivity.class);
                    mIntent.putExtra("title", "注册协议");
                    mIntent.putExtra("url", zcxyPo.getContent());
                    startActivity(mIntent);
                }
                break;
            case R.id.tv_hygy:
                if (hyzpPo!=null){
                    mIntent = new Intent(mContext, SysetmWebActivity.class);
                    mIntent.putExtra("title", "出入境行业诚信公约");
                    mIntent.putExtra("url", hyzpPo.getContent());
                    startActivity(mIntent);
                }
                break;
            case R.id.lly_exit:
                if (delDialog != null) {
                    delDialog.show();
                    // The title is set again after show() so that each opening shows the exit
                    // question.
                    delDialog.setTitle("确认退出应用?");
                }
                break;
            case R.id.lly_rem_user:
                mIntent = new Intent(mContext, ClearUserActivity.class);
                startActivity(mIntent);
                break;
            case R.id.lly_updatetel:
                mIntent = new Intent(mContext, HomeUpdateTelActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_fk:
                mIntent = new Intent(mContext, MySugggestionActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_pay_pass:
                mIntent = new Intent(mContext, PayPasswordSMSActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_updatepssword:
                mIntent = new Intent(mContext, UpadtePasswordActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_version:
                updateApp();
                break;
            case R.id.tv_ys:
                if (yszcPo!=null){
                    mIntent = new Intent(mContext, SysetmWebActivity.class);
                    mIntent.putExtra("title", "隐私协议");
                    mIntent.putExtra("url", yszcPo.getContent());
                    startActivity(mIntent);
                }
                break;
            case R.id.tv_syqd:
                // contentType must be set before the request so that responseObjSuc can title the
                // page when the reply arrives; 1 selects the personal-information collection list
                // title.
                contentType = 1;
                getSysConfig("ydh_ysqd");
                break;
            case R.id.tv_gxqd:
                // 2 selects the third-party sharing title in responseObjSuc.
                contentType = 2;
                getSysConfig("ydh_ysqd_gx");
                break;
        }
    }

    @Override
    protected void onResume() {
        // The user is re-read on each resume so the number reflects a change made in another
        // screen; with no user, the previous text stays.
        super.onResume();
        UserPro mUserPro = UserDataUtil.getUser(mContext);
        if (null != mUserPro) {
            tv_tel.setText(mUserPro.getMobile());
        }
    }

    public static void delJpushTags(Context context) {
    }


    @Override
    protected String getActivityTitle() {
        return "设置中心";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting_main;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void getContentPresenterImp() {
        // The presenter is built with this view but is not kept here. mPresenter, which
        // getSysConfig uses, is assigned only in setPresenter.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    /**
     * Records which config page was last requested: 1 for the collection list, 2 for the sharing
     * list. It starts at 1, is written in onClick and is read in responseObjSuc.
     */
    private int contentType = 1;

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {
        // Handles the GetConfig reply, whose bean is the HomeSettingInfo type given in
        // getSysConfig. Its content is HTML, passed as htmlData with isContent true rather than as
        // a url. Any contentType other than 2 gives the collection title, and other request codes
        // are ignored.
        if (PresenterUtil.GET_PHONE_CODE == requestCode) {
            HomeSettingInfo mSettingInfo = (HomeSettingInfo) baseBean;
            String titleStr= contentType==2?"样例App与第三方共享个人信息":"样例App收集个人信息清单";
            Intent mIntent;
            mIntent = new Intent(mContext, SysetmWebActivity.class);
            mIntent.putExtra("title", titleStr);
            mIntent.putExtra("isContent", true);
            mIntent.putExtra("htmlData", mSettingInfo.getContent());
            startActivity(mIntent);
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBeans, int requestCode) {

    }

    @Override
    public void showErrorInfo(int requestCode, String devMsg) {
        // Closes the loading dialog opened by getSysConfig when the request fails.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean showLoading) {
        DialogUtil.DismissDialogLiading();
    }


    /**
     * Loads one server config entry by key with a GET to the common GetConfig endpoint. The reply
     * is parsed as HomeSettingInfo and delivered to responseObjSuc with
     * PresenterUtil.GET_PHONE_CODE as its request code.
     */
    private void getSysConfig(String key) {
        DialogUtil.ShowDialogTitleLiading(mContext, "数据加载中...", false);
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("key", key);

        Type type = new TypeReference<HomeSettingInfo>() {
        }.getType();
        mPresenter.queryGetHttpData(mHttpParams, type, "https://app.sample-host.example/app/common/GetConfig", PresenterUtil.GET_PHONE_CODE);
    }
}
