/*
 * Lets a signed-in user complete or draft their personal and company profile: name, sex, birth
 * year and month-day, job, company details, business-licence pictures, an authorization file and a
 * logo. initData builds the date pickers and the picture grid, reads cached system settings and
 * the cached user, and offers to restore a saved draft through setUserInfo. Each picture is picked
 * through PicSelect, uploaded by uploadNext and routed back by responseObjSuc according to
 * mUpdateType. Saving runs addUser, whose USER_REGISTER response triggers getUserInfo; the
 * HOME_INDEX response caches the refreshed user and closes the page, sometimes after a notice.
 * Company data arrives through onActivityResult with request code 900, and city data arrives
 * through the event-bus subscriber getCityInfo.
 */
package com.raltevex.abroad.views.activity.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.CityInfoPo;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.images.PhotoSendPo;
import com.raltevex.abroad.model.entity.project.CompanyInfoPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ImageUtil;
import com.raltevex.abroad.utils.MsgDialog;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.SolveEditTextScrollClash;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.adapter.image.UploadImgGridAdapter;
import com.raltevex.abroad.views.activity.home.SelectCityListActivity;
import com.raltevex.abroad.views.activity.home.image.ImagePagerActivity;
import com.raltevex.abroad.views.activity.home.project.CompanySelectListActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 补充完善页面
 */

public class UpdateMsgUserInfoActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_compty_zhiwu_name)
    EditText et_compty_zhiwu_name;
    @BindView(R.id.et_compty_user_name)
    EditText et_compty_user_name;
    @BindView(R.id.et_compty_address)
    EditText et_compty_address;
    @BindView(R.id.et_compty_business)
    EditText et_compty_business;
    @BindView(R.id.et_compty_content)
    EditText et_compty_content;
    @BindView(R.id.et_compty_user_number)
    EditText et_compty_user_number;
    @BindView(R.id.et_compty_tel)
    EditText et_compty_tel;
    @BindView(R.id.et_compty_web)
    EditText et_compty_web;
    @BindView(R.id.rrl_image_sqwj)
    RelativeLayout rrl_image_sqwj;
    @BindView(R.id.rrl_image_sqwj_demo)
    LinearLayout rrl_image_sqwj_demo;
    @BindView(R.id.tv_sex_men)
    TextView tv_sex_men;
    @BindView(R.id.tv_sex_women)
    TextView tv_sex_women;
    @BindView(R.id.tv_select_year)
    TextView tv_select_year;
    @BindView(R.id.tv_select_montch)
    TextView tv_select_montch;
    @BindView(R.id.tv_select_compty_name)
    TextView tv_select_compty_name;
    @BindView(R.id.tv_select_address)
    TextView tv_select_address;
    @BindView(R.id.tv_compty_bond)
    TextView tv_compty_bond;
    @BindView(R.id.tv_price_bzj_type)
    TextView tv_price_bzj_type;
    @BindView(R.id.bt_forget_confirm)
    Button bt_forget_confirm;
    @BindView(R.id.bt_forget_confirm1)
    Button bt_forget_confirm1;
    @BindView(R.id.iv_del1)
    ImageView iv_del1;
    @BindView(R.id.iv_del3)
    ImageView iv_del3;
    @BindView(R.id.iv_sqwj)
    ImageView iv_sqwj;
    @BindView(R.id.iv_company_logo)
    ImageView iv_company_logo;
    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;
    @BindView(R.id.switch_button_shiji)
    SwitchButton switch_button_shiji;
    @BindView(R.id.switch_button_faren)
    SwitchButton switch_button_faren;
    @BindView(R.id.switch_button_fuz)
    SwitchButton switch_button_fuz;
    /**
     * Row holding the "responsible for project" switch; setUserInfo shows it only when the draft's
     * user type is 2.
     */
    @BindView(R.id.lly_project_fz)
    LinearLayout lly_project_fz;//是否负责 项目
    @BindView(R.id.tv_sqwj_msg)
    TextView tv_sqwj_msg;
    @BindView(R.id.tv_shouquan)
    LinearLayout tv_shouquan;
    @BindView(R.id.tv_sh_sqwj)
    TextView tv_sh_sqwj;
    @BindView(R.id.tv_sh_user)
    TextView tv_sh_user;
    @BindView(R.id.tv_user_tag)
    TextView tv_user_tag;
    @BindView(R.id.tv_sjkzr_msg)
    TextView tv_sjkzr_msg;
    /**
     * Built once in initData with a year-only wheel; its callback writes the chosen year as four
     * digits into tv_select_year.
     */
    private TimePickerView yrarPickerView;//年显示
    /**
     * Month-and-day wheel; its callback writes "MM-dd" into tv_select_montch, e.g. 5 March becomes
     * "03-05".
     */
    private TimePickerView yuePickerView;//月显示

    /**
     * Sent as the Sex field; setSelectTextView with this value highlights men for 1 and women for
     * 0.
     */
    private int mSex = 1;//性别  0是女 1是男
    /**
     * Filled by addUser as a JSON array of the relative URLs in mBussinessPicList, or taken from a
     * selected company; a company check requires it to be non-empty.
     */
    private String mImageUrl200;//营业执照
    /**
     * Relative URL of the uploaded authorization file; addUser blanks it before sending when the
     * upload mode is off or the user is the legal person.
     */
    private String mImageUrl300;//授权文件
    /**
     * Relative URL of the company logo; set by an upload or by a company selection, and cleared to
     * "" by the logo delete button.
     */
    private String mImageUrl400;//logo
    /**
     * Defaults to 2 until the cached user or a draft replaces it; the value 4 skips the company
     * checks in addUser, and the value is also passed to the company list.
     */
    private int mUserType = 2;
    /**
     * City code sent as CityCode; filled by the city event, a company selection or a draft, and
     * required for a non-draft save unless the user type is 4.
     */
    private String cId;//地址
    /**
     * Currency unit sent as Unit; starts as the first entry of the cached coin-type list, and a
     * company selection with a margin replaces it.
     */
    private String mUnit = "";//单位

    /**
     * Parent id of the last chosen city, passed back to the city list the next time it opens.
     */
    private String mCityPId;//地址pid

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Grid adapter shown three per row over mBussinessPicList; the list always ends with the add
     * tile placed there in initData or onActivityResult.
     */
    private UploadImgGridAdapter mAdapter;

    /**
     * Holds uploaded licence pictures followed by the add-tile placeholder; new pictures are
     * inserted at index 0 so the placeholder stays last.
     */
    private List<PhotoSendPo> mBussinessPicList;//上传的图片
    /**
     * 0 for a full save with validation, 1 for a draft; set in onClick just before addUser, and
     * read again in responseObjSuc to pick the closing message.
     */
    private int mIsDraft;
    /**
     * Currency names parsed from the system settings; only the first entry is used, as the default
     * mUnit.
     */
    private List<String> mPriceType;
    /**
     * Dialog whose confirm button finishes the activity; shown after a successful full save that
     * carries the manager notice.
     */
    private MsgDialog mDelDialog;
    /**
     * Dialog offering to restore the saved draft; its confirm button loads the draft through
     * setUserInfo.
     */
    private MsgDialog mMsgDialog;

    //事实控制人
    private boolean IsController;
    //是否是负责人
    private boolean IsManager;
    //是否法人
    private boolean IsLegal;

    /**
     * Selects between uploading a separate authorization file (true) and the reviewer option
     * (false); it drives setSqwjView and whether addUser requires and sends mImageUrl300.
     */
    private boolean isUploadSqwjType = true;//true 为上传授权书类型

    @Override
    protected void getContentPresenterImp() {
        // The presenter is built with this view; mPresenter becomes usable once setPresenter has
        // been called with it.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected String getActivityTitle() {
        return "完善信息";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_update_msg_userinfo;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Every later dialog, adapter and utility call in this method uses mContext, so it is
        // assigned first.
        mContext = this;
        mPriceType=new ArrayList<>();
        mBussinessPicList = new ArrayList<>();
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so this is 1 January 1949, the earliest selectable date.
        startDate.set(1949, 0, 1);
        Calendar endDate = Calendar.getInstance();
        //正面时间往前推一年
        endDate.set(endDate.get(Calendar.YEAR) - 1, 11, 31);
        yrarPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the year field is shown, so only the year of the chosen date is formatted.
                SimpleDateFormat mFormat = new SimpleDateFormat("yyyy");
                tv_select_year.setText(mFormat.format(date));
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择出生年份")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(getResources().getColor(R.color.message_name_color))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.home_banner_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.message_name_color))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.message_content_color))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.home_message_text))//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

        //时间选择器
        yuePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The year wheel is hidden here, so only month and day are kept; the year comes
                // from the other picker.
                SimpleDateFormat mFormat = new SimpleDateFormat("MM-dd");
                tv_select_montch.setText(mFormat.format(date));
            }
        })
                .setType(new boolean[]{false, true, true, false, false, false})// 只显示月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择出生月日")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(getResources().getColor(R.color.message_name_color))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.home_banner_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.message_name_color))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.message_content_color))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.home_message_text))//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        // System settings come from local storage; if none are saved, the tag text, the notice and
        // the default unit are all left untouched.
        SystemPo systemPo = UserDataUtil.getSystemInfoPo(mContext);
        if (systemPo != null) {
            SystemPo managerPo = systemPo.getManagerInfo();
            SystemPo unitPo = systemPo.getCoinType();
            SystemPo kzrPo=systemPo.getContrllerNotice();
            if (unitPo != null) {
                // The coin-type content is a JSON array of strings; its first element becomes the
                // default unit, and an empty or null result leaves mUnit as "".
                mPriceType= JSON.parseArray(unitPo.getContent(),String.class);
                if(mPriceType!=null&&mPriceType.size()>0){
                    mUnit=mPriceType.get(0);
                }
            }
            if (managerPo != null) {
                tv_user_tag.setText(managerPo.getContent());
            }
            // The controller notice is shown only when the settings carry one; otherwise the label
            // is hidden and cleared.
            if(kzrPo!=null){
                tv_sjkzr_msg.setVisibility(View.VISIBLE);
                tv_sjkzr_msg.setText(kzrPo.getContent());
            }else {
                tv_sjkzr_msg.setVisibility(View.GONE);
                tv_sjkzr_msg.setText("");
            }
        }
        mDelDialog = new MsgDialog(mContext);
        mDelDialog.setItemClick(new MsgDialog.ItemClick() {
            @Override
            public void sureBtn() {
                finish();
            }
        });
        // The cached user is captured by the draft dialog below, so the dialog restores the draft
        // as it was when the page opened.
        UserPro userPro = UserDataUtil.getUser(mContext);
        mMsgDialog = new MsgDialog(mContext);
        mMsgDialog.setItemClick(new MsgDialog.ItemClick() {
            @Override
            public void sureBtn() {
                // The draft is restored only when the flag is still 1 and a draft object exists.
                if (userPro != null && userPro.getIsDraft() == 1 && userPro.getDraft() != null) {
                    UserPro pro = userPro.getDraft();
                    setUserInfo(pro);
                }
            }
        });
        if (userPro != null) {
            mUserType = userPro.getUserType();
            // A draft flag of 1 opens the restore prompt at once; the buttons and title are set
            // after show.
            if (userPro.getIsDraft() == 1) {//是否有草稿
                mMsgDialog.show();
                mMsgDialog.setLeftBtn(true);
                mMsgDialog.setSureTitle("使用");
                mMsgDialog.setCancelTitle("取消");
                mMsgDialog.setTitle("是否使用上次内容完继续完善资料");
            }
        }
        // Placeholder entry that the adapter shows as the add-picture tile; it has an empty path
        // and is kept as the last item.
        PhotoSendPo photoSendPo = new PhotoSendPo();
        photoSendPo.setIsdeftimage(true);
        photoSendPo.setmImagePatch("");
        mBussinessPicList.add(photoSendPo);
        mAdapter = new UploadImgGridAdapter(mContext);
        mAdapter.setList(mBussinessPicList);
        GridLayoutManager mMessageManager = new GridLayoutManager(UpdateMsgUserInfoActivity.this, 3);
        recyclerview.setLayoutManager(mMessageManager);
        recyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnSearchListener(new UploadImgGridAdapter.OnSearchListener() {
            @Override
            public void onItemClick() {
                // The size counts the placeholder, so a size below 3 means at most one real
                // picture is present; with two real pictures the size is 3 and the toast refuses.
                if (mBussinessPicList.size() < 3) {
                    // Grid uploads reuse code 200, so the upload result is inserted into the
                    // picture list instead of a single image view.
                    mUpdateType = 200;
                    PicSelect(mUpdateType);
                } else {
                    ToastUtil.TextNewToast(mContext, "最多只能上传2张");
                }

            }

            @Override
            public void onRemove(int position) {

            }

            @Override
            public void hideAddImage(int hide) {

            }
        });
    }

    /**
     * 设置点击草稿界面内容
     *
     * @param pro 草稿信息
     */
    private void setUserInfo(UserPro pro) {
        if (pro != null) {
            // The user type is stored before the early return, so a type-1 draft still changes
            // mUserType but fills nothing else.
            mUserType = pro.getUserType();
            if (pro.getUserType() == 1) {
                return;
            }
            if (!TextUtils.isEmpty(pro.getBirthYear())) {
                tv_select_year.setText("" + pro.getBirthYear());
            }
            if (!TextUtils.isEmpty(pro.getBirthMonthDay())) {
                tv_select_montch.setText("" + pro.getBirthMonthDay());
            }

            // The server sends flags as integers; only 1 counts as on for each switch.
            switch_button_faren.setChecked(pro.getIsLegal() == 1 ? true : false);
            switch_button_shiji.setChecked(pro.getIsController() == 1 ? true : false);
            switch_button_fuz.setChecked(pro.getIsManager() == 1 ? true : false);

            et_user_name.setText(pro.getRealName());
            et_compty_user_name.setText(pro.getCompanyName());
            et_compty_zhiwu_name.setText(pro.getJob());
            tv_select_address.setText(pro.getCity());
            et_compty_address.setText(pro.getAddress());
            mSex=pro.getSex();
            // No third view is given, so only sex values 0 and 1 change the highlight.
            setSelectTextView(tv_sex_men, tv_sex_women, null, mSex);

            // The boolean flags are set here as well as on the switches, so addUser sends the
            // draft's values even when a listener has not fired.
            IsLegal = pro.getIsLegal() == 1 ? true : false;
            IsController = pro.getIsController() == 1 ? true : false;
            IsManager = pro.getIsManager() == 1 ? true : false;

            lly_project_fz.setVisibility(pro.getUserType() == 2 ? View.VISIBLE : View.GONE);
            cId = pro.getCityCode();

            // These fields keep relative URLs for sending, while the thumbnail strings below are
            // only used for display.
            mImageUrl300 = pro.getControllerPic();
            mImageUrl400 = pro.getLogo();

            if (pro.getBussinessPicList() != null && pro.getBussinessPicList().size() > 0) {
                // Each draft picture goes to index 0, so the order is reversed before the
                // placeholder: a draft of [a, b] becomes [b, a, placeholder].
                for (int i = 0; i < pro.getBussinessPicList().size(); i++) {
                    PhotoSendPo item = pro.getBussinessPicList().get(i);
                    mBussinessPicList.add(0, item);
                }
                mAdapter.notifyDataSetChanged();
            }
            if (!TextUtils.isEmpty(pro.getControllerPicThumbStr())) {
                ImageUtil.loadPicture(mContext, iv_sqwj, pro.getControllerPicThumbStr(), 0);
                iv_del3.setVisibility(View.VISIBLE);
            } else {
                iv_del3.setVisibility(View.GONE);
            }
            //加载logo
            if (!TextUtils.isEmpty(pro.getLogoThumbStr())) {
                ImageUtil.loadPicture(mContext, iv_company_logo, pro.getLogoThumbStr(), 0);
                iv_del1.setVisibility(View.VISIBLE);
            } else {
                iv_del1.setVisibility(View.GONE);
            }

            // A legal person needs no authorization, so the authorization section is hidden when
            // the legal flag is 1.
            tv_shouquan.setVisibility(pro.getIsLegal() == 1 ? View.GONE : View.VISIBLE);

            if (!TextUtils.isEmpty(pro.getBusinessInfo())) {
                et_compty_business.setText("" + pro.getBusinessInfo());//经营范围
            }
            if (pro.getMargin() > 0) {
                // The margin is shown with two decimals, e.g. 1500.5 becomes "1500.50", and the
                // current mUnit is shown beside it.
                DecimalFormat df = new DecimalFormat("0.00");
                tv_compty_bond.setText(df.format(pro.getMargin()));
                tv_price_bzj_type.setVisibility(View.VISIBLE);
                tv_price_bzj_type.setText(mUnit);
            } else {
                tv_price_bzj_type.setVisibility(View.GONE);
                tv_price_bzj_type.setText("");
            }
            if (!TextUtils.isEmpty(pro.getStaffCount())) {
                et_compty_user_number.setText("" + pro.getStaffCount());
            }
            if (!TextUtils.isEmpty(pro.getWebUrl())) {
                et_compty_web.setText("" + pro.getWebUrl());//官网
            }
            if (!TextUtils.isEmpty(pro.getDescreble())) {
                et_compty_content.setText("" + pro.getDescreble());
            }
            if (!TextUtils.isEmpty(pro.getTel())) {
                et_compty_tel.setText("" + pro.getTel());
            }
        }
    }

    @Override
    protected void setListener() {
        // Every view registered with this activity is handled by id in onClick; the switches below
        // use their own listeners.
        bt_forget_confirm1.setOnClickListener(this);
        rrl_image_sqwj_demo.setOnClickListener(this);
        tv_sh_user.setOnClickListener(this);
        tv_sh_sqwj.setOnClickListener(this);
        iv_del1.setOnClickListener(this);
        iv_del3.setOnClickListener(this);
        iv_company_logo.setOnClickListener(this);
        bt_forget_confirm.setOnClickListener(this);
        tv_select_montch.setOnClickListener(this);
        tv_select_year.setOnClickListener(this);
        iv_sqwj.setOnClickListener(this);
        iv_yyzz.setOnClickListener(this);
        tv_select_address.setOnClickListener(this);
        tv_select_compty_name.setOnClickListener(this);
        tv_sex_men.setOnClickListener(this);
        tv_sex_women.setOnClickListener(this);
        switch_button_fuz.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The switch listeners keep the IsManager, IsLegal and IsController flags that
                // addUser sends in step with the switches.
                IsManager = isChecked;
            }
        });
        switch_button_faren.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Turning the legal-person switch on hides the authorization section, matching
                // addUser, which then sends no authorization file.
                tv_shouquan.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                IsLegal = isChecked;
            }
        });
        switch_button_shiji.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                IsController = isChecked;
            }
        });
        // Both long text fields get the same touch handler for scrolling inside the page.
        et_compty_business.setOnTouchListener(new SolveEditTextScrollClash(et_compty_business));
        et_compty_content.setOnTouchListener(new SolveEditTextScrollClash(et_compty_content));
        // The sample authorization picture is copied from assets to the cache so the image pager
        // receives a file path; it becomes the only entry of mImageUrls.
        String sqwjPics=getAssetsCacheFile(mContext,getResources().getString(R.string.sqwj_demo_new));
        mImageUrls.add(sqwjPics);

    }

    /**
     * Copies an asset into the app cache directory under the same name and returns the absolute
     * path of the copy.
     */
    public String getAssetsCacheFile(Context context, String fileName) {
        // The copy is rewritten on every call, replacing any earlier file with that name.
        File cacheFile = new File(context.getCacheDir(), fileName);
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            try {
                FileOutputStream outputStream = new FileOutputStream(cacheFile);
                try {
                    byte[] buf = new byte[1024];
                    int len;
                    // The asset is copied in 1024-byte chunks until read returns no more data.
                    while ((len = inputStream.read(buf)) > 0) {
                        outputStream.write(buf, 0, len);
                    }
                } finally {
                    // The nested finally blocks close the output stream first and then the input
                    // stream, including when the copy throws.
                    outputStream.close();
                }
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            // On an IOException the error is only printed, and the path is still returned even
            // though the file may be missing or incomplete.
            e.printStackTrace();
        }
        return cacheFile.getAbsolutePath();
    }

    /**
     * 设置选中样式：0、3 选中第二个，1、2 选中第一个，4 选中第三个
     */
    private void setSelectTextView(TextView text1, TextView text2, TextView text3, int mStatus) {
        // All given views are first reset to the gray outline style so only the chosen one stays
        // highlighted.
        text1.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        text2.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        text1.setTextColor(getResources().getColor(R.color.home_color_666666));
        text2.setTextColor(getResources().getColor(R.color.home_color_666666));
        if (text3 != null) {
            text3.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
            text3.setTextColor(getResources().getColor(R.color.home_color_666666));
        }
        // Values 0 and 3 highlight text2, 1 and 2 highlight text1, and 4 highlights text3 only
        // when it is given; any other value leaves all views gray.
        switch (mStatus) {
            case 0:
                text2.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                text2.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                text1.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                text1.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                text1.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                text1.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                text2.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                text2.setTextColor(getResources().getColor(R.color.white));
                break;
            case 4:
                if (text3 != null) {
                    text3.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                    text3.setTextColor(getResources().getColor(R.color.white));
                }
                break;
        }

    }

    /**
     * 设置授权文件文字
     */
    private void setSqwjView() {
        // Upload mode shows the upload area and the sample link and hides the message text;
        // reviewer mode shows only the message text.
        if (isUploadSqwjType) {//显示
            rrl_image_sqwj.setVisibility(View.VISIBLE);
            tv_sqwj_msg.setVisibility(View.GONE);
            rrl_image_sqwj_demo.setVisibility(View.VISIBLE);
        } else {
            rrl_image_sqwj.setVisibility(View.GONE);
            tv_sqwj_msg.setVisibility(View.VISIBLE);
            rrl_image_sqwj_demo.setVisibility(View.GONE);
        }
    }
    /**
     * Paths shown by the sample preview; filled once in setListener with the cached sample image.
     */
    private final List<String> mImageUrls = new ArrayList<>();
    /**
     * Opens the full-screen image pager at the given index over the given paths, passed as the
     * "image_urls" and "image_index" extras.
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    @Override
    protected void onClick(int vId) {
        // The keyboard is closed before any click is handled, so pickers and dialogs are not
        // covered.
        closeKeyWord();
        switch (vId) {
            case R.id.tv_company_user:
                ToastUtil.TextNewToast(mContext, "不能修改");
                break;
            case R.id.tv_project_user:
                ToastUtil.TextNewToast(mContext, "不能修改");
                break;
            case R.id.rrl_image_sqwj_demo:
                // The preview opens only when the sample path was added in setListener.
                if (mImageUrls.size() > 0) {
                    imageBrower(0, mImageUrls.toArray(new String[mImageUrls.size()]));
                }
                break;
            case R.id.tv_sex_women:
                mSex = 0;
                setSelectTextView(tv_sex_men, tv_sex_women, null, mSex);
                break;
            case R.id.tv_sex_men:
                mSex = 1;
                setSelectTextView(tv_sex_men, tv_sex_women, null, mSex);
                break;
            case R.id.tv_select_year://设置年
                yrarPickerView.show();
                break;
            case R.id.tv_select_montch://设置月日
                yuePickerView.show();
                break;
            case R.id.tv_select_compty_name:
                // The company list answers through onActivityResult with request code 900.
                startActivityForResult(new Intent(mContext, CompanySelectListActivity.class).putExtra("mUserType", mUserType), 900);
                break;
            case R.id.tv_select_address:
                // The city list is started without a result code; the chosen city comes back
                // through the event-bus subscriber getCityInfo.
                Intent intent = new Intent(mContext, SelectCityListActivity.class);
                intent.putExtra("INTENT_REQUEST_TYPE", true);
                intent.putExtra("INTENT_REQUEST_ID", mCityPId);
                startActivity(intent);
                break;
            case R.id.iv_del1://删除logo
                iv_del1.setVisibility(View.GONE);
                mImageUrl400 = "";
                iv_company_logo.setImageResource(R.mipmap.image_upload);
                break;
            case R.id.iv_company_logo://选择logo
                // mUpdateType records where the next upload result goes; it is read when the
                // upload response arrives, not when the picture is picked.
                mUpdateType = 400;
                PicSelect(mUpdateType);
                break;
            case R.id.iv_del2://删除营业执照
                mImageUrl200 = "";
                iv_yyzz.setImageResource(R.mipmap.image_upload);
                break;
            case R.id.iv_yyzz://选择营业执照
                mUpdateType = 200;
                PicSelect(mUpdateType);
                break;
            case R.id.iv_del3://删除授权文件
                iv_del3.setVisibility(View.GONE);
                iv_sqwj.setImageResource(R.mipmap.image_upload);
                mImageUrl300 = "";
                // Deleting the authorization file also turns the controller switch off, mirroring
                // the upload, which turns it on.
                switch_button_shiji.setChecked(false);
                break;
            case R.id.iv_sqwj://授权文件
                mUpdateType = 300;
                PicSelect(mUpdateType);
                break;
            case R.id.bt_forget_confirm://保存
                // The draft flag must be set before addUser, which uses it to decide whether to
                // validate.
                mIsDraft = 0;
                addUser();
                break;
            case R.id.bt_forget_confirm1://保存草稿
                mIsDraft = 1;
                addUser();
                break;
            case R.id.tv_sh_sqwj://选中授权文件
                isUploadSqwjType = true;
                // Value 1 highlights the first view (the authorization option) and 0 the second
                // (the reviewer option).
                setSelectTextView(tv_sh_sqwj, tv_sh_user, null, 1);
                setSqwjView();
                break;
            case R.id.tv_sh_user://审核人信息
                isUploadSqwjType = false;
                setSelectTextView(tv_sh_sqwj, tv_sh_user, null, 0);
                setSqwjView();
                break;
        }
    }

    //上传图片代码
    private int mUpdateType;//当前上传图片的类型 200是营业执照 300 授权委托书 400 是logo

    /**
     * Requests storage and camera permissions, then opens the gallery for one image with the
     * upload type as the request code; if a permission is denied nothing happens and no picture is
     * picked.
     */
    private void PicSelect(final int type) {
        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        //去调相册
                        //单选
                        PictureSelector.create(UpdateMsgUserInfoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .forResult(type);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        //用户拒绝了权限申请

                    }
                });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or selection returns no data, so nothing is changed.
        if (data == null) {
            return;
        }
        if (requestCode == 900) {
            // The company chosen in the list replaces the company fields, city code, licence value
            // and logo on this page.
            CompanyInfoPo item = (CompanyInfoPo) data.getSerializableExtra("INTENT_REQUEST_DATA");
            if (item != null) {
                et_compty_user_name.setText(item.getName());//公司名称
                tv_select_address.setText(item.getCityName());//公司所属地址
                cId=item.getCityCode();//城市代码
                et_compty_address.setText(item.getAddress());//公司详细地址
                mImageUrl200=item.getBussinessPic();
                mImageUrl400=item.getLogo();
                // The picture list is rebuilt as the placeholder plus the company's pictures, each
                // inserted at the front so the placeholder stays last.
                mBussinessPicList.clear();
                PhotoSendPo photoSendPo = new PhotoSendPo();
                photoSendPo.setIsdeftimage(true);
                photoSendPo.setmImagePatch("");
                mBussinessPicList.add(photoSendPo);
                if(item.getBussinessPicList()!=null&&item.getBussinessPicList().size()>0){
                    for (int i = 0; i < item.getBussinessPicList().size(); i++) {
                        PhotoSendPo photoSendPo1=item.getBussinessPicList().get(i);
                        mBussinessPicList.add(0, photoSendPo1);
                    }
                }
                mAdapter.notifyDataSetChanged();
                //加载logo
                if (!TextUtils.isEmpty(item.getLogoStr())) {//加载图片
                    ImageUtil.loadPicture(mContext,iv_company_logo,item.getLogoStr(),0);
                    iv_del1.setVisibility(View.VISIBLE);
                } else {
                    iv_del1.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getBusinessInfo())) {
                    et_compty_business.setText("" + item.getBusinessInfo());//经营范围
                }
                // Unlike a draft, the company's margin is shown as its plain number, and the
                // company's unit replaces mUnit.
                if (item.getMargin() > 0) {
                    tv_compty_bond.setText(item.getMargin()+"");
                    mUnit = item.getUnit();
                    tv_price_bzj_type.setVisibility(View.VISIBLE);
                    tv_price_bzj_type.setText(mUnit);
                } else {
                    tv_price_bzj_type.setVisibility(View.GONE);
                    tv_price_bzj_type.setText("");
                }
                if (item.getStaffCount() > 0) {
                    et_compty_user_number.setText("" + item.getStaffCount());
                }
                if (!TextUtils.isEmpty(item.getWebUrl())) {
                    et_compty_web.setText("" + item.getWebUrl());//官网
                }
                if (!TextUtils.isEmpty(item.getDescreble())) {
                    et_compty_content.setText("" + item.getDescreble());
                }
                if (!TextUtils.isEmpty(item.getTel())) {
                    et_compty_tel.setText("" + item.getTel());
                }

            }
        } else if (requestCode == 200 || requestCode == 300 || requestCode == 400 || requestCode == 500 || requestCode == 600 || requestCode == 700) {
            // All picture request codes take the first selected image; where the uploaded result
            // goes is decided later by mUpdateType.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() != 0) {
                String path = selectList.get(0).getPath();
                File mImag = new File(path);
                uploadNext(mImag);
            }
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showErrorInfo(int code, String errormsg) {
        // Any request error only dismisses the loading dialog; the page keeps its current input.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void responseObjSuc(BaseBean t, int mflag) {
        if (mflag == PresenterUtil.GET_PHONE_CODE) {
            ToastUtil.TextNewToast(mContext, "验证码发送成功", "ToastTypeInfo");
        } else if (PresenterUtil.HOME_INDEX == mflag) {//获取个人信息
            UserPro userPro = (UserPro) t;
            // The refreshed user replaces the cached login user before the page closes.
            mFileCache.put("LOGIN_USER_DATA", userPro);
            if (mIsDraft == 1) {
                ToastUtil.TextToast(mContext, "暂存数据保存成功");
                finish();
            } else {
                ToastUtil.TextToast(mContext, "完善资料成功");
                SystemPo systemPo = UserDataUtil.getSystemInfoPo(mContext);
                // A missing settings cache yields no notice, so the page simply closes.
                SystemPo managerPo = systemPo == null ? null : systemPo.getManagerInfo();

                // Only legal persons or controllers who are not user type 4 see the manager
                // notice. Its confirm button closes the page. 是法人或事实控制人才提示，其余的直接关闭界面
                if (managerPo != null && userPro != null
                        && (userPro.getIsLegal() == 1 || userPro.getIsController() == 1) && userPro.getUserType() != 4) {
                    mDelDialog.show();
                    mDelDialog.setTitle(managerPo.getContent());
                } else {
                    finish();
                }
            }
        } else if (PresenterUtil.USER_REGISTER == mflag) {//保存资料
            closeKeyWord();
            // A successful save is followed by a user-detail request, and that response closes the
            // page.
            getUserInfo();
        } else if (PresenterUtil.CONTENT1_100 == mflag) {
            // Upload responses come back as PhotoSendPo and are routed by the type stored when the
            // picture was chosen.
            PhotoSendPo item = (PhotoSendPo) t;
            switch (mUpdateType) {
                case 200://营业执照
                    if (mAdapter != null) {
                        // Licence pictures go to index 0 of the grid list, ahead of the
                        // placeholder.
                        mBussinessPicList.add(0, item);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case 300://授权文件
                    if (iv_del3 != null) {
                        iv_del3.setVisibility(View.VISIBLE);
                        mImageUrl300 = item.getRelativeUrl();
                        ImageUtil.loadPicture(mContext, iv_sqwj, item.getThumbUrl(), 0);
                        // A stored authorization file switches the controller flag on through the
                        // switch listener.
                        switch_button_shiji.setChecked(true);
                    }
                    break;
                case 400://logo
                    if (iv_del1 != null) {
                        iv_del1.setVisibility(View.VISIBLE);
                        mImageUrl400 = item.getRelativeUrl();
                        ImageUtil.loadPicture(mContext, iv_company_logo, item.getThumbUrl(), 0);
                    }
                    break;
            }

        }
    }


    @Override
    public void responseListSuc(List<BaseBean> t, int mflag) {
    }

    @Override
    public void showProcess(boolean isShow) {
        // Both values of isShow only dismiss the loading dialog.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    public void startData() {
    }

    /**
     * 保存用户注册信息
     */
    private void addUser() {
        // All form values are read as text at call time; empty fields give empty strings, not
        // null.
        String zhiWu = et_compty_zhiwu_name.getText().toString();
        String year = tv_select_year.getText().toString();
        String month = tv_select_montch.getText().toString();
        String comptyName = et_compty_user_name.getText().toString();
        String trueName = et_user_name.getText().toString();
        String addressName = tv_select_address.getText().toString();
        String comptyAddress = et_compty_address.getText().toString();
        String business = et_compty_business.getText().toString();
        String bond = tv_compty_bond.getText().toString();
        String userCount = et_compty_user_number.getText().toString();
        String webName = et_compty_web.getText().toString();
        String desc = et_compty_content.getText().toString();
        String tel = et_compty_tel.getText().toString();

        // Only entries with a relative URL are collected, so the placeholder is skipped when it
        // has none; e.g. two uploaded pictures become a JSON array of two strings.
        if (mBussinessPicList.size() > 0) {
            List<String> temPics = new ArrayList<>();
            for (PhotoSendPo item : mBussinessPicList) {
                if (!TextUtils.isEmpty(item.getRelativeUrl())) {
                    temPics.add(item.getRelativeUrl());
                }
            }
            // When no picture has a URL, mImageUrl200 keeps its earlier value, such as the one set
            // by a company selection.
            if (temPics.size() > 0) {
                mImageUrl200 = JSON.toJSONString(temPics);
            }
        }
        // Drafts skip every check below and are sent with whatever has been filled in.
        if (mIsDraft == 0) {//正常保存的情况下执行判断
            if (TextUtils.isEmpty(trueName)) {
                ToastUtil.TextNewToast(mContext, "请输入真实姓名");
                return;
            }
            // The label still showing its prompt text means no month and day was picked.
            if (month.equals("请选择出生月日")) {
                ToastUtil.TextNewToast(mContext, "请选择出生月日");
                return;
            }

            // User type 4 needs only a name and birth date; every other type must also give
            // company name, job, licence and city.
            if (mUserType != 4) {

                if (TextUtils.isEmpty(comptyName)) {
                    ToastUtil.TextNewToast(mContext, "请输入公司名字");
                    return;
                }
                if (TextUtils.isEmpty(zhiWu)) {
                    ToastUtil.TextNewToast(mContext, "请输入职务");
                    return;
                }
                if (TextUtils.isEmpty(mImageUrl200)) {
                    ToastUtil.TextNewToast(mContext, "请上传营业执照");
                    return;
                }
                if (TextUtils.isEmpty(cId)) {
                    ToastUtil.TextNewToast(mContext, "请选择公司地址");
                    return;
                }
                // The authorization file is required only in upload mode for someone who is not
                // the legal person; in every other case it is cleared.
                if (isUploadSqwjType&&!IsLegal) {//如果是独立授权文件提交，而且当前人不是法人，则提示
                    if (TextUtils.isEmpty(mImageUrl300)) {
                        ToastUtil.TextNewToast(mContext, "请上传授权文件");
                        return;
                    }
                } else {
                    mImageUrl300 = "";
                }
            }
        }
        // This also runs for drafts, so a draft never sends an authorization file in reviewer mode
        // or for a legal person.
        if (!isUploadSqwjType||IsLegal) {
            mImageUrl300 = "";
        }
        // The loading dialog is dismissed by showProcess or showErrorInfo.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> map = new HashMap<>();
        map.put("RealName", trueName);//姓名
        map.put("CompanyName", comptyName);//公司名
        map.put("IsLegal", IsLegal ? "1" : "0");//是否法人
        map.put("Sex", mSex + "");//性别
        map.put("Job", zhiWu);//职务
        map.put("IsController", IsController ? "1" : "0");//是否事实控制人
        map.put("BussinessPic", mImageUrl200);//营业执照
        map.put("ControllerPic", mImageUrl300);//授权文件
        // The birth year is sent only when a year was picked; the month-day is sent as it is,
        // prompt text included for a draft.
        if (!TextUtils.isEmpty(year) && !year.equals("请选择出生年份")) {
            map.put("BirthYear", year);
        }
        map.put("BirthMonthDay", month);
        map.put("CityCode", cId);
        map.put("IsManager", (IsManager ? 1 : 0) + "");
        map.put("Address", comptyAddress);
        map.put("City", addressName);
        map.put("Logo", mImageUrl400);
        map.put("BusinessInfo", business);
        // Margin and staff count are left out when empty instead of being sent as empty strings.
        if (!TextUtils.isEmpty(bond)) {
            map.put("Margin", bond);
        }
        if (!TextUtils.isEmpty(userCount)) {
            map.put("StaffCount", userCount);
        }
        map.put("WebUrl", webName);//网址
        map.put("Descreble", desc);
        map.put("Tel", tel);//座机电话
        map.put("Unit", mUnit);//币种类型
        map.put("IsDraft", mIsDraft+"");//是否有草稿  0否 1是
        Type type = new TypeReference<UserPro>() {
        }.getType();
        // The response is parsed as UserPro and reported under USER_REGISTER, which leads to
        // getUserInfo.
        mPresenter.queryPostHttpData(map, type, "https://app.example/app/center/updateperfectinfo", PresenterUtil.USER_REGISTER);

    }

    /**
     * 图片上传
     *
     * @param imgsFile 要上传的图片
     */
    private void uploadNext(File imgsFile) {
        // The loading dialog stays up until the presenter reports progress or an error.
        DialogUtil.ShowDialogLiading(mContext, false);
        HttpParams params = new HttpParams();
        // The file is sent in the "imgFile" field; the response is parsed as PhotoSendPo and
        // handled under CONTENT1_100.
        params.put("imgFile", imgsFile);
        Type type = new TypeReference<PhotoSendPo>() {
        }.getType();
        mPresenter.uploadHttpDtata(params, type, "https://app.example/app/Common/UploadFile", PresenterUtil.CONTENT1_100);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        Type type = new TypeReference<UserPro>() {
        }.getType();
        // Sent with no parameters; the reply is handled under HOME_INDEX, which caches the user
        // and closes the page.
        mPresenter.queryPostHttpData(params, type, "https://app.example/app/center/userdetail", PresenterUtil.HOME_INDEX);
    }

    /**
     * 获取城市
     *
     * @param cityInfoPo 选中的城市
     */
    @Subscriber(tag = "SELECT_CITY_INFO_ON", mode = ThreadMode.POST)
    private void getCityInfo(CityInfoPo cityInfoPo) {
        // Delivered on the posting thread; the merged name is shown, the id is sent as CityCode,
        // and the parent id is kept for the next opening of the city list.
        tv_select_address.setText(cityInfoPo.getMergeName());
        cId = cityInfoPo.getId();
        mCityPId=cityInfoPo.getPId();
    }
}
