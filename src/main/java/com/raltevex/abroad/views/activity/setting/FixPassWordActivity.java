/*
 * Lets a signed-in user change the account password. A click on the confirm button reads the three
 * text fields, checks them in order and sends the old and new values as a POST through mPresenter,
 * which is set only by setPresenter. The presenter reports back through responseObjSuc with the
 * request code. On the matching code the activity posts a logout event, drops the cached login
 * record and closes. A loading dialog is shown before the request and dismissed from showErrorInfo
 * or showProcess.
 */
package com.raltevex.abroad.views.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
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

import org.simple.eventbus.EventBus;

/**
 * 修改账号密码
 */
public class FixPassWordActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Old password input; its trimmed text is sent as old_password.
     */
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.et_fixpsw_newpsw)
    EditText et_fixpsw_newpsw;
    @BindView(R.id.et_fixpsw_queren_newpsw)
    EditText et_fixpsw_queren_newpsw;
    /**
     * Confirm button; setListener attaches the activity itself, so clicks arrive in onClick by id.
     */
    @BindView(R.id.bt_fixpsw_confirm)
    Button bt_fixpsw_confirm;
    @Override
    protected String getActivityTitle() {
        return "修改密码";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_fix_password;
    }

    @Override
    protected void getContentPresenterImp() {
        // The presenter is built with this view but not stored here, so requests work only once
        // setPresenter has filled mPresenter.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void setListener() {
        bt_fixpsw_confirm.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.bt_fixpsw_confirm:
                // All three values are trimmed, so input of only spaces counts as empty, and outer
                // spaces are never sent as part of a password.
                String oldPsw = et_psw.getText().toString().trim();
                String newPsw = et_fixpsw_newpsw.getText().toString().trim();
                String queren_newPsw = et_fixpsw_queren_newpsw.getText().toString().trim();
                // Checks stop at the first failure and show one toast each, in this order: old
                // empty, new empty, confirmation empty, then mismatch. For example, old "a", new
                // "b1" and confirm "b2" pass the first three checks and fail the comparison.
                if (TextUtils.isEmpty(oldPsw)){
                    ToastUtil.TextToast(mContext,"请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(newPsw)){
                    ToastUtil.TextToast(mContext,"请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(queren_newPsw)){
                    ToastUtil.TextToast(mContext,"请输入确认新密码");
                    return;
                }
                // Exact, case-sensitive comparison after trimming.
                if (!newPsw.equals(queren_newPsw)){
                    ToastUtil.TextToast(mContext,"输入两次密码不一致");
                    return;
                }
                updatePassword(oldPsw,newPsw);
                break;
        }
    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    public void startData() {

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Only a reply tagged with the code used in updatePassword is handled. After success the
        // user must log in again: subscribers of the "UserLoginOut" tag are notified and the
        // stored login data is removed before the screen closes.
        if (PresenterUtil.USER_REGISTER == code){
            ToastUtil.TextNewToast(mContext,"修改密码成功","ToastTypeInfo");
            EventBus.getDefault().post("", "UserLoginOut");
            mFileCache.remove("LOGIN_USER_DATA");
            finish();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // On error the dialog goes away and the fields keep their text, so the user can retry.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
    }

    private void updatePassword(String old_password,String password){
        // Shown before the request; showErrorInfo or showProcess dismisses it.
        DialogUtil.ShowDialogLiading(mContext,false);
        HashMap<String,String> map=new HashMap<String,String>();
        map.put("old_password",old_password);
        map.put("new_password",password);
        // The reply is parsed as UserPro through the TypeReference type, and the request code
        // comes back to responseObjSuc so it can tell this reply apart.
        mPresenter.queryPostHttpData(map, new TypeReference<UserPro>() {}.getType(), "https://app.example/account/password/change/", PresenterUtil.USER_REGISTER);
    }
}
