/*
 * Runs the screen that upgrades a user to VIP, optionally together with a count of project
 * publications for a chosen city, and takes payment by account balance, Alipay, WeChat Pay or
 * PayPal. The onResume and setListener methods start requests for VIP pricing, user details and
 * project info, and every presenter reply arrives in responseObjSuc, which branches on the request
 * code. Those replies fill mUserPrice, mPrice, mUsdPrice and mIsSetPayPassword, and getPrice
 * combines them into the total shown on the submit button. Submitting sends addData. Its
 * CONTENT1_102 reply hands off to the channel picked in mPayType, and each channel's success path
 * ends in getVIPUserInfo, whose CONTENT1_104 reply caches the user, posts PAY_USER_VIP and closes
 * the screen.
 */
package com.raltevex.abroad.views.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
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
import com.raltevex.abroad.model.entity.user.VipInfoPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DelDialog;
import com.raltevex.abroad.utils.DialogUtil;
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
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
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

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class UserVipPayActivity extends BaseFragmentActivity implements IHomeContentContract.View {


    /**
     * Intent extra key read by initData into mId, which falls back to 0 when the extra is absent.
     */
    public static final String REQUEST_CODE_ID = "REQUEST_CODE_ID";
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.iv_select_paypal)
    ImageView iv_select_paypal;
    @BindView(R.id.iv_select_alipay)
    ImageView iv_select_alipay;
    @BindView(R.id.iv_select_yue)
    ImageView iv_select_yue;
    @BindView(R.id.iv_select_weixin)
    ImageView iv_select_weixin;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_yue)
    TextView tv_money_yue;
    @BindView(R.id.tv_money_paypal)
    TextView tv_money_paypal;
    @BindView(R.id.tv_money_alipay)
    TextView tv_money_alipay;
    @BindView(R.id.tv_money_weixin)
    TextView tv_money_weixin;
    @BindView(R.id.lly_pay_type_weixin)
    LinearLayout lly_pay_type_weixin;
    @BindView(R.id.lly_pay_type_yuee)
    LinearLayout lly_pay_type_yuee;
    @BindView(R.id.lly_pay_type_paypal)
    LinearLayout lly_pay_type_paypal;
    @BindView(R.id.lly_pay_type_alipay)
    LinearLayout lly_pay_type_alipay;

    @BindView(R.id.tv_add_order)
    TextView tv_add_order;

    @BindView(R.id.tv_p_number_right)
    TextView tv_p_number_right;
    @BindView(R.id.tv_p_number_left)
    TextView tv_p_number_left;
    @BindView(R.id.tv_get_city)
    TextView tv_get_city;


    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_vip_tag)
    TextView tv_vip_tag;
    @BindView(R.id.tv_vip_tags)
    TextView tv_vip_tags;

    @BindView(R.id.tv_y_price)
    TextView tv_y_price;
    @BindView(R.id.tv_yj_price)
    TextView tv_yj_price;

    @BindView(R.id.lly_number_bg)
    LinearLayout lly_number_bg;
    @BindView(R.id.tv_content_msg)
    TextView tv_content_msg;



    private int mId;
    /**
     * Starts at balance, so the first setPayType call after project info loads highlights the
     * balance row. The value also picks the CONTENT1_102 branch and decides whether getPrice shows
     * dollars.
     */
    private int mPayType = 1;//支付方式1余额支付 2支付宝 3微信 4 PayPal
    private String mCityCode;
    private String mOrderNo;
    private String mTradeNo;
    /**
     * Kept as text and parsed at each use. It is the divisor for both the PayPal total in getPrice
     * and the PayPal amount, and it is reloaded from SystemPo in setListener and in every
     * setPayType call.
     */
    private String mUsdPrice = "0.00";//美元兑人民币汇率
    /**
     * Its real starting value is set in setListener: 1 for a user of type 2 with no bought
     * project, otherwise 0. The minus button never takes it below 1.
     */
    private int mNumber = 1;//购买项目次数
    private String mProjectId;//购买项目ID
    private String mPrice = "0.00";//单价
    /**
     * Set only by the HOME_INDEX reply, and only when that reply reports a non-VIP user; otherwise
     * it keeps the "0.00" default.
     */
    private String mUserPrice = "0.00";//vip 价格
    /**
     * Order id from the CONTENT1_102 reply, sent as orderNo by getPlayState.
     */
    private String OrderId;

    /**
     * Filled from the user-detail reply; it stays false until that reply arrives, so balance
     * payment before then opens the set-password dialog.
     */
    private boolean mIsSetPayPassword;
    private DelDialog mDelDialog;
    /**
     * The six-character value accepted by the password popup, sent by addData with every order.
     */
    private String PayPassword;


    @Override
    protected void getContentPresenterImp() {
        // The presenter instance is not kept here; mPresenter is assigned only through
        // setPresenter.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts the screen into event-bus registration, which the
        // SELECT_CITY_INFO_ON and WEIXINPAY_OK subscribers below rely on.
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mId = getIntent().getIntExtra(REQUEST_CODE_ID, 0);
        ImmersionBar.with(this).statusBarColor(R.color.grey_back_bg).statusBarDarkFont(true, 0.2f).init();
        mDelDialog = new DelDialog(mContext);
        // Confirming the no-password dialog sends the user to set a payment password; onResume
        // then reloads user details, so the flag updates on return.
        mDelDialog.setItemClick(new DelDialog.ItemClick() {
            @Override
            public void sureBtn() {
                startActivity(new Intent(mContext, PayPasswordSMSActivity.class));
            }
        });

        // Strikes through the original project price shown next to the current one.
        tv_yj_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void setListener() {
        tv_get_city.setOnClickListener(this);
        tv_p_number_right.setOnClickListener(this);
        tv_p_number_left.setOnClickListener(this);
        tv_add_order.setOnClickListener(this);

        lly_pay_type_alipay.setOnClickListener(this);
        lly_pay_type_weixin.setOnClickListener(this);
        lly_pay_type_paypal.setOnClickListener(this);
        lly_pay_type_yuee.setOnClickListener(this);
        // Every edit to the count field, including the setText calls made by the plus and minus
        // buttons, recomputes the totals.
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getPrice();
            }
        });
        // System info may be missing; then the VIP notice stays as laid out and the exchange rate
        // keeps its default.
        SystemPo systemPo = UserDataUtil.getSystemInfoPo(mContext);
        if (systemPo != null && systemPo.getVipUpdateNotice() != null) {
            tv_vip_tags.setText(systemPo.getVipUpdateNotice().getContent());
        }
        if (systemPo != null && systemPo.getUsdCnyRate() != null) {
            mUsdPrice = systemPo.getUsdCnyRate().getContent();
        }
        // mCityCode is still unset on this first call, so the project info request carries no
        // chosen city; picking a city later sends it again.
        getBuyProjectMsg();
        UserPro userInfoPo = UserDataUtil.getUser(mContext);
        // Only a type-2 user with no bought project is charged for publications, matching the
        // condition in getPrice.
        if (userInfoPo.getUserType() == 2 && userInfoPo.getHasBuyProject() == 0) {
            mNumber = 1;
        } else {
            mNumber = 0;
        }
    }

    /*
   ** 获取底部价格
   * */
    private void getPrice() {
        // The project total is unit price times the typed count, shown in tv_money. The button
        // total is the VIP price, plus the project total only for a type-2 user with no bought
        // project. Example: mPrice "30.00", count 2 gives 60.0; with mUserPrice "199" the button
        // shows 259.0, as plain double text.
        UserPro user = UserDataUtil.getUser(mContext);
        try {
            String number = et_number.getText().toString();
            double price = Double.parseDouble(mPrice);
            int count = Integer.parseInt(number);
            double price_total = price * count;
            tv_money.setText(price_total + "");
            double vip_user = Double.parseDouble(mUserPrice);
            // The count row is shown only when publications are part of the purchase.
            if (user.getUserType() == 2 && user.getHasBuyProject() == 0) {
                lly_number_bg.setVisibility(View.VISIBLE);
                vip_user += price_total;
                tv_add_order.setText("合计支付" + vip_user + "元");
            } else {
                lly_number_bg.setVisibility(View.GONE);
                tv_add_order.setText("合计支付" + vip_user + "元");
            }
            // For PayPal with a positive rate, the yuan total is replaced by dollars rounded to
            // two places, e.g. 259 / 6.5 = 39.846 shown as "$ 39.85".
            if (mPayType == 4 && Double.parseDouble(mUsdPrice) > 0) {
                DecimalFormat df = new DecimalFormat("0.00");
                tv_add_order.setText("合计支付" + " $ " + df.format(vip_user / Double.parseDouble(mUsdPrice)));
            }
        } catch (Exception ex) {
            // An empty or non-numeric count, price or rate lands here and shows a zero total in
            // the current currency.
            tv_add_order.setText("合计支付" + (mPayType == 4 ? " $ 0.00" : " ¥0.00"));
        }
    }

    /*
    **更改支付方式
    * */
    private void setPayType() {
        // The rate is refreshed before recomputing because the chosen channel may switch the total
        // to dollars.
        SystemPo systemPo = UserDataUtil.getSystemInfoPo(mContext);
        if (systemPo != null && systemPo.getUsdCnyRate() != null) {
            mUsdPrice = systemPo.getUsdCnyRate().getContent();
        }
        // All four icons are reset first so exactly one row ends up marked for any of the four
        // known types.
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
        getPrice();
    }

    /*
    **输入支付密码
    * */
    public void inoutPsw() {

        SelectPopupWindow selectPopupWindow = new SelectPopupWindow(this, new SelectPopupWindow.OnPopWindowClickListener() {
            @Override
            public void onPopWindowClickListener(String pValue, boolean isinput) {
                // The popup's value is used only when it has exactly six characters; anything else
                // leaves the order unsent.
                if (TextUtils.isEmpty(pValue) || pValue.length() != 6) {
                    return;
                }
                PayPassword = pValue;
                addData();
            }
        });
        // The visible frame excludes areas such as an open keyboard.
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        final int screenHeight = getWindow().getDecorView().getHeight();
        // Decor height minus the bottom of the visible frame is the covered strip; e.g. 1920 -
        // 1800 = 120 px lifts the popup above it.
        final int heightDifference = screenHeight - rect.bottom;
        selectPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, heightDifference);
    }

    //城市信息
    @Subscriber(tag = "SELECT_CITY_INFO_ON", mode = ThreadMode.POST)
    private void getCityInfo(CityInfoPo companyInfoPo) {
        // A city with an empty merged name is ignored. Otherwise its id becomes the city code, and
        // the project info reply resets price and totals through setPayType.
        if (TextUtils.isEmpty(companyInfoPo.getMergeName())) {
            return;
        }
        mCityCode = companyInfoPo.getId();
        getBuyProjectMsg();
    }

    @Override
    protected void onClick(int v) {
        // Hides the keyboard before any action so an open edit doesn't cover dialogs or popups.
        closeKeyWord();
        switch (v) {
            case R.id.iv_add:
                //照片
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // After the permissions are granted, opens a single-item gallery picker
                        // whose result returns through onActivityResult.
                        PictureSelector.create(UserVipPayActivity.this).openGallery(PictureMimeType.ofAll())
                                .maxSelectNum(1)
                                .compress(true)
                                .openClickSound(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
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
            case R.id.lly_pay_type_paypal:
                mPayType = 4;
                setPayType();
                break;
            case R.id.lly_pay_type_weixin:
                mPayType = 3;
                setPayType();
                break;
            case R.id.lly_pay_type_yuee:
                mPayType = 1;
                setPayType();
                break;
            case R.id.tv_add_order:
                //提交订单
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // Balance payment needs a password set on the account, and that password
                        // is collected first. Other channels submit at once and authorize later in
                        // their own SDK.
                        if (mPayType == 1) {
                            if (!mIsSetPayPassword) {
                                mDelDialog.show();
                                mDelDialog.setTitle("当前未设置支付密码 前往设置？");
                                return;
                            }
                            inoutPsw();
                        } else {
                            addData();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                });
                break;

            case R.id.tv_get_city:
                // startActivity returns no result here; getCityInfo is the only shown path that
                // changes mCityCode afterwards.
                Intent intent = new Intent(mContext, SelectBuyProjectCityListActivity.class);
                intent.putExtra("INTENT_REQUEST_TYPE", true);
                intent.putExtra("INTENT_REQUEST_IS_GET_CITY", 0);
                intent.putExtra("INTENT_REQUEST_IS_PAY_PROJECTNUMBER", true);
                startActivity(intent);
                break;
            case R.id.tv_p_number_left:
                // Stops at 1. At the limit it shows a toast and writes the same value back, which
                // still runs getPrice through the watcher.
                if (mNumber > 1) {
                    mNumber--;
                } else {
                    ToastUtil.TextNewToast(mContext, "至少需要购买1次项目发布次数");
                }
                et_number.setText(String.valueOf(mNumber));
                break;
            case R.id.tv_p_number_right:
                // Pre-increment so the field shows the new count.
                et_number.setText(String.valueOf(++mNumber));
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper reads the PayPal result from the returned intent. On success the transaction
        // id is stored and reported to the server with the order number by updatePayState.
        PayPalHelper.getInstance().confirmPayResult(mContext, requestCode, resultCode, data, new PayPalHelper.DoResult() {
            @Override
            public void confirmSuccess(String trade) {
                mTradeNo = trade;
                updatePayState();
            }

            @Override
            public void confirmFuturePayment() {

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
        });
    }


    @Override
    protected String getActivityTitle() {
        return "升级会员";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_vip_pay;
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            ToastUtil.TextNewToast(mContext, "评论成功，等待审核");
            EventBus.getDefault().post(new UserPro(), "RES_LIST");
            finish();
        } else if (PresenterUtil.CONTENT1_103 == code) {
            UserPro userInfoPo = (UserPro) baseBean;
            mFileCache.put("LOGIN_USER_DATA", userInfoPo);
            EventBus.getDefault().post(userInfoPo, "UserInfo");
            tv_money_yue.setText("余额支付（余额: " + userInfoPo.getCash() + "元)");
            if (userInfoPo != null) {
                mIsSetPayPassword = userInfoPo.getCanPay() == 1;
            }
        } else if (PresenterUtil.HOME_INDEX == code) {
            // Prices are applied only for a non-VIP user; the total is recomputed either way.
            VipInfoPro vipInfoPro = (VipInfoPro) baseBean;
            if (vipInfoPro.getVip() == 0) {
                mUserPrice = vipInfoPro.getPrice();
                tv_price.setText(vipInfoPro.getPrice() + "元/年");
                tv_y_price.setText(vipInfoPro.getOriginalPrice() + "元/年");
                tv_y_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_vip_tag.setText(vipInfoPro.getNotice());
            }
            getPrice();

        } else if (PresenterUtil.CONTENT1_102 == code) {
            // The order exists on the server now; the stored order id and the chosen channel
            // decide the next step.
            PayData po = (PayData) baseBean;
            OrderId = po.getOrderId();
            switch (mPayType) {
                case 1:
                    // The balance was charged when the order was created, so the user data is
                    // refreshed straight away.
                    getVIPUserInfo();
                    break;
                case 2:
                    alipay(po);
                    break;
                case 3:
                    weixinpay(po.getWechatPay());
                    break;
                case 4:
                    paypal(po.getPayPal());
                    break;
            }

        } else if (PresenterUtil.CONTENT1_104 == code) {
            // Final step for every channel: caches the upgraded user, posts PAY_USER_VIP and
            // closes.
            UserPro userInfoPo = (UserPro) baseBean;
            mFileCache.put("LOGIN_USER_DATA", userInfoPo);
            EventBus.getDefault().post("", "PAY_USER_VIP");
            ToastUtil.TextToast(mContext, "VIP会员购买成功");
            finish();
        } else if (PresenterUtil.PAY_STATE == code) {
            //支付查询
            getVIPUserInfo();
        } else if (PresenterUtil.CONTENT1_105 == code) {
            //项目信息
            BuyProjectPo buyProjectPo = (BuyProjectPo) baseBean;
            // Project info sets the unit price and project id sent later by addData, then
            // setPayType redraws the selection and totals.
            tv_content_msg.setText("" + buyProjectPo.getNotice());
            mPrice = buyProjectPo.getPrice() + "";
            mProjectId = buyProjectPo.getId();
            tv_yj_price.setText("(原价:¥" + buyProjectPo.getSellPrice() + ")");
            tv_get_city.setText(buyProjectPo.getName());
            setPayType();
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> list, int code) {

    }

    @Override
    public void showErrorInfo(int code, String error) {
        // Any error dismisses the loading dialog; a 401 also closes the screen.
        DialogUtil.DismissDialogLiading();
        //401 时关闭页面
        if (code == 401) {
            finish();
        }
    }

    @Override
    public void showProcess(boolean isShow) {
        // Dismisses the loading dialog whatever isShow says.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Posts an empty body for the VIP pricing; the reply arrives under HOME_INDEX.
        Type structureType = new TypeReference<VipInfoPro>() {
        }.getType();
        HashMap<String, String> map = new HashMap<>();
        mPresenter.queryPostHttpData(map, structureType, "https://app-api.example/app/center/vip", PresenterUtil.HOME_INDEX);
    }


    @Override
    protected void onResume() {
        // Both requests repeat on each resume, so prices, balance and the password flag are
        // current after returning from another screen.
        super.onResume();
        startHtppDtata();
        getUserInfo();

    }

    private void getUserInfo() {
        Type structureType = new TypeReference<UserPro>() {
        }.getType();
        HashMap<String, String> params = new HashMap<>();
        mPresenter.queryPostHttpData(params, structureType, "https://app-api.example/app/center/userdetail", PresenterUtil.CONTENT1_103);
    }

    /*
    **vip 用户信息数据查询
    * */
    private void getVIPUserInfo() {
        // Requests user details under CONTENT1_104, whose reply finishes the purchase, and also
        // posts an order check for the stored order id.
        Type structureType = new TypeReference<UserPro>() {
        }.getType();
        HashMap<String, String> params = new HashMap<>();
        mPresenter.queryPostHttpData(params, structureType, "https://app-api.example/app/center/userdetail", PresenterUtil.CONTENT1_104);
        getPlayState();
    }

    /*
    **支付状态查询
    * */
    private void getPlayState() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", OrderId);
        Type structureType = new TypeReference<ExhibitionPro>() {
        }.getType();
        mPresenter.queryPostHttpData(params, structureType, "https://app-api.example/app/common/checkorder", 1);
    }


    /*
    **PayPal 支付后提交交易号
    * */
    private void updatePayState() {
        // Shows a loading dialog that stays until a reply or error dismisses it. The PayPal sku is
        // sent as the order number with the transaction id, and the PAY_STATE reply leads to
        // getVIPUserInfo.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("OrderNo", mOrderNo);
        params.put("TradeNo", mTradeNo);
        Type structureType = new TypeReference<UserPro>() {
        }.getType();
        mPresenter.queryPostHttpData(params, structureType, "https://app-api.example/app/common/paypalcheck", PresenterUtil.PAY_STATE);
    }


    /*
    **提交升级会员订单
    * */
    private void addData() {
        // Sends the channel, password, publication count and project id; the reply arrives under
        // CONTENT1_102.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("PayType", "" + mPayType);
        params.put("PayPassword", "" + PayPassword);
        params.put("Count", "" + mNumber);
        params.put("ProjectId", mProjectId);
        Type structureType = new TypeReference<PayData>() {
        }.getType();
        mPresenter.queryPostHttpData(params, structureType, "https://app-api.example/app/center/upgradevip", PresenterUtil.CONTENT1_102);
    }

    /*
     *获取购买项目信息
     * */
    private void getBuyProjectMsg() {
        // Loads the project for the current city code; the CONTENT1_105 reply fills price, notice
        // and city name.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("CityCode", mCityCode);
        Type structureType = new TypeReference<BuyProjectPo>() {
        }.getType();
        mPresenter.queryPostHttpData(params, structureType, "https://app-api.example/app/center/contryprojectinfo", PresenterUtil.CONTENT1_105);
    }


    /*
    **paypal
    * */
    private void paypal(PayData data) {
        // The sku serves as the order number for updatePayState. The server price in yuan is
        // divided by the rate and rounded to two places, e.g. "130" / "6.5" becomes 20.00. Payment
        // is not started when the price is not positive or the sku is missing.
        mOrderNo = data.getSku();
        if (Double.parseDouble(data.getPrice()) <= 0 || mOrderNo == null) {
            return;
        }
        DecimalFormat df = new DecimalFormat("0.00");
        PayPalPayment thingToBuy = new PayPalPayment(new BigDecimal(df.format(Double.parseDouble(data.getPrice()) / Double.parseDouble(mUsdPrice))), data.getCurrency(), data.getName(), PayPalPayment.PAYMENT_INTENT_SALE);
        // The server's custom field is attached to the payment unchanged.
        thingToBuy.custom(data.getCustom());
        PayPalHelper.getInstance().doPayPalPay(mContext, thingToBuy);
    }


    /*
    **微信支付
    *
    * */
    public void weixinpay(final PayData mPayInfoPo) {
        // Every field comes from the server's signed prepay data except the fixed package value;
        // the request goes out through the inherited api field.
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取支付信息失败,请稍后！");
            return;
        }
        PayReq request = new PayReq();
        request.appId = mPayInfoPo.getAppId();
        request.partnerId = mPayInfoPo.getPartnerId();
        request.prepayId = "" + mPayInfoPo.getPrepayId();
        request.nonceStr = mPayInfoPo.getNonceStr();
        request.timeStamp = mPayInfoPo.getTimeStamp();
        request.packageValue = "Sign=WXPay";
        request.sign = mPayInfoPo.getSign();
        api.sendReq(request);
    }

    /*
    **微信支付结果回调
    * */
    @Subscriber(tag = "WEIXINPAY_OK", mode = ThreadMode.POST)
    public void payInfo(String code) {
        getVIPUserInfo();
    }


    /**
     * Created during activity construction, so it handles Alipay results on the main thread, where
     * the toasts and requests below can run.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 9000 counts as paid and refreshes user data, 8000 only reports that the
                    // payment is being confirmed, and the listed failure codes map to toasts; any
                    // other code shows nothing.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayInfo po = new Gson().fromJson(resultInfo, new TypeToken<PayInfo>() {
                        }.getType());
                        po.getAlipay_trade_app_pay_response();
                        getVIPUserInfo();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.TextToast(mContext, "支付结果确认中");
                    } else {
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
    };

    /*
    **支付宝支付
    *
    * */
    public void alipay(final PayData mPayInfoPo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and the result map
        // comes back to mHandler under what = 1.
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取充值信息失败,请稍后！");
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // An empty order string returns silently from the thread, so no result message is
                // sent.
                if (mPayInfoPo == null || TextUtils.isEmpty(mPayInfoPo.getAlipay())) {
                    return;
                }
                PayTask alipay = new PayTask(UserVipPayActivity.this);
                Map<String, String> result = alipay.payV2(mPayInfoPo.getAlipay(), true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the PayPal service started by the helper before the activity is torn down.
        PayPalHelper.getInstance().stopPayPalService(mContext);
        super.onDestroy();
    }
}
