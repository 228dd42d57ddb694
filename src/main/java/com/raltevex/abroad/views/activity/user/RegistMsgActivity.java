/*
 * Confirmation screen shown after registration. initData fills the message from the cached
 * settings' confirm info and marks the tag as submitted when the stored user has isLegal 1. It
 * then posts an empty event on GET_HOME_DATA. Each resume requests the user detail, and a
 * HOME_INDEX response is written to the cache under LOGIN_USER_DATA. Tapping tv_del_order just
 * finishes the screen.
 */
package com.raltevex.abroad.views.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 注册成功
 */

public class RegistMsgActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.tv_del_order)
    TextView tv_del_order;

    @BindView(R.id.tv_msg)
    TextView tv_msg;

    @BindView(R.id.tv_user_tag)
    TextView tv_user_tag;

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_first_regist_msg;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;

        // The settings or their confirm info may be absent; tv_msg then keeps its layout text.
        SystemPo mSystemPo = UserDataUtil.getSystemInfoPo(mContext);
        if (null != mSystemPo) {
            SystemPo mInfoPo = mSystemPo.getConfirmInfo();
            if (null != mInfoPo) {
                tv_msg.setText(mInfoPo.getContent());
            }
        }

        UserPro mUserPro = UserDataUtil.getUser(mContext);
        // Any other isLegal value, or no stored user, leaves tv_user_tag as laid out.
        if (null != mUserPro && mUserPro.getIsLegal() == 1) {
            tv_user_tag.setText("提交成功");
        }
        // Posted once, from initData, with an empty string as payload on the GET_HOME_DATA tag.
        EventBus.getDefault().post("", "GET_HOME_DATA");

    }

    @Override
    protected void setListener() {
        tv_del_order.setOnClickListener(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_del_order:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean data, final int requestCode) {
        if (PresenterUtil.HOME_INDEX == requestCode) {
            // The response replaces the cached LOGIN_USER_DATA as parsed; no fields from the
            // stored user are carried over.
            UserPro pro = (UserPro) data;
            mFileCache.put("LOGIN_USER_DATA", pro);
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

    @Override
    protected String getActivityTitle() {
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so the cached user is refreshed each time the screen returns to
        // the foreground.
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Empty body; the detail request sends no parameters from this screen.
        HashMap<String, String> mRequestData = new HashMap<>();
        mPresenter.queryPostHttpData(mRequestData, new TypeReference<UserPro>() {
        }.getType(), "https://api.example/app/center/userdetail", PresenterUtil.HOME_INDEX);
    }
}
