/*
 * Resets a password by phone or email with a verification code. The two tabs set registType (1
 * phone, 2 email), change the input hint and restyle themselves through setSelectRegTextView. The
 * send-code button reads the typed identifier and calls getPhoneCode, and the confirm button
 * validates every field before updatePassword. Both requests go through the presenter with a
 * request code that responseObjSuc uses to pick its action: GET_PHONE_CODE starts the 60-second
 * resend countdown and USER_REGISTER closes the screen. A HOME_INDEX branch saves a user profile,
 * keeping the stored token, and broadcasts it.
 */
package com.raltevex.abroad.views.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.StringUtils;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ForgetPasswordActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.bt_forget_confirm)
    Button bt_forget_confirm;

    @BindView(R.id.et_forget_newpsw)
    EditText et_forget_newpsw;

    @BindView(R.id.login_user_name)
    EditText login_user_name;

    @BindView(R.id.et_forget_verify)
    EditText et_forget_verify;

    @BindView(R.id.bt_get_verify)
    Button bt_get_verify;

    @BindView(R.id.iv_yj_pwd)
    ImageView iv_yj_pwd;

    @BindView(R.id.et_forget_newpsw1)
    EditText et_forget_newpsw1;

    @BindView(R.id.iv_yj_pwd1)
    ImageView iv_yj_pwd1;

    @BindView(R.id.tv_project_phone)
    TextView tv_project_phone;

    @BindView(R.id.tv_company_mail)
    TextView tv_company_mail;

    /**
     * Starts in phone mode; only the tab clicks change it, and the request builders treat any
     * value other than 1 as email.
     */
    private int registType = 1;

    private final String cityCode = "86";

    private Context mContext;

    @Override
    protected void getContentPresenterImp() {
        // The presenter is not stored here; mPresenter is set only in setPresenter.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void setListener() {
        // The activity handles every click itself, in onClick(int) by view id.
        bt_forget_confirm.setOnClickListener(this);
        bt_get_verify.setOnClickListener(this);
        iv_yj_pwd.setOnClickListener(this);
        iv_yj_pwd1.setOnClickListener(this);
        tv_project_phone.setOnClickListener(this);
        tv_company_mail.setOnClickListener(this);
    }

    /**
     * Resets both tabs to the gray unselected style, then highlights yes when registType is 1 or
     * no when it is 2. Callers pass the phone tab then the email tab, so the highlight follows
     * registType; any other value leaves both gray.
     */
    private void setSelectRegTextView(TextView yes, TextView no) {
        yes.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        no.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        yes.setTextColor(getResources().getColor(R.color.home_color_666666));
        no.setTextColor(getResources().getColor(R.color.home_color_666666));
        switch (registType) {
            case 1:
                yes.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                yes.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                no.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                no.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }



    @Override
    protected void onClick(int id) {
        // Locals, so the identifier is read fresh from the input on each click.
        String phone_number;
        String password;
        switch (id) {
            case R.id.bt_forget_confirm:
                // The identifier and both passwords are trimmed; the code is not, so surrounding
                // spaces are sent as typed.
                phone_number = login_user_name.getText().toString().trim();
                password = et_forget_newpsw.getText().toString().trim();
                String password1 = et_forget_newpsw1.getText().toString().trim();
                String verification_code = et_forget_verify.getText().toString();
                // Checks run in order and stop at the first failure: identifier, code,
                // confirmation field, new password, length, then match. Example: "abc12" is
                // non-empty but stops at length 5 < 6.
                if (TextUtils.isEmpty(phone_number)) {
                    ToastUtil.TextToast(mContext, registType == 1 ? "请输入手机号" : "请输入邮箱");
                    return;
                }
                if (TextUtils.isEmpty(verification_code)) {
                    ToastUtil.TextToast(mContext, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(password1)) {
                    ToastUtil.TextToast(mContext, "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.TextToast(mContext, "请输入新密码");
                    return;
                }
                if (password.length() < 6) {
                    ToastUtil.TextToast(mContext, "请输入6位以上的密码");
                    return;
                }
                // Only password is sent; password1 exists just for this match.
                if (!password1.equals(password)){
                    ToastUtil.TextToast(mContext, "两次输入的密码不一致");
                    return;
                }
                updatePassword(phone_number, password,  verification_code);

                break;
            case R.id.bt_get_verify:
            {
                // Only emptiness is checked before requesting a code; the format is not checked
                // here.
                phone_number = login_user_name.getText().toString().trim();
                if (TextUtils.isEmpty(phone_number)) {
                    ToastUtil.TextToast(mContext, registType == 1 ? "请输入手机号" : "请输入邮箱");
                    return;
                }
                //获取验证码
                getPhoneCode(phone_number);
            }
            break;
            case R.id.iv_yj_pwd:
                StringUtils.showPwd(et_forget_newpsw, iv_yj_pwd);
                break;
            case R.id.iv_yj_pwd1:
                StringUtils.showPwd(et_forget_newpsw1, iv_yj_pwd1);
                break;
            case R.id.tv_company_mail:
                // Switching tabs keeps any typed text; only the hint and the registType used by
                // the next request change.
                registType = 2;
                login_user_name.setHint("请输入邮箱");
                setSelectRegTextView(tv_project_phone, tv_company_mail);
                break;
            case R.id.tv_project_phone:
                registType = 1;
                login_user_name.setHint("请输入手机号");
                setSelectRegTextView(tv_project_phone, tv_company_mail);
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void startData() {

    }

    /**
     * 获取数据响应成功
     *
     * @param baseBean
     * @param code
     */
    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // The request code passed to queryPostHttpData selects the branch.
        if (PresenterUtil.GET_PHONE_CODE == code) {
            //验证码
            ToastUtil.TextNewToast(mContext, "验证码发送成功", "ToastTypeInfo");
            // The countdown starts only after a successful send.
            timer.start();
            UserPro userPro = (UserPro) baseBean;
        } else if (PresenterUtil.USER_REGISTER == code) {
            //找回密码
            ToastUtil.TextNewToast(mContext, "密码找回成功", "ToastTypeInfo");
            // On success the screen closes without reading the reply body.
            finish();
        } else if (PresenterUtil.HOME_INDEX == code) {
            // The reply replaces the cached login data, carrying over the token from the stored
            // user when one exists, and is posted under the UserInfo tag.
            UserPro userPro = (UserPro) baseBean;
            UserPro savePro = UserDataUtil.getUser(mContext);
            if (savePro != null){
                userPro.setToken(savePro.getToken());
            }
            mFileCache.put("LOGIN_USER_DATA", userPro);
            EventBus.getDefault().post(userPro, "UserInfo");
            finish();
        }
    }

    /**
     * 关闭界面的加载框
     */
    @Override
    public void showProcess(boolean isShow) {
        // Dismisses the loading dialog whatever isShow is.
        DialogUtil.DismissDialogLiading();
    }

    /**
     * 获取验证码
     *
     * @param phone_number 手机号或邮箱
     */
    private void getPhoneCode(String phone_number) {
        // The loading dialog shown here is dismissed through showProcess or showErrorInfo.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> hashMap = new HashMap<>();
        // Phone mode sends mobile plus country_code; otherwise only mail is sent.
        if (registType == 1) {
            hashMap.put("mobile", phone_number);
            hashMap.put("country_code", cityCode);
        } else {
            hashMap.put("mail", phone_number);
        }
        mPresenter.queryPostHttpData(hashMap, new TypeReference<UserPro>() {
                }.getType(), "https://app.example/app/Common/sendmsg",
                PresenterUtil.GET_PHONE_CODE);
    }

    /**
     * Sends the identifier, code and new password in one post; the identifier key is Mobile or
     * UserName depending on registType.
     */
    private void updatePassword(String phone_number, String password, String verification_code) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> hashMap = new HashMap<>();
        if (registType == 1) {
            hashMap.put("Mobile", phone_number);
        } else {
            hashMap.put("UserName", phone_number);
        }
        hashMap.put("Code", verification_code);
        hashMap.put("Password", password);
        // USER_REGISTER makes responseObjSuc report success and close the screen.
        mPresenter.queryPostHttpData(hashMap, new TypeReference<UserPro>() {
                }.getType(), "https://app.example/app/center/forgetpassword",
                PresenterUtil.USER_REGISTER);
    }

    /**
     * Runs for 60 s in 1 s steps; each tick disables the button and shows the seconds left, e.g.
     * 30000 ms shows 30s, and onFinish enables it again. The null checks skip ticks after unbind.
     */
    private final CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (bt_get_verify != null){
                bt_get_verify.setEnabled(false);
                bt_get_verify.setText("重新获取" + (millisUntilFinished / 1000) + "s");
            }
        }

        @Override
        public void onFinish() {
            if (bt_get_verify != null){
                bt_get_verify.setEnabled(true);
                bt_get_verify.setText("重新获取");
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from reaching views after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void showErrorInfo(int code, String errorInfo) {
        // Errors only dismiss the loading dialog; no message is shown here.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    protected String getActivityTitle() {
        return "忘记密码";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_forget_password;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // This screen posts events but does not register to receive them.
        return false;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void startHtppDtata() {

    }

}
