/*
 * Lets a user send a red packet to a group: they enter a count and an amount, pick one of four
 * payment methods, and pay by balance, Alipay, WeChat Pay or PayPal. Tapping send checks the
 * inputs, asks for a six-digit pay password when balance is chosen, then posts an order request
 * whose PayData reply is routed by mPayType to the matching payment path. Alipay results come back
 * through mHandler and WeChat Pay results through the WEIXINPAY_OK event. PayPal results come
 * through onActivityResult, which then confirms the trade with the server. User details are
 * fetched on every resume to show the balance and learn whether a pay password exists, and the
 * PayPal service runs from initData until onDestroy.
 */
package com.raltevex.abroad.views.activity.home;

import android.annotation.SuppressLint;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.model.entity.home.GameInfoPo;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.pay.PayData;
import com.raltevex.abroad.model.entity.pay.PayInfo;
import com.raltevex.abroad.model.entity.pay.PayResult;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DelDialog;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.MoneyTextWatcher;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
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
import com.paypal.android.sdk.payments.PayPalPayment;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SendRedActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * Intent extra keys read in initData: the red packet count, the serialized GameInfoPo, and the
     * group id that sendRed sends as GroupId.
     */
    public static final String REQUEST_CODE_RED_NUMBER = "REQUEST_CODE_RED_NUMBER";
    public static final String REQUEST_CODE_RED_DATA = "REQUEST_CODE_RED_DATA";
    public static final String REQUEST_CODE_ID = "REQUEST_CODE_ID";
    /**
     * Value of Message.what that the Alipay worker thread sets, so mHandler can recognise the
     * payment result.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.login_user_name)
    EditText login_user_name;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.lly_pay_type_alipay)
    LinearLayout lly_pay_type_alipay;
    @BindView(R.id.lly_pay_type_weixin)
    LinearLayout lly_pay_type_weixin;
    @BindView(R.id.lly_pay_type_paypal)
    LinearLayout lly_pay_type_paypal;
    @BindView(R.id.lly_pay_type_yuee)
    LinearLayout lly_pay_type_yuee;

    @BindView(R.id.iv_select_alipay)
    ImageView iv_select_alipay;
    @BindView(R.id.iv_select_weixin)
    ImageView iv_select_weixin;
    @BindView(R.id.iv_select_paypal)
    ImageView iv_select_paypal;
    @BindView(R.id.iv_select_yue)
    ImageView iv_select_yue;
    @BindView(R.id.tv_money_shuru)
    TextView tv_money_shuru;
    @BindView(R.id.tv_money_alipay)
    TextView tv_money_alipay;
    @BindView(R.id.tv_money_weixin)
    TextView tv_money_weixin;
    @BindView(R.id.tv_money_paypal)
    TextView tv_money_paypal;
    @BindView(R.id.tv_money_yue)
    TextView tv_money_yue;

    @BindView(R.id.tv_red_number)
    EditText tv_red_number;

    @BindView(R.id.ib_right)
    ImageButton ib_right;

    @BindView(R.id.tv_smg)
    TextView tv_smg;

    private int mRedNumber;
    private String mId;
    /**
     * Order id from the reply to sendRed; getPlayState sends it as orderNo after an Alipay or
     * WeChat Pay success.
     */
    private String OrderId;
    private GameInfoPo mGameInfoPo;
    private final List<Integer> grenadeList = new ArrayList<>();
    private final List<GameInfoPo> mGameConfig = new ArrayList<>();
    private int mPayType = 1;//1余额支付 2支付宝支付。3微信支付,4PayPal支付
    /**
     * Set only by the password popup, once six characters are entered; sendRed sends it whatever
     * the pay type.
     */
    private String PayPassword;
    /**
     * Yuan per US dollar as text. initData replaces it with the system rate when one is present,
     * and paypal divides the order price by it.
     */
    private String mUsdPrice = "0.00";

    /**
     * Stays false until the user-detail reply arrives, then becomes true only when canPay equals
     * 1. It decides whether sending by balance opens the password popup or the set-password
     * dialog.
     */
    private boolean mIsSetPayPassword;
    private DelDialog mDelDialog;

    @Override
    protected void getContentPresenterImp() {
        // The new presenter is not stored here; mPresenter is filled only through setPresenter.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // A missing count extra defaults to 0.
        mRedNumber = getIntent().getIntExtra(REQUEST_CODE_RED_NUMBER, 0);
        mGameInfoPo = (GameInfoPo) getIntent().getSerializableExtra(REQUEST_CODE_RED_DATA);
        mId = getIntent().getStringExtra(REQUEST_CODE_ID);

        mDelDialog = new DelDialog(mContext);
        // Confirming the dialog opens the set-password screen. onResume fetches user details again
        // on return, so mIsSetPayPassword can turn true.
        mDelDialog.setItemClick(new DelDialog.ItemClick() {
            @Override
            public void sureBtn() {
                startActivity(new Intent(mContext, PayPasswordSMSActivity.class));
            }
        });

        SystemPo mSystemPo = UserDataUtil.getSystemInfoPo(mContext);
        if (mSystemPo != null && mSystemPo.getRedPacketInfo() != null) {
            tv_smg.setText(mSystemPo.getRedPacketInfo().getContent());
        }
        // Started here and stopped in onDestroy, so the PayPal service lives exactly as long as
        // this screen.
        PayPalHelper.getInstance().startPayPalService(this);

        if (mSystemPo != null && mSystemPo.getUsdCnyRate() != null) {
            mUsdPrice = mSystemPo.getUsdCnyRate().getContent();
        }
    }


    /**
     * Shows the password popup. Only a non-empty entry of exactly six characters is kept, and it
     * immediately triggers sendRed; any other entry is ignored here.
     */
    public void inoutPsw() {
        SelectPopupWindow menuWindow = new SelectPopupWindow(this, new SelectPopupWindow.OnPopWindowClickListener() {
            @Override
            public void onPopWindowClickListener(String msg, boolean b) {
                if (!TextUtils.isEmpty(msg) && msg.length() == 6) {
                    PayPassword = msg;
                    sendRed();
                }
            }
        });
        // The popup is lifted by the height hidden below the visible frame, such as a soft
        // keyboard. With a decor view 1920 pixels tall and a visible bottom of 1200, it is shown
        // 720 pixels above the bottom edge.
        Rect outRect = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        int bottom = getWindow().getDecorView().getHeight();
        menuWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, bottom - outRect.bottom);
    }

    /**
     * Clears all four check marks before setting one, so exactly one is marked for values 1 to 4
     * and none for any other value.
     */
    private void setPayType() {
        iv_select_yue.setImageResource(R.mipmap.pay_icon_unselect);
        iv_select_alipay.setImageResource(R.mipmap.pay_icon_unselect);
        iv_select_weixin.setImageResource(R.mipmap.pay_icon_unselect);
        iv_select_paypal.setImageResource(R.mipmap.pay_icon_unselect);
        switch (mPayType) {
            case 1:
                iv_select_yue.setImageResource(R.mipmap.pay_icon_select);
                break;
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


    @Override
    protected void setListener() {

        lly_pay_type_alipay.setOnClickListener(this);
        lly_pay_type_weixin.setOnClickListener(this);
        lly_pay_type_paypal.setOnClickListener(this);
        lly_pay_type_yuee.setOnClickListener(this);

        ib_right.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        // After each edit, copies the typed amount, prefixed with the yuan sign, into
        // tv_money_shuru.
        login_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (tv_money_shuru != null) {
                    tv_money_shuru.setText("￥" + login_user_name.getText());
                }
            }
        });
        // A second watcher on the same field, so both watchers run on every edit.
        login_user_name.addTextChangedListener(new MoneyTextWatcher(login_user_name));
    }

    @Override
    protected void onClick(int id) {
        // Hides the keyboard before any click is handled.
        closeKeyWord();
        switch (id) {
            case R.id.tv_send:
                String mRedMoney = login_user_name.getText().toString();//红包金额

                // Checks run in order: count present, amount present, amount format. The first
                // failure shows a toast and stops. The count is only checked for emptiness here.
                if (TextUtils.isEmpty(tv_red_number.getText().toString())) {
                    ToastUtil.TextNewToast(mContext, "请输入红包个数");
                    return;
                }
                if (TextUtils.isEmpty(mRedMoney)) {
                    ToastUtil.TextNewToast(mContext, "请输入红包金额");
                    return;
                }
                if (!isMoney(mRedMoney)) {
                    ToastUtil.TextNewToast(mContext, "最多保留两位小数");
                    return;
                }

                //支付方式
                if (mPayType == 1) {
                    // Balance payment needs a pay password. Without one the user is offered the
                    // set-password screen; with one, the popup collects it and calls sendRed.
                    // Every other pay type goes straight to sendRed.
                    if (!mIsSetPayPassword) {
                        mDelDialog.show();
                        mDelDialog.setTitle("当前未设置支付密码 前往设置？");
                    } else {
                        inoutPsw();
                    }
                } else {
                    sendRed();
                }
                break;
            case R.id.lly_pay_type_alipay:
                // Each pay row only records the type and refreshes the check marks; nothing is
                // sent until tv_send is tapped.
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
            case R.id.lly_pay_type_yuee:
                mPayType = 1;
                setPayType();
                break;

        }
    }


    @Override
    protected String getActivityTitle() {
        return "发红包";
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_send_red;
    }


    @Override
    public void startHtppDtata() {
    }

    @Override
    public void startData() {
    }


    @Override
    public void setPresenter(IHomeContentContract.Presenter p) {
        // Stores the presenter that sendRed, getUserInfo, getPlayState and updatePayState all use.
        mPresenter = p;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int requestCode) {

        // Replaces, rather than appends to, the cached game config list with the reply to
        // CONTENT1_103.
        if (PresenterUtil.CONTENT1_103 == requestCode) {
            List<GameInfoPo> mList = (List<GameInfoPo>) new ObjectToInfoUtil<GameInfoPo>().getList(baseBean);
            mGameConfig.clear();
            mGameConfig.addAll(mList);
        }
    }


    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {

        if (PresenterUtil.GET_HOMELIST_CODE == requestCode) {
            ToastUtil.TextNewToast(mContext, "评论成功，等待审核");
            EventBus.getDefault().post(new UserPro(), "RES_LIST");//发送消息
            finish();
        } else if (PresenterUtil.CONTENT1_104 == requestCode) {
            // Reply to sendRed. Its order id is kept for getPlayState, and mPayType as it stands
            // when the reply arrives picks the next step. Balance is already paid, so the screen
            // closes; the other types hand the reply to their SDK.
            PayData mPayInfoPo = (PayData) baseBean;
            OrderId = mPayInfoPo.getOrderId();
            switch (mPayType) {
                case 1:
                    ToastUtil.TextNewToast(mContext, "红包发送成功");
                    finish();
                    break;
                case 2:
                    alipay(mPayInfoPo);
                    break;
                case 3:
                    // WeChat Pay and PayPal read nested PayData objects, while Alipay receives the
                    // whole reply and reads its order string.
                    weixinpay(mPayInfoPo.getWechatPay());
                    break;
                case 4:
                    paypal(mPayInfoPo.getPayPal());
                    break;
            }

        } else if (PresenterUtil.CONTENT1_101 == requestCode) {
            UserPro userDatabaPo = (UserPro) baseBean;
            if (userDatabaPo != null) {
                // canPay equal to 1 means a pay password is set. The reply is also cached under
                // LOGIN_USER_DATA and broadcast with the UserInfo tag before the balance label is
                // updated.
                mIsSetPayPassword = (userDatabaPo.getCanPay() != 1) ? false : true;
            }
            mFileCache.put("LOGIN_USER_DATA", userDatabaPo);
            EventBus.getDefault().post(userDatabaPo, "UserInfo");
            tv_money_yue.setText("余额支付（余额: " + userDatabaPo.getCash() + "元)");
        } else if (PresenterUtil.PAY_STATE == requestCode) {
            ToastUtil.TextNewToast(mContext, "红包发送成功");
            finish();
        }
    }


    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Any error first removes the loading dialog that sendRed or updatePayState showed; a 401
        // code also closes the screen.
        DialogUtil.DismissDialogLiading();
        if (code == 401) {
            finish();
        }
    }


    @Override
    public void showProcess(boolean b) {
        // Dismisses the loading dialog whatever the flag says.
        DialogUtil.DismissDialogLiading();
    }

    private void sendRed() {
        String mRedMoney = login_user_name.getText().toString();//红包金额
        String mRedGrain = tv_red_number.getText().toString();//红包个数
        // The loading dialog stays up until showProcess or showErrorInfo dismisses it.
        DialogUtil.ShowDialogLiading(mContext, false);
        final Map<String, String> map = new HashMap<>();
        // All values are sent as strings. Count and Cash are the raw field texts already checked
        // in onClick.
        map.put("PayType", mPayType + "");
        map.put("Count", "" + mRedGrain);
        map.put("Cash", "" + mRedMoney);
        map.put("PayPassword", "" + PayPassword);
        map.put("GroupId", mId);
        Type mType = new TypeReference<PayData>() {
        }.getType();
        // The reply comes back to responseObjSuc under CONTENT1_104 as a PayData.
        mPresenter.queryPostHttpData(map, mType, "https://api.example/app/common/timsendredpacket", PresenterUtil.CONTENT1_104);

    }

    /**
     * Fetches the current user's details with no parameters; the reply fills the balance label and
     * the pay-password flag.
     */
    private void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        Type userList = new TypeReference<UserPro>() {
        }.getType();
        mPresenter.queryPostHttpData(map, userList, "https://api.example/app/center/userdetail", PresenterUtil.CONTENT1_101);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the set-password screen or a payment
        // app, so the balance and password flag stay current.
        getUserInfo();

    }

    //校验金额是否合法
    public static boolean isMoney(String money) {
        // Accepts an integer part with no leading zero, or a single 0, and at most two decimals.
        // "0.5" and "12." match, while "01" and "1.234" fail.
        Pattern p = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$"); // 判断小数点后2位的数字的正则表达式
        Matcher match = p.matcher(money);
        return match.matches();
    }

    /**
     * mOrderNo holds the PayPal sku from the order reply, and mTradeNo the trade id from a
     * confirmed PayPal payment; updatePayState sends both.
     */
    private String mOrderNo, mTradeNo;

    private void paypal(PayData mPayInfoPo) {
        mOrderNo = mPayInfoPo.getSku();
        // Pays only when the price is positive and a sku exists; otherwise nothing happens and no
        // message is shown.
        if (Double.parseDouble(mPayInfoPo.getPrice()) > 0 && mOrderNo != null) {
            DecimalFormat df = new DecimalFormat("0.00");
            // Converts the yuan price to dollars by dividing by mUsdPrice, then rounds to two
            // places with DecimalFormat's default half-even rounding. A price of 100 at a rate of
            // 6.9 gives 14.4927..., which is sent as 14.49.
            PayPalPayment thingToBuy = new PayPalPayment(new BigDecimal(df.format(Double.parseDouble(mPayInfoPo.getPrice()) / Double.parseDouble(mUsdPrice))), mPayInfoPo.getCurrency(), mPayInfoPo.getName(), PayPalPayment.PAYMENT_INTENT_SALE);
            thingToBuy.custom(mPayInfoPo.getCustom());
            // The outcome of the PayPal screen comes back through onActivityResult.
            PayPalHelper.getInstance().doPayPalPay(mContext, thingToBuy);
        }
    }


    //微信支付
    public void weixinpay(final PayData mPayInfoPo) {

        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取支付信息失败,请稍后！");
            return;
        }
        // Copies the server-signed fields into a WeChat request; packageValue is the fixed value
        // the WeChat SDK uses for app payments.
        PayReq request = new PayReq();
        request.appId = mPayInfoPo.getAppId();
        request.partnerId = mPayInfoPo.getPartnerId();
        request.prepayId = "" + mPayInfoPo.getPrepayId();
        request.nonceStr = mPayInfoPo.getNonceStr();
        request.timeStamp = mPayInfoPo.getTimeStamp();
        request.packageValue = "Sign=WXPay";
        request.sign = mPayInfoPo.getSign();
        // The outcome is not read here; payInfo reacts when a WEIXINPAY_OK event is posted.
        api.sendReq(request);
    }

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Gson gson = new Gson();
                        PayInfo mPayInfo = gson.fromJson(resultInfo, new TypeToken<PayInfo>() {
                        }.getType());
                        mPayInfo.getAlipay_trade_app_pay_response();
                        ToastUtil.TextNewToast(mContext, "红包发送成功");
                        // On success it queries the order state and closes the screen at once,
                        // without waiting for that reply.
                        getPlayState();
                        finish();
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.TextToast(mContext, "支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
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
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    //支付宝支付
    public void alipay(final PayData mPayInfoPo) {

        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取充值信息失败,请稍后！");
            return;
        }
        // PayTask.payV2 blocks until the payment screen returns, so it runs on a new thread and
        // hands the result map to mHandler.
        Runnable alipayRunnable = new Runnable() {
            @Override
            public void run() {
                // An empty order string ends the thread without posting a message, so no result
                // toast appears.
                if (mPayInfoPo == null || TextUtils.isEmpty(mPayInfoPo.getAlipay()))
                    return;
                PayTask alipay = new PayTask(SendRedActivity.this);
                Map<String, String> result = alipay.payV2(mPayInfoPo.getAlipay(), true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(alipayRunnable);
        payThread.start();
    }

    /**
     * Handles a WEIXINPAY_OK event carrying a String. It treats the event as success, queries the
     * order state and closes the screen.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "WEIXINPAY_OK")
    public void payInfo(String info) {
        ToastUtil.TextToast(mContext, "红包发送成功");
        getPlayState();
        finish();
    }

    private void getPlayState() {
        Map<String, String> map = new HashMap<>();
        // OrderId comes from the last reply to sendRed.
        map.put("orderNo", OrderId);
        Type mType = new TypeReference<ExhibitionPro>() {
        }.getType();
        mPresenter.queryPostHttpData(map, mType, "https://api.example/app/common/checkorder", 1);
    }

    @Override
    protected void onDestroy() {
        // Stops the service started in initData before the base teardown.
        PayPalHelper.getInstance().stopPayPalService(mContext);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent mIntent) {

        // Every activity result is handed to PayPalHelper with these callbacks; a confirmed
        // payment's trade id leads to updatePayState.
        PayPalHelper.getInstance().confirmPayResult(mContext, requestCode, resultCode, mIntent, new PayPalHelper.DoResult() {
            @Override
            public void confirmSuccess(String tradeNo) {
                mTradeNo = tradeNo;
                updatePayState();
            }

            @Override
            public void customerCanceled() {
                ToastUtil.TextToast(mContext, "支付取消");
            }

            // Invalid configuration and future-payment outcomes give the user no feedback.
            @Override
            public void invalidPaymentConfiguration() {

            }

            @Override
            public void confirmFuturePayment() {

            }

            @Override
            public void confirmNetWorkError() {
                ToastUtil.TextToast(mContext, "支付失败");
            }
        });
    }

    private void updatePayState() {
        // Sends the sku and trade id to the server for confirmation; the PAY_STATE reply shows
        // success and closes the screen.
        DialogUtil.ShowDialogLiading(mContext, false);
        Map<String, String> map = new HashMap<>();
        map.put("OrderNo", mOrderNo);
        map.put("TradeNo", mTradeNo);
        Type list = new TypeReference<UserPro>() {
        }.getType();
        mPresenter.queryPostHttpData(map, list, "https://api.example/app/common/paypalcheck", PresenterUtil.PAY_STATE);

    }
}
