/*
 * Shown after a submission succeeds: it refreshes the user's profile from the server, stores it
 * with the cached session token and broadcasts it, and offers a top-right button to the login
 * screen. setListener starts the request through getUserInfo under HOME_INDEX, and responseObjSuc
 * handles the reply.
 */
package com.raltevex.abroad.views.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.user.LoginActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SJMessageTSActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.login_user_btn)
    TextView login_user_btn;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // The right-hand title button is made visible with the text 登录 (log in) in the loging_1
        // colour.
        tv_right.setTextColor(getResources().getColor(R.color.loging_1));
        tv_right.setText("登录");
        tv_right.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        tv_right.setOnClickListener(this);
        getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_right:
                // finish() removes this screen, so Back from the login screen does not return
                // here.
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                break;

        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requ_code) {
        if (PresenterUtil.HOME_INDEX==requ_code){
            UserPro userPro=(UserPro) baseBean;
            // The token of the previously cached user is copied onto the fresh profile, so the
            // cached record keeps the current session token; with no cached user the reply's own
            // token stays.
            UserPro userPro1=UserDataUtil.getUser(mContext);
            if (userPro1!=null){
                userPro.setToken(userPro1.getToken());
            }

            // Overwrites the cached login record under LOGIN_USER_DATA, then posts the profile on
            // the EventBus tag UserInfo for its subscribers; isRegisterEventBus returns false
            // here.
            mFileCache.put("LOGIN_USER_DATA", userPro);
            EventBus.getDefault().post(userPro, "UserInfo");

        }
    }

    @Override
    public void responseListSuc(List<BaseBean> hot_TechListBean, int requ_code) {

    }

    @Override
    public void showErrorInfo(int errCode, String errMsg) {
        // Failures only close the loading dialog; nothing is cached or posted.
        DialogUtil.DismissDialogLiading();


    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();


    }

    @Override
    public void startHtppDtata() {

    }

    private void getUserInfo() {
        // The dialog opened here is closed by showProcess or showErrorInfo, and the reply reaches
        // responseObjSuc tagged HOME_INDEX.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> requData = new HashMap<>();
        mPresenter.queryPostHttpData(requData, new TypeReference<UserPro>() {
        }.getType(), "https://app.example/app/center/userdetail", PresenterUtil.HOME_INDEX);

    }
    @Override
    public void startData() {

    }

    @Override
    protected String getActivityTitle() {
        return "提交成功";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_sjmessage_ts;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }
}
