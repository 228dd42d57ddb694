/*
 * Changes the signed-in user's password after confirming a code sent to their phone or mail.
 * initData shows the stored account and sets registType from it. The get-code button posts that
 * account to the send-message endpoint. The confirm button validates both password fields and the
 * code before posting them, with the account, to the update endpoint. Both requests go through
 * mPresenter, and the answer returns in responseObjSuc keyed by the request code: a sent code
 * starts a 60-second cooldown on the button, and a password change logs the user out and opens the
 * login screen.
 */
package com.raltevex.abroad.views.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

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

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @function 修改密码
 */
public class UpadtePasswordActivity extends BaseFragmentActivity implements IHomeContentContract.View {


    @BindView(R.id.et_forget_newpsw)
    EditText et_forget_newpsw;
    @BindView(R.id.bt_forget_confirm)
    Button bt_forget_confirm;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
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
    private Context mContext;
    /**
     * Decides which request keys carry the account and which of the two type labels is
     * highlighted. Tapping a type label can change it after initData.
     */
    private int registType = 1; //1手机号 2邮箱
    /**
     * Sent as country_code, and only with phone-based code requests.
     */
    private final String cityCode = "86";   //国家码

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }



    @Override
    protected String getActivityTitle() {
        return "";
    }

    @Override
    protected int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_update_password;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;

        // A mobile number takes precedence over the user name. If there is no user, or both values
        // are null, tv_tel keeps its layout text and registType stays 1.
        UserPro userPro = UserDataUtil.getUser(this);
        if(userPro != null) {
            if(userPro.getMobile() != null) {
                registType = 1;
                tv_tel.setText(userPro.getMobile());
            } else if(userPro.getUserName() != null) {
                tv_tel.setText(userPro.getUserName());
                registType = 2;
            }
        }
    }

    @Override
    protected void setListener() {
        bt_forget_confirm.setOnClickListener(this);
        bt_get_verify.setOnClickListener(this);
        iv_yj_pwd.setOnClickListener(this);
        iv_yj_pwd1.setOnClickListener(this);
        tv_tel.setOnClickListener(this);
        tv_project_phone.setOnClickListener(this);
        tv_company_mail.setOnClickListener(this);
    }
    /**
     * Resets both labels to the gray outline, then highlights one according to registType: 1 picks
     * selectText and 2 picks normalText. Both callers pass the phone label first, so type 1
     * highlights phone and type 2 highlights mail. Any other value leaves both labels gray.
     */
    private void setSelectRegTextView(TextView selectText, TextView normalText) {
        selectText.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        normalText.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        selectText.setTextColor(getResources().getColor(R.color.home_color_666666));
        normalText.setTextColor(getResources().getColor(R.color.home_color_666666));
        switch (registType) {
            case 1:
                selectText.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                selectText.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                normalText.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                normalText.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.bt_forget_confirm:
                // Both passwords are trimmed. "abcdef " typed in both fields becomes "abcdef" in
                // each, so the match check passes.
                String password = et_forget_newpsw.getText().toString().trim();
                String confirm_password = et_forget_newpsw1.getText().toString().trim();
                // The code is not trimmed, unlike the passwords.
                String verify = et_forget_verify.getText().toString();
                // Checks run in this order and stop at the first failure: empty password, empty
                // code, length, then match. For example, "abc12" in both fields passes the first
                // two checks and stops at length 5 < 6.
                if(TextUtils.isEmpty(confirm_password) || TextUtils.isEmpty(password)) {
                    ToastUtil.TextToast(mContext, "请输入密码");
                    return;
                }
                if(TextUtils.isEmpty(verify)) {
                    ToastUtil.TextToast(mContext, "请输入验证码");
                    return;
                }
                if(password.length()<6) {
                    ToastUtil.TextToast(mContext, "请输入6位以上的密码");
                    return;
                }
                if(!confirm_password.equals(password)) {
                    ToastUtil.TextToast(mContext, "两次输入的密码不一致");
                    return;
                }
                updatePassword(password, verify);
                break;
            //获取验证码
            case R.id.bt_get_verify:
                // The account is taken from the displayed label, so it is whatever initData put
                // there.
                String account = tv_tel.getText().toString().trim();
                getPhoneCode(account);
                break;
            //显示密码
            case R.id.iv_yj_pwd:
                StringUtils.showPwd(et_forget_newpsw, iv_yj_pwd);
                break;
            case R.id.iv_yj_pwd1:
                StringUtils.showPwd(et_forget_newpsw1, iv_yj_pwd1);
                break;
            case R.id.tv_project_phone:

                // registType is set before the restyle because setSelectRegTextView reads it.
                registType = 1;
                setSelectRegTextView(tv_project_phone, tv_company_mail);
                break;
            case R.id.tv_company_mail:
                registType = 2;
                setSelectRegTextView(tv_project_phone, tv_company_mail);
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

        // USER_REGISTER is the code that updatePassword sends, so this branch handles a successful
        // password change.
        if(PresenterUtil.USER_REGISTER == code) {
            String text = "密码修改成功";
            ToastUtil.TextNewToast(mContext, text);
            Intent intent = new Intent(new Intent(mContext,  LoginActivity.class));
            // Subscribers to the "UserLoginOut" tag are told of the logout, and the cached login
            // data is removed, before the login screen opens.
            EventBus.getDefault().post("", "UserLoginOut");
            mFileCache.remove("LOGIN_USER_DATA");
            // REORDER_TO_FRONT brings a login activity that already exists in this task to the
            // front instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        } else if(PresenterUtil.GET_PHONE_CODE == code) {
            ToastUtil.TextNewToast(mContext, "验证码发送成功", "ToastTypeInfo");
            // The cooldown starts only after the server confirms the send, not when the button is
            // tapped.
            timer.start();
            UserPro responeBean = (UserPro) baseBean;
        }
    }

    @Override
    public void showErrorInfo(int code, String msg) {

    }

    @Override
    public void showProcess(boolean isShow) {
        // Both show and hide requests just close the loading dialog opened by the two request
        // methods.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks, so the timer no longer touches the button after the screen is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * @function 获取验证码
     * @param phone
     */
    private void getPhoneCode(String phone) {
        DialogUtil.ShowDialogLiading(mContext, false);

        HashMap<String, String> map = new HashMap<>();
        // Phone accounts send mobile plus country_code. Every other type sends the value as mail.
        if(registType == 1) {   //手机注册
            map.put("mobile", phone);
            map.put("country_code", cityCode);
        } else {
            map.put("mail", phone);
        }

        Type type = new TypeReference<UserPro>() {
        }.getType();
        mPresenter.queryPostHttpData(map, type, "https://api.example/app/Common/LoginSendMsg", PresenterUtil.GET_PHONE_CODE);
    }

    /**
     * 修改密码
     */
    private void updatePassword(String password, String verification_code) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> map = new HashMap<>();
        map.put("Code", verification_code);
        map.put("Password", password);
        String phone = tv_tel.getText().toString();
        // The keys here are capitalized, unlike in the code request, and a mail account goes under
        // UserName.
        if(registType == 1) {   //用户手机号
            map.put("Mobile", phone);
        } else {
            map.put("UserName", phone);
        }
        Type type = new TypeReference<UserPro>() {
        }.getType();
        mPresenter.queryPostHttpData(map, type, "https://api.example/app/center/updatepassword", PresenterUtil.USER_REGISTER);
    }

    /**
     * @function 计时
     */
    private final String CODE_SECOND = "重新获取";
    /**
     * Runs for 60000 ms with a 1000 ms interval. Each tick disables the button and shows the whole
     * seconds left, so 42300 ms gives "重新获取42s". On finish the button is re-enabled with the plain
     * label.
     */
    private final CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The null check covers the field being cleared by the view binding's unbind.
            if (bt_get_verify != null) {
                bt_get_verify.setEnabled(false);
                bt_get_verify.setText(CODE_SECOND + millisUntilFinished / 1000 + "s");
            }

        }

        @Override
        public void onFinish() {
            if (bt_get_verify != null) {
                bt_get_verify.setEnabled(true);
                bt_get_verify.setText(CODE_SECOND);
            }
        }
    };
}
