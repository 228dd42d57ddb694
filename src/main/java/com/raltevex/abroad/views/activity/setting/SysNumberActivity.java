/*
 * Account and password screen with two rows: tapping tv_tel opens UpdateTelActivity, and tapping
 * tv_system opens UpadtePasswordActivity. On each resume it shows the stored user's number in the
 * form StringUtils.getTel returns. It closes itself when no user is stored.
 */
package com.raltevex.abroad.views.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.utils.StringUtils;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.user.UpadtePasswordActivity;
import com.raltevex.abroad.views.base.BaseFragmentActivity;

import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 账号与密码页面
 * </pre>
 */
public class SysNumberActivity extends BaseFragmentActivity {


    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_system)
    TextView tv_system;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        ib_back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        tv_tel.setOnClickListener(this);
        tv_system.setOnClickListener(this);
    }


    @Override
    protected void onClick(int viewId) {
        Intent intent = new Intent();
        switch (viewId) {
            case R.id.tv_system:
                startActivity(new Intent(mContext,UpadtePasswordActivity.class));
                break;
            case R.id.tv_tel:
                startActivity(new Intent(mContext,UpdateTelActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        // The check runs on every resume rather than once in initData, so returning here after a
        // logout finishes the page.
        super.onResume();
        UserPro mUserPro = UserDataUtil.getUser(mContext);
        if (mUserPro != null) {
            tv_tel.setText(StringUtils.getTel(mUserPro.getMobile()));
        } else {
            finish();
        }
    }

    /**
     * Starts the given activity only while a user is stored; otherwise it posts the "UserLoginOut"
     * event with an empty payload instead of navigating. The taps in onClick start their
     * activities directly without this check.
     */
    private void startActivity(Class mClass) {
        if (UserDataUtil.getUser(mContext) != null)
            startActivity(new Intent(mContext, mClass));
        else
            EventBus.getDefault().post("", "UserLoginOut");
    }

    @Override
    protected String getActivityTitle() {
        return "账号与密码";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting_sys_number;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void getContentPresenterImp() {

    }

}
