/*
 * Lets a signed-in user delete their account after confirming it with a verification code.
 * initData reads the stored user to choose phone (registType 1) or email (registType 2) as the
 * target, and keeps that value in phone_number. The send-code button calls getPhoneCode. The
 * confirm button, once a code is typed, opens a DelDialog whose confirm callback passes the code
 * to remUser. Both requests go through mPresenter.queryPostHttpData with a request code, and
 * responseObjSuc branches on it: GET_PHONE_CODE starts the 60-second resend countdown, and
 * USER_REGISTER clears the cached login, posts a logout event and returns to LoginActivity.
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

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DelDialog;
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

public class ClearUserActivity extends BaseFragmentActivity implements IHomeContentContract.View{

    @BindView(R.id.bt_forget_confirm)
    Button bt_forget_confirm;

    @BindView(R.id.et_forget_newpsw)
    EditText et_forget_newpsw;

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

    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;

    /**
     * 1 selects phone-based requests and 2 email-based ones; initData sets it from the stored
     * user, and both request builders treat any value other than 1 as email.
     */
    private int registType = 1;

    /**
     * Country code sent with phone requests only; email requests leave it out.
     */
    private final String cityCode = "86";

    private Context mContext;

    @Override
    protected void getContentPresenterImp() {
        // The new presenter is not kept here; the view gets its presenter only through
        // setPresenter.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Set first, because the dialog below and both request methods use it.
        mContext = this;
        UserPro user = UserDataUtil.getUser(this);
        // A mobile number takes precedence over a user name; if the user or both values are null,
        // phone_number stays null and registType keeps its default of 1.
        if (user != null){
            if (user.getMobile() != null){
                registType = 1;
                tv_user_phone.setText("我们将发送验证码到你的手机"+user.getMobile());
                phone_number = user.getMobile();
            }else if (user.getUserName() != null){
                tv_user_phone.setText("我们将发送验证码到你的邮箱"+user.getUserName());
                phone_number = user.getUserName();
                registType = 2;
            }
        }
        mDelDialog = new DelDialog(mContext);
        // This callback is the only path to remUser, and it reads the code again at confirm time,
        // so edits made while the dialog is open are the ones sent.
        mDelDialog.setItemClick(new DelDialog.ItemClick() {
            @Override
            public void sureBtn() {
                String verification_code = et_forget_verify.getText().toString();
                remUser(verification_code);
            }
        });
    }

    @Override
    protected void setListener() {
        // The activity itself is the listener; each click is handled in onClick(int), keyed by
        // view id.
        bt_forget_confirm.setOnClickListener(this);
        bt_get_verify.setOnClickListener(this);
        iv_yj_pwd.setOnClickListener(this);
        iv_yj_pwd1.setOnClickListener(this);
    }


    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.bt_forget_confirm:
                String code = et_forget_verify.getText().toString();
                // Only an empty code is rejected here; any non-empty text goes on to the
                // confirmation dialog.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.TextToast(mContext, "请输入验证码");
                    return;
                }

                // Confirming sends nothing by itself; the request waits for the dialog's sureBtn.
                mDelDialog.show();
                mDelDialog.setTitle("确定要注销账号吗? 注销后，对应数据将会删除，请谨慎操作！");

                break;
            case R.id.bt_get_verify:
            {
                //获取验证码
                getPhoneCode();
            }
            break;
            case R.id.iv_yj_pwd:
                // Each eye icon toggles its paired password field through StringUtils.showPwd.
                StringUtils.showPwd(et_forget_newpsw, iv_yj_pwd);
                break;
            case R.id.iv_yj_pwd1:
                StringUtils.showPwd(et_forget_newpsw1, iv_yj_pwd1);
                break;
        }
    }

    /**
     * Created once in initData and reused for every confirm tap.
     */
    private DelDialog mDelDialog;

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
        // Both requests report success here; the request code given to queryPostHttpData tells
        // them apart.
        if (PresenterUtil.USER_REGISTER == code) {
            //注销
            ToastUtil.TextNewToast(mContext, "注销成功");
            Intent toLoginActivity = new Intent(new Intent(mContext, LoginActivity.class));
            // The logout event is posted and the cached login removed before LoginActivity starts;
            // REORDER_TO_FRONT with SINGLE_TOP brings an existing LoginActivity forward rather
            // than stacking a new one, and finish closes this screen.
            EventBus.getDefault().post("", "UserLoginOut");
            mFileCache.remove("LOGIN_USER_DATA");
            toLoginActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(toLoginActivity);
            finish();
        } else if (PresenterUtil.GET_PHONE_CODE == code) {
            ToastUtil.TextNewToast(mContext, "验证码发送成功", "ToastTypeInfo");
            // The countdown starts only on a successful send, so a failed request leaves the
            // button enabled.
            timer.start();
            UserPro userPro = (UserPro) baseBean;
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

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
     */
    private void getPhoneCode() {
        // The loading dialog shown here is dismissed through showProcess.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> hashMap = new HashMap<>();
        // Phone mode sends mobile plus country_code; otherwise only mail is sent.
        if (registType == 1) {
            hashMap.put("mobile", phone_number);
            hashMap.put("country_code", cityCode);
        } else {
            hashMap.put("mail", phone_number);
        }
        // fastjson's TypeReference captures UserPro as the reply type, and GET_PHONE_CODE routes
        // the reply to the second branch of responseObjSuc.
        mPresenter.queryPostHttpData(hashMap, new TypeReference<UserPro>() {
                }.getType(), "https://app.example/app/Common/sendmsg",
                PresenterUtil.GET_PHONE_CODE);
    }

    /**
     * Holds the phone number or email picked in initData; each request sends it under the key that
     * matches registType.
     */
    private String phone_number;

    /**
     * 注销账号
     * @param verification_code
     */
    private void remUser(String verification_code) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> hashMap = new HashMap<>();
        // Code is always sent, and the identifier goes under Mobile or UserName depending on
        // registType.
        hashMap.put("Code", verification_code);

        if (registType == 1) {
            hashMap.put("Mobile", phone_number);
        } else {
            hashMap.put("UserName", phone_number);
        }
        // USER_REGISTER is the request code that responseObjSuc treats as a completed deletion.
        mPresenter.queryPostHttpData(hashMap, new TypeReference<UserPro>() {
                }.getType(), "https://app.example/app/base_user/Logoff",
                PresenterUtil.USER_REGISTER);
    }

    /**
     * Runs for 60 s in 1 s steps. Each tick disables the button and shows the seconds left, e.g.
     * 45000 ms shows 45s; onFinish enables it again. The null checks skip ticks after unbind has
     * cleared the view.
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
        // Cancelling stops further ticks from touching views once the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected String getActivityTitle() {
        return "";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_clear_user;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // This screen posts events but does not register to receive them.
        return false;
    }

    @Override
    public void startHtppDtata() {

    }
}
