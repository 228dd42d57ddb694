/*
 * Resets the pay password after an SMS or email check. onResume reads the stored user and picks
 * the contact: the mobile number (registType 1) or the user name (registType 2). It fills
 * phone_number and the hint text from that choice. The get-code button posts a send-code request.
 * On its success callback, a 60-second timer locks the button. The confirm button takes the typed
 * code and the password collected from the PayPsdInputView listener, then posts the update.
 * Results come back through responseObjSuc keyed by request code, and a successful update closes
 * the screen.
 */
package com.raltevex.abroad.views.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.raltevex.abroad.views.widget.psswindow.PayPsdInputView;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 支付密码
 */

public class PayPasswordSMSActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    private Context mContext;

    /**
     * Contact sent in both requests: the mobile number when registType is 1, the user name
     * otherwise. It is set only in onResume, and stays null if the stored user has neither value.
     */
    private String phone_number;

    @BindView(R.id.et_forget_verify)
    EditText et_forget_verify;

    @BindView(R.id.bt_get_verify)
    Button bt_get_verify;

    @BindView(R.id.bt_forget_confirm)
    Button bt_forget_confirm;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.pswView)
    PayPsdInputView pswView;

    /**
     * Latest value reported by pswView's listener; updatePayPassword refuses to submit while it is
     * null or empty.
     */
    private String mPassword;
    /**
     * 1 selects the mobile keys (mobile and country_code, or Mobile); any other value selects the
     * mail and UserName keys. onResume sets it to 2 only when the user has no mobile but has a
     * user name.
     */
    private int registType = 1;
    /**
     * Sent with the mobile number in the send-code request only; the update request does not
     * include it.
     */
    private final String cityCode = "86";

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay_sms_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void setListener() {
        bt_get_verify.setOnClickListener(this);
        bt_forget_confirm.setOnClickListener(this);

        // Each reported input is only stored, not submitted; submission waits for the confirm
        // button.
        pswView.getComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void getInput(String currentInputResult) {
                mPassword = currentInputResult;
            }
        });
    }

    /**
     * 打开软键盘的方法
     */
    public void showSoftInputFromWindow() {
        if (pswView == null) {
            return;
        }
        pswView.setFocusable(true);
        pswView.setFocusableInTouchMode(true);
        pswView.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onClick(int id) {
        // The keyboard is hidden for every click, whichever id it carries.
        this.closeKeyWord();
        switch (id) {
            case R.id.bt_forget_confirm:
                updatePayPassword();
                break;
            case R.id.bt_get_verify:
                this.closeKeyWord();
                // A send-code request needs a logged-in user; without one this screen is replaced
                // by the login screen.
                UserPro mUserPro = UserDataUtil.getUser(mContext);
                if (mUserPro != null)
                    getPhoneCode();
                else {
                    Intent loginActivity = new Intent(mContext, LoginActivity.class);
                    startActivity(loginActivity);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created once per activity. start() is called in responseObjSuc after a successful send-code
     * response, and cancel() in onDestroy stops further ticks. Example: with 45,500 ms left, 45500
     * / 1000 truncates to 45, so the button reads 重新获取45s.
     */
    private final CountDownTimer timer = new CountDownTimer(60000, 1000) { // 60s, 1s间隔

        @Override
        public void onTick(long millisUntilFinished) {
            // The null checks cover ticks that arrive after the view bindings have been cleared.
            if (bt_get_verify != null) {
                bt_get_verify.setEnabled(false);
                bt_get_verify.setText("重新获取" + millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            if (bt_get_verify != null) {
                // Re-enables the button after the full 60 s so a new code can be requested.
                bt_get_verify.setEnabled(true);
                bt_get_verify.setText("重新获取");
            }
        }
    };

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean data, final int requestCode) {
        // Each branch matches the request code passed to queryPostHttpData; GET_PHONE_CODE and
        // CONTENT1_100 are the two this screen sends. A send success starts the countdown; an
        // update success closes the screen.
        if (PresenterUtil.GET_PHONE_CODE == requestCode) {
            ToastUtil.TextNewToast(mContext, "验证码发送成功", "ToastTypeInfo");
            timer.start();
            mUserPro = (UserPro) data;
        } else if (PresenterUtil.CONTENT1_100 == requestCode) {
            ToastUtil.TextNewToast(mContext, "支付密码设置成功", "ToastTypeInfo");
            finish();
        } else if (PresenterUtil.USER_REGISTER == requestCode) {
            ToastUtil.TextNewToast(mContext, "密码找回成功", "ToastTypeInfo");
            finish();
        } else if (PresenterUtil.HOME_INDEX == requestCode) {
            // Copies the stored token onto the fresh user data, then caches it under
            // LOGIN_USER_DATA and posts it on the UserInfo event tag.
            UserPro pro = (UserPro) data;
            UserPro mPro = UserDataUtil.getUser(mContext);
            if (null != mPro)
                pro.setToken(mPro.getToken());
            mFileCache.put("LOGIN_USER_DATA", pro);
            EventBus.getDefault().post(pro, "UserInfo");
            finish();
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> data, int requestCode) {
    }

    @Override
    public void showErrorInfo(int requestCode, String errorMsg) {
        // Only dismisses the loading dialog; the message is not shown. The countdown is not
        // started, so the get-code button stays enabled.
        DialogUtil.DismissDialogLiading();
    }


    @Override
    public void startHtppDtata() {
    }

    @Override
    public void startData() {
    }

    @Override
    public void showProcess(boolean isShow) {
        DialogUtil.DismissDialogLiading();
    }


    /**
     * 获取短信验证码
     */
    private void getPhoneCode() {
        // Loading dialog shown before the request; showErrorInfo and showProcess are what dismiss
        // it.
        DialogUtil.ShowDialogLiading(mContext, false);

        HashMap<String, String> mRequestData = new HashMap<>();
        if (registType == 1) {
            mRequestData.put("mobile", phone_number);
            mRequestData.put("country_code", cityCode);
        } else {
            mRequestData.put("mail", phone_number);
        }
        // The response is parsed as UserPro and delivered to responseObjSuc with GET_PHONE_CODE.
        mPresenter.queryPostHttpData(mRequestData, new TypeReference<UserPro>() {
        }.getType(), "https://api.example/app/Common/LoginSendMsg", PresenterUtil.GET_PHONE_CODE);
    }

    /**
     * 修改支付密码
     */
    private void updatePayPassword() {
        // Checks the code first, then the password; the first empty one produces a toast and
        // nothing is sent.
        String code = et_forget_verify.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.TextNewToast(mContext, "请输入手机验证码");
            return;
        }
        if (TextUtils.isEmpty(mPassword)) {
            ToastUtil.TextNewToast(mContext, "请输入支付密码");
            return;
        }
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> mRequestData = new HashMap<>();
        mRequestData.put("Password", mPassword);
        mRequestData.put("Code", code);
        // Keys here are capitalized (Mobile, UserName), unlike the lowercase keys of the send-code
        // request.
        if (registType == 1) {
            mRequestData.put("Mobile", phone_number);
        } else {
            mRequestData.put("UserName", phone_number);
        }
        mPresenter.queryPostHttpData(mRequestData, new TypeReference<UserPro>() {
        }.getType(), "https://api.example/app/center/updatepaypassword", PresenterUtil.CONTENT1_100);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a changed user updates both the contact and the hint. Mobile
        // wins when both mobile and user name are present.
        UserPro user = UserDataUtil.getUser(mContext);
        if (null != user) {
            if (null != user.getMobile()) {
                registType = 1;
                phone_number = user.getMobile();
                tv_phone.setText("我们将发送验证码到你的手机" + user.getMobile());
            } else if (null != user.getUserName()) {
                tv_phone.setText("我们将发送验证码到你的邮箱" + user.getUserName());
                phone_number = user.getUserName();
                registType = 2;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before teardown so the countdown callbacks stop once the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected String getActivityTitle() {
        return "支付密码管理";
    }
}
