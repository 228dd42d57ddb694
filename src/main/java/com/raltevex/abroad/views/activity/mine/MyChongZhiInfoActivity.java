/*
 * Lets the user top up an account balance. The amount typed into et_money is posted with the
 * chosen pay type to a recharge endpoint, and the PayData that comes back drives an Alipay, WeChat
 * or PayPal payment. The confirm button tv_pingjia only takes clicks while the amount is
 * non-empty, and a click first asks for runtime permissions. The server reply arrives in
 * responseObjSuc, which dispatches on mPayType, so that field has to stay unchanged between the
 * request and its reply. Each channel reports back its own way: Alipay through mHandler, WeChat
 * through the WEIXINPAY_OK event, and PayPal through onActivityResult followed by a server check.
 */
package com.raltevex.abroad.views.activity.mine;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.pay.PayData;
import com.raltevex.abroad.model.entity.pay.PayInfo;
import com.raltevex.abroad.model.entity.pay.PayResult;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DelDialog;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.MoneyTextWatcher;
import com.raltevex.abroad.utils.PayPalHelper;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.user.PayPasswordSMSActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.raltevex.abroad.views.widget.psswindow.SelectPopupWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyChongZhiInfoActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.lly_pay_type_alipay)
    LinearLayout   lly_pay_type_alipay;
    @BindView(R.id.tv_money_alipay)
    TextView       tv_money_alipay;
    @BindView(R.id.iv_select_alipay)
    ImageView      iv_select_alipay;
    @BindView(R.id.lly_pay_type_weixin)
    LinearLayout   lly_pay_type_weixin;
    @BindView(R.id.tv_money_weixin)
    TextView       tv_money_weixin;
    @BindView(R.id.iv_select_weixin)
    ImageView      iv_select_weixin;
    @BindView(R.id.lly_pay_type_paypal)
    LinearLayout   lly_pay_type_paypal;
    @BindView(R.id.tv_money_paypal)
    TextView       tv_money_paypal;
    @BindView(R.id.iv_select_paypal)
    ImageView      iv_select_paypal;
    @BindView(R.id.et_money)
    EditText       et_money;
    @BindView(R.id.tv_pingjia)
    TextView       tv_pingjia;
    private int    mPayType        = 2;//1 余额  2支付宝  3 微信  4 PayPal
    /**
     * PayPal sku taken from the recharge reply; updatePayState sends it as OrderNo.
     */
    private String mOrderNo;
    /**
     * Filled by PayPal's confirmSuccess and sent next to mOrderNo in updatePayState.
     */
    private String mTradeNo;
    /**
     * Rate text from the stored system settings; paypal divides the server price by it to get the
     * PayPal amount.
     */
    private String mUsdPrice       = "0.00";
    /**
     * Order id from the latest recharge reply; getPlayState sends it as orderNo after Alipay or
     * WeChat success.
     */
    private String OrderId;
    /**
     * Holds the six-character entry from the password popup.
     */
    private String PayPassword;
    /**
     * Refreshed in onResume from the user's canPay flag (1 means true); it decides whether balance
     * payment opens the password popup or the set-password dialog.
     */
    private boolean mIsSetPayPassword;
    private DelDialog mDelDialog;

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // Started here and stopped in onDestroy, so both stay tied to this activity's lifetime.
        PayPalHelper.getInstance().startPayPalService(this);

        // The rate is read once here and read again on every pay-type switch in setPayType, so the
        // latest stored value is used.
        SystemPo systemInfoPo = UserDataUtil.getSystemInfoPo(mContext);
        if (systemInfoPo != null && systemInfoPo.getUsdCnyRate() != null) {
            mUsdPrice = systemInfoPo.getUsdCnyRate().getContent();
        }
    }

    @Override
    protected void setListener() {
        lly_pay_type_alipay.setOnClickListener(this);
        lly_pay_type_weixin.setOnClickListener(this);
        lly_pay_type_paypal.setOnClickListener(this);
        // Two watchers run on each edit; the second one enables or disables the confirm button.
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
                // For example, "" greys the button and removes its listener, while "5" restores
                // the active style and routes clicks back to onClick.
                if (TextUtils.isEmpty(et_money.getText().toString())) {
                    tv_pingjia.setBackground(getResources().getDrawable(R.drawable.baoming_btn_gray_bg));
                    tv_pingjia.setTextColor(getResources().getColor(R.color.home_color_BFBFBF));
                    tv_pingjia.setOnClickListener(null);
                } else {
                    tv_pingjia.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                    tv_pingjia.setTextColor(getResources().getColor(R.color.white));
                    tv_pingjia.setOnClickListener(MyChongZhiInfoActivity.this);
                }
            }
        });


        //是否设置支付密码
        mDelDialog = new DelDialog(mContext);
        // The dialog's confirm opens PayPasswordSMSActivity; onClick shows it when balance payment
        // is chosen without a pay password.
        mDelDialog.setItemClick(new DelDialog.ItemClick() {
            @Override
            public void sureBtn() {
                startActivity(new Intent(mContext, PayPasswordSMSActivity.class));
            }
        });
    }


    /**
     * Clears all three selection icons, then marks the one for mPayType; type 1 has no icon, so
     * all three stay unselected.
     */
    private void setPayType() {
        SystemPo systemInfoPo = UserDataUtil.getSystemInfoPo(mContext);
        if (systemInfoPo != null && systemInfoPo.getUsdCnyRate() != null) {
            mUsdPrice = systemInfoPo.getUsdCnyRate().getContent();

        }
        iv_select_alipay.setImageResource(R.mipmap.pay_icon_unselect);
        iv_select_weixin.setImageResource(R.mipmap.pay_icon_unselect);
        iv_select_paypal.setImageResource(R.mipmap.pay_icon_unselect);

        switch (mPayType) {
            case 2:
                iv_select_alipay.setImageResource(R.mipmap.pay_icon_select);
                break;
            case 3:
                iv_select_weixin.setImageResource(R.mipmap.pay_icon_select);
                break;
            case 4:
                iv_select_paypal.setImageResource(R.mipmap.pay_icon_select);
                break;
        }

    }

    //输入密码
    public void inoutPsw() {
        SelectPopupWindow selectPopupWindow = new SelectPopupWindow(this, new SelectPopupWindow.OnPopWindowClickListener() {

            @Override
            public void onPopWindowClickListener(String str, boolean close) {
                // Only an entry of exactly six characters is stored and starts the recharge
                // request; any other input is ignored here.
                if (!TextUtils.isEmpty(str) && str.length() == 6) {
                    PayPassword = str;
                    startHtppDtata();
                }

            }
        });


        // The popup is lifted by the part of the decor view below the visible frame; with a decor
        // height of 1920 and rect.bottom of 1794, it sits 126 pixels above the bottom.
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int screenHeight = getWindow().getDecorView().getHeight();
        selectPopupWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM, 0, screenHeight - rect.bottom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so returning from PayPasswordSMSActivity picks up a newly set pay
        // password.
        UserPro userInfo = UserDataUtil.getUser(mContext);
        if (userInfo != null) {
            mIsSetPayPassword = userInfo.getCanPay() == 1;
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_pingjia:
                // Payment starts only from onGranted; onDenied is empty, so a refusal leaves the
                // screen unchanged.
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                .setPermissions(
                                        "android.permission.ACCESS_FINE_LOCATION",
                                        "android.permission.WRITE_EXTERNAL_STORAGE",
                                        "android.permission.READ_EXTERNAL_STORAGE",
                                        "android.permission.CAMERA",
                                        "android.permission.RECORD_AUDIO",
                                        "android.permission.READ_PHONE_STATE").build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                // Type 1 goes through the pay password first; the shown click
                                // handlers only ever set types 2, 3 or 4.
                                if (mPayType == 1) {
                                    if (!mIsSetPayPassword) {
                                        mDelDialog.show();
                                        mDelDialog.setTitle("当前未设置支付密码 前往设置？");
                                    } else {
                                        inoutPsw();
                                    }
                                } else {
                                    startHtppDtata();
                                }

                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });

                break;
            case R.id.lly_pay_type_alipay:
                mPayType = 2;
                setPayType();
                break;
            case R.id.lly_pay_type_weixin:
                mPayType = 3;
                setPayType();
                break;
            case R.id.lly_pay_type_paypal:
                mPayType = 4;
                setPayType();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PayPalHelper decodes the activity result; only confirmSuccess moves on, passing the
        // trade number to the server check.
        PayPalHelper.getInstance().confirmPayResult(mContext, requestCode, resultCode, data, new PayPalHelper.DoResult() {
            @Override
            public void confirmSuccess(String tradeNo) {
                mTradeNo = tradeNo;
                updatePayState();
            }

            @Override
            public void confirmFuturePayment() {

            }

            @Override
            public void invalidPaymentConfiguration() {

            }

            @Override
            public void confirmNetWorkError() {
                ToastUtil.TextToast(mContext, "支付失败");
            }

            @Override
            public void customerCanceled() {
                ToastUtil.TextToast(mContext, "支付取消");
            }
        });
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int tag) {
        // The GET_HOMELIST_CODE reply comes from startHtppDtata and is cast to PayData, the type
        // requested there.
        if (tag == PresenterUtil.GET_HOMELIST_CODE) {
            final PayData mPayInfoPo = (PayData) baseBean;
            OrderId = mPayInfoPo.getOrderId();
            // No case exists for type 1, so a balance reply only stores OrderId.
            switch (mPayType) {
                case 2:
                    //支付宝
                    alipay(mPayInfoPo);
                    break;
                case 3:
                    //微信
                    weixinpay(mPayInfoPo.getWechatPay());
                    break;
                case 4:
                    //PayPal
                    paypal(mPayInfoPo.getPayPal());
                    break;

            }
        } else if (PresenterUtil.PAY_STATE == tag) {
            ToastUtil.TextToast(mContext, "充值成功");
            finish();
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int tag) {

    }

    @Override
    public void showErrorInfo(int type, String infoMsg) {
        // Errors only hide the loading dialog; no message is shown from here.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean isShow) {
        // The loading dialog is hidden whatever isShow says; refreshLayout is checked for null
        // before it is used.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Validation runs before the loading dialog: "" and "0.5" are rejected with a toast, while
        // "1" and "20.5" go on.
        String etMoney = et_money.getText().toString();
        if (TextUtils.isEmpty(etMoney)) {
            ToastUtil.TextNewToast(mContext, "请输入充值金额");
            return;
        }
        if (Double.parseDouble(etMoney) < 1) {
            ToastUtil.TextNewToast(mContext, "充值金额需要大于1元");
            return;
        }

        DialogUtil.ShowDialogLiading(mContext, true);
        // Cash is the raw text of the field and PayType is mPayType as a string, for example "3"
        // for WeChat.
        Map<String, String> map = new HashMap<>();
        map.put("Cash", etMoney);
        map.put("PayType",mPayType+"");

        mPresenter.queryPostHttpData(map, new TypeReference<PayData>() {
                }.getType(),
                "https://app.example/app/center/recharge",
                PresenterUtil.GET_HOMELIST_CODE);
    }


    /**
     * Sends the PayPal sku and trade number to the PayPal check endpoint; a PAY_STATE reply closes
     * the screen.
     */
    private void updatePayState() {
        DialogUtil.ShowDialogLiading(mContext, false);
        Map<String, String> map = new HashMap<>();
        map.put("OrderNo", mOrderNo);
        map.put("TradeNo", mTradeNo);
        mPresenter.queryPostHttpData(map, new TypeReference<UserPro>() {
                }.getType(),
                "https://app.example/app/common/paypalcheck",
                PresenterUtil.PAY_STATE);
    }

    private void paypal(PayData mPayInfoPo) {
        mOrderNo = mPayInfoPo.getSku();
        // The payment is made only for a positive price and a non-null sku; for example, price
        // "68" with rate "6.80" gives 10.00 after two-decimal formatting.
        if (Double.parseDouble(mPayInfoPo.getPrice()) > 0 && mOrderNo != null) {
            DecimalFormat df = new DecimalFormat("0.00");
            PayPalPayment payment = new PayPalPayment(
                    new BigDecimal(df.format(Double.parseDouble(mPayInfoPo.getPrice()) / Double.parseDouble(mUsdPrice))),
                    mPayInfoPo.getCurrency(),
                    mPayInfoPo.getName(),
                    PayPalPayment.PAYMENT_INTENT_SALE);
            payment.custom(mPayInfoPo.getCustom());
            PayPalHelper.getInstance().doPayPalPay(mContext, payment);
        }
    }

    public void weixinpay(final PayData mPayInfoPo) {
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取支付信息失败,请稍后！");
            return;
        }

        // Every field except packageValue comes from the server's WeChat data; the result arrives
        // later through the WEIXINPAY_OK event handled in payInfo.
        PayReq request = new PayReq();
        request.appId = mPayInfoPo.getAppId();
        request.partnerId = mPayInfoPo.getPartnerId();
        request.prepayId = mPayInfoPo.getPrepayId() + "";
        request.nonceStr = mPayInfoPo.getNonceStr();
        request.timeStamp = mPayInfoPo.getTimeStamp();
        request.packageValue = "Sign=WXPay";
        request.sign = mPayInfoPo.getSign();
        api.sendReq(request);
    }

    public void alipay(final PayData mPayInfoPo) {
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取充值信息失败,请稍后！");
            return;
        }

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map to mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // With an empty Alipay order string nothing is posted, so the user gets no
                // feedback.
                if (mPayInfoPo != null && !TextUtils.isEmpty(mPayInfoPo.getAlipay())) {
                    PayTask alipay = new PayTask(MyChongZhiInfoActivity.this);
                    Map<String, String> result = alipay.payV2(mPayInfoPo.getAlipay(), true);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Created with no looper argument while the activity is being built, so it handles messages on
     * the main thread and can touch views.
     */
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为9000表示支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The success path parses the result JSON, shows a toast, fires
                        // getPlayState and closes the activity.
                        Gson gson = new Gson();
                        PayInfo rsp = gson.fromJson(resultInfo, new TypeToken<PayInfo>() {
                        }.getType());
                        rsp.getAlipay_trade_app_pay_response();
                        ToastUtil.TextToast(mContext, "充值成功");
                        getPlayState();
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // “8000”表示支付结果确认中
                        ToastUtil.TextToast(mContext, "支付结果确认中");


                    } else {
                        // 其他值按支付失败处理
                        if (TextUtils.equals(resultStatus, "4000")) {
                            ToastUtil.TextToast(mContext, "支付失败：系统异常");
                        }
                        if (TextUtils.equals(resultStatus, "4001")) {
                            ToastUtil.TextToast(mContext, "支付失败：订单参数错误");
                        }
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.TextToast(mContext, "支付失败：用户取消支付");
                        }
                        if (TextUtils.equals(resultStatus, "6002")) {
                            ToastUtil.TextToast(mContext, "支付失败：网络连接异常");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //订阅微信返回的信息
    @Subscriber(tag = "WEIXINPAY_OK", mode = ThreadMode.POST)
    public void payInfo(String info) {
        ToastUtil.TextToast(mContext, "充值成功");
        getPlayState();
        finish();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true lets the base class register this activity, which payInfo needs in order
        // to receive events.
        return true;
    }

    /**
     * Posts OrderId with tag 1 and is called just before finish(); responseObjSuc only acts on
     * GET_HOMELIST_CODE and PAY_STATE.
     */
    private void getPlayState() {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", OrderId);
        mPresenter.queryPostHttpData(map, new TypeReference<ExhibitionPro>() {
                }.getType(),
                "https://app.example/app/common/checkorder",
                1);
    }

    @Override
    protected void onDestroy() {
        // The PayPal service is stopped before the base class runs its own teardown.
        PayPalHelper.getInstance().stopPayPalService(mContext);
        super.onDestroy();
    }

    @Override
    protected String getActivityTitle() {
        return "充值";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        // This layout has to contain every id bound by MyChongZhiInfoActivity_ViewBinding.
        return R.layout.activity_my_chongzhi_info;
    }
}
