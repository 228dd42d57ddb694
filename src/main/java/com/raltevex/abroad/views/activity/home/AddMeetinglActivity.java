/*
 * Collects a user's sign-up details for a meeting, submits them with the chosen payment method,
 * and waits until the server reports the registration as complete. The exhibition and the meeting
 * price settings arrive as intent extras in initData, and the user's profile is fetched again on
 * every onResume to prefill the form. Tapping submit leads to addData, whose PayData reply is
 * routed by mPayType to balance, Alipay, WeChat or PayPal. Each successful route ends by starting
 * the shared CountDownTimer, which polls the order check and detail endpoints every five seconds
 * until the detail carries a sign-in id, then opens the success screen. All network calls go
 * through mPresenter and come back in responseObjSuc, told apart by their whatCode.
 */
package com.raltevex.abroad.views.activity.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.MeetingSettingParameter;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.pay.PayData;
import com.raltevex.abroad.model.entity.pay.PayInfo;
import com.raltevex.abroad.model.entity.pay.PayResult;
import com.raltevex.abroad.model.entity.project.CompanyInfoPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DelDialog;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ImageUtil;
import com.raltevex.abroad.utils.PayPalHelper;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.home.project.CompanySelectListActivity;
import com.raltevex.abroad.views.activity.user.PayPasswordSMSActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.raltevex.abroad.views.widget.psswindow.SelectPopupWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 添加会议
 */
public class AddMeetinglActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Intent extra key for the ExhibitionPro being signed up for; the same string literal is
     * reused when forwarding to AddMeetinglSuccessActivity in responseObjSuc.
     */
    public final static String REQUEST_CODE_DATA = "REQUEST_CODE_DATA";
    /**
     * Intent extra key for the MeetingSettingParameter, which holds the prices, the display lines
     * and the role, counter and room ids that addData sends.
     */
    public final static String REQUEST_CODE_PARAMETER = "REQUEST_CODE_PARAMETER";

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_image)
    ImageView iv_image;

    /**
     * Container rebuilt in initData with one inflated row per price line.
     */
    @BindView(R.id.lly_meeting_price)
    LinearLayout lly_meeting_price;

    @BindView(R.id.et_user_name)
    TextView et_user_name;
    /**
     * The only required field: addData stops with a toast when it is empty.
     */
    @BindView(R.id.et_user_tel)
    EditText et_user_tel;
    @BindView(R.id.tv_sex_men)
    TextView tv_sex_men;
    @BindView(R.id.tv_sex_women)
    TextView tv_sex_women;


    /**
     * Shows the company name, taken from the profile or from the company picker result (request
     * code 900), and is sent as CompanyName.
     */
    @BindView(R.id.et_compty_user_name)
    TextView et_compty_user_name;

    @BindView(R.id.tv_select_compty_name)
    TextView tv_select_compty_name;

    @BindView(R.id.et_compty_zhiwu_name)
    TextView et_compty_zhiwu_name;

    /**
     * Holds either the prompt text or a yyyy-MM-dd date set by daodaPickerView; addData sends the
     * prompt as an empty ArriveTime.
     */
    @BindView(R.id.tv_daoda_time)
    TextView tv_daoda_time;

    @BindView(R.id.et_daoda_jiaotong)
    EditText et_daoda_jiaotong;

    @BindView(R.id.et_daoda_banci)
    EditText et_daoda_banci;

    /**
     * Same as the arrival field, filled by likaiPickerView and sent as LeaveTime.
     */
    @BindView(R.id.tv_likai_time)
    TextView tv_likai_time;

    @BindView(R.id.et_likai_jiaotong)
    EditText et_likai_jiaotong;

    @BindView(R.id.et_likai_banci)
    EditText et_likai_banci;

    @BindView(R.id.et_beizhu)
    EditText et_beizhu;

    /**
     * Both price labels always show the same total: the CNY total by default, and the US total
     * while PayPal is selected.
     */
    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_pricce)
    TextView tv_pricce;

    /**
     * Submit button; what a click does depends on mPayType and on whether a pay password is set.
     */
    @BindView(R.id.tv_add_order)
    TextView tv_add_order;

    /**
     * 支付方式
     */
    @BindView(R.id.lly_pay_type_yuee)
    LinearLayout lly_pay_type_yuee;

    /**
     * setPayType toggles the selection icons so that only the one matching mPayType shows
     * pay_icon_select.
     */
    @BindView(R.id.iv_select_yue)
    ImageView iv_select_yue;

    /**
     * Its text is replaced with the balance from the user profile.
     */
    @BindView(R.id.tv_money_yue)
    TextView tv_money_yue;

    //------------alipay
    @BindView(R.id.iv_select_alipay)
    ImageView iv_select_alipay;

    @BindView(R.id.lly_pay_type_alipay)
    LinearLayout lly_pay_type_alipay;

    @BindView(R.id.tv_money_alipay)
    TextView tv_money_alipay;

    //------------weixin
    @BindView(R.id.iv_select_weixin)
    ImageView iv_select_weixin;

    @BindView(R.id.lly_pay_type_weixin)
    LinearLayout lly_pay_type_weixin;

    @BindView(R.id.tv_money_weixin)
    TextView tv_money_weixin;

    //------------paypal
    @BindView(R.id.iv_select_paypal)
    ImageView iv_select_paypal;

    @BindView(R.id.lly_pay_type_paypal)
    LinearLayout lly_pay_type_paypal;

    @BindView(R.id.tv_money_paypal)
    TextView tv_money_paypal;
    //----------参数

    private int mUserType;

    private MeetingSettingParameter mMeetingSettingParameter;
    private ExhibitionPro mExhibitionPro;
    private TimePickerView daodaPickerView;
    private TimePickerView likaiPickerView;
    /**
     * Selected payment: 1 balance, 2 Alipay, 3 WeChat, 4 PayPal, as mapped by the click handler
     * and setPayType; balance is the default.
     */
    private int mPayType = 1;
    /**
     * Trade number handed back by PayPal on confirmation and sent to the PayPal check endpoint.
     */
    private String mTradeNo;
    /**
     * Taken from the PayPal order data's sku in paypal and sent as OrderNo by updatePayState.
     */
    private String mOrderNo;
    /**
     * Prompt shown when balance payment is chosen without a pay password; confirming it opens
     * PayPasswordSMSActivity.
     */
    private DelDialog mDelDialog;
    /**
     * True only when the profile's canPay equals 1; refreshed on each onResume.
     */
    private boolean mIsSetPayPassword;
    /**
     * Six-character password accepted by the popup; null until one is accepted, and sent as
     * PayPassword either way.
     */
    private String mPayPassword;
    /**
     * Overwritten with the stored USD/CNY rate content in initData and setPayType when that rate
     * is available.
     */
    private String mUsdPrice = "0.00";
    /**
     * Order id returned by the pay request; the polling calls send it as OrderId and orderNo.
     */
    private String OrderId;

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    /**
     * 初始化所需要的类
     *
     * @param savedInstanceState
     */

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mExhibitionPro = (ExhibitionPro) getIntent().getSerializableExtra(REQUEST_CODE_DATA);
        mMeetingSettingParameter = (MeetingSettingParameter) getIntent().getSerializableExtra(REQUEST_CODE_PARAMETER);
        // Both extras must be present for any of the header, price and payment-row setup below;
        // otherwise the form keeps its layout defaults.
        if (mExhibitionPro != null && mMeetingSettingParameter != null) {
            ImageUtil.loadPicture(mContext, iv_image, mExhibitionPro.getShowImgStr(), 0);
            tv_title.setText(mExhibitionPro.getTitle());

            // A null total shows as an empty label; any other value is turned into text by string
            // concatenation.
            tv_money.setText(mMeetingSettingParameter.getAllPrice() == null ? "" : "" + mMeetingSettingParameter.getAllPrice());
            tv_pricce.setText(mMeetingSettingParameter.getAllPrice() == null ? "" : "" + mMeetingSettingParameter.getAllPrice());

            // Cleared first so each price line appears once, even if the layout already held rows.
            lly_meeting_price.removeAllViews();
            if (mMeetingSettingParameter.getShowLines() != null) {
                for (String titile : mMeetingSettingParameter.getShowLines()) {
                    // Each line inflates its own view_role_text row, padded 20 px on top to space
                    // the rows apart.
                    LinearLayout mLinearLayout = (LinearLayout) View.inflate(mContext, R.layout.view_role_text, null);
                    TextView tv_room_tag = (TextView) mLinearLayout.findViewById(R.id.tv_room_tag);
                    tv_room_tag.setPadding(0, 20, 0, 0);
                    tv_room_tag.setText(titile);
                    lly_meeting_price.addView(mLinearLayout);
                }
                // Remarks are prefilled only when showLines is non-null, because this check sits
                // inside that block.
                if (!TextUtils.isEmpty(mMeetingSettingParameter.getRemarks())) {
                    //添加到备注
                    et_beizhu.setText(mMeetingSettingParameter.getRemarks());
                }
            }
            // 需要支付时才显示在线支付方式
            if (mMeetingSettingParameter.getPayPrice() > 0) {
                lly_pay_type_alipay.setVisibility(View.VISIBLE);
                lly_pay_type_weixin.setVisibility(View.VISIBLE);
                lly_pay_type_paypal.setVisibility(View.VISIBLE);
            } else {
                // With a pay price of 0 only the balance row stays visible, and since mPayType
                // starts at 1, submitting goes through the balance path.
                lly_pay_type_alipay.setVisibility(View.GONE);
                lly_pay_type_weixin.setVisibility(View.GONE);
                lly_pay_type_paypal.setVisibility(View.GONE);
            }
        }

        // Created once and reused by every balance submission made without a pay password.
        mDelDialog = new DelDialog(mContext);
        mDelDialog.setItemClick(new DelDialog.ItemClick() {
            @Override
            public void sureBtn() {
                startActivity(new Intent(mContext, PayPasswordSMSActivity.class));
            }
        });
        // Started here and stopped in onDestroy, so the service lives as long as this screen.
        PayPalHelper.getInstance().startPayPalService(this);

        // The rate replaces the default only when both the system info and its rate object exist.
        SystemPo systemInfoPo = UserDataUtil.getSystemInfoPo(mContext);
        if (systemInfoPo != null && systemInfoPo.getUsdCnyRate() != null) {
            mUsdPrice = systemInfoPo.getUsdCnyRate().getContent();
        }
    }

    /**
     * 设置监听
     */
    @Override
    protected void setListener() {
        // All clicks land in onClick(int), which switches on the view id.
        tv_add_order.setOnClickListener(this);
        tv_daoda_time.setOnClickListener(this);
        tv_likai_time.setOnClickListener(this);

        lly_pay_type_yuee.setOnClickListener(this);
        lly_pay_type_alipay.setOnClickListener(this);
        lly_pay_type_weixin.setOnClickListener(this);
        lly_pay_type_paypal.setOnClickListener(this);

        tv_select_compty_name.setOnClickListener(this);
        tv_sex_men.setOnClickListener(this);
        tv_sex_women.setOnClickListener(this);


        /**
         * 时间选择初始化
         */

        Calendar mStartDate = Calendar.getInstance();
        // mStartDate is the initial selection of both pickers. mEndDate becomes January 1 (month
        // 0) eleven years back, the earliest selectable day, so for a current year Y the range
        // runs from January 1 of Y-11 to December 31 of Y+9.
        Calendar mEndDate = Calendar.getInstance();
        mEndDate.set(mEndDate.get(Calendar.YEAR) - 11, 0, 1);
        Calendar mMaxDate = Calendar.getInstance();
        // Month 11 is December: the last selectable day is December 31, nine years after this one.
        mMaxDate.set(mMaxDate.get(Calendar.YEAR) + 9, 11, 31);
        // Arrival picker with date-only wheels; the chosen day is written as yyyy-MM-dd text, the
        // form that TimeBj can compare and addData sends as ArriveTime.
        daodaPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tv_daoda_time.setText(format.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(getResources().getColor(R.color.message_name_color))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.home_banner_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.message_name_color))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.message_content_color))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.home_message_text))//滚轮背景颜色 Night mode
                .setDate(mStartDate)// 如果不设置的话，默认是系统时间
                .setRangDate(mEndDate, mMaxDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();


        // Leave picker: the same setup as the arrival one, writing into tv_likai_time.
        likaiPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tv_likai_time.setText(format.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(getResources().getColor(R.color.message_name_color))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.home_banner_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.message_name_color))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.message_content_color))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.home_message_text))//滚轮背景颜色 Night mode
                .setDate(mStartDate)// 如果不设置的话，默认是系统时间
                .setRangDate(mEndDate, mMaxDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

    }


    /**
     * Redraws the payment selection and price labels from mPayType. Every icon is reset and the
     * CNY total written, then the matching case marks its icon, and case 4 rewrites both labels
     * with the US total. Example: tapping the PayPal row sets mPayType to 4 and both labels show
     * getUsAllPrice; tapping Alipay afterwards restores getAllPrice, because the reset runs before
     * the switch.
     */
    private void setPayType() {
        // Nothing changes until the exhibition extra has been read.
        if (mExhibitionPro == null) {
            return;
        }
        SystemPo systemInfoPo = UserDataUtil.getSystemInfoPo(mContext);
        if (systemInfoPo != null && systemInfoPo.getUsdCnyRate() != null) {
            mUsdPrice = systemInfoPo.getUsdCnyRate().getContent();
        }

        // Reset before the switch so that changing methods never leaves two icons selected.
        iv_select_yue.setImageResource(R.mipmap.pay_icon_unselect);
        iv_select_alipay.setImageResource(R.mipmap.pay_icon_unselect);
        iv_select_weixin.setImageResource(R.mipmap.pay_icon_unselect);
        iv_select_paypal.setImageResource(R.mipmap.pay_icon_unselect);

        tv_money.setText(mMeetingSettingParameter.getAllPrice() == null ? "" : "" + mMeetingSettingParameter.getAllPrice());
        tv_pricce.setText(mMeetingSettingParameter.getAllPrice() == null ? "" : "" + mMeetingSettingParameter.getAllPrice());

        switch (mPayType) {
            case 2:
                iv_select_alipay.setImageResource(R.mipmap.pay_icon_select);
                break;
            case 3:
                iv_select_weixin.setImageResource(R.mipmap.pay_icon_select);
                break;
            case 4:
                iv_select_paypal.setImageResource(R.mipmap.pay_icon_select);
                tv_money.setText(mMeetingSettingParameter.getUsAllPrice() == null ? "" : "" + mMeetingSettingParameter.getUsAllPrice());
                tv_pricce.setText(mMeetingSettingParameter.getUsAllPrice() == null ? "" : "" + mMeetingSettingParameter.getUsAllPrice());
                break;
            case 1:
                iv_select_yue.setImageResource(R.mipmap.pay_icon_select);
                break;
        }
    }

    /**
     * Shows the pay password popup. Only a non-empty value of exactly six characters is kept and
     * triggers addData; for any other value the callback does nothing.
     */
    public void inoutPsw() {
        /* 输入支付密码 */
        SelectPopupWindow take_photo = new SelectPopupWindow(this, new SelectPopupWindow.OnPopWindowClickListener() {
            @Override
            public void onPopWindowClickListener(String PayPassword, boolean isFinish) {
                if (!TextUtils.isEmpty(PayPassword) && PayPassword.length() == 6) {
                    mPayPassword = PayPassword;
                    addData();
                }
            }
        });
        // The y offset is the decor height minus the bottom of the visible frame, the part hidden
        // by the keyboard or system bars. With a height of 2000 and a visible bottom of 1400, the
        // popup is lifted 600 px so it sits above that area.
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int height = getWindow().getDecorView().getHeight();
        take_photo.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0,
                height - rect.bottom);
    }

    /**
     * Paints one choice of a two- or three-button group as selected. All given views are first
     * reset to the gray outline and text; then type 0 or 3 highlights view_one, 1 or 2 highlights
     * view, and 4 highlights view_two when present. For the sex buttons, mSex 1 highlights
     * tv_sex_men, 0 highlights tv_sex_women, and any other value leaves both gray.
     */
    private void setSelectTextView(TextView view, TextView view_one, TextView view_two, int type) {
        view.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        view_one.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        view.setTextColor(getResources().getColor(R.color.home_color_666666));
        view_one.setTextColor(getResources().getColor(R.color.home_color_666666));

        // view_two is optional, so the sex buttons pass null and only two views take part.
        if (view_two != null) {
            view_two.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
            view_two.setTextColor(getResources().getColor(R.color.home_color_666666));
        }

        switch (type) {
            case 0:
                view_one.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                view_one.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                view.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                view.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                view.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                view.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:

                view_one.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                view_one.setTextColor(getResources().getColor(R.color.white));
                break;
            case 4:
                if (view_two != null) {
                    view_two.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                    view_two.setTextColor(getResources().getColor(R.color.white));
                }
                break;
        }
    }

    /**
     * 点击事件监听
     *
     * @param id
     */
    @Override
    protected void onClick(int id) {
        closeKeyWord();
        switch (id) {
            // Payment rows only set mPayType and redraw through setPayType; the charge itself
            // happens after submit.
            case R.id.lly_pay_type_alipay:
                mPayType = 2;
                setPayType();
                break;
            case R.id.iv_add:
                // The gallery opens only after all four permissions are granted, and its pick
                // returns under request code 188; a denial leaves the screen unchanged.
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).build(),
                        new AcpListener() {

                            @Override
                            public void onGranted() {
                                PictureSelector.create(AddMeetinglActivity.this)
                                        .openGallery(PictureMimeType.ofAll())
                                        .maxSelectNum(1)
                                        .compress(true)
                                        .openClickSound(true)
                                        .forResult(188);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                // do nothing
                            }
                        });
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
                String daodatime = tv_daoda_time.getText().toString();
                String daodajiaotong = et_daoda_jiaotong.getText().toString();
                String daodabanci = et_daoda_banci.getText().toString();
                String likaitime = tv_likai_time.getText().toString();
                String likaijiaotong = et_likai_jiaotong.getText().toString();
                String likaibanci = et_likai_banci.getText().toString();
                String beizhu = et_beizhu.getText().toString();
                // Balance payment needs a pay password: with one set, the popup collects it and
                // calls addData; otherwise the dialog offers to go and set one. Online methods
                // submit straight away.
                if (mPayType == 1) {
                    if (mIsSetPayPassword) {
                        inoutPsw();
                    } else {
                        mDelDialog.show();
                        mDelDialog.setTitle("当前未设置支付密码 前往设置？");
                    }
                } else {
                    addData();
                }
                break;
            // The pickers are built in setListener, so they exist once that has run.
            case R.id.tv_daoda_time:
                daodaPickerView.show();
                break;
            case R.id.tv_likai_time:
                likaiPickerView.show();
                break;

            // mUserType comes from the profile response and is passed to the picker under the key
            // mUserType.
            case R.id.tv_select_compty_name:
                startActivityForResult(
                        new Intent(mContext, CompanySelectListActivity.class)
                                .putExtra("mUserType", mUserType), 900);

                break;
            // mSex follows the setSelectTextView mapping: 1 highlights men and 0 highlights women.
            case R.id.tv_sex_men:
                mSex = 1;
                setSelectTextView(tv_sex_men, tv_sex_women, null, 1);
                break;
            case R.id.tv_sex_women:
                mSex = 0;
                setSelectTextView(tv_sex_men, tv_sex_women, null, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is dropped before either PayPal or the company picker sees it.
        if (data == null) {
            return;
        }
        // Every result with data is first offered to PayPalHelper, whose callbacks drive the
        // PayPal flow: a confirmed payment stores the trade number and reports it to the server
        // through updatePayState.
        PayPalHelper.getInstance().confirmPayResult(mContext, requestCode, resultCode, data, new PayPalHelper.DoResult() {
            @Override
            public void confirmSuccess(String tradeNo) {
                mTradeNo = tradeNo;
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

        // Request 900 is the company picker; its CompanyInfoPo only replaces the company name
        // field.
        if (requestCode == 900) {
            CompanyInfoPo mCompanyInfoPo = (CompanyInfoPo) data.getSerializableExtra("INTENT_REQUEST_DATA");
            if (mCompanyInfoPo != null) {
                et_compty_user_name.setText(mCompanyInfoPo.getName());
            }
        }
    }


    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBeanList, int whatCode) {
        if (PresenterUtil.CONTENT1_101 == whatCode) {

        }
    }

    /**
     * Set on the first timer tick so that the loading dialog is shown only once per screen.
     */
    private boolean mIsPAYmsg;

    /**
     * 1 for men and 0 for women, per the sex buttons; replaced by the profile's sex and sent as
     * Sex.
     */
    private int mSex = 1;


    /**
     * Routes presenter replies by whatCode: the detail poll, the profile, the pay request and the
     * PayPal check each have their own branch.
     */
    @Override
    public void responseObjSuc(BaseBean baseBean, int whatCode) {
        if (PresenterUtil.GET_HOMELIST_CODE == whatCode) {
            // The server copy replaces the intent one, so later polls use its Id. Registration
            // counts as done only once it carries a non-empty sign-in id; then polling stops and
            // the success screen receives both objects.
            mExhibitionPro = (ExhibitionPro) baseBean;
            if (mExhibitionPro != null && !TextUtils.isEmpty(mExhibitionPro.getSignInId())) {
                DialogUtil.DismissDialogLiading();
                // Cancelled before finishing, so no further poll ticks run against a closing
                // screen.
                timer.cancel();
                Intent intent = new Intent(mContext, AddMeetinglSuccessActivity.class);
                intent.putExtra("REQUEST_CODE_DATA", mExhibitionPro);
                intent.putExtra("REQUEST_CODE_PARAMETER", mMeetingSettingParameter);
                startActivity(intent);
                finish();
            }
        } else if (PresenterUtil.HOME_INDEX == whatCode) {
            UserPro mUserPo = (UserPro) baseBean;
            // True only when canPay is exactly 1.
            mIsSetPayPassword = !(mUserPo.getCanPay() != 1);
            // The profile is cached and broadcast under the UserInfo tag, so other subscribers
            // receive the refreshed data.
            mFileCache.put("LOGIN_USER_DATA", mUserPo);
            EventBus.getDefault().post(mUserPo, "UserInfo");

            mUserType = mUserPo.getUserType();
            et_user_name.setText(mUserPo.getRealName());

            if (mUserPo.getMobile() != null) {
                et_user_tel.setText(mUserPo.getMobile());
            }

            et_compty_user_name.setText(mUserPo.getCompanyName());
            et_compty_zhiwu_name.setText(mUserPo.getJob());

            // For example, a cash value of 100 shows as 余额支付（余额: 100元).
            tv_money_yue.setText("余额支付（余额: " + mUserPo.getCash() + "元)");
            mSex = mUserPo.getSex();
            // Any sex value other than 0 or 1 leaves both buttons gray, per setSelectTextView.
            setSelectTextView(tv_sex_men, tv_sex_women, null, mSex);

        } else if (PresenterUtil.CONTENT1_104 == whatCode) {
            // Pay reply: the order id is saved for polling, the loading dialog is closed, and the
            // payment continues by method. Balance has no client-side payment step, so polling
            // starts at once.
            PayData mPayInfoPo = (PayData) baseBean;
            OrderId = mPayInfoPo.getOrderId();
            DialogUtil.DismissDialogLiading();
            switch (mPayType) {
                case 1:
                    timer.start();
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

        } else if (PresenterUtil.PAY_STATE == whatCode) {
            // The PayPal check was accepted; polling now runs until the detail shows a sign-in id.
            timer.start();
        }
    }

    @Override
    public void showProcess(boolean isShow) {

    }

    @Override
    public void showErrorInfo(int mErrorCode, String msg) {
        DialogUtil.DismissDialogLiading();
        // A 401 closes the screen; any other error only dismisses the loading dialog.
        if (mErrorCode == 401) {
            finish();
        }
    }

    @Override
    public void startHtppDtata() {
        // Requests the meeting detail for the current Id and OrderId on every timer tick;
        // responseObjSuc treats a non-empty sign-in id in it as the end of registration.
        if (mExhibitionPro != null) {
            Map<String, String> mTreeMap = new HashMap<>();
            mTreeMap.put("Id", mExhibitionPro.getId() + "");
            mTreeMap.put("OrderId", OrderId);

            Type type = new TypeReference<ExhibitionPro>() {
            }.getType();

            mPresenter.queryPostHttpData(mTreeMap, type,
                    "https://api.app.example/app/base_show/Detail",
                    PresenterUtil.GET_HOMELIST_CODE);
        }
    }

    @Override
    public void startData() {

    }

    private void getPlayState() {
        // Asks the order check endpoint about OrderId; the reply is typed as ExhibitionPro and
        // tagged with code 1.
        Map<String, String> mTreeMap = new HashMap<>();
        mTreeMap.put("orderNo", OrderId);
        Type type = new TypeReference<ExhibitionPro>() {
        }.getType();
        mPresenter.queryPostHttpData(mTreeMap, type,
                "https://api.app.example/app/common/checkorder", 1);
    }

    /**
     * Polls for up to 60 s, once every 5 s: CountDownTimer fires onTick right after start and then
     * at each interval, so about 12 rounds of checks run before onFinish gives up and closes the
     * screen.
     */
    private final CountDownTimer timer = new CountDownTimer(60000, 5000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Only the first tick shows the dialog; mIsPAYmsg is never reset, so the dialog stays
            // until a reply or an error dismisses it.
            if (!mIsPAYmsg) {
                mIsPAYmsg = true;
                DialogUtil.ShowDialogTitleLiading(mContext, "正在获取支付状态请稍后...", false);
            }
            // Both requests go out on each tick; the detail reply, handled under
            // GET_HOMELIST_CODE, is what ends the wait once it has a sign-in id.
            getPlayState();
            startHtppDtata();
        }

        @Override
        public void onFinish() {
            // Timeout without a sign-in id: the user is told to check again later and the screen
            // closes.
            ToastUtil.TextNewToast(mContext, "请稍后查询支付状态");
            finish();
        }
    };

    /**
     * Compares two date strings by plain string order. Returns 1 when time1 sorts later, 2 when
     * earlier, 0 when equal, and -1 when the comparison throws, as with a null argument. For
     * zero-padded yyyy-MM-dd text, which the pickers write, string order matches calendar order.
     */
    private int TimeBj(String time1, String time2) {
        try {
            if (time1.compareTo(time2) > 0) {
                return 1;
            }
            if (time1.compareTo(time2) < 0) {
                return 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * Builds the registration and payment request from the form and the meeting settings and posts
     * it; the reply arrives in responseObjSuc under CONTENT1_104 and drives the chosen payment.
     * The loading dialog shown here is dismissed by that reply or by showErrorInfo.
     */
    private void addData() {
        String ddd = tv_daoda_time.getText().toString();
        String jt = et_daoda_jiaotong.getText().toString();
        String cc = et_daoda_banci.getText().toString();
        String lll = tv_likai_time.getText().toString();
        String jtt = et_likai_jiaotong.getText().toString();
        String ccc = et_likai_banci.getText().toString();
        String rr = et_beizhu.getText().toString();
        String userName = et_user_name.getText().toString();
        String userTel = et_user_tel.getText().toString();
        String compty = et_compty_user_name.getText().toString();
        String zhiwu = et_compty_zhiwu_name.getText().toString();

        // Untouched date fields still show their prompt text, which is sent as an empty time
        // instead.
        if (ddd.equals("请选择到达时间")) {
            ddd = "";
        }

        if (lll.equals("请选择离开时间")) {
            lll = "";
        }


        if (TextUtils.isEmpty(userTel)) {
            ToastUtil.TextNewToast(mContext, "请输入手机号");
            return;
        }

        DialogUtil.ShowDialogLiading(mContext, false);
        Map<String, String> mTreeMap = new HashMap<>();
        // PayType uses the same 1 to 4 codes as mPayType; PayPassword is whatever the popup last
        // accepted, or null.
        mTreeMap.put("PayType", mPayType + "");
        mTreeMap.put("PayPassword", mPayPassword);
        mTreeMap.put("Remark", rr);
        // MeetingId is left out entirely when there is no exhibition.
        if (mExhibitionPro != null) {
            mTreeMap.put("MeetingId", mExhibitionPro.getId());
        }
        mTreeMap.put("ArriveTime", ddd);
        mTreeMap.put("ArriveStyle", jt);
        mTreeMap.put("ArriveNo", cc);
        mTreeMap.put("LeaveTime", lll);
        mTreeMap.put("LeaveStyle", jtt);
        mTreeMap.put("LeaveNo", ccc);
        mTreeMap.put("Name", userName);
        mTreeMap.put("Sex", mSex + "");
        mTreeMap.put("Mobile", userTel);
        mTreeMap.put("CompanyName", compty);
        mTreeMap.put("Job", zhiwu);
        mTreeMap.put("RoleId", mMeetingSettingParameter.getRoleId());
        mTreeMap.put("CounterId", mMeetingSettingParameter.getCounterId());
        mTreeMap.put("RoomId", mMeetingSettingParameter.getRoomId());
        mTreeMap.put("RoomDayCount", mMeetingSettingParameter.getRoomDayCount());
        // Cash is sent from getPayPrice, the value that decides in initData whether online methods
        // appear, while the labels show getAllPrice.
        mTreeMap.put("Cash", mMeetingSettingParameter.getPayPrice() + "");
        mTreeMap.put("PersonCount", mMeetingSettingParameter.getPersonCount() + "");
        Type type = new TypeReference<PayData>() {
        }.getType();
        mPresenter.queryPostHttpData(mTreeMap, type,
                "https://api.app.example/app/base_show/pay", PresenterUtil.CONTENT1_104);
    }


    private void getUserInfo() {
        // Fetches the logged-in profile with no parameters; the HOME_INDEX branch fills the form
        // and the pay password flag.
        Map<String, String> mTreeMap = new HashMap<>();
        Type type = new TypeReference<UserPro>() {
        }.getType();
        mPresenter.queryPostHttpData(mTreeMap, type,
                "https://api.app.example/app/center/userdetail", PresenterUtil.HOME_INDEX);

    }

    /**
     * 更新支付状态
     */
    private void updatePayState() {
        // Reports a confirmed PayPal payment using mOrderNo from the PayPal order data and
        // mTradeNo from the confirmation; the PAY_STATE reply then starts polling.
        DialogUtil.ShowDialogLiading(mContext, false);
        Map<String, String> mTreeMap = new HashMap<>();
        mTreeMap.put("OrderNo", mOrderNo);
        mTreeMap.put("TradeNo", mTradeNo);
        Type type = new TypeReference<UserPro>() {
        }.getType();
        mPresenter.queryPostHttpData(mTreeMap, type,
                "https://api.app.example/app/common/paypalcheck", PresenterUtil.PAY_STATE);
    }

    @Override
    protected String getActivityTitle() {
        return "我要报名";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_meeting_add_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume also updates mIsSetPayPassword after the user returns from
        // PayPasswordSMSActivity.
        getUserInfo();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registration lets payInfo receive the WEIXINPAY_OK event.
        return true;
    }

    //-----------------------alipay--------------------------------

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler is created along with the activity on the main thread, so Alipay results
            // posted from the pay thread are handled there; what 1 is the code alipay uses for its
            // result.
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult mPayResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = mPayResult.getResult();//同步返回需要验证的信息
                String resultStatus = mPayResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Gson gson = new Gson();
                    // A 9000 result is parsed into PayInfo and polling starts; the server poll,
                    // not this local result, confirms the registration.
                    PayInfo mPayInfo = gson.fromJson(resultInfo,
                            new TypeToken<PayInfo>() {
                            }.getType());
                    mPayInfo.getAlipay_trade_app_pay_response();
                    timer.start();
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        // Any non-9000 result only shows a toast and does not start polling.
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
            }
        }
    };

    /**************************
     * 微信支付
     *******************/

    public void weixinpay(final PayData mPayInfoPo) {
        // Fills a WeChat PayReq from the pay reply and passes it to api.sendReq; payInfo,
        // subscribed to WEIXINPAY_OK, starts polling when that event arrives.
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取支付信息失败,请稍后！");
            return;
        }

        PayReq request = new PayReq();
        request.appId = mPayInfoPo.getAppId();
        request.partnerId = mPayInfoPo.getPartnerId();
        request.prepayId = mPayInfoPo.getPrepayId() + "";
        request.nonceStr = mPayInfoPo.getNonceStr();
        request.timeStamp = mPayInfoPo.getTimeStamp();
        // Fixed package value used for WeChat app payments.
        request.packageValue = "Sign=WXPay";
        request.sign = mPayInfoPo.getSign();
        api.sendReq(request);

    }

    /**************************
     * paypal支付
     *******************************/

    private void paypal(PayData mPayInfoPo) {
        // The sku is stored as mOrderNo before the checks so that updatePayState can report it
        // later.
        mOrderNo = mPayInfoPo.getSku();

        // A price that is not above zero, such as 0.00, or a null sku returns here without opening
        // PayPal.
        if (!(Double.parseDouble(mPayInfoPo.getPrice()) > 0) || mOrderNo == null) {
            return;
        }

        // BigDecimal built from the price text keeps the amount exact; the payment is a sale in
        // the currency from the reply.
        PayPalPayment mPayment = new PayPalPayment(new BigDecimal(mPayInfoPo.getPrice()), mPayInfoPo.getCurrency(), mPayInfoPo.getName(), "sale");
        mPayment.custom(mPayInfoPo.getCustom());

        PayPalHelper.getInstance().doPayPalPay(mContext, mPayment);

    }

    /**************************
     * 支付宝支付
     *******************/

    public void alipay(final PayData mPayInfoPo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map to mHandler as message 1.
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取充值信息失败,请稍后！");
            return;
        }

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Checked again inside the thread; an empty order string ends the thread without
                // sending a message, so no toast or polling follows.
                if (mPayInfoPo == null || TextUtils.isEmpty(mPayInfoPo.getAlipay())) {
                    return;
                }
                PayTask alipay = new PayTask(AddMeetinglActivity.this);
                Map<String, String> result = alipay.payV2(mPayInfoPo.getAlipay(), true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Delivered on the posting thread; the event's string is ignored and polling simply starts.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "WEIXINPAY_OK")
    public void payInfo(String code) {

        timer.start();

    }

    @Override
    protected void onDestroy() {
        // Pairs with startPayPalService in initData; the timer is cancelled so that no poll or
        // finish runs after destroy.
        PayPalHelper.getInstance().stopPayPalService(mContext);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
