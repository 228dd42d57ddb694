/*
 * Collects bank card details, looks up the bank name for the typed card number and submits the
 * card. Every edit to the card-number field sends a lookup request, and its answer shows or hides
 * tv_yh_name. The submit button checks three fields and posts them. All responses come back
 * through responseObjSuc, where the request code picks the branch: a successful submit closes the
 * screen, and a lookup result updates the bank-name label.
 */
package com.raltevex.abroad.views.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.BackInfoPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class MyAddBankActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.login_user_btn)
    TextView login_user_btn;
    @BindView(R.id.et_card_number)
    EditText et_card_number;
    @BindView(R.id.et_kkhh)
    EditText et_kkhh;
    @BindView(R.id.login_user_name)
    EditText login_user_name;
    @BindView(R.id.tv_yh_name)
    TextView tv_yh_name;

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        tv_pagetitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        login_user_btn.setOnClickListener(this);
        // afterTextChanged sends one lookup for each change, including when the field is cleared.
        // Typing a 16-digit number sends 16 requests, and whichever response arrives last decides
        // the label.
        et_card_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                getPhoneCode(et_card_number.getText().toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onClick(int id) {
        if (id==R.id.login_user_btn){
            addData();
        }
    }

    @Override
    protected String getActivityTitle() {
        return "添加银行卡";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_bank;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void startData() {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Submit requests are tagged USER_LOGIN, so this branch confirms that the card was added
        // and closes the screen.
        if (code == PresenterUtil.USER_LOGIN) {
            ToastUtil.TextNewToast(mContext, "添加成功");
            finish();
        } else if (PresenterUtil.CONTENT1_101 == code) {
            ToastUtil.TextNewToast(mContext, "删除成功");
            startHtppDtata();
        }else if (PresenterUtil.GET_PHONE_CODE==code){
            BackInfoPo backInfoPo= (BackInfoPo) baseBean;
            // The label is hidden first and shown again only when the result is not null, so a
            // null lookup leaves it hidden.
            tv_yh_name.setVisibility(View.GONE);
            if (backInfoPo!=null){
                tv_yh_name.setText(backInfoPo.getBank());
                tv_yh_name.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();
        // Any failed request, whether lookup or submit, empties the bank-name label but leaves its
        // visibility unchanged.
        tv_yh_name.setText("");
    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {

    }

    /**
     * Hides the keyboard, then checks login_user_name, et_card_number and et_kkhh in that order.
     * The first empty field gets a toast and stops the submit, and only when all three are filled
     * does the loading dialog show and the post go out.
     */
    private void addData() {
        closeKeyWord();
        String kkhh = et_kkhh.getText().toString();
        String phone = et_card_number.getText().toString();
        String pwd = login_user_name.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.TextNewToast(mContext, "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.TextNewToast(mContext, "请输入账户名");
            return;
        }
        if (TextUtils.isEmpty(kkhh)) {
            ToastUtil.TextNewToast(mContext, "请输入开户银行");
            return;
        }
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> map = new HashMap<>();
        // et_kkhh is sent as bank, the card number as account and login_user_name as account_name.
        map.put("bank", kkhh);
        map.put("account", phone);
        map.put("account_name", pwd);
        Type type = new TypeReference<UserPro>() {
        }.getType();
        mPresenter.queryPostHttpData(map, type, "https://api.example/user/add-bank-card", PresenterUtil.USER_LOGIN);
    }
    /**
     * Sends the current text under card_no. The response is parsed as a BackInfoPo and handled in
     * the GET_PHONE_CODE branch.
     */
    private void getPhoneCode(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("card_no", phone);
        Type type = new TypeReference<BackInfoPo>() {
        }.getType();
        mPresenter.queryPostHttpData(map, type, "https://api.example/setting/get-bank", PresenterUtil.GET_PHONE_CODE);
    }
}
