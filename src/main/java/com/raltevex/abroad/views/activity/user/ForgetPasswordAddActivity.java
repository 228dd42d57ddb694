/*
 * Lets the user set a new password once a verification code is known. The phone number and code
 * arrive as intent extras, and the confirm button posts them with the typed password through the
 * presenter. A successful response shows a toast and closes the screen. The presenter is created
 * in getContentPresenterImp and stored through setPresenter, and each request's result comes back
 * through responseObjSuc or showErrorInfo, keyed by the request code given to queryPostHttpData.
 */
package com.raltevex.abroad.views.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.HashMap;
import java.util.List;

public class ForgetPasswordAddActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    private int MAXTIME;
    @BindView(R.id.et_forget_newpsw)
    EditText et_forget_newpsw;
    @BindView(R.id.bt_forget_confirm)
    Button bt_forget_confirm;
    /**
     * Intent extra keys a caller fills before starting this screen; initData reads both, and a
     * missing extra leaves mPhone or mCode null, which is then put into the request map as is.
     */
    public static final String INTENT_REQUEST_CODE_PHONE = "INTENT_REQUEST_CODE_PHONE";
    public static final String INTENT_REQUEST_CODE_CODE = "INTENT_REQUEST_CODE_CODE";
    /**
     * Declared here, this field hides the inherited mContext, so code in this class reads this
     * copy, which is set in initData.
     */
    private Context mContext;
    private String mPhone;
    private String mCode;

    @Override
    protected void getContentPresenterImp() {
        // mContext is only assigned in initData, so the presenter receives this activity as its
        // context only if the base class calls initData before this method.
        new ContentPresenterImp(mContext, this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mPhone = getIntent().getStringExtra(INTENT_REQUEST_CODE_PHONE);
        mCode = getIntent().getStringExtra(INTENT_REQUEST_CODE_CODE);
    }

    @Override
    protected void setListener() {

        bt_forget_confirm.setOnClickListener(this);
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Dispatches on the request code passed to queryPostHttpData; USER_REGISTER is the code
        // updatePassword uses, so only the reset response closes the screen.
        if (PresenterUtil.GET_PHONE_CODE == code) {
            ToastUtil.TextNewToast(mContext, "验证码发送成功", "ToastTypeInfo");
        } else if (PresenterUtil.USER_REGISTER == code) {
            ToastUtil.TextNewToast(mContext, "找回密码成功", "ToastTypeInfo");
            finish();
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();

    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.bt_forget_confirm) {
            // The password text is read at click time, while the phone and code are the extras
            // saved in initData.
            updatePassword(mPhone, et_forget_newpsw.getText().toString(), mCode);
        }
    }

    private void getPhoneCode(final String mobile) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        mPresenter.queryPostHttpData(map, new TypeReference<UserPro>() {
        }.getType(), "https://app.example/account/password/reset/verification_code/", PresenterUtil.GET_PHONE_CODE);
    }

    private void updatePassword(String phone_number, String password, String verification_code) {
        // The loading dialog shown here is dismissed through showProcess or showErrorInfo.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone_number);
        map.put("new_password", password);
        map.put("verification_code", verification_code);
        mPresenter.queryPostHttpData(map, new TypeReference<UserPro>() {
        }.getType(), "https://app.example/app/center/forgetpassword", PresenterUtil.USER_REGISTER);
    }

    @Override
    protected String getActivityTitle() {
        return "修改密码";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_forget_add_password;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }
}
