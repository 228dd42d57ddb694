/*
 * Change-phone screen that shows the current number once, during setup, as "+86 " followed by the
 * StringUtils.getTel form. A tap on login_user_btn goes on to HomeUpdateTelActivity.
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
import com.raltevex.abroad.views.base.BaseFragmentActivity;

import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 修改手机号页面
 * </pre>
 */
public class UpdateTelActivity extends BaseFragmentActivity {


    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.login_user_btn)
    TextView login_user_btn;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        ib_back.setVisibility(View.VISIBLE);
        
        UserPro mUserPro = UserDataUtil.getUser(mContext);
        // With no stored user, the number view keeps its layout text; it is not refreshed later,
        // because this runs only in initData.
        if (mUserPro != null) {
            tv_tel.setText("+86 "+ StringUtils.getTel(mUserPro.getMobile()));
        }
    }

    @Override
    protected void setListener() {
        login_user_btn.setOnClickListener(this);
    }


    @Override
    protected void onClick(int viewId) {
        Intent intent = new Intent();
        switch (viewId) {
            case R.id.login_user_btn:
                startActivity(new Intent(mContext, HomeUpdateTelActivity.class));
                break;
        }
    }

    /**
     * Navigates only while a user is stored, and otherwise posts "UserLoginOut". onClick starts
     * HomeUpdateTelActivity directly and does not go through this check.
     */
    private void startActivity(Class mClass) {
        if (UserDataUtil.getUser(mContext) != null)
            startActivity(new Intent(mContext, mClass));
        else
            EventBus.getDefault().post("", "UserLoginOut");
    }

    @Override
    protected String getActivityTitle() {
        return "修改手机号";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_update_tel_number;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void getContentPresenterImp() {

    }

}
