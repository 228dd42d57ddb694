/*
 * Runs the login screen. It checks that an account and a password were typed and that the
 * agreement box is ticked, then posts the credentials through the presenter. On a USER_LOGIN
 * success it caches the returned user, broadcasts it on the EventBus under UserInfo, opens
 * MainActivity and closes itself. Other taps clear the account field, toggle password visibility,
 * open registration or password recovery, or show the user and privacy agreements in
 * SysetmWebActivity using pages from the cached system info. A CONTENT1_104 response caches that
 * system info and, through showYSMsg, may show an agreement dialog, and a UserLoginOut event
 * finishes the screen.
 */
package com.raltevex.abroad.views.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ShowMessagDialog;
import com.raltevex.abroad.utils.StringUtils;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.MainActivity;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LoginActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.login_user_name)
    EditText login_user_name;
    @BindView(R.id.login_user_pwd)
    EditText login_user_pwd;
    @BindView(R.id.login_user_btn)
    TextView login_user_btn;
    @BindView(R.id.login_modify_pwd)
    TextView login_modify_pwd;
    @BindView(R.id.tv_reg)
    TextView tv_reg;
    @BindView(R.id.iv_yj_pwd)
    ImageView iv_yj_pwd;
    @BindView(R.id.iv_del_tel)
    ImageView iv_del_tel;
    @BindView(R.id.tv_userxy)
    TextView tv_userxy;
    @BindView(R.id.ck_user_xy)
    CheckBox ck_user_xy;
    @BindView(R.id.tv_userys)
    TextView tv_userys;
    /**
     * Mirrors the agreement checkbox through the listener set in setListener; it starts false, so
     * login stays blocked until the box is ticked.
     */
    private boolean isXy;

    @Override
    protected void getContentPresenterImp() {
        // The instance is not stored here; login uses mPresenter, which only setPresenter assigns.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    public void showProcess(boolean show) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    protected void setListener() {
        login_user_btn.setOnClickListener(this);
        login_modify_pwd.setOnClickListener(this);
        tv_reg.setOnClickListener(this);
        iv_yj_pwd.setOnClickListener(this);
        iv_del_tel.setOnClickListener(this);
        tv_userxy.setOnClickListener(this);
        tv_userys.setOnClickListener(this);
        ck_user_xy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isXy = b;
            }
        });
    }

    @Override
    protected void onClick(int id) {
        closeKeyWord();
        // The system info is read on every click, but only the two agreement cases use it.
        SystemPo po = UserDataUtil.getSystemInfoPo(mContext);
        switch (id) {
            case R.id.iv_del_tel:
                login_user_name.setText("");
                break;
            case R.id.iv_yj_pwd:
                StringUtils.showPwd(login_user_pwd, iv_yj_pwd);
                break;
            case R.id.tv_reg:
                startActivityForResult(new Intent(this, RegistActivity.class), 200);
                break;
            case R.id.login_user_btn:
                String tel = login_user_name.getText().toString();
                String pwd = login_user_pwd.getText().toString();
                // Checks run in order and stop at the first failure, so only one toast shows:
                // empty account, then empty password, then unticked agreement. For example, an
                // empty account with the box unticked reports only the missing account.
                if (TextUtils.isEmpty(tel)) {
                    ToastUtil.TextToast(mContext, "请输入手机号或邮箱");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.TextToast(mContext, "请输入登录密码");
                    return;
                }
                if (!isXy) {
                    ToastUtil.TextToast(mContext, "请勾选用户协议和隐私协议");
                    return;
                }
                login(tel, pwd);
                break;
            case R.id.login_modify_pwd:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_userxy:
                // Nothing opens when the system info or its protocol page is missing; the page's
                // content is passed as the url extra.
                if (po != null && po.getProtocol() != null) {
                    SystemPo regPo = po.getProtocol();
                    Intent regIntent = new Intent(mContext, SysetmWebActivity.class);
                    regIntent.putExtra("title", "用户协议");
                    regIntent.putExtra("url", regPo.getContent());
                    startActivity(regIntent);
                }
                break;
            case R.id.tv_userys:
                if (po != null && po.getPrivateInfo() != null) {
                    SystemPo yinsiPo = po.getPrivateInfo();
                    Intent yinsiIntent = new Intent(mContext, SysetmWebActivity.class);
                    yinsiIntent.putExtra("title", "隐私协议");
                    yinsiIntent.putExtra("url", yinsiPo.getContent());
                    startActivity(yinsiIntent);
                }
                break;
        }
    }

    /**
     * Shows the agreement dialog only when the cached system info has both a protocol and a
     * privacy page and nothing is cached under SHOW_MESSAGE, so it is skipped once that key holds
     * a value. The dialog cannot be dismissed by touching outside it; its buttons either open one
     * of the pages or finish this activity.
     */
    private void showYSMsg() {
        SystemPo po = UserDataUtil.getSystemInfoPo(mContext);
        if (po != null) {
            SystemPo regPo = po.getProtocol();
            SystemPo yinsiPo = po.getPrivateInfo();
            // The convention page is optional; only button type 3 needs it.
            SystemPo yhgongyue = po.getYue();
            if (regPo != null) {
                if (yinsiPo != null) {
                    String showMsg = mFileCache.getAsString("SHOW_MESSAGE");
                    if (TextUtils.isEmpty(showMsg)) {
                        ShowMessagDialog dialog = new ShowMessagDialog(mContext);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setItemClick(new ShowMessagDialog.ItemClick() {
                            @Override
                            public void sureBtn(int type) {
                                Intent intent = new Intent();
                                // Types 1 and 2 open the protocol and privacy pages, and type 3
                                // opens the convention page or does nothing when that page is
                                // absent.
                                switch (type) {
                                    case 1:
                                        intent = new Intent(mContext, SysetmWebActivity.class);
                                        intent.putExtra("title", "注册协议");
                                        intent.putExtra("url", regPo.getContent());
                                        break;
                                    case 2:
                                        intent = new Intent(mContext, SysetmWebActivity.class);
                                        intent.putExtra("title", "隐私协议");
                                        intent.putExtra("url", yinsiPo.getContent());
                                        break;
                                    case 3:
                                        if (yhgongyue == null) {
                                            return;
                                        }
                                        intent = new Intent(mContext, SysetmWebActivity.class);
                                        intent.putExtra("title", "出入境行业诚信公约");
                                        intent.putExtra("url", yhgongyue.getContent());
                                        break;
                                }
                                startActivity(intent);
                            }

                            @Override
                            public void exitApp() {
                                finish();
                            }
                        });
                        dialog.show();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a loading dialog that is still showing after login, so it does not outlive the
        // activity.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    protected String getActivityTitle() {
        return "";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Needed for loginOut to receive the UserLoginOut event.
        return true;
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

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // The cast to UserPro relies on login passing TypeReference<UserPro> with USER_LOGIN. The
        // user is cached first, so it is already stored under LOGIN_USER_DATA when subscribers and
        // MainActivity run.
        if (PresenterUtil.USER_LOGIN == code) {
            UserPro userPro = (UserPro) baseBean;
            mFileCache.put("LOGIN_USER_DATA", userPro);
            EventBus.getDefault().post(userPro, "UserInfo");
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        } else if (PresenterUtil.CONTENT1_100 == code) {
            UserPro userPro = (UserPro) baseBean;

        } else if (PresenterUtil.CONTENT1_104 == code) {
            // Caches the system info under SYSTEM_LIST before calling showYSMsg, which looks the
            // info up again through UserDataUtil instead of taking po.
            SystemPo po = (SystemPo) baseBean;
            mFileCache.put("SYSTEM_LIST", po);
            showYSMsg();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Only dismisses the loading dialog shown by login.
        DialogUtil.DismissDialogLiading();
    }

    /**
     * Runs on the posting thread and finishes this screen whenever a UserLoginOut event is posted,
     * whatever the message.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "UserLoginOut")
    private void loginOut(String msg) {
        finish();
    }

    private void login(String userName, String pwd) {
        // The dialog stays up until showErrorInfo or onDestroy dismisses it; a successful login
        // finishes the activity, which then reaches onDestroy.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("password", pwd);
        mPresenter.queryPostHttpData(map, new TypeReference<UserPro>() {
        }.getType(), "https://app.example/app/base_user/login", PresenterUtil.USER_LOGIN);
    }
}
