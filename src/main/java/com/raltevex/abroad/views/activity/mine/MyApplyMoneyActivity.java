/*
 * Screen for requesting a cash withdrawal: the user enters an amount, picks one of three payout
 * types, fills in either an account form or a bank form, and submits. Each onResume posts a
 * user-detail query, and its HOME_INDEX reply fills in the withdrawable cash and the real-name
 * field. A submit posts the form, and its CONTENT1_100 reply closes the screen. mTypePlay is the
 * shared state: onClick sets it, setPayType redraws from it, and addData and addPay use it to pick
 * which fields to check and send. A text watcher on the amount field turns the submit button on
 * and off and shows a net-amount preview.
 */
package com.raltevex.abroad.views.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.BackInfoPo;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.home.WalletInfoPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DelDialog;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.MoneyTextWatcher;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.user.PayPasswordSMSActivity;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 申请提现页面
 */
public class MyApplyMoneyActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_syjf)
    TextView tv_syjf;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.lly_alipay)
    LinearLayout lly_alipay;
    @BindView(R.id.login_user)
    EditText login_user;
    @BindView(R.id.login_user_name)
    TextView login_user_name;

    @BindView(R.id.lly_bank)
    LinearLayout lly_bank;
    @BindView(R.id.et_bank_name)
    EditText et_bank_name;
    @BindView(R.id.et_bank_number)
    EditText et_bank_number;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;
    @BindView(R.id.tv_tx_tag)
    TextView tv_tx_tag;
    @BindView(R.id.tv_get_money_sj)
    TextView tv_get_money_sj;

    /**
     * 支付方式
     */
    @BindView(R.id.rl_bg_alpaly)
    RelativeLayout rl_bg_alpaly;
    @BindView(R.id.iv_paly_aliplay)
    ImageView iv_paly_aliplay;
    @BindView(R.id.rrl_red_weixin)
    RelativeLayout rrl_red_weixin;
    @BindView(R.id.iv_paly_weixin)
    ImageView iv_paly_weixin;
    @BindView(R.id.rrl_red_bank)
    RelativeLayout rrl_red_bank;
    @BindView(R.id.iv_paly_bank)
    ImageView iv_paly_bank;
    @BindView(R.id.tv_tx_number_name)
    TextView tv_tx_number_name;

    private final boolean isAliPay = true;
    /**
     * Selected payout type. Types 1 and 2 use the account form and type 3 uses the bank form.
     * addPay sends it as the Type value.
     */
    private int mTypePlay = 1;
    private DelDialog mDelDialog;
    /**
     * Replaced by each reply tagged GET_HOMELIST_CODE; its money figure becomes the amount field's
     * hint.
     */
    private WalletInfoPo walletInfoPo;

    @Override
    protected String getActivityTitle() {
        return "提现";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_jifentongji_info_duihuan;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // mContext must be set before the stored system settings are read below.
        mContext = this;
        SystemPo systemInfoPo = UserDataUtil.getSystemInfoPo(mContext);
        if (systemInfoPo != null && systemInfoPo.getCashNotice() != null) {
            tv_tx_tag.setText(systemInfoPo.getCashNotice().getContent());
        }
        // Draws the type 1 selection, since mTypePlay starts at 1.
        setPayType();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void setListener() {
        rl_bg_alpaly.setOnClickListener(this);
        rrl_red_weixin.setOnClickListener(this);
        rrl_red_bank.setOnClickListener(this);
        tv_right.setOnClickListener(this);

        // MoneyTextWatcher is added before the preview watcher, so its callback runs first on each
        // edit.
        et_money.addTextChangedListener(new MoneyTextWatcher(et_money));

        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = et_money.getText().toString();
                // An empty amount greys out the submit button and removes its listener, so taps do
                // nothing until text is entered again.
                if (TextUtils.isEmpty(str)) {
                    tv_pingjia.setBackground(getResources().getDrawable(R.drawable.baoming_btn_gray_bg));
                    tv_pingjia.setTextColor(getResources().getColor(R.color.home_color_BFBFBF));
                    tv_pingjia.setOnClickListener(null);
                    tv_get_money_sj.setText("");
                } else {
                    tv_pingjia.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                    tv_pingjia.setTextColor(getResources().getColor(R.color.white));
                    // Any non-empty text turns submit back on, even a value under 1, which is why
                    // addData checks the minimum again.
                    tv_pingjia.setOnClickListener(MyApplyMoneyActivity.this);

                    double money = Double.parseDouble(str);
                    // An amount below 1 clears the preview and shows the minimum-amount toast on
                    // every such edit.
                    if (money >= 1) {
                        // Read on each edit rather than cached. If it or its rate is missing, the
                        // preview keeps its previous text.
                        SystemPo systemInfoPo = UserDataUtil.getSystemInfoPo(mContext);
                        if (systemInfoPo != null && systemInfoPo.getCashRate() != null
                                && !TextUtils.isEmpty(systemInfoPo.getCashRate().getContent())) {
                            SystemPo cashRate = systemInfoPo.getCashRate();
                            // The rate content is a percentage. Amount 100 with rate "5" gives
                            // soure = 100 * 5 / 100 = 5.
                            double soure = Double.parseDouble(str) * Double.parseDouble(cashRate.getContent()) / 100;
                            DecimalFormat df = new DecimalFormat("##,##0.00");
                            // Shows the amount minus the fee. In the example 100 - 5 = 95 prints
                            // as 95.00, and a result of 1234.5 would print as 1,234.50.
                            tv_get_money_sj.setText("实际到账金额：" + df.format(money - soure) + "元");
                        }
                    } else {
                        tv_get_money_sj.setText("");
                        ToastUtil.TextNewToast(mContext, "可提现金额至少是1元");
                    }
                }
            }

        });
        // Confirming this dialog opens PayPasswordSMSActivity.
        mDelDialog = new DelDialog(mContext);
        mDelDialog.setItemClick(new DelDialog.ItemClick() {
            @Override
            public void sureBtn() {
                startActivity(new Intent(mContext, PayPasswordSMSActivity.class));

            }

        });
    }

    /**
     * Resets all three options to grey with their check icons hidden and the account form shown,
     * then highlights only the selected one. Without the reset, an option chosen earlier would
     * stay highlighted. Types 1 and 2 differ only in the account label text, while type 3 swaps in
     * the bank form. Any other value leaves everything in the reset state.
     */
    private void setPayType() {
        iv_paly_bank.setVisibility(View.GONE);
        iv_paly_aliplay.setVisibility(View.GONE);
        iv_paly_weixin.setVisibility(View.GONE);
        rl_bg_alpaly.setBackgroundResource(R.drawable.back_gray_stroke_2_shape);
        rrl_red_weixin.setBackgroundResource(R.drawable.back_gray_stroke_2_shape);
        rrl_red_bank.setBackgroundResource(R.drawable.back_gray_stroke_2_shape);
        lly_alipay.setVisibility(View.VISIBLE);
        lly_bank.setVisibility(View.GONE);
        switch (mTypePlay) {
            case 1: //支付宝
                rl_bg_alpaly.setBackgroundResource(R.drawable.back_green_stroke_2_shape);
                iv_paly_aliplay.setVisibility(View.VISIBLE);
                tv_tx_number_name.setText("支付宝账号");
                break;
            case 2: //微信
                tv_tx_number_name.setText("微信账号");
                rrl_red_weixin.setBackgroundResource(R.drawable.back_green_stroke_2_shape);
                iv_paly_weixin.setVisibility(View.VISIBLE);
                break;
            case 3: //银行卡
                rrl_red_bank.setBackgroundResource(R.drawable.back_green_stroke_2_shape);
                iv_paly_bank.setVisibility(View.VISIBLE);
                lly_alipay.setVisibility(View.GONE);
                lly_bank.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onClick(int id) {
        // Each type option sets mTypePlay and redraws. tv_add and tv_pingjia both run the
        // validation. tv_right opens the withdrawal-rules page with title and url extras.
        switch (id) {
            case R.id.rl_bg_alpaly:
                mTypePlay = 1;
                setPayType();
                break;
            case R.id.rrl_red_weixin:
                mTypePlay = 2;
                setPayType();
                break;
            case R.id.rrl_red_bank:
                mTypePlay = 3;
                setPayType();
                break;
            case R.id.tv_add:  //添加
                addData();
                break;
            // tv_pingjia has this activity as its listener only while the amount field is
            // non-empty.
            case R.id.tv_pingjia:
                addData();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(mContext, SysetmWebActivity.class);
                intent.putExtra("title", "提现规则");
                intent.putExtra("url", "https://app.example/agreement?type=4");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when there is no result intent, so the extra is never read from null.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 700:
                BackInfoPo backInfoPo = (BackInfoPo) data.getSerializableExtra("REQUEST_CODE_DATA");
                break;
        }
    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int what) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Replies are told apart by the what code that was passed to queryPostHttpData.
     */
    @Override
    public void responseObjSuc(BaseBean baseBean, int what) {
        if (what == PresenterUtil.GET_HOMELIST_CODE) {
            walletInfoPo = (WalletInfoPo) baseBean;
            et_money.setHint("最多可提现" + walletInfoPo.getMoney() + "元");

        } else if (PresenterUtil.CONTENT1_100 == what) {
            // addPay sends this code, so a successful submit shows a toast and closes the screen.
            ToastUtil.TextNewToast(mContext, "申请提交成功，等待平台审核");
            finish();

        } else if (PresenterUtil.HOME_INDEX == what) {
            // This code comes from getUserInfo. Since that runs on every onResume, the cash text
            // and the name field are overwritten each time the screen comes back to the front.
            UserPro userPro = (UserPro) baseBean;
            tv_syjf.setText("可提现金额：" + userPro.getCash() + "元");
            login_user_name.setText(userPro.getRealName());
        }


    }

    @Override
    public void showProcess(boolean showDialog) {
        // Dismisses the loading dialog shown by addPay and getUserInfo, and ends any refresh or
        // load-more when refreshLayout exists.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showErrorInfo(int what, String venues_error) {
        DialogUtil.DismissDialogLiading();
        // A 401 closes the screen; other errors only dismiss the dialog.
        if (what == 401) {
            finish();
        }

    }

    @Override
    public void startData() {
    }

    /**
     * 参数检查
     */
    private void addData() {
        // Fields are checked in order and the first empty or invalid one shows a single toast and stops.
        String money = et_money.getText().toString();

        String username = login_user.getText().toString();
        // For types 1 and 2 the real name comes from login_user_name, a TextView filled by the
        // HOME_INDEX reply, so the check below tests whatever that reply wrote.
        String realName = login_user_name.getText().toString();

        String bank_name = et_bank_name.getText().toString();
        String bank_number = et_bank_number.getText().toString();
        String bank_realName = et_username.getText().toString();


        if (TextUtils.isEmpty(money)) {
            ToastUtil.TextNewToast(mContext, "请输入提现金额");
            return;
        }
        // Repeats the watcher's minimum, so a value under 1 that turned the button on is still
        // rejected. Exactly 1 passes.
        if (Double.parseDouble(money) < 1) {
            ToastUtil.TextNewToast(mContext, "可提现金额至少是1元");
            return;
        }
        // Type 3 checks only the bank fields and the other types check only the account fields,
        // matching what addPay sends.
        if (mTypePlay == 3) {
            if (TextUtils.isEmpty(bank_name)) {
                ToastUtil.TextNewToast(mContext, "请输入开户行全称");
                return;
            }

            if (TextUtils.isEmpty(bank_number)) {
                ToastUtil.TextNewToast(mContext, "请输入开户账号");
                return;
            }
            if (TextUtils.isEmpty(bank_realName)) {
                ToastUtil.TextNewToast(mContext, "请输入开户人真实姓名");
                return;
            }
        } else {

            if (TextUtils.isEmpty(username)) {
                ToastUtil.TextNewToast(mContext, "请输入账号");
                return;
            }

            if (TextUtils.isEmpty(realName)) {
                ToastUtil.TextNewToast(mContext, "请输入真实姓名");
                return;
            }

        }

        // Reached only when every check for the current type has passed.
        addPay();
    }

    private void addPay() {
        // The loading dialog stays up until showProcess or showErrorInfo dismisses it.
        DialogUtil.ShowDialogLiading(mContext, false);

        // The fields are read again here rather than passed in from addData; they hold the same
        // text that was just checked.
        String str = et_money.getText().toString();

        String username = login_user.getText().toString();
        String realName = login_user_name.getText().toString();

        String bank_name = et_bank_name.getText().toString();
        String bank_number = et_bank_number.getText().toString();
        String bank_realName = et_username.getText().toString();


        // Every value goes in as a string, Type included. Types 1 and 2 put the account under
        // BankAccount and the name under RealName, the same keys the bank form uses, and only type
        // 3 adds BankName. For example, type 3 sends Cash, BankName, BankAccount, RealName and
        // Type "3".
        HashMap map = new HashMap<String, String>();
        map.put("Cash", str);
        if (mTypePlay == 3) {

            map.put("BankName", bank_name);
            map.put("BankAccount", bank_number);
            map.put("RealName", bank_realName);


        } else {

            map.put("BankAccount", username);
            map.put("RealName", realName);


        }

        map.put("Type", mTypePlay + "");

        // The reply is parsed as WalletInfoPo and comes back to responseObjSuc tagged
        // CONTENT1_100.
        mPresenter.queryPostHttpData(map, new TypeReference<WalletInfoPo>() {
        }.getType(), "https://app.example/app/center/withdrawal", PresenterUtil.CONTENT1_100);
    }

    /**
     * 查询用户信息
     */
    private void getUserInfo() {
        // Posts an empty parameter map; the UserPro reply arrives tagged HOME_INDEX.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap hashMap = new HashMap<String, String>();
        mPresenter.queryPostHttpData(hashMap, new TypeReference<UserPro>() {
        }.getType(), "https://app.example/app/center/userdetail", PresenterUtil.HOME_INDEX);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first and after returning from the rules page or the
        // SMS screen.
        getUserInfo();

    }

}
