/*
 * Collects a name, contact and introduction on the second registration screen and checks them when
 * the register button is tapped. The base activity inflates the layout returned by initView,
 * initData sets the page title, and setListener attaches the button. On a valid form the values
 * passed in the launching intent under "phone", "code" and "pwd" are read, and a loading dialog is
 * shown.
 */
package com.raltevex.abroad.views.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.raltevex.abroad.R;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.base.BaseFragmentActivity;

/**
 * 注册第二步
 */
public class RegistSecondActivity extends BaseFragmentActivity {

    @BindView(R.id.regist_user_name)
    EditText regist_user_name;
    @BindView(R.id.regist_user_contact)
    EditText regist_user_contact;
    @BindView(R.id.regist_user_introduce)
    EditText regist_user_introduce;
    @BindView(R.id.regist_user_regist)
    TextView regist_user_regist;

    /**
     * Set to this activity in initData and used as the context for the toasts and the loading
     * dialog.
     */
    private Context mContext;

    @Override
    protected int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_second_regist;
    }

    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void getContentPresenterImp() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        tv_pagetitle.setText("个人信息");
    }

    @Override
    protected void setListener() {
        // The activity itself is the listener, and the tap arrives in onClick below keyed by the
        // view id.
        regist_user_regist.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.regist_user_regist:
                String name = regist_user_name.getText().toString();
                String contact = regist_user_contact.getText().toString();
                String introduce = regist_user_introduce.getText().toString();
                // Fields are checked in form order, and only the first empty one is reported. Text
                // made only of spaces counts as filled because nothing is trimmed.
                if(TextUtils.isEmpty(name)) {
                    ToastUtil.TextToast(mContext, "请输入注册名");
                    return;
                }
                if(TextUtils.isEmpty(contact)) {
                    ToastUtil.TextToast(mContext, "请输入联系方式");
                    return;
                }
                if(TextUtils.isEmpty(introduce)) {
                    ToastUtil.TextToast(mContext, "请输入简介");
                    return;
                }
                // Extras are read from the intent that started this screen, and a key that was not
                // supplied yields null.
                Intent intentData = getIntent();
                String phone = intentData.getStringExtra("phone");
                String code = intentData.getStringExtra("code");
                String pwd = intentData.getStringExtra("pwd");
                DialogUtil.ShowDialogLiading(mContext, true);
                break;
        }
    }
}
