/*
 * Changes the signed-in user's phone number in two steps. The get-code button checks the number
 * and asks the server to send an SMS code; the confirm button checks the number and the code and
 * submits the change. Both replies reach responseObjSuc and are told apart by their request code.
 * A sent code starts a 60-second countdown that disables the get-code button. A completed change
 * logs the user out, clears the cached login record and opens the login screen.
 */
package com.raltevex.abroad.views.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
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
import com.raltevex.abroad.views.activity.user.LoginActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class HomeUpdateTelActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.et_forget_phonenum)
    EditText et_forget_phonenum;
    @BindView(R.id.et_forget_verify)
    EditText et_forget_verify;
    @BindView(R.id.bt_forget_confirm)
    Button bt_forget_confirm;
    @BindView(R.id.bt_get_verify)
    Button bt_get_verify;
    /**
     * Sent as sms_id with the change request.
     */
    private String mSIM_ID;
    @Override
    protected String getActivityTitle() {
        return "修改手机号";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_home_update_tel_number;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // ib_back is not declared in this class, so it comes from the base class; here it is made
        // visible.
        ib_back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        bt_forget_confirm.setOnClickListener(this);
        bt_get_verify.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        Intent intent = new Intent();
        switch (id){
            case R.id.bt_forget_confirm:
                    // Checks run in this order: empty number, number format, empty code. Each
                    // click shows at most one toast, and only a fully valid input reaches
                    // updateTel.
                    String phone_number=et_forget_phonenum.getText().toString().trim();
                    String phone_code=et_forget_verify.getText().toString().trim();
                    if (TextUtils.isEmpty(phone_number)){
                        ToastUtil.TextToast(mContext,"请输入手机号");
                    }else if (phone_number.length()!=11||!phone_number.startsWith("1")){
                        ToastUtil.TextToast(mContext,"手机号无效，请重新输入");
                    }else {
                        if (TextUtils.isEmpty(phone_code)){
                            ToastUtil.TextToast(mContext,"请输入验证码");
                        }else {
                            updateTel(phone_number, phone_code);
                        }
                    }
                break;
            case R.id.bt_get_verify:
                // Sending a code checks the number the same way but does not need a verification
                // code.
                String phone_num=et_forget_phonenum.getText().toString().trim();
                if (TextUtils.isEmpty(phone_num)){
                    ToastUtil.TextToast(mContext,"请输入手机号");
                }else if (phone_num.length()!=11||!phone_num.startsWith("1")){
                    ToastUtil.TextToast(mContext,"手机号无效，请重新输入");
                }else {
                    getPhoneCode(phone_num);
                }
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
        if (PresenterUtil.GET_PHONE_CODE==code){
            ToastUtil.TextNewToast(mContext,"验证码发送成功","ToastTypeInfo");
            // The countdown starts only after the server confirms the send, so a failed request
            // leaves the button enabled for another try.
            timer.start();
            UserPro userPro= (UserPro) baseBean;
        }else if (PresenterUtil.USER_REGISTER==code){
            ToastUtil.TextNewToast(mContext,"手机修改成功");
            Intent tent = new Intent(new Intent(mContext, LoginActivity.class));
            // The old session is ended first: the logout event is posted and the cached login is
            // removed. SINGLE_TOP with REORDER_TO_FRONT then brings an existing LoginActivity in
            // the task forward instead of stacking a new one.
            EventBus.getDefault().post("", "UserLoginOut");
            mFileCache.remove("LOGIN_USER_DATA");
            tent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(tent);
            finish();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
    }
    /**
     * Counts 60 s in 1 s ticks and shows the remaining whole seconds; for example, 59500 ms left
     * shows as 59s. The null checks cover callbacks that arrive after unbind has cleared the bound
     * field.
     */
    private final CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (bt_get_verify != null) {
                bt_get_verify.setEnabled(false);
                bt_get_verify.setText("重新获取" + millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            if (bt_get_verify != null) {
                bt_get_verify.setEnabled(true);
                bt_get_verify.setText("重新获取");
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so no later tick or finish callback touches the
        // button.
        timer.cancel();
        super.onDestroy();
    }
    /**
     * 获取验证码
     * @param mobile
     */
    private void getPhoneCode(String mobile){
        HashMap<String,String> map=new HashMap<String,String>();
        map.put("mobile",mobile);
        // country_code is always sent as a fixed value, and no loading dialog is shown for this
        // request, unlike updateTel.
        map.put("country_code","86");
        mPresenter.queryPostHttpData(map, new TypeReference<UserPro>() {}.getType(), "https://app.example/app/Common/sendmsg", PresenterUtil.GET_PHONE_CODE);
    }
    /**
     * 修改手机号
     * @param phone_number
     * @param verification_code
     */
    private void updateTel(String phone_number,String verification_code){
        // Dismissed later by showErrorInfo or showProcess.
        DialogUtil.ShowDialogLiading(mContext,false);
        HashMap<String,String> map=new HashMap<String,String>();
        map.put("mobile",phone_number);
        map.put("sms_id",mSIM_ID);
        map.put("sms_code",verification_code);
        // The request code matches the branch in responseObjSuc that handles a completed change.
        mPresenter.queryPostHttpData(map, new TypeReference<UserPro>() {}.getType(), "https://app.example/user/change-mobile", PresenterUtil.USER_REGISTER);
    }
}
