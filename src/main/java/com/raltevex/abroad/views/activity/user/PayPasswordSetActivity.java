/*
 * Submits a new pay password as soon as its digit entry reports a value. initData reads the user
 * and a verification code from the launching intent, under REUQEST_INDETENT_DATA and "Code". The
 * pswView listener then sends code and password to the update endpoint through getPhoneCode.
 * Without a user in the intent, the screen hands over to login instead. A success, matched by the
 * GET_PHONE_CODE request code, shows a toast and closes the screen.
 */
package com.raltevex.abroad.views.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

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
import com.raltevex.abroad.views.widget.psswindow.PayPsdInputView;

import java.util.HashMap;
import java.util.List;

/**
 * 支付密码
 */

public class PayPasswordSetActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Intent extra key for the serialized UserPro; callers must put the user under this exact
     * spelling.
     */
    public final static String REUQEST_INDETENT_DATA = "REUQEST_INDETENT_DATA";
    private Context mContext;
    @BindView(R.id.pswView)
    PayPsdInputView pswView;
    /**
     * Only checked for null before submitting; none of its fields are sent.
     */
    private UserPro mUserPro;
    /**
     * Verification code from the intent's "Code" extra, forwarded unchanged. It is null when the
     * extra is absent.
     */
    private String Code;

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay_set_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mUserPro = (UserPro) getIntent().getSerializableExtra(REUQEST_INDETENT_DATA);
        Code = getIntent().getStringExtra("Code");
        showSoftInputFromWindow();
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
    protected void setListener() {
        // Each reported input triggers a submission at once; this screen has no confirm button and
        // its onClick handles nothing.
        pswView.getComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void getInput(String currentInputResult) {
                getPhoneCode(currentInputResult);
            }
        });
    }

    @Override
    protected void onClick(int id) {

    }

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
        // The update request is tagged GET_PHONE_CODE, so that code here means the password was
        // saved.
        if (PresenterUtil.GET_PHONE_CODE == requestCode) {
            ToastUtil.TextNewToast(mContext, "支付密码设置成功", "ToastTypeInfo");
            finish();
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> data, int requestCode) {
    }

    @Override
    public void showErrorInfo(int requestCode, String errorMsg) {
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
     * 提交支付密码
     */
    private void getPhoneCode(String phone_number) {
        // No user was passed in the intent, so the login screen replaces this one and nothing is
        // sent.
        if (null == mUserPro) {
            Intent loginActivity = new Intent(mContext, LoginActivity.class);
            startActivity(loginActivity);
            finish();
            return;
        }
        DialogUtil.ShowDialogLiading(mContext, false);

        HashMap<String, String> mRequestData = new HashMap<>();
        // The parameter holds the entered password, which is sent under Password.
        mRequestData.put("Password", phone_number);
        mRequestData.put("Code", Code);
        mPresenter.queryPostHttpData(mRequestData, new TypeReference<UserPro>() {
        }.getType(), "https://api.example/app/center/updatepaypassword", PresenterUtil.GET_PHONE_CODE);
    }

    @Override
    protected String getActivityTitle() {
        return "设置密码";
    }
}
