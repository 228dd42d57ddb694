/*
 * Lets the user buy a number of project-publishing counts for a chosen city and pay for them by
 * account balance, Alipay, WeChat Pay or PayPal. Setup loads the project's price and notice for
 * the current city code, and a city-selection event reloads them; the +/- buttons and the payment
 * rows recompute the shown total through setPayType. Pressing tv_pingjia requests permissions,
 * asks for a six-character pay password for balance payments, and posts an order through the
 * presenter. The reply returns to responseObjSuc keyed by request code and is passed to the SDK
 * matching mPayType. Every successful path ends in showPayMsg, whose dialog closes the screen when
 * confirmed; it is reached from the balance reply, the Alipay handler, the WeChat event or the
 * PayPal server check.
 */
package com.raltevex.abroad.views.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.BuyProjectPo;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.model.entity.home.CityInfoPo;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.pay.PayData;
import com.raltevex.abroad.model.entity.pay.PayInfo;
import com.raltevex.abroad.model.entity.pay.PayResult;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DelDialog;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.MsgDialog;
import com.raltevex.abroad.utils.PayPalHelper;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.home.SelectBuyProjectCityListActivity;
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

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts as the presenter's view. Every request below goes through mPresenter.queryPostHttpData with
 * a request code, and each successful reply comes back through responseObjSuc carrying that same
 * code.
 */
public class BuyProjectInfoActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.tv_p_number_right)
    TextView tv_p_number_right;
    @BindView(R.id.tv_p_number_left)
    TextView tv_p_number_left;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.lly_pay_type_alipay)
    LinearLayout lly_pay_type_alipay;
    @BindView(R.id.lly_pay_type_weixin)
    LinearLayout lly_pay_type_weixin;
    @BindView(R.id.lly_pay_type_paypal)
    LinearLayout lly_pay_type_paypal;
    @BindView(R.id.lly_pay_type_yuee)
    LinearLayout lly_pay_type_yuee;
    @BindView(R.id.iv_select_paypal)
    ImageView iv_select_paypal;
    @BindView(R.id.iv_select_weixin)
    ImageView iv_select_weixin;
    @BindView(R.id.iv_select_alipay)
    ImageView iv_select_alipay;
    @BindView(R.id.iv_select_yue)
    ImageView iv_select_yue;

    @BindView(R.id.tv_money_alipay)
    TextView tv_money_alipay;
    @BindView(R.id.tv_money_yue)
    TextView tv_money_yue;
    @BindView(R.id.tv_money_weixin)
    TextView tv_money_weixin;
    @BindView(R.id.tv_money_paypal)
    TextView tv_money_paypal;
    @BindView(R.id.tv_get_city)
    TextView tv_get_city;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;
    @BindView(R.id.tv_yj_price)
    TextView tv_yj_price;
    @BindView(R.id.tv_content_msg)
    TextView tv_content_msg;

    /**
     * Drives both the selected icon and the currency of the shown total in setPayType, and is sent
     * as PayType. It is read again when the order reply arrives, so responseObjSuc picks the SDK
     * for whatever method is selected at that moment.
     */
    private int mPayType = 1;//1:余额 2:支付宝  3.微信支付 4.paypal
    /**
     * Yuan per US dollar, kept as text. When no rate is cached it stays "0.00", which makes
     * setPayType skip the dollar conversion.
     */
    private String mUsdPrice = "0.00";
    private MsgDialog mMsgDialog;
    /**
     * Unit price kept as text and replaced by each project reply; setPayType multiplies it by the
     * count to get the total.
     */
    private String mPrice = "0";
    /**
     * The count sent with the order. Only the +/- buttons change it, and the minus button never
     * takes it below 1.
     */
    private int mNumber = 1;//购买次数

    /**
     * Filled from the PayPal order's sku in paypal() and later sent as OrderNo in the PayPal
     * check.
     */
    private String mOrderNo;
    /**
     * Payment id handed back by PayPal when the payment is confirmed.
     */
    private String mTradeNo;
    /**
     * Order id taken from the order reply and sent by getPlayState.
     */
    private String OrderId;
    /**
     * Set only by the password popup, so for other payment types it still holds the last entry, or
     * null if none was made.
     */
    private String PayPassword;
    /**
     * Null until a city is picked, so the first project query sends a null CityCode.
     */
    private String mCityCode;//城市编码
    /**
     * Project id from the project reply, sent as ProjectId when ordering.
     */
    private String mProjectId;


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_buy_project_info;
    }

    @Override
    protected void getContentPresenterImp() {
        // The new instance is not stored here. mPresenter is only assigned in setPresenter, and
        // every request below depends on that assignment having happened.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // The PayPal service started here is stopped again in onDestroy.
        PayPalHelper.getInstance().startPayPalService(this);
        mMsgDialog = new MsgDialog(mContext);
        // Confirming the success dialog closes the screen, because showPayMsg is where every
        // successful payment ends.
        mMsgDialog.setItemClick(new MsgDialog.ItemClick() {
            @Override
            public void sureBtn() {
                finish();
            }
        });
        // Strikes through the original price so it reads as crossed out next to the current total.
        tv_yj_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //获取美元转人民币汇率
        SystemPo mSystemPo = UserDataUtil.getSystemInfoPo(mContext);
        // If either value is null the default rate is kept, which disables the dollar display.
        if (mSystemPo != null && mSystemPo.getUsdCnyRate() != null) {
            mUsdPrice = mSystemPo.getUsdCnyRate().getContent();
        }

    }

    @Override
    protected void setListener() {
        tv_p_number_right.setOnClickListener(this);
        tv_p_number_left.setOnClickListener(this);
        lly_pay_type_alipay.setOnClickListener(this);
        lly_pay_type_weixin.setOnClickListener(this);
        lly_pay_type_paypal.setOnClickListener(this);
        lly_pay_type_yuee.setOnClickListener(this);
        tv_pingjia.setOnClickListener(this);
        tv_get_city.setOnClickListener(this);

        // Created before any click can reach tv_pingjia, because onGranted shows it when a balance
        // payment is chosen and no password exists. Confirming it opens the screen for setting a
        // pay password.
        mDelDialog = new DelDialog(mContext);
        mDelDialog.setItemClick(new DelDialog.ItemClick() {
            @Override
            public void sureBtn() {
                Intent intent = new Intent(mContext, PayPasswordSMSActivity.class);
                startActivity(intent);
            }
        });
        // First project load, made while mCityCode is still null.
        getBuyProjectMsg();
    }

    /**
     * Recomputes tv_money as the edit-text count times mPrice, then marks the icon of mPayType as
     * selected. Example: count "3" and price "19.9" show " ¥ 59.70". If the count is not an
     * integer or no SystemPo is cached, the old total text is left in place.
     */
    private void setPayType() {
        String mInout = et_number.getText().toString();
        SystemPo mSystemPo = UserDataUtil.getSystemInfoPo(mContext);
        if (mSystemPo != null) {
            try {
                DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
                tv_money.setText(" ¥ " + mDecimalFormat.format(Integer.parseInt(mInout) * Double.parseDouble(mPrice)));
            } catch (Exception e) {
            }
        }
        // Clearing all four icons first ensures only one stays selected.
        iv_select_alipay.setImageResource(R.mipmap.pay_icon_unselect);
        iv_select_weixin.setImageResource(R.mipmap.pay_icon_unselect);
        iv_select_paypal.setImageResource(R.mipmap.pay_icon_unselect);
        iv_select_yue.setImageResource(R.mipmap.pay_icon_unselect);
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
                try {
                    // PayPal shows the total in dollars instead. With rate "6.5", the 59.7 yuan
                    // from the example becomes 59.7 / 6.5 = 9.1846, shown as " $ 9.18". A rate of
                    // zero or less returns early and leaves the yuan figure; a parse failure shows
                    // " $ 0.00".
                    if (!(Double.parseDouble(mUsdPrice) > 0)) {
                        return;
                    }
                    DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
                    tv_money.setText(" $ " + mDecimalFormat.format(Double.parseDouble(mPrice) * Integer.parseInt(mInout) / Double.parseDouble(mUsdPrice)));
                } catch (Exception e) {
                    tv_money.setText(" $ 0.00");
                }
                break;
        }
    }

    /**
     * Shows the password popup at the bottom of the screen. Only a non-empty entry of exactly six
     * characters is stored and starts the order; any other entry does nothing.
     */
    public void inoutPsw() {
        SelectPopupWindow mSelectPopupWindow = new SelectPopupWindow(this, new SelectPopupWindow.OnPopWindowClickListener() {

            @Override
            public void onPopWindowClickListener(String psw, boolean isclose) {
                if (!TextUtils.isEmpty(psw)) {
                    if (psw.length() == 6) {
                        PayPassword = psw;
                        startHtppDtata();
                    }
                }
            }
        });
        // The offset is the part of the decor view below the visible frame. For example, a decor
        // height of 1920 with a frame bottom of 1200 gives 720, so the popup sits just above
        // whatever covers that strip.
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int height = getWindow().getDecorView().getHeight() - frame.bottom;
        mSelectPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, height);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cached user is shown at once, while getUserInfo refreshes the password flag and
        // balance through the HOME_INDEX reply. This runs on every return to the screen, including
        // after setting a pay password.
        getUserInfo();
        UserPro mUserPro = UserDataUtil.getUser(mContext);
        if (mUserPro != null) {
            // getCanPay equal to 1 means a pay password exists; any other value sends balance
            // payments to the set-up dialog.
            mIsSetPayPassword = mUserPro.getCanPay() == 1 ? true : false;
            tv_money_yue.setText("余额支付（余额: " + mUserPro.getCash() + "元)");
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Receives the selected city. A city with an empty merged name is ignored; otherwise its id
     * becomes the city code and the project is reloaded for it.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "SELECT_CITY_INFO_ON")
    private void getCityInfo(CityInfoPo mCompanyInfoPo) {
        if (!TextUtils.isEmpty(mCompanyInfoPo.getMergeName())) {
            mCityCode = mCompanyInfoPo.getId();
            getBuyProjectMsg();
        }
    }

    private boolean mIsSetPayPassword;


    private void getBuyProjectMsg() {
        // The loading dialog is dismissed later in showProcess or showErrorInfo.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> mFilter = new HashMap<>();
        mFilter.put("CityCode", mCityCode);
        // The reply comes back to responseObjSuc as CONTENT1_105.
        mPresenter.queryPostHttpData(mFilter, new TypeReference<BuyProjectPo>() {
        }.getType(), "https://api.example/app/center/contryprojectinfo", PresenterUtil.CONTENT1_105);
    }

    private DelDialog mDelDialog;

    @Override
    protected void onClick(int id) {
        switch (id) {
            // The chosen city comes back through the SELECT_CITY_INFO_ON event, not as an activity
            // result.
            case R.id.tv_get_city:
                Intent mFIntent = new Intent(mContext, SelectBuyProjectCityListActivity.class);
                mFIntent.putExtra("INTENT_REQUEST_TYPE", true);
                mFIntent.putExtra("INTENT_REQUEST_IS_GET_CITY", 0);
                mFIntent.putExtra("INTENT_REQUEST_IS_PAY_PROJECTNUMBER", true);
                startActivity(mFIntent);
                break;
            case R.id.tv_pingjia:

                // Nothing happens unless every listed permission is granted, since onDenied is
                // empty.
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // A balance payment needs the pay password, either entered in the popup or
                        // set up first; the other methods order straight away.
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
            case R.id.lly_pay_type_yuee:
                mPayType = 1;
                setPayType();
                break;
            // At 1 the count stays 1 and a toast explains the minimum. The edit text and the total
            // are rewritten in either case.
            case R.id.tv_p_number_left:
                if (mNumber > 1) {
                    mNumber -= 1;
                } else {
                    ToastUtil.TextNewToast(mContext, "至少需要购买1次项目发布次数");
                }
                et_number.setText(String.valueOf(mNumber));
                setPayType();
                break;
            case R.id.tv_p_number_right:
                mNumber += 1;
                et_number.setText(String.valueOf(mNumber));
                setPayType();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed payment goes on to the server check. A network error or a cancel just
        // shows a toast, and the remaining two callbacks do nothing.
        PayPalHelper.getInstance().confirmPayResult(mContext, requestCode, resultCode, data, new PayPalHelper.DoResult() {
            @Override
            public void confirmSuccess(String payId) {
                // This payment id is sent to the server by updatePayState, together with the sku
                // saved in paypal().
                mTradeNo = payId;
                updatePayState();
            }

            @Override
            public void confirmNetWorkError() {
                ToastUtil.TextToast(mContext, "支付失败");
            }

            @Override
            public void customerCanceled() {
                ToastUtil.TextToast(mContext, "支付取消");
            }

            @Override
            public void confirmFuturePayment() {
            }

            @Override
            public void invalidPaymentConfiguration() {
            }
        });
    }

    @Override
    public void startData() {

    }

    /**
     * 设置presenter
     *
     * @param presenter
     */
    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * The shared success step for all four methods. It shows the dialog whose confirm closes the
     * screen, then asks the server about OrderId.
     */
    private void showPayMsg() {
        mMsgDialog.show();
        mMsgDialog.setTitle("购买项目次数成功，您可前往https://web.example(账号密码同您APP账号密码)进行发布。");
        getPlayState();
    }

    /**
     * 获取支付状态
     */
    private void getPlayState() {
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("orderNo", OrderId);
        mPresenter.queryPostHttpData(mHashMap, new TypeReference<ExhibitionPro>() {
        }.getType(), "https://api.example/app/common/checkorder", 1);
    }

    /******************
     * 返回数据
     **********************************************/
    @Override
    public void responseObjSuc(BaseBean obj, int code) {
        // The order reply stores OrderId for getPlayState and passes the PayData to the handler
        // matching mPayType. Balance payments need no SDK and go straight to the success dialog.
        if (PresenterUtil.GET_HOMELIST_CODE == code) {//请求购买记录
            PayData mPayData = (PayData) obj;
            OrderId = mPayData.getOrderId();
            switch (mPayType) {
                case 1:
                    showPayMsg();
                    break;
                case 2:
                    alipay(mPayData);
                    break;
                case 3:
                    weixinpay(mPayData.getWechatPay());
                    break;
                case 4:
                    paypal(mPayData.getPayPal());
                    break;
            }
        } else if (PresenterUtil.PAY_STATE == code) {
            showPayMsg();
        } else if (PresenterUtil.HOME_INDEX == code) {
            UserPro mUserPro = (UserPro) obj;
            mIsSetPayPassword = mUserPro.getCanPay() == 1 ? true : false;
            tv_money_yue.setText("余额支付（余额: " + mUserPro.getCash() + "元)");
        } else if (PresenterUtil.CONTENT1_105 == code) {
            BuyProjectPo mProjectPo = (BuyProjectPo) obj;
            tv_content_msg.setText("" + mProjectPo.getNotice());
            mPrice = "" + mProjectPo.getPrice();
            mProjectId = mProjectPo.getId();
            tv_yj_price.setText("(原价:¥" + mProjectPo.getSellPrice() + ")");
            tv_get_city.setText(mProjectPo.getName());
            setPayType();
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> obj, int code) {

    }

    @Override
    public void showErrorInfo(int code, String err) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean isshow) {
        // Any finished request closes the loading dialog, whatever the value of isshow.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        DialogUtil.ShowDialogLiading(mContext, true);
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("Count", mNumber + "");
        mHashMap.put("PayType", mPayType + "");
        mHashMap.put("PayPassword", PayPassword);//支付密码
        mHashMap.put("ProjectId", mProjectId);//项目编码
        mPresenter.queryPostHttpData(mHashMap, new TypeReference<PayData>() {
        }.getType(), "https://api.example/app/center/buyproject", PresenterUtil.GET_HOMELIST_CODE);
    }

    private void getUserInfo() {
        HashMap<String, String> mFilter = new HashMap<String, String>();
        mPresenter.queryPostHttpData(mFilter, new TypeReference<UserPro>() {
        }.getType(), "https://api.example/app/center/userdetail", PresenterUtil.HOME_INDEX);
    }

    /**
     * Sends the sku saved in paypal() together with PayPal's payment id. A PAY_STATE reply then
     * shows the success dialog.
     */
    private void updatePayState() {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("OrderNo", mOrderNo);
        mHashMap.put("TradeNo", mTradeNo);
        mPresenter.queryPostHttpData(mHashMap, new TypeReference<UserPro>() {
        }.getType(), "https://api.example/app/common/paypalcheck", PresenterUtil.PAY_STATE);
    }

    /**
     * Converts the order price to dollars with the cached rate, rounded to two places: price "65"
     * at rate "6.5" gives a BigDecimal of 10.00. Nothing is launched if the price is not positive
     * or the sku is null. The outcome returns through onActivityResult.
     */
    private void paypal(PayData mPayInfoPo) {
        mOrderNo = mPayInfoPo.getSku();
        double mPrice = Double.parseDouble(mPayInfoPo.getPrice());
        if (mPrice > 0 && mOrderNo != null) {
            DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
            PayPalPayment thingToBuy = new PayPalPayment(new BigDecimal(mDecimalFormat.format(
                    Double.parseDouble(mPayInfoPo.getPrice())
                            / Double.parseDouble(mUsdPrice))), mPayInfoPo.getCurrency(), mPayInfoPo.getName(), PayPalPayment.PAYMENT_INTENT_SALE);
            thingToBuy.custom(mPayInfoPo.getCustom());
            PayPalHelper.getInstance().doPayPalPay(mContext, thingToBuy);
        }
    }


    /**
     * Builds the WeChat pay request from the fields in the order reply; packageValue is the fixed
     * string the SDK expects. The result arrives later as the WEIXINPAY_OK event handled by
     * payInfo.
     */
    public void weixinpay(final PayData mPayInfoPo) {
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取支付信息失败,请稍后！");
            return;
        }
        PayReq req = new PayReq();

        req.appId = mPayInfoPo.getAppId();
        req.prepayId = mPayInfoPo.getPrepayId() + "";
        req.nonceStr = mPayInfoPo.getNonceStr();
        req.timeStamp = mPayInfoPo.getTimeStamp();
        req.packageValue = "Sign=WXPay";
        req.partnerId = mPayInfoPo.getPartnerId();
        req.sign = mPayInfoPo.getSign();
        api.sendReq(req);
    }


    /**
     * payV2 blocks while the Alipay flow runs, so it is called on a new thread. Its result map is
     * posted as message 1 to mHandler, which handles it on the handler's own thread. An empty
     * order string sends no message, so nothing further happens.
     */
    public void alipay(final PayData mPayInfoPo) {
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取充值信息失败,请稍后！");
            return;
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                if (mPayInfoPo != null && !TextUtils.isEmpty(mPayInfoPo.getAlipay())) {
                    PayTask alipay = new PayTask(BuyProjectInfoActivity.this);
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

    @Subscriber(mode = ThreadMode.POST, tag = "WEIXINPAY_OK")
    public void payInfo(String msg) {
        showPayMsg();
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy, matching the start in initData.
        PayPalHelper.getInstance().stopPayPalService(mContext);
        super.onDestroy();
    }

    @Override
    protected String getActivityTitle() {
        return "项目国别展示资格购买";
    }

    /**
     * Built without a Looper argument, so it handles messages on the thread that created the
     * activity. That lets the Alipay result touch views and dialogs safely from the background pay
     * thread.
     */
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only the statuses checked below give feedback; any other status shows
                    // nothing.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Type mType1 = new TypeToken<PayInfo>() {
                        }.getType();
                        // A 9000 status parses the returned info and then shows the success
                        // dialog.
                        PayInfo payInfo = new Gson().fromJson(resultInfo, mType1);
                        payInfo.getAlipay_trade_app_pay_response();
                        showPayMsg();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “9000”是指支付成功，“8000”是指支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.TextToast(mContext, "支付结果确认中");

                        }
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
                    break;
                }

            }
        }

        ;
    };
}
