/*
 * Shows the vote result screen, where the user can also buy one of three gifts (flower, red flag
 * or crown) for an opus and pay by balance, Alipay, WeChat Pay or PayPal. At setup the screen
 * requests the gift list, and it requests the user profile on every resume; each response comes
 * back through responseObjSuc and is told apart by its request code. The fields mPayType and
 * mGoodsType hold the current choices, and each selection tap updates one of them and redraws
 * through setGoodsType. Submitting calls addGift, and the returned PayData starts the chosen
 * payment channel, whose callback (Handler message, EventBus event or onActivityResult) reports
 * success and closes the screen.
 */
package com.raltevex.abroad.views.activity.home.vote;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.home.vote.GiftInfo;
import com.raltevex.abroad.model.entity.home.vote.GiftInfoPo;
import com.raltevex.abroad.model.entity.pay.PayData;
import com.raltevex.abroad.model.entity.pay.PayInfo;
import com.raltevex.abroad.model.entity.pay.PayResult;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DelDialog;
import com.raltevex.abroad.utils.DialogUtil;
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
import com.gyf.immersionbar.ImmersionBar;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @Dscription 投票成功详情
 */
public class VoteAddSuccessActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * Intent extra keys: REQUEST_CODE_ID carries the opus id that addGift sends as OpusId, and
     * REQUEST_CODE_STATUS is read as an int whose value 1 changes the headline.
     */
    public static final String REQUEST_CODE_ID = "REQUEST_CODE_ID";
    public static final String REQUEST_CODE_STATUS = "REQUEST_CODE_STATUS";

    /**
     * Status read from the intent, defaulting to 0; only the value 1 changes tv_tag.
     */
    private int mStutas;
    private int mPosition;
    private DelDialog mDelDialog;
    /**
     * Set from UserPro.getCanPay() on each profile response and checked before balance payment to
     * decide between the password popup and the setup dialog.
     */
    private boolean mIsSetPayPassword;
    /**
     * Channel code: 1 balance, 2 Alipay, 3 WeChat, 4 PayPal. It is sent as PayType, picks which
     * icon is marked, and switches the shown price to dollars when it is 4.
     */
    private int mPayType = 1;
    /**
     * Gift code: 2 flower, 3 red flag, 4 crown, sent as Type. setListener and the gift response
     * both reset it to 4.
     */
    private int mGoodsType = 2;
    private String mOpusId;
    /**
     * Order id from the reward response, later sent as orderNo by getPlayState.
     */
    private String OrderId;
    /**
     * Set only by the password popup when it gets exactly six characters; addGift sends whatever
     * value it holds.
     */
    private String PayPassword;
    /**
     * PayPal payment id from a confirmed payment, sent as TradeNo by updatePayState.
     */
    private String mTradeNo;//支付Id
    /**
     * Sku from the reward response, saved by paypal() and sent as OrderNo during PayPal
     * verification.
     */
    private String mOrderNo;//订单号
    /**
     * Stays null until the gift response arrives, and setGoodsType draws nothing while it is null.
     */
    private GiftInfoPo mGiftInfoPo;


    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_add_order)
    TextView tv_add_order;

    @BindView(R.id.lly_pay_type_yuee)
    LinearLayout lly_pay_type_yuee;
    @BindView(R.id.lly_pay_type_alipay)
    LinearLayout lly_pay_type_alipay;
    @BindView(R.id.lly_pay_type_weixin)
    LinearLayout lly_pay_type_weixin;
    @BindView(R.id.lly_pay_type_paypal)
    LinearLayout lly_pay_type_paypal;

    @BindView(R.id.iv_select_yue)
    ImageView iv_select_yue;
    @BindView(R.id.iv_select_alipay)
    ImageView iv_select_alipay;
    @BindView(R.id.iv_select_weixin)
    ImageView iv_select_weixin;
    @BindView(R.id.iv_select_paypal)
    ImageView iv_select_paypal;


    @BindView(R.id.rl_bg_flower)
    RelativeLayout rl_bg_flower;
    @BindView(R.id.rrl_red_flag)
    RelativeLayout rrl_red_flag;
    @BindView(R.id.rrl_an_crown)
    RelativeLayout rrl_an_crown;

    @BindView(R.id.tv_flower_name)
    TextView tv_flower_name;
    @BindView(R.id.tv_flower_number)
    TextView tv_flower_number;

    @BindView(R.id.tv_red_flag_name)
    TextView tv_red_flag_name;
    @BindView(R.id.tv_red_flag_number)
    TextView tv_red_flag_number;

    @BindView(R.id.tv_an_crown_name)
    TextView tv_an_crown_name;
    @BindView(R.id.tv_an_crown_number)
    TextView tv_an_crown_number;

    @BindView(R.id.iv_flower_select)
    ImageView iv_flower_select;
    @BindView(R.id.iv_red_flag_select)
    ImageView iv_red_flag_select;
    @BindView(R.id.iv_an_crown_select)
    ImageView iv_an_crown_select;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_money_yue)
    TextView tv_money_yue;
    @BindView(R.id.tv_money_weixin)
    TextView tv_money_weixin;
    @BindView(R.id.tv_money_alipay)
    TextView tv_money_alipay;
    @BindView(R.id.tv_money_paypal)
    TextView tv_money_paypal;


    /**
     * Text of the CNY-per-USD rate, used as the divisor for dollar prices; it is replaced by the
     * system config value when one is stored.
     */
    private String mUsdPrice = "0.00";

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mStutas = getIntent().getIntExtra(REQUEST_CODE_STATUS, 0);
        ImmersionBar.with(this).titleBar(llyt_topbar).init();
        mOpusId = getIntent().getStringExtra(REQUEST_CODE_ID);
        mDelDialog = new DelDialog(mContext);
        mDelDialog.setItemClick(new DelDialog.ItemClick() {
            @Override
            public void sureBtn() {
                //设置支付密码
                startActivity(new Intent(mContext, PayPasswordSMSActivity.class));//支付密码重置
            }
        });
        // The PayPal service is started here and stopped in onDestroy, so it is running by the
        // time paypal() calls doPayPalPay.
        PayPalHelper.getInstance().startPayPalService(this);

        if (mStutas == 1) {
            tv_tag.setText("今日已投过票啦！");
        }
        // The rate is read once at setup; setPayType reads it again so a later config update is
        // picked up.
        SystemPo mSystemInfoPo = UserDataUtil.getSystemInfoPo(mContext);
        if (mSystemInfoPo != null&&mSystemInfoPo.getUsdCnyRate()!=null) {
            mUsdPrice = mSystemInfoPo.getUsdCnyRate().getContent();
        }
    }

    /**
     * Clears all four channel icons, redraws the gift panel because its price depends on the
     * channel, then marks only the icon for mPayType.
     */
    private void setPayType() {
        SystemPo mSystemInfoPo = UserDataUtil.getSystemInfoPo(mContext);
        if (mSystemInfoPo != null&&mSystemInfoPo.getUsdCnyRate()!=null) {
            mUsdPrice = mSystemInfoPo.getUsdCnyRate().getContent();
        }
        iv_select_yue.setImageResource(R.mipmap.pay_icon_unselect);
        iv_select_alipay.setImageResource(R.mipmap.pay_icon_unselect);
        iv_select_weixin.setImageResource(R.mipmap.pay_icon_unselect);
        iv_select_paypal.setImageResource(R.mipmap.pay_icon_unselect);
        // This has to run after mPayType changes so that tv_money switches between ¥ and $.
        setGoodsType();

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

    /**
     * Rebuilds the three gift labels, resets every tile to the gray border, then highlights the
     * tile for mGoodsType and sets its price. For example, with a crown price of 30 and a rate of
     * "6.5" under PayPal, 30/6.5 = 4.615… formats to "$ 4.62"; under any other channel it shows "¥
     * 30".
     */
    private void setGoodsType() {
        if (mGiftInfoPo != null) {
            GiftInfo flower = mGiftInfoPo.getFlower();
            GiftInfo redFlag = mGiftInfoPo.getRedFlag();
            GiftInfo crown = mGiftInfoPo.getCrown();
            tv_flower_name.setText("送花" + flower.getPrice() + "元");
            // The vote count is concatenated into the string before String.format runs, and
            // Html.fromHtml renders the font tag so the number appears in color.
            String content = String.format("相当于<font color=\"#FBA050\">" + flower.getNum() + "</font>票");
            tv_flower_number.setText(Html.fromHtml(content));

            tv_red_flag_name.setText("送红旗" + redFlag.getPrice() + "元");
            String content1 = String.format("相当于<font color=\"#FBA050\">" + redFlag.getNum() + "</font>票");
            tv_red_flag_number.setText(Html.fromHtml(content1));

            tv_an_crown_name.setText("送皇冠" + crown.getPrice() + "元");
            String content2 = String.format("相当于<font color=\"#FBA050\">" + crown.getNum() + "</font>票");
            tv_an_crown_number.setText(Html.fromHtml(content2));
            rl_bg_flower.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
            rrl_red_flag.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
            rrl_an_crown.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
            iv_flower_select.setVisibility(View.INVISIBLE);
            iv_red_flag_select.setVisibility(View.INVISIBLE);
            iv_an_crown_select.setVisibility(View.INVISIBLE);
            DecimalFormat df = new DecimalFormat("0.00");
            switch (mGoodsType) {
                case 2:
                    rl_bg_flower.setBackground(getResources().getDrawable(R.drawable.back_green_stroke_2_shape));
                    iv_flower_select.setVisibility(View.VISIBLE);
                    if (mPayType == 4) {
                        // When the rate text is empty, tv_money keeps whatever it showed before.
                        if (!TextUtils.isEmpty(mUsdPrice)) {
                            tv_money.setText("$ " + df.format((double) flower.getPrice() / Double.parseDouble(mUsdPrice)));
                        }
                    } else {
                        tv_money.setText("¥ " + flower.getPrice());
                    }
                    break;
                case 3:
                    rrl_red_flag.setBackground(getResources().getDrawable(R.drawable.back_green_stroke_2_shape));
                    iv_red_flag_select.setVisibility(View.VISIBLE);
                    if (mPayType == 4) {
                        if (!TextUtils.isEmpty(mUsdPrice)) {
                            tv_money.setText("$ " + df.format((double) redFlag.getPrice() / Double.parseDouble(mUsdPrice)));
                        }
                    } else {
                        tv_money.setText("¥ " + redFlag.getPrice());
                    }
                    break;
                case 4:
                    rrl_an_crown.setBackground(getResources().getDrawable(R.drawable.back_green_stroke_2_shape));
                    iv_an_crown_select.setVisibility(View.VISIBLE);
                    if (mPayType == 4) {
                        if (!TextUtils.isEmpty(mUsdPrice)) {
                            tv_money.setText("$ " + df.format((double) crown.getPrice() / Double.parseDouble(mUsdPrice)));
                        }
                    } else {
                        tv_money.setText("¥ " + crown.getPrice());
                    }
                    break;
            }
        }
    }

    /**
     * Opens the password popup. Only input of exactly six characters is stored and submitted;
     * empty or shorter input does nothing.
     */
    public void inoutPsw() {
        //实例化SelectPopupWindow
        SelectPopupWindow menuWindow = new SelectPopupWindow(this, new SelectPopupWindow.OnPopWindowClickListener() {
            @Override
            public void onPopWindowClickListener(String content, boolean sucess) {
                if (!TextUtils.isEmpty(content)) {
                    if (content.length() == 6) {
                        PayPassword = content;
                        addGift();
                    }
                }
            }
        });
        // The visible frame's bottom is subtracted from the decor height to get the space used at
        // the bottom of the screen (for example 2000 − 1880 = 120), and the popup is shifted up by
        // that amount.
        Rect rect = new Rect();
        //得到activity的DecorView
        View contentView = getWindow().getDecorView();
        contentView.getWindowVisibleDisplayFrame(rect);
        int contentViewHeight = contentView.getHeight();
        //测量虚拟键盘的高度
        int buttomStatusHeight = contentViewHeight - rect.bottom;
        //显示窗体
        menuWindow.showAtLocation(contentView,
                Gravity.BOTTOM, 0, buttomStatusHeight);//底部弹出
    }

    /**
     * Registers every click target and then requests the gifts. The setGoodsType call here only
     * sets the crown as the default, because mGiftInfoPo is still null at this point; the crown is
     * drawn when the response arrives.
     */
    @Override
    protected void setListener() {
        tv_add_order.setOnClickListener(this);
        lly_pay_type_yuee.setOnClickListener(this);
        lly_pay_type_alipay.setOnClickListener(this);
        lly_pay_type_weixin.setOnClickListener(this);
        lly_pay_type_paypal.setOnClickListener(this);

        rl_bg_flower.setOnClickListener(this);
        rrl_red_flag.setOnClickListener(this);
        rrl_an_crown.setOnClickListener(this);
        getGift();
        mGoodsType = 4;
        setGoodsType();
    }


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_vote_success_detail;
    }

    /**
     * Closes the soft keyboard before handling any tap. For submit, balance payment needs a pay
     * password: without one the dialog offers PayPasswordSMSActivity, and with one the popup
     * collects it. Other channels go straight to addGift.
     */
    @Override
    protected void onClick(int id) {
        Intent intent = new Intent();
        closeKeyWord();
        switch (id) {
            case R.id.tv_add_order:
                if (mPayType == 1) {
                    if (!mIsSetPayPassword) {
                        mDelDialog.show();
                        mDelDialog.setTitle("当前未设置支付密码 前往设置？");
                    } else {
                        inoutPsw();
                    }
                } else {
                    addGift();
                }
                break;
            case R.id.tv_add:
                intent = new Intent(mContext, VoteUserListActivity.class);
                startActivity(intent);
                break;
            case R.id.lly_pay_type_yuee:
                mPayType = 1;
                setPayType();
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

            case R.id.rl_bg_flower:
                mGoodsType = 2;
                setGoodsType();
                break;
            case R.id.rrl_red_flag:
                mGoodsType = 3;
                setGoodsType();
                break;
            case R.id.rrl_an_crown:
                mGoodsType = 4;
                setGoodsType();
                break;
            default:
                break;
        }
    }


    @Override
    protected String getActivityTitle() {
        return "投票";
    }


    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Reward response. For balance, the vote is treated as done and the screen closes at once;
        // for other channels, the returned data starts the external payment.
        if (PresenterUtil.CONTENT1_101 == code) {
            PayData mPayInfoPo = (PayData) baseBean;
            OrderId = mPayInfoPo.getOrderId();
            switch (mPayType) {
                case 1:
                    //余额支付结果
                    ToastUtil.TextNewToast(mContext, "投票成功");
                    finish();
                    break;
                case 2:
                    alipay(mPayInfoPo);
                    break;
                case 3:
                    weixinpay(mPayInfoPo.getWechatPay());
                    break;
                case 4:
                    paypal(mPayInfoPo.getPayPal());
                    break;
            }
        } else if (PresenterUtil.HOME_INDEX == code) {
            //用户信息
            UserPro userPro = (UserPro) baseBean;
            // Caches the profile under LOGIN_USER_DATA and posts it with the tag "UserInfo" so
            // other subscribers can refresh.
            mFileCache.put("LOGIN_USER_DATA", userPro);
            //更新之后发送更新通知
            EventBus.getDefault().post(userPro, "UserInfo");
            tv_money_yue.setText("余额支付（余额: " + userPro.getCash() + "元)");
            if (userPro != null) {
                // A getCanPay() value of 1 means a pay password exists.
                mIsSetPayPassword = userPro.getCanPay() == 1 ? true : false;
            }
        } else if (PresenterUtil.CONTENT1_100 == code) {
            // A fresh gift list always resets the selection to the crown before drawing.
            mGiftInfoPo = (GiftInfoPo) baseBean;
            mGoodsType = 4;
            setGoodsType();
        } else if (PresenterUtil.PAY_STATE == code) {
            ToastUtil.TextNewToast(mContext, "投票成功");
            finish();

        }
    }


    /**
     * Dismisses the loading dialog on any error; a 401 code closes the screen.
     */
    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();
        if (code == 401) {
            finish();
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void showProcess(boolean show) {
        // Ignores the flag and always dismisses the loading dialog.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void startHtppDtata() {

    }

    /**
     * Called from onResume, so coming back from password setup refreshes the balance text and
     * mIsSetPayPassword.
     */
    private void getUserInfo() {
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        mPresenter.queryPostHttpData(parameterMap, new TypeReference<UserPro>() {
        }.getType(), "https://app.example/app/center/userdetail", PresenterUtil.HOME_INDEX);
    }

    //获取可赠送的礼品
    private void getGift() {
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        mPresenter.queryPostHttpData(parameterMap, new TypeReference<GiftInfoPo>() {
        }.getType(), "https://app.example/app/vote/gift", PresenterUtil.CONTENT1_100);
    }

    /**
     * Shows the loading dialog, which showErrorInfo or showProcess later dismisses, and posts the
     * opus, channel, gift and password; the reply arrives as CONTENT1_101.
     */
    private void addGift() {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("OpusId", mOpusId);
        parameterMap.put("PayType", "" + mPayType);
        parameterMap.put("Type", "" + mGoodsType);
        parameterMap.put("PayPassword", PayPassword);
        mPresenter.queryPostHttpData(parameterMap, new TypeReference<PayData>() {
        }.getType(), "https://app.example/app/vote/reward", PresenterUtil.CONTENT1_101);
    }

    /**
     * Lets PayPalHelper read the PayPal result. On confirmation, the payment id is stored and sent
     * to the server for verification.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PayPalHelper.getInstance().confirmPayResult(mContext, requestCode, resultCode, data, new PayPalHelper.DoResult() {
            @Override
            public void confirmSuccess(String paymentId) {
                mTradeNo = paymentId;
                updatePayState();
            }

            @Override
            public void confirmNetWorkError() {
                ToastUtil.TextToast(mContext, "支付失败");
            }

            @Override
            public void invalidPaymentConfiguration() {

            }

            @Override
            public void customerCanceled() {
                ToastUtil.TextToast(mContext, "支付取消");
            }

            @Override
            public void confirmFuturePayment() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * Pairs the sku saved by paypal() with the PayPal payment id so the server can check the
     * payment.
     */
    private void updatePayState() {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("OrderNo", mOrderNo);
        parameterMap.put("TradeNo", mTradeNo);
        mPresenter.queryPostHttpData(parameterMap, new TypeReference<UserPro>() {
        }.getType(), "https://app.example/app/common/paypalcheck", PresenterUtil.PAY_STATE);
    }

    /**
     * Converts the server's CNY price to dollars with two decimals, for example price "100" at
     * rate "6.5" gives 15.384… and then "15.38". Nothing is started when the price is not above 0
     * or the sku is null; the currency, name and custom field come from the server.
     */
    private void paypal(PayData mPayInfoPo) {
        mOrderNo = mPayInfoPo.getSku();
        if (Double.parseDouble(mPayInfoPo.getPrice()) > 0 && mOrderNo != null) {
            DecimalFormat df = new DecimalFormat("0.00");
            PayPalPayment thingToBuy = new PayPalPayment(new BigDecimal(df.format(Double.parseDouble(mPayInfoPo.getPrice()) / Double.parseDouble(mUsdPrice))), mPayInfoPo.getCurrency(), mPayInfoPo.getName(), "sale");
            thingToBuy.custom(mPayInfoPo.getCustom());
            PayPalHelper.getInstance().doPayPalPay(mContext, thingToBuy);
        }
    }

    /**
     * Copies the server-signed fields into a WeChat PayReq with the fixed package "Sign=WXPay" and
     * sends it through the inherited api. A successful result arrives later as the WEIXINPAY_OK
     * event.
     */
    public void weixinpay(final PayData mPayInfoPo) {
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取支付信息失败,请稍后！");
            return;
        }
        PayReq req = new PayReq();
        req.appId = mPayInfoPo.getAppId();
        req.partnerId = mPayInfoPo.getPartnerId();
        req.prepayId = mPayInfoPo.getPrepayId() + "";
        req.nonceStr = mPayInfoPo.getNonceStr();
        req.timeStamp = mPayInfoPo.getTimeStamp();
        req.packageValue = "Sign=WXPay";
        req.sign = mPayInfoPo.getSign();
        api.sendReq(req);
    }

    /**
     * Receives Alipay results on the main thread, because alipay() runs PayTask on a worker thread
     * and posts the result map as message 1.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On status 9000, the synchronous result string is parsed into PayInfo,
                        // success is shown, the order is checked and the screen closes.
                        Gson gson = new Gson();
                        TypeToken<PayInfo> typeToken = new TypeToken<PayInfo>() {
                        };
                        PayInfo payInfo = gson.fromJson(resultInfo, typeToken.getType());
                        payInfo.getAlipay_trade_app_pay_response();
                        ToastUtil.TextNewToast(mContext, "投票成功");
                        getPlayState();
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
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

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result to
     * mHandler. A null or empty order string means no payment is started.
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
                    PayTask alipay = new PayTask(VoteAddSuccessActivity.this);
                    Map<String, String> result = alipay.payV2(mPayInfoPo.getAlipay(), true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * EventBus handler for the WEIXINPAY_OK tag, run on the posting thread; it repeats the Alipay
     * success path of toast, order check and finish.
     */
    @Subscriber(tag = "WEIXINPAY_OK", mode = ThreadMode.POST)
    public void payInfo(String object) {
        ToastUtil.TextNewToast(mContext, "投票成功");
        getPlayState();
        finish();
    }

    /**
     * Sends the stored OrderId as orderNo to the order-check endpoint under request code 1.
     */
    private void getPlayState() {
        //获取状态
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("orderNo", OrderId);
        mPresenter.queryPostHttpData(parameterMap, new TypeReference<ExhibitionPro>() {
        }.getType(), "https://app.example/app/common/checkorder", 1);
    }


    @Override
    protected void onDestroy() {
        // Stops the PayPal service started in initData before the base class tears down.
        PayPalHelper.getInstance().stopPayPalService(mContext);
        super.onDestroy();
    }
}
