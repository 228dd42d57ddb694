/*
 * Shows the detail of a meeting sign-up that has already succeeded. The event header comes from
 * the intent; the order's travel, contact, price and remark data, a scan-time list and a rotating
 * sign-in QR code come from the server. Every request goes through mPresenter with a result code,
 * and each answer returns to responseObjSuc, which switches on that code to fill views or close
 * the screen. Each onResume reloads the order and the user profile. The order answer sets the QR
 * lifetime and asks for a QR code, and that answer starts a countdown that requests a fresh code
 * when it expires. Cancelling the sign-up checks the pay-password flag from the profile answer,
 * collects a six-character password and posts the cancel request.
 */
package com.raltevex.abroad.views.activity.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionOrderPro;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DelDialog;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ImageUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ScreenUtil;
import com.raltevex.abroad.utils.ShowDefMessagDialog;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.activity.adapter.StatisticsMettingTimeListAdapter;
import com.raltevex.abroad.views.activity.user.PayPasswordSMSActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.raltevex.abroad.views.widget.psswindow.SelectPopupWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AddMeetinglSuccessDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * Intent extra key for the ExhibitionPro to show; initData reads it with getSerializableExtra,
     * and it may be absent, leaving mExhibitionPro null.
     */
    public static final String REQUEST_CODE_DATA = "REQUEST_CODE_DATA";

    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_news_type)
    TextView tv_news_type;
    @BindView(R.id.tv_ydl)
    TextView tv_ydl;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.tv_del_order)
    TextView tv_del_order;
    @BindView(R.id.tv_daoda_time)
    TextView tv_daoda_time;
    @BindView(R.id.tv_likai_time)
    TextView tv_likai_time;
    @BindView(R.id.et_daoda_banci)
    TextView et_daoda_banci;
    @BindView(R.id.et_daoda_jiaotong)
    TextView et_daoda_jiaotong;
    @BindView(R.id.et_likai_banci)
    TextView et_likai_banci;
    @BindView(R.id.et_likai_jiaotong)
    TextView et_likai_jiaotong;
    @BindView(R.id.iv_ewm)
    ImageView iv_ewm;
    @BindView(R.id.tv_qr_time)
    TextView tv_qr_time;
    @BindView(R.id.tv_qd_stu)
    TextView tv_qd_stu;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_gongs)
    TextView tv_gongs;
    @BindView(R.id.tv_jl)
    TextView tv_jl;
    @BindView(R.id.et_beizhu)
    EditText et_beizhu;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    @BindView(R.id.tv_beizhu1)
    TextView tv_beizhu1;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.lly_meeting_price)
    LinearLayout lly_meeting_price;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.tv_open1)
    TextView tv_open1;
    @BindView(R.id.tv_open2)
    TextView tv_open2;

    public static final String REQUEST_CODE_PARAMETER = "REQUEST_CODE_PARAMETER";

    /**
     * Event passed in through the intent; when null, the header, the list and every request that
     * needs its ids are skipped.
     */
    private ExhibitionPro mExhibitionPro;
    private StatisticsMettingTimeListAdapter mAdapter;
    /**
     * mList and mAdapter are created only when mExhibitionPro is non-null, and getStaticinfo,
     * whose answer fills them, has the same guard.
     */
    private List<ExhibitionPro> mList;


    private DelDialog mDelDialog;
    private ShowDefMessagDialog mShowDefMessagDialog;

    /**
     * Refund flag from the last order answer; it stays 0 until that answer arrives, so the cancel
     * dialog shows the no-refund text before then.
     */
    private int IsRefund;
    private String mOrderId;

    @Override
    protected void getContentPresenterImp() {
        // The instance is not kept here; mPresenter is only assigned in setPresenter.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mExhibitionPro = (ExhibitionPro) getIntent().getSerializableExtra(REQUEST_CODE_DATA);
        mDelDialog = new DelDialog(mContext);
        // Cancel confirmation dialog; its confirm button leads either to the set-password dialog
        // or to the password popup, depending on mIsSetPayPassword.
        mDelDialog.setcancel_btn("取消");
        mDelDialog.setsure_btn("继续");
        mDelDialog.setItemClick(new DelDialog.ItemClick() {
            @Override
            public void sureBtn() {

                // mIsSetPayPassword stays false until the HOME_INDEX answer reports canPay 1, so a
                // tap before the profile arrives takes this branch.
                if(!mIsSetPayPassword){
                    mPayDialog.show();
                    mPayDialog.setTitle("当前未设置支付密码 前往设置？");
                }else{
                    inoutPsw();
                }


            }
        });


        mShowDefMessagDialog = new ShowDefMessagDialog(mContext);

        // Dialog asking the user to set a pay password; confirming opens PayPasswordSMSActivity,
        // and the profile reload in onResume refreshes the flag on return.
        mPayDialog = new DelDialog(mContext);
        mPayDialog.setItemClick(new DelDialog.ItemClick() {
            @Override
            public void sureBtn() {

                startActivity(new Intent(mContext,PayPasswordSMSActivity.class));
            }
        });


        if (mExhibitionPro != null) {

            ImageUtil.loadPicture(mContext, iv_image, mExhibitionPro.getShowImgStr(), 0);

            tv_title.setText(mExhibitionPro.getTitle());
            tv_news_type.setText(mExhibitionPro.getAddress());
            tv_ydl.setText(mExhibitionPro.getStartTime());

            // The cancel button becomes visible only when an event was passed in, matching the
            // guard in delOrder.
            tv_del_order.setVisibility(View.VISIBLE);

            mList = new ArrayList<>();

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setHasFixedSize(true);
            // With nested scrolling off, the RecyclerView does not join nested scrolling with a
            // scrolling parent.
            recyclerview.setNestedScrollingEnabled(false);

            //创建适配器
            mAdapter = new StatisticsMettingTimeListAdapter(mList);
            recyclerview.setAdapter(mAdapter);

        }

    }


    /**
     * 输入支付密码
     */
    public void inoutPsw() {
        // The popup callback acts only on a non-empty six-character entry: it stores it in
        // mPayPassword, shows the loading dialog and calls delOrder. Any other length is ignored
        // without a message. showErrorInfo or showProcess later dismisses the loading dialog.
        SelectPopupWindow popupWindow = new SelectPopupWindow(this, new SelectPopupWindow.OnPopWindowClickListener() {
            @Override
            public void onPopWindowClickListener(String psw, boolean is) {
                if (!TextUtils.isEmpty(psw) && psw.length() == 6) {
                    mPayPassword = psw;
                    DialogUtil.ShowDialogLiading(mContext, false);
                    delOrder();
                }
            }
        });

        //获取Activity中的窗体
        Window window = getWindow();
        //获取显示区域的矩形
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        // This is the full decor view height. Subtracting the bottom of the visible frame gives
        // the height covered below it. For example, a 2340 px decor with a visible bottom of 2214
        // gives 126, so the popup is lifted 126 px above the window's bottom edge.
        int navigationHeight = getWindow().getDecorView().getHeight();
        //设置popwindow显示位置
        popupWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM, 0, navigationHeight - rect.bottom);
    }


    /**
     * Lifetime of one QR code in seconds; the order answer replaces it with getQrTime, and setTime
     * resets it to 30 when it is 0.
     */
    private int mQrTime = 30;
    /**
     * The single live countdown; setTime cancels any earlier timer before creating a new one, so
     * only one timer drives tv_qr_time.
     */
    private CountDownTimer mTimer;

    /**
     * Counts mQrTime seconds down, ticking every second. With 30 seconds the timer runs 30200 ms,
     * so the first tick, fired at once, divides to 30 rather than 29.
     */
    private void setTime() {
        if (mQrTime == 0) {
            mQrTime = 30;
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        mTimer = new CountDownTimer(mQrTime * 1000 + 200, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tv_qr_time != null) {
                    // The remaining seconds are millisUntilFinished divided as integers, e.g.
                    // 12750 ms shows 12. They are wrapped in red big-font tags that Html.fromHtml
                    // turns into styled text.
                    String result = "提示<br/> 此二维码用于签到" + "<font color='" + "#EA0000" + "'><big>" + (millisUntilFinished / 1000) + "</big></font>秒后失效。<br/> " + "组委会有权审核及取消您的报名资格。";
                    tv_qr_time.setText(Html.fromHtml(result));
                }

            }

            @Override
            public void onFinish() {
                // On expiry the same timer restarts at once and a new QR code is requested. When
                // that answer arrives, setTime cancels this timer and starts a fresh one from the
                // current mQrTime. The null check skips this once onDestroy has cleared mTimer.
                if (mTimer != null) {
                    mTimer.start();
                    getQR();
                }
            }
        };
        mTimer.start();
    }

    @Override
    protected void setListener() {
        tv_likai_time.setOnClickListener(this);
        tv_update.setOnClickListener(this);
        tv_del_order.setOnClickListener(this);
        tv_open1.setOnClickListener(this);
        tv_open2.setOnClickListener(this);


        // The scan-time statistics load here, while the order and the profile reload on every
        // resume.
        getStaticinfo();

    }

    /**
     * Last QR string received; open1 and open2 send it as the qr parameter, and it stays null
     * until the first non-empty QR answer.
     */
    private String mQr;

    /**
     * 显示二维码扫描后推送的消息
     */
    @Subscriber(mode = ThreadMode.POST, tag = "INTENT_QR_CODE")
    private void getData(String body) {

        // Runs on the posting thread for posts tagged INTENT_QR_CODE and shows the posted text as
        // the dialog title.
        if(mShowDefMessagDialog != null){
            mShowDefMessagDialog.show();
            mShowDefMessagDialog.setTitle(body);
        }

    }

    /**
     * Set from the HOME_INDEX answer; mPayPassword holds the six-character popup entry until
     * delOrder sends it.
     */
    private boolean mIsSetPayPassword;
    private DelDialog mPayDialog;
    private String mPayPassword;
    @Override
    protected void onClick(int id) {
        closeKeyWord();
        switch (id) {
            // Requests audio, storage and camera permissions. When they are granted, it opens the
            // picker for one compressed item of any media type with request code CHOOSE_REQUEST; a
            // denial does nothing.
            case R.id.iv_add:
                //调用系统相机申请拍照权限回调
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // fire on main thread
                        PictureSelector.create(AddMeetinglSuccessDetailActivity.this)
                                .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .maxSelectNum(1)// 最大图片选择数量 int
                                .compress(true)// 是否压缩 true or false
                                .openClickSound(true)// 是否开启点击声音 true or false
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });

                break;
            case R.id.tv_del_order:
                // A non-zero IsRefund picks the text saying the fee returns to the balance; zero
                // picks the text saying it is not refunded.
                String text = IsRefund != 0 ? "撤销报名后,报名费退回余额，请确定是否需要继续？" : "撤销报名后，不会退还报名费，请确定是否需要继续？";
                mDelDialog.show();
                mDelDialog.setTitle(text);
                break;
            case R.id.tv_open1:
                open1();
                break;
            case R.id.tv_open2:
                open2();
                break;
            case R.id.tv_update:
                updataMsg();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected String getActivityTitle() {
        return "报名成功";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_meeting_add_success_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.CONTENT1_101 == code) {
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

        // Answers are told apart only by the code sent with each request: GET_HOMELIST_CODE from
        // startHtppDtata, CONTENT1_103 from delOrder, HOME_INDEX from getUserInfo, CONTENT1_105
        // from getQR, CONTENT1_106 from getStaticinfo, CONTENT1_107 from updataMsg.
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            ExhibitionOrderPro mExhibitionOrderPro = (ExhibitionOrderPro) baseBean;

            tv_daoda_time.setText(mExhibitionOrderPro.getArriveTime());
            et_daoda_jiaotong.setText(mExhibitionOrderPro.getArriveStyle());
            et_daoda_banci.setText(mExhibitionOrderPro.getArriveNo());

            tv_likai_time.setText(mExhibitionOrderPro.getLeaveTime());
            et_likai_jiaotong.setText(mExhibitionOrderPro.getLeaveStyle());
            et_likai_banci.setText(mExhibitionOrderPro.getLeaveNo());

            // The sign-in status text is fixed and does not depend on the order data.
            tv_qd_stu.setText("您还未签到");

            // All three remark views are hidden first and then shown by the checks below, so a
            // repeat answer from a later resume starts from a clean state.
            et_beizhu.setVisibility(View.GONE);
            tv_beizhu.setVisibility(View.GONE);
            tv_beizhu1.setVisibility(View.GONE);

            // The edit box shows only while Remark1 is empty; once Remark1 is set, tv_update is
            // hidden too, so this remark can be entered only once.
            if(TextUtils.isEmpty(mExhibitionOrderPro.getRemark1())){
                et_beizhu.setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(mExhibitionOrderPro.getRemark())){
                tv_beizhu.setVisibility(View.VISIBLE);
                String time= "";
                // Only a time string longer than five characters is cut, losing its first five
                // characters; e.g. "abcdefgh" becomes "fgh". Otherwise the line starts with ": ".
                if(!TextUtils.isEmpty(mExhibitionOrderPro.getRemarkTimeStr()) && mExhibitionOrderPro.getRemarkTimeStr().length() > 5){
                    time = mExhibitionOrderPro.getRemarkTimeStr().substring(5);
                }
                tv_beizhu.setText( time+ ": " + mExhibitionOrderPro.getRemark());
            }

            if(!TextUtils.isEmpty(mExhibitionOrderPro.getRemark1())){

                tv_beizhu1.setVisibility(View.VISIBLE);
                String time= "";
                if(!TextUtils.isEmpty(mExhibitionOrderPro.getRemark1TimeStr()) && mExhibitionOrderPro.getRemark1TimeStr().length() > 5){
                    time = mExhibitionOrderPro.getRemark1TimeStr().substring(5);
                }
                tv_beizhu1.setText(time + ": " + mExhibitionOrderPro.getRemark1());
                tv_update.setVisibility(View.GONE);
            }
            // Kept for the cancel dialog text; both values are overwritten on every order answer.
            IsRefund = mExhibitionOrderPro.getIsRefund();
            mOrderId = mExhibitionOrderPro.getOrderId();

            // A null total shows as an empty string instead of the text "null".
            tv_price.setText(mExhibitionOrderPro.getAllPrice() == null ? "" : mExhibitionOrderPro.getAllPrice() + "");


            // Cleared before adding, so answers from repeated resumes don't stack rows; each line
            // becomes an inflated view_role_text row with 20 px top padding.
            lly_meeting_price.removeAllViews();
            if (mExhibitionOrderPro.getShowLines() != null) {
                for (String title : mExhibitionOrderPro.getShowLines()) {
                    LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.view_role_text, null);
                    TextView tv_room_tag = view.findViewById(R.id.tv_room_tag);
                    tv_room_tag.setPadding(0, 20, 0, 0);
                    tv_room_tag.setText(title);
                    lly_meeting_price.addView(view);
                }
            }

            tv_username.setText(mExhibitionOrderPro.getName());
            tv_gender.setText(mExhibitionOrderPro.getSexStr());
            tv_tel.setText(mExhibitionOrderPro.getMobile());
            tv_gongs.setText(mExhibitionOrderPro.getCompanyName());
            tv_jl.setText(mExhibitionOrderPro.getJob());


            // The QR lifetime comes from the order, so the QR code is requested only after the
            // order arrives, and again after every resume.
            mQrTime = mExhibitionOrderPro.getQrTime();
            getQR();

        } else if (PresenterUtil.CONTENT1_103 == code) {
            ToastUtil.TextNewToast(mContext, "取消报名成功");
            finish();
        } else if(PresenterUtil.HOME_INDEX == code){
            UserPro mUserPro = (UserPro) baseBean;

            // Only canPay equal to 1 counts as having a pay password; any other value sends the
            // cancel flow to the set-password dialog.
            mIsSetPayPassword = mUserPro.getCanPay() == 1;

            // Caches the profile under LOGIN_USER_DATA and posts it under tag UserInfo for other
            // subscribers.
            mFileCache.put("LOGIN_USER_DATA", mUserPro);
            EventBus.getDefault().post(mUserPro, "UserInfo");

        } else if (PresenterUtil.CONTENT1_105 == code) {
            UserPro mUserPro = (UserPro) baseBean;

            // An empty QR leaves the old image and timer untouched. Otherwise the code is drawn as
            // a 138 dp square bitmap, the hint text is shown and the countdown restarts.
            if (!TextUtils.isEmpty(mUserPro.getQR())) {

                mQr = mUserPro.getQR();
                iv_ewm.setImageBitmap(CodeUtils.createImage(mUserPro.getQR(), ScreenUtil.dip2px(138, mContext), ScreenUtil.dip2px(138, mContext), null));
                tv_qr_time.setVisibility(View.VISIBLE);

                setTime();
            }

        } else if (PresenterUtil.CONTENT1_106 == code) {

            ExhibitionPro mExhibitionPro = (ExhibitionPro) baseBean;
            List<ExhibitionPro> mXInfolist = mExhibitionPro.getList();
            // Replaces the list contents; a null list from the server leaves the table empty.
            mList.clear();
            if (mXInfolist != null) mList.addAll(mXInfolist);
            mAdapter.notifyDataSetChanged();

        } else if (PresenterUtil.CONTENT1_107 == code) {
            ToastUtil.TextNewToast(mContext, "修改成功");
            finish();

        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Both this callback and showProcess only dismiss the loading dialog opened by the
        // password popup.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean flag) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startHtppDtata() {
        // Looks up the order with the event's SignInId sent as OrderId; the answer returns under
        // GET_HOMELIST_CODE.
        if (mExhibitionPro != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("OrderId", mExhibitionPro.getSignInId() + "");
            mPresenter.queryPostHttpData(params, new TypeReference<ExhibitionOrderPro>() {
            }.getType(), "https://api.example/app/base_show/getsignupinfo", PresenterUtil.GET_HOMELIST_CODE);

        }
    }

    @Override
    public void startData() {

    }


    /**
     * 开门1
     */
    private void open1() {
        // open1 and open2 differ only in actindex, 1 here and 0 there; both send mQr and a fixed
        // mac value with result code 10000.
        HttpParams params = new HttpParams();
        params.put("qr", mQr);
        params.put("actindex", 1);
        params.put("mac", "0004A3D5A62D");
        mPresenter.queryGetHttpData(params, new TypeReference<ExhibitionOrderPro>() {
        }.getType(), "https://api-test.example/test/SearchCardTest", 10000);
    }

    /**
     * 开门2
     */
    private void open2() {
        HttpParams params = new HttpParams();
        params.put("qr", mQr);
        params.put("actindex", 0);
        params.put("mac", "0004A3D5A62D");
        mPresenter.queryGetHttpData(params, new TypeReference<ExhibitionOrderPro>() {
        }.getType(), "https://api-test.example/test/SearchCardTest", 10000);
    }


    /**
     * 取消报名
     */
    private void delOrder() {
        // Called only after the popup accepted six characters; it sends the event Id together with
        // that password, and success finishes the screen.
        if (mExhibitionPro != null) {

            HashMap<String, String> params = new HashMap<>();
            params.put("Id", mExhibitionPro.getId() + "");
            params.put("PayPassword", mPayPassword);
            mPresenter.queryPostHttpData(params, new TypeReference<ExhibitionOrderPro>() {
            }.getType(), "https://api.example/app/base_show/cancel", PresenterUtil.CONTENT1_103);

        }
    }

    private void getUserInfo() {
        // Sends an empty parameter map; the answer sets mIsSetPayPassword and refreshes the cached
        // user.
        HashMap<String, String> params = new HashMap<>();
        mPresenter.queryPostHttpData(params, new TypeReference<UserPro>() {
        }.getType(), "https://api.example/app/center/userdetail", PresenterUtil.HOME_INDEX);
    }

    /**
     * 获得二维码
     */
    private void getQR() {
        // Keyed by the event Id as meetingId; it runs after each order answer and each time the
        // countdown expires.
        if (mExhibitionPro != null) {

            HashMap<String, String> params = new HashMap<>();
            params.put("meetingId", mExhibitionPro.getId() + "");
            mPresenter.queryPostHttpData(params, new TypeReference<UserPro>() {
            }.getType(), "https://api.example/app/base_show/qr", PresenterUtil.CONTENT1_105);

        }
    }

    /**
     * 获取会议扫码时间统计
     */
    private void getStaticinfo() {
        if (mExhibitionPro != null) {


            HashMap<String, String> params = new HashMap<>();
            // Keyed by the event Id as MeetingId; the answer replaces mList under CONTENT1_106.
            params.put("MeetingId", mExhibitionPro.getId() + "");
            mPresenter.queryPostHttpData(params, new TypeReference<ExhibitionPro>() {
            }.getType(), "https://api.example/app/meeting_scan_time/staticinfo", PresenterUtil.CONTENT1_106);
        }
    }

    /**
     * 修改报名备注
     */
    private void updataMsg() {
        // The remark is sent as typed, even when empty, under the same SignInId used for the order
        // lookup; success closes the screen.
        String remker = et_beizhu.getText().toString();
        if (mExhibitionPro != null) {

            HashMap<String, String> params = new HashMap<>();
            params.put("Id", mExhibitionPro.getSignInId());
            params.put("Remark1", remker);
            mPresenter.queryPostHttpData(params, new TypeReference<ExhibitionPro>() {
            }.getType(), "https://api.example/App/Base_Show/UpdateRemark", PresenterUtil.CONTENT1_107);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the order, and through it the QR code, plus the profile. The screen
        // is kept on while this activity is shown, so the QR code stays visible.
        startHtppDtata();
        getUserInfo();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        // The keep-on flag is cleared and the timer cancelled before super, so no tick or QR
        // request follows destruction.
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        super.onDestroy();

    }

}
