/*
 * Edits the cached user's profile: personal fields, company details, a grid of business pictures,
 * a controller picture and a logo. The form is then posted either as a draft or for review.
 * initData fills the form from the cached user and the system config, and can swap in a saved
 * draft. onClick and the switch listeners keep the form state in fields. A picture pick flows from
 * PicSelect through onActivityResult to uploadNext, and the upload reply in responseObjSuc stores
 * the returned URL in the slot chosen by mUpdateType. addUser reads the form and those fields,
 * validates only a final submission, and sends one request; a chosen company returns through
 * request code 900 and a chosen city through the getCityInfo event subscriber.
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
 * 修改信息
 */
public class UpdateUserInfoActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * Tapping this or tv_sh_sqwj switches between the two controller-picture modes; see
     * isUploadSqwjType.
     */
    @BindView(R.id.tv_sh_user)
    TextView tv_sh_user;
    @BindView(R.id.tv_sh_sqwj)
    TextView tv_sh_sqwj;
    @BindView(R.id.tv_sqwj_msg)
    TextView tv_sqwj_msg;
    @BindView(R.id.tv_user_tag)
    TextView tv_user_tag;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_compty_user_name)
    EditText et_compty_user_name;
    @BindView(R.id.et_compty_zhiwu_name)
    EditText et_compty_zhiwu_name;
    @BindView(R.id.et_compty_address)
    EditText et_compty_address;
    @BindView(R.id.et_compty_business)
    EditText et_compty_business;
    @BindView(R.id.et_compty_web)
    EditText et_compty_web;
    @BindView(R.id.iv_company_logo)
    ImageView iv_company_logo;
    @BindView(R.id.iv_del1)
    ImageView iv_del1;
    @BindView(R.id.iv_del2)
    ImageView iv_del2;
    @BindView(R.id.iv_del3)
    ImageView iv_del3;
    @BindView(R.id.tv_select_compty_name)
    TextView tv_select_compty_name;


    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;
    @BindView(R.id.iv_sqwj)
    ImageView iv_sqwj;


    @BindView(R.id.tv_select_year)
    TextView tv_select_year;
    @BindView(R.id.tv_select_montch)
    TextView tv_select_montch;
    @BindView(R.id.tv_select_address)
    TextView tv_select_address;
    @BindView(R.id.tv_price_bzj_type)
    TextView tv_price_bzj_type;

    @BindView(R.id.tv_sex_men)
    TextView tv_sex_men;
    @BindView(R.id.tv_sex_women)
    TextView tv_sex_women;

    @BindView(R.id.tv_compty_bond)
    TextView tv_compty_bond;
    @BindView(R.id.et_compty_user_number)
    EditText et_compty_user_number;
    @BindView(R.id.et_compty_content)
    EditText et_compty_content;

    /**
     * The three switches are mirrored into IsLegal, IsController and IsManager by their listeners
     * in setListener, and addUser reads those fields, not the switches.
     */
    @BindView(R.id.switch_button_faren)
    SwitchButton switch_button_faren;
    @BindView(R.id.switch_button_shiji)
    SwitchButton switch_button_shiji;
    @BindView(R.id.bt_forget_confirm)
    Button bt_forget_confirm;
    @BindView(R.id.bt_forget_confirm1)
    Button bt_forget_confirm1;

    @BindView(R.id.et_compty_tel)
    EditText et_compty_tel;

    /**
     * Three-column grid that shows mBussinessPicList through mAdapter.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.rrl_image_sqwj)
    RelativeLayout rrl_image_sqwj;
    @BindView(R.id.rrl_image_sqwj_demo)
    LinearLayout rrl_image_sqwj_demo;


    @BindView(R.id.tv_project_user)
    TextView tv_project_user;
    @BindView(R.id.tv_company_user)
    TextView tv_company_user;

    /**
     * Shown only while the legal-person switch is off, both on load and on each toggle.
     */
    @BindView(R.id.tv_shouquan)
    LinearLayout tv_shouquan;

    /**
     * Visible only when the loaded user type is 2.
     */
    @BindView(R.id.lly_project_fz)
    LinearLayout lly_project_fz;
    @BindView(R.id.switch_button_fuz)
    SwitchButton switch_button_fuz;

    @BindView(R.id.tv_company_user_other)
    TextView tv_company_user_other;

    @BindView(R.id.tv_sjkzr_msg)
    TextView tv_sjkzr_msg;

    /**
     * Server-relative picture references sent by addUser: 200 as BussinessPic, 300 as
     * ControllerPic, 400 as Logo. An empty string means the picture was removed, and addUser
     * replaces the 200 value with a JSON array built from the grid whenever the grid holds an
     * uploaded picture.
     */
    private String mImageUrl200;
    private String mImageUrl300;
    private String mImageUrl400;

    /**
     * Copies of the three switch states, set on load and by the switch listeners, and sent as "1"
     * or "0".
     */
    private boolean IsLegal;
    private boolean IsController;
    private boolean IsManager;

    /**
     * Backing list of the grid. In every path here a placeholder item with isdeftimage true is
     * kept last and pictures are inserted at index 0, so the size is the picture count plus one.
     */
    private List<PhotoSendPo> mBussinessPicList;
    private UploadImgGridAdapter mAdapter;


    /**
     * City code sent as CityCode and required for a non-type-4 submission. mCityPId is the parent
     * id of the last chosen city and is passed back when the city list is reopened.
     */
    private String cId;
    /**
     * Currency unit label. It starts empty, becomes the first configured type, and then becomes
     * the user's own unit if that is one of the types, or the selected company's unit.
     */
    private String mUnit = "";
    private String mCityPId;

    /**
     * mMsgDialog closes the screen on confirm, mDelDialog shows the manager notice, and
     * mDefMsgDialog offers to load the saved draft.
     */
    private MsgDialog mMsgDialog;
    private MsgDialog mDelDialog;
    private MsgDialog mDefMsgDialog;

    private int mUpdateType;//图片上传类型(200-300-400)

    private TimePickerView yuePickerView;   //月日
    private TimePickerView yrarPickerView;   //年

    /**
     * 1 or 0, set by the sex buttons; setSelectTextView highlights men for 1 and women for 0.
     */
    private int mSex = 1;
    /**
     * Starts at 2 and is replaced by the cached user's type. Type 4 skips the company checks in
     * addUser, and type 1 makes setUserInfo return early.
     */
    private int mUserType = 2;
    /**
     * 1 when saving a draft and 0 when submitting. It is set just before each addUser call and
     * read again when the reply arrives.
     */
    private int mIsDraft;

    /**
     * Unit options parsed from the content of the system config's coin type, a JSON string array.
     */
    private List<String> mPriceType;

    @Override
    protected void initData(Bundle savedInstanceState) {

        // mContext must be set before the adapter, the dialogs and the config lookups below use
        // it.
        mContext = this;
        mPriceType = new ArrayList<>();
        mBussinessPicList = new ArrayList<>();

        // Calendar months are zero-based, so the range runs from 1 January 1949 to 31 December of
        // the previous year: if the current year is Y, the latest date that can be picked lies in
        // Y-1.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1949, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) - 1, 11, 31);
        // Year-only picker; onTimeSelect writes the four-digit year, so a date in 1985 gives
        // "1985".
        yrarPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdfm = new SimpleDateFormat("yyyy");
                tv_select_year.setText(sdfm.format(date));
            }

        }).setType(new boolean[]{true, false, false, false, false, false}).setCancelText("取消").setSubmitText("确定")
                .setTitleSize(20).setTitleText("选择出生年份").setOutSideCancelable(true).isCyclic(false)
                .setTitleColor(getResources().getColor(R.color.message_name_color))
                .setSubmitColor(getResources().getColor(R.color.home_banner_color)).setCancelColor(getResources().getColor(R.color.message_name_color))
                .setTitleBgColor(getResources().getColor(R.color.message_content_color)).setBgColor(getResources().getColor(R.color.home_message_text))
                .setDate(selectedDate).setRangDate(startDate, endDate).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isDialog(false)
                .build();

        // Month-and-day picker that uses the same range. "MM-dd" writes zero-padded text, so 5
        // March gives "03-05".
        yuePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdfm = new SimpleDateFormat("MM-dd");
                tv_select_montch.setText(sdfm.format(date));
            }

        }).setType(new boolean[]{false, true, true, false, false, false}).setCancelText("取消").setSubmitText("确定")
                .setTitleSize(20).setTitleText("选择出生月日").setOutSideCancelable(true).isCyclic(false)
                .setTitleColor(getResources().getColor(R.color.message_name_color))
                .setSubmitColor(getResources().getColor(R.color.home_banner_color)).setCancelColor(getResources().getColor(R.color.message_name_color))
                .setTitleBgColor(getResources().getColor(R.color.message_content_color)).setBgColor(getResources().getColor(R.color.home_message_text))
                .setDate(selectedDate).setRangDate(startDate, endDate).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isDialog(false)
                .build();


        // Placeholder entry. The adapter is handed this same list, so later changes to
        // mBussinessPicList show up after notifyDataSetChanged.
        PhotoSendPo photoSendPo = new PhotoSendPo();
        photoSendPo.setIsdeftimage(true);
        photoSendPo.setmImagePatch("");
        mBussinessPicList.add(photoSendPo);

        mAdapter = new UploadImgGridAdapter(mContext);
        mAdapter.setList(mBussinessPicList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnSearchListener(new UploadImgGridAdapter.OnSearchListener() {
            @Override
            public void onRemove(int position) {
            }

            @Override
            public void onItemClick() {
                // The size includes the placeholder, so picking is allowed with zero or one
                // picture. A size of 1 or 2 opens the gallery and a size of 3 shows the limit
                // toast, which caps the grid at two pictures.
                if (mBussinessPicList.size() < 3) {
                    mUpdateType = 200;
                    PicSelect(200);
                } else {
                    ToastUtil.TextNewToast(mContext, "最多只能上传2张");
                }
            }

            @Override
            public void hideAddImage(int count) {
            }
        });


        // The system config supplies the manager notice text, the controller notice (shown only
        // when present) and the unit list.
        SystemPo systemPo = UserDataUtil.getSystemInfoPo(mContext);
        if (systemPo != null) {
            SystemPo mManagerPo = systemPo.getManagerInfo();
            SystemPo cotSystemPo = systemPo.getCoinType();

            SystemPo mcontrllerPo = systemPo.getContrllerNotice();
            if (mManagerPo != null) {
                tv_user_tag.setText(mManagerPo.getContent());
            }
            if (mcontrllerPo != null) {
                tv_sjkzr_msg.setVisibility(View.VISIBLE);
                tv_sjkzr_msg.setText(mcontrllerPo.getContent());
            } else {
                tv_sjkzr_msg.setVisibility(View.GONE);
                tv_sjkzr_msg.setText("");
            }

            if (cotSystemPo != null) {
                // Replaces the empty list; its first entry becomes the default unit.
                mPriceType = JSON.parseArray(cotSystemPo.getContent(), String.class);
                if (mPriceType != null && mPriceType.size() > 0) {
                    mUnit = mPriceType.get(0); //默认显示
                }
            }
        }

        // userPro is read once, and the draft dialog's callback uses this same snapshot.
        UserPro userPro = UserDataUtil.getUser(mContext);
        mDefMsgDialog = new MsgDialog(mContext);
        mDefMsgDialog.setItemClick(new MsgDialog.ItemClick() {
            @Override
            public void sureBtn() {
                // Acts only if a draft exists. The grid is first reset to just the placeholder,
                // because setUserInfo inserts pictures without clearing and the profile's pictures
                // loaded below would otherwise stay next to the draft's.
                if (userPro != null && userPro.getIsDraft() == 1 && userPro.getDraft() != null) {
                    UserPro draft = userPro.getDraft();
                    mBussinessPicList.clear();
                    PhotoSendPo photoSendPo = new PhotoSendPo();
                    photoSendPo.setIsdeftimage(true);
                    photoSendPo.setmImagePatch("");
                    mBussinessPicList.add(photoSendPo);
                    setUserInfo(draft);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // The saved profile is shown first; the draft replaces it only when the user confirms the
        // dialog.
        if (userPro != null) {
            setUserInfo(userPro);
            mUserType = userPro.getUserType();
            if (userPro.getIsDraft() == 1) {
                mDefMsgDialog.show();
                mDefMsgDialog.setLeftBtn(true);
                mDefMsgDialog.setSureTitle("使用");
                mDefMsgDialog.setCancelTitle("取消");
                mDefMsgDialog.setTitle("是否使用上次内容完继续完善资料");
            }
        }
        // Runs after setUserInfo, so it overrides the unit text set there. The last matching entry
        // wins.
        if (userPro != null && userPro.getUnit() != null && mPriceType != null) {
            for (int i = 0; i < mPriceType.size(); i++) {
                if (userPro.getUnit().equals(mPriceType.get(i))) {
                    mUnit = mPriceType.get(i);
                }
            }
        }
        // Only the text is set here; the visibility stays as setUserInfo left it, hidden when the
        // margin is zero or less.
        tv_price_bzj_type.setText(mUnit);


        mDelDialog = new MsgDialog(mContext);
        mDelDialog.setItemClick(new MsgDialog.ItemClick() {
            @Override
            public void sureBtn() {
            }
        });
        // Shown after a final submission succeeds; confirming closes this screen.
        mMsgDialog = new MsgDialog(mContext);
        mMsgDialog.setItemClick(new MsgDialog.ItemClick() {
            @Override
            public void sureBtn() {
                finish();
            }
        });
    }

    /**
     * Copies a UserPro into the form and fields, for both the cached profile and a draft. Most
     * optional text fields are written only when the source value is non-empty, so text already on
     * screen stays. The switches, names, job, city, address, sex and picture references are
     * overwritten every time.
     */
    private void setUserInfo(UserPro userPro) {
        if (userPro != null) {

            mUserType = userPro.getUserType();
            // Type 1 leaves the form untouched apart from mUserType.
            if (userPro.getUserType() == 1) {
                return;
            }

            // Highlights tv_project_user for type 1 or 2, tv_company_user for 0 or 3, and
            // tv_company_user_other for 4.
            setSelectTextView(tv_project_user, tv_company_user, tv_company_user_other, userPro.getUserType());
            if (!TextUtils.isEmpty(userPro.getBirthYear())) {
                tv_select_year.setText(userPro.getBirthYear() + "");
            }
            if (!TextUtils.isEmpty(userPro.getBirthMonthDay())) {
                tv_select_montch.setText(userPro.getBirthMonthDay() + "");
            }
            switch_button_faren.setChecked(userPro.getIsLegal() == 1);

            switch_button_shiji.setChecked(userPro.getIsController() == 1);

            switch_button_fuz.setChecked(userPro.getIsManager() == 1);

            et_user_name.setText(userPro.getRealName());
            et_compty_user_name.setText(userPro.getCompanyName());
            et_compty_zhiwu_name.setText(userPro.getJob());

            tv_select_address.setText(userPro.getCity());
            et_compty_address.setText(userPro.getAddress());
            mSex = userPro.getSex();

            setSelectTextView(tv_sex_men, tv_sex_women, null, mSex);

            IsLegal = userPro.getIsLegal() == 1;
            IsController = userPro.getIsController() == 1;
            IsManager = userPro.getIsManager() == 1;
            lly_project_fz.setVisibility(userPro.getUserType() == 2 ? View.VISIBLE : View.GONE);
            cId = userPro.getCityCode();
            mImageUrl200 = userPro.getBussinessPic();
            mImageUrl300 = userPro.getControllerPic();
            mImageUrl400 = userPro.getLogo();

            // Each picture is inserted at index 0, which keeps the placeholder last but reverses
            // the order: [a, b] becomes [b, a, placeholder].
            if (userPro.getBussinessPicList() != null && userPro.getBussinessPicList().size() > 0) {
                for (int i = 0; i < userPro.getBussinessPicList().size(); i++) {
                    PhotoSendPo photoSendPo1 = (PhotoSendPo) userPro.getBussinessPicList().get(i);
                    mBussinessPicList.add(0, photoSendPo1);
                }
                mAdapter.notifyDataSetChanged();
            }

            // With no controller thumbnail only the delete icon is hidden; iv_sqwj keeps whatever
            // image it already shows.
            if (!TextUtils.isEmpty(userPro.getControllerPicThumbStr())) {
                ImageUtil.loadPicture(mContext, iv_sqwj, userPro.getControllerPicThumbStr(), 0);
            } else {
                iv_del3.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userPro.getLogoThumbStr())) {
                ImageUtil.loadPicture(mContext, iv_company_logo, userPro.getLogoThumbStr(), 0);
                iv_del1.setVisibility(View.VISIBLE);
            } else {
                iv_del1.setVisibility(View.GONE);
            }


            tv_shouquan.setVisibility(userPro.getIsLegal() == 1 ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(userPro.getBusinessInfo())) {
                et_compty_business.setText(userPro.getBusinessInfo() + "");
            }


            // The margin is shown with two decimals, so 1500.5 becomes "1500.50". On the initial
            // load mUnit here is still the default, and initData resets the unit text right
            // afterwards.
            if (userPro.getMargin() > 0) {
                DecimalFormat df = new DecimalFormat("0.00");
                tv_compty_bond.setText(df.format(userPro.getMargin()));
                tv_price_bzj_type.setVisibility(View.VISIBLE);
                tv_price_bzj_type.setText(mUnit);
            } else {
                tv_price_bzj_type.setVisibility(View.GONE);
                tv_price_bzj_type.setText("");
            }
            if (!TextUtils.isEmpty(userPro.getStaffCount())) {
                et_compty_user_number.setText(userPro.getStaffCount() + "");
            }


            if (!TextUtils.isEmpty(userPro.getWebUrl())) {
                et_compty_web.setText(userPro.getWebUrl() + "");
            }

            if (!TextUtils.isEmpty(userPro.getDescreble())) {
                et_compty_content.setText(userPro.getDescreble() + "");
            }
            if (!TextUtils.isEmpty(userPro.getTel())) {
                et_compty_tel.setText(userPro.getTel() + "");
            }
        }
    }

    /**
     * Routes taps to onClick, while the three switches update their boolean fields directly.
     */
    @Override
    protected void setListener() {
        tv_sh_user.setOnClickListener(this);
        tv_sh_sqwj.setOnClickListener(this);
        iv_del1.setOnClickListener(this);
        iv_del2.setOnClickListener(this);
        iv_del3.setOnClickListener(this);
        iv_company_logo.setOnClickListener(this);
        bt_forget_confirm.setOnClickListener(this);
        bt_forget_confirm1.setOnClickListener(this);
        tv_select_montch.setOnClickListener(this);
        tv_select_year.setOnClickListener(this);
        iv_sqwj.setOnClickListener(this);
        iv_yyzz.setOnClickListener(this);
        tv_select_address.setOnClickListener(this);
        tv_select_compty_name.setOnClickListener(this);
        rrl_image_sqwj_demo.setOnClickListener(this);

        tv_project_user.setOnClickListener(this);
        tv_company_user.setOnClickListener(this);

        tv_sex_men.setOnClickListener(this);
        tv_sex_women.setOnClickListener(this);
        tv_company_user_other.setOnClickListener(this);
        /*****负责人控件*****/
        switch_button_fuz.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                IsManager = isChecked;
            }
        });
        /*****法人控件*****/
        switch_button_faren.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Hiding tv_shouquan for a legal person matches addUser, which drops ControllerPic
                // when IsLegal is set in upload mode.
                tv_shouquan.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                IsLegal = isChecked;
            }
        });
        /*****实际控制人控件*****/
        switch_button_shiji.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                IsController = isChecked;
            }
        });

        et_compty_business.setOnTouchListener(new SolveEditTextScrollClash(et_compty_business));
        et_compty_content.setOnTouchListener(new SolveEditTextScrollClash(et_compty_content));

        // Copies the sample picture asset to the cache and keeps its path for the preview that
        // rrl_image_sqwj_demo opens.
        String url1 = getAssetsCacheFile(mContext, getResources().getString(R.string.sqwj_demo_new));
        mImageUrls.add(url1);
    }

    /**
     * Paths for the sample preview. The list is created at construction, so it exists before
     * setListener uses it even though it is declared below.
     */
    private final List<String> mImageUrls = new ArrayList<>();

    /**
     * Copies the named asset into the cache directory under the same name, 1 KB at a time, and
     * returns the cache path. An IOException is only printed, so the path is returned even if the
     * copy did not finish. The nested finally blocks close the output stream before the input
     * stream.
     */
    public String getAssetsCacheFile(Context context, String fileName) {
        File cacheFile = new File(context.getCacheDir(), fileName);
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            try {
                FileOutputStream outputStream = new FileOutputStream(cacheFile);
                try {
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = inputStream.read(buf)) > 0) {
                        outputStream.write(buf, 0, len);
                    }
                } finally {
                    outputStream.close();
                }
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cacheFile.getAbsolutePath();
    }

    /**
     * Resets up to three buttons to the gray style, then highlights one by index: 0 and 3 pick
     * tv2, 1 and 2 pick tv1, and 4 picks tv3 when it is given. Any other index leaves all of them
     * gray. Callers pass the buttons in different orders; the mode toggle passes (tv_sh_sqwj,
     * tv_sh_user), so 0 highlights tv_sh_user.
     */
    private void setSelectTextView(TextView tv1, TextView tv2, TextView tv3, int index) {
        tv1.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        tv2.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        tv1.setTextColor(getResources().getColor(R.color.home_color_666666));
        tv2.setTextColor(getResources().getColor(R.color.home_color_666666));
        if (tv3 != null) {
            tv3.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
            tv3.setTextColor(getResources().getColor(R.color.home_color_666666));
        }
        switch (index) {
            case 0:
                tv2.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                tv2.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                tv1.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                tv1.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                tv1.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                tv1.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                tv2.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                tv2.setTextColor(getResources().getColor(R.color.white));
                break;
            case 4:
                if (tv3 != null) {
                    tv3.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                    tv3.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            default:
                break;
        }
    }

    /**
     * True when the controller picture is to be uploaded. False shows tv_sqwj_msg instead and
     * makes addUser drop ControllerPic; the default is true.
     */
    private boolean isUploadSqwjType = true;

    /**
     * In upload mode shows the upload area and the sample link; otherwise shows only the message.
     */
    private void setSqwjView() {
        if (isUploadSqwjType) {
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
     * Opens the pager at the given index, passing the URL array as extras.
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        // 图片的url地址数组
        intent.putExtra("image_urls", urls);
        // 当前选中的图片下标
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    @Override
    protected void onClick(int id) {
        // The keyboard is closed before any action.
        closeKeyWord();
        switch (id) {
            case R.id.tv_sh_user:
                isUploadSqwjType = false;
                setSelectTextView(tv_sh_sqwj, tv_sh_user, null, 0);
                setSqwjView();
                break;
            case R.id.tv_sh_sqwj:
                isUploadSqwjType = true;
                setSelectTextView(tv_sh_sqwj, tv_sh_user, null, 1);
                setSqwjView();
                break;
            // A cleared reference is sent as an empty Logo, BussinessPic or ControllerPic. iv_del2
            // clears mImageUrl200, but addUser rebuilds that value from the grid whenever the grid
            // holds an uploaded picture.
            case R.id.iv_del1:
                iv_del1.setVisibility(View.INVISIBLE);
                mImageUrl400 = "";
                iv_company_logo.setImageResource(R.mipmap.image_upload);
                break;
            case R.id.iv_del2:
                iv_del2.setVisibility(View.INVISIBLE);
                mImageUrl200 = "";
                iv_yyzz.setImageResource(R.mipmap.image_upload);
                break;
            // Removing the controller picture also turns the controller switch off; a successful
            // 300 upload turns it back on.
            case R.id.iv_del3:
                iv_del3.setVisibility(View.INVISIBLE);
                iv_sqwj.setImageResource(R.mipmap.image_upload);
                mImageUrl300 = "";
                switch_button_shiji.setChecked(false);
                break;
            // Saves a draft, for which addUser skips validation.
            case R.id.bt_forget_confirm1:
                mIsDraft = 1;
                addUser();
                break;
            case R.id.bt_forget_confirm:
                mIsDraft = 0;
                addUser();
                break;
            // mUpdateType records which slot the upload reply fills, because the reply carries
            // only the upload request code.
            case R.id.iv_company_logo:
                mUpdateType = 400;
                PicSelect(400);
                break;
            case R.id.tv_select_montch: //月日
                yuePickerView.show();
                break;
            case R.id.tv_select_year: //年
                yrarPickerView.show();
                break;

            case R.id.iv_sqwj:
                mUpdateType = 300;
                PicSelect(300);
                break;
            case R.id.iv_yyzz:
                mUpdateType = 200;
                PicSelect(200);
                break;
            // Opens the cached sample picture.
            case R.id.rrl_image_sqwj_demo:
                if (mImageUrls.size() > 0) {

                    imageBrower(0, mImageUrls.toArray(new String[mImageUrls.size()]));
                }
                break;
            case R.id.tv_select_address:

                // The chosen city comes back through the SELECT_CITY_INFO_ON event, not through an
                // activity result.
                Intent intent = new Intent(mContext, SelectCityListActivity.class);
                intent.putExtra("INTENT_REQUEST_TYPE", true);
                intent.putExtra("INTENT_REQUEST_ID", mCityPId);
                startActivity(intent);

                break;
            case R.id.tv_select_compty_name:

                // Request code 900 is handled in onActivityResult; mUserType is passed to the
                // list.
                startActivityForResult(new Intent(mContext, CompanySelectListActivity.class)
                        .putExtra("mUserType", mUserType), 900);
                break;
            case R.id.tv_sex_women:
                mSex = 0;
                setSelectTextView(tv_sex_men, tv_sex_women, null, 0);
                break;
            case R.id.tv_sex_men:
                mSex = 1;
                setSelectTextView(tv_sex_men, tv_sex_women, null, 1);
                break;
            // The user type cannot be changed here; each of the three buttons only shows a toast.
            case R.id.tv_project_user:
                ToastUtil.TextNewToast(mContext, "不能修改");
                break;
            case R.id.tv_company_user:
                ToastUtil.TextNewToast(mContext, "不能修改");
                break;
            case R.id.tv_company_user_other:
                ToastUtil.TextNewToast(mContext, "不能修改");
                break;
        }
    }

    /**
     * Requests the storage and camera permissions, then opens a single-image gallery whose request
     * code is the slot code: 200, 300 or 400. On denial nothing happens.
     */
    private void PicSelect(int code) {
        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        PictureSelector.create(UpdateUserInfoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .forResult(code);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    /**
     * Returning true asks the base class for event registration, which getCityInfo depends on.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Receives the city chosen in the city list. Its merge name fills the address text, its id
     * becomes the city code, and its parent id is kept for the next time the list is opened.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "SELECT_CITY_INFO_ON")
    private void getCityInfo(CityInfoPo companyInfoPo) {
        tv_select_address.setText(companyInfoPo.getMergeName());
        cId = companyInfoPo.getId();
        mCityPId = companyInfoPo.getPId();
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_update_userinfo;
    }

    @Override
    protected String getActivityTitle() {
        return "修改信息";
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        // Stores the presenter that addUser and uploadNext call.
        mPresenter = presenter;
    }

    /**
     * data is null when the gallery or the company list returns without a result, and then nothing
     * changes. Every picture code sends the first picked path to uploadNext; the slot that
     * receives the result is decided by mUpdateType, not by the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 200:
            case 300:
            case 400:
            case 500:
            case 600:
            case 700:
                List<LocalMedia> images1 = PictureSelector.obtainMultipleResult(data);
                if (images1.size() == 0) {
                    return;
                }
                String path = images1.get(0).getPath();
                uploadNext(new File(path));
                break;
            case 900:
                // Fills the company fields from the chosen company. The two picture references are
                // overwritten even when the company has none, while the text fields change only
                // when the company value is non-empty or positive.
                CompanyInfoPo companyInfoPo = (CompanyInfoPo) data.getSerializableExtra("INTENT_REQUEST_DATA");
                if (companyInfoPo != null) {
                    et_compty_user_name.setText(companyInfoPo.getName());
                    tv_select_address.setText(companyInfoPo.getCityName());
                    cId = companyInfoPo.getCityCode();
                    et_compty_address.setText(companyInfoPo.getAddress());


                    mImageUrl200 = companyInfoPo.getBussinessPic();
                    mImageUrl400 = companyInfoPo.getLogo();


                    // The grid is rebuilt as the placeholder plus the company's pictures, inserted
                    // at index 0 as in setUserInfo.
                    mBussinessPicList.clear();

                    PhotoSendPo photoSendPo = new PhotoSendPo();
                    photoSendPo.setIsdeftimage(true);
                    photoSendPo.setmImagePatch("");
                    mBussinessPicList.add(photoSendPo);

                    if (companyInfoPo.getBussinessPicList() != null && companyInfoPo.getBussinessPicList().size() > 0) {
                        for (int i = 0; i < companyInfoPo.getBussinessPicList().size(); i++) {
                            PhotoSendPo photoSendPo1 = (PhotoSendPo) companyInfoPo.getBussinessPicList().get(i);
                            mBussinessPicList.add(0, photoSendPo1);
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                    if (!TextUtils.isEmpty(companyInfoPo.getLogoThumbStr())) {
                        ImageUtil.loadPicture(mContext, iv_company_logo, companyInfoPo.getLogoThumbStr(), 0);
                        iv_del1.setVisibility(View.VISIBLE);
                    } else {
                        iv_del1.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(companyInfoPo.getBusinessInfo())) {
                        et_compty_business.setText(companyInfoPo.getBusinessInfo() + "");
                    }
                    if (companyInfoPo.getMargin() > 0) {
                        // Here the margin is written by plain concatenation, so 1500.5 gives
                        // "1500.5", and the company's unit replaces mUnit.
                        tv_compty_bond.setText(companyInfoPo.getMargin() + "");
                        mUnit = companyInfoPo.getUnit();
                        tv_price_bzj_type.setVisibility(View.VISIBLE);
                        tv_price_bzj_type.setText(mUnit);
                    }
                    if (companyInfoPo.getStaffCount() > 0) {
                        et_compty_user_number.setText(companyInfoPo.getStaffCount() + "");
                    }
                    if (!TextUtils.isEmpty(companyInfoPo.getWebUrl())) {
                        et_compty_web.setText(companyInfoPo.getWebUrl() + "");
                    }

                    if (!TextUtils.isEmpty(companyInfoPo.getDescreble())) {
                        et_compty_content.setText(companyInfoPo.getDescreble() + "");
                    }
                    if (!TextUtils.isEmpty(companyInfoPo.getTel())) {
                        et_compty_tel.setText(companyInfoPo.getTel() + "");
                    }
                }
                break;
        }

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int requestCode) {

    }

    @Override
    public void responseObjSuc(BaseBean basebeans, int requestCode) {
        // Replies are dispatched by the request code that was passed to the presenter.
        if (requestCode == PresenterUtil.GET_PHONE_CODE) {
            ToastUtil.TextNewToast(mContext, "验证码发送成功", "ToastTypeInfo");
        } else if (PresenterUtil.USER_REGISTER == requestCode) {
            closeKeyWord();
            // A draft closes the screen at once. A final submission shows the review dialog
            // instead, and confirming that dialog closes the screen.
            if (mIsDraft == 1) {
                ToastUtil.TextToast(mContext, "暂存数据保存成功");
                finish();
            } else {
                // The notice check reads the cached user, not the values just sent.
                SystemPo systemPo = UserDataUtil.getSystemInfoPo(mContext);
                UserPro userPro = UserDataUtil.getUser(mContext);
                mMsgDialog.show();
                mMsgDialog.setLeftBtn(true);
                mMsgDialog.setSureTitle("退出");
                mMsgDialog.setCancelTitle("取消");
                mMsgDialog.setTitle("您的资料已经提交后台审核，如有疑问请到“我的”-”设置中心“-“问题反馈”提交相关问题，我们会安排专人与您联系，现在您可退出此界面，进行其他操作了。");
                // Legal persons and controllers who are not user type 4 also get the manager notice.
                if (systemPo != null) {
                    SystemPo mSystemPo = systemPo.getManagerInfo();
                    if (mSystemPo != null && userPro != null && userPro.getUserType() != 4
                            && (userPro.getIsLegal() == 1 || userPro.getIsController() == 1)) {
                        mDelDialog.show();
                        mDelDialog.setLeftBtn(false);
                        mDelDialog.setSureTitle("关闭");
                        mDelDialog.setTitle(mSystemPo.getContent());
                    }
                }
            }
        } else if (PresenterUtil.CONTENT1_100 == requestCode) {
            // Upload reply: addUser sends the relative URL, and the thumbnail URL is used only for
            // display.
            PhotoSendPo photoSendPo = (PhotoSendPo) basebeans;
            switch (mUpdateType) {
                case 200:
                    if (mAdapter != null) {
                        // Inserted before the placeholder; addUser later collects the relative
                        // URLs from these entries.
                        mBussinessPicList.add(0, photoSendPo);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case 300:
                    if (iv_del3 != null) {
                        iv_del3.setVisibility(View.VISIBLE);
                        mImageUrl300 = photoSendPo.getRelativeUrl();
                        ImageUtil.loadPicture(mContext, iv_sqwj, photoSendPo.getThumbUrl(), 0);
                        switch_button_shiji.setChecked(true);
                    }
                    break;
                case 400:
                    if (iv_del1 != null) {
                        iv_del1.setVisibility(View.VISIBLE);
                        mImageUrl400 = photoSendPo.getRelativeUrl();
                        ImageUtil.loadPicture(mContext, iv_company_logo, photoSendPo.getThumbUrl(), 0);
                    }
                    break;
            }
        }
    }

    /**
     * Both callbacks only dismiss the loading dialog shown by addUser or uploadNext; showProcess
     * does so for either flag value.
     */
    @Override
    public void showErrorInfo(int code, String responseMsg) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean open) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    /**
     * Reads the form, derives the business picture value, validates only a final submission, then
     * posts everything under USER_REGISTER.
     */
    private void addUser() {


        String mCompyName = et_compty_zhiwu_name.getText().toString();

        String year = tv_select_year.getText().toString();
        String montch = tv_select_montch.getText().toString();
        String companyName = et_compty_user_name.getText().toString();
        String userName = et_user_name.getText().toString();
        String address = tv_select_address.getText().toString();
        String cAddss = et_compty_address.getText().toString();
        String content = et_compty_business.getText().toString();
        String bond = tv_compty_bond.getText().toString();
        String mNuber = et_compty_user_number.getText().toString();
        String mWeb = et_compty_web.getText().toString();
        String mContent = et_compty_content.getText().toString();
        String mTel = et_compty_tel.getText().toString();


        // The relative URLs of uploaded grid entries become a JSON array string, so entries "a"
        // and "b" give ["a","b"]. The placeholder has no URL and is skipped. With no uploaded
        // entries mImageUrl200 keeps the value it already had.
        if (mBussinessPicList.size() > 0) {
            List<String> mBussinessPicImageUrls = new ArrayList<>();
            for (PhotoSendPo photoSendPo : mBussinessPicList) {
                if (!TextUtils.isEmpty(photoSendPo.getRelativeUrl()))
                    mBussinessPicImageUrls.add(photoSendPo.getRelativeUrl());
            }
            if (mBussinessPicImageUrls.size() > 0) {
                String cTzs = JSON.toJSONString(mBussinessPicImageUrls);
                mImageUrl200 = cTzs;
            }
        }

        /***暂存时不验证*****/
        if (mIsDraft == 0) {

            if (TextUtils.isEmpty(userName)) {
                ToastUtil.TextNewToast(mContext, "请输入真实姓名");
                return;
            }
            // Rejected while the month-day text still equals this literal; the picker only ever
            // writes MM-dd values. The year is not required.
            if (montch.equals("请选择出生月日")) {
                ToastUtil.TextNewToast(mContext, "请选择出生月日");
                return;
            }
            // Type 4 skips the company, job, picture, city and controller-picture checks.
            if (mUserType != 4) {
                if (TextUtils.isEmpty(companyName)) {
                    ToastUtil.TextNewToast(mContext, "请输入公司名字");
                    return;
                }
                if (TextUtils.isEmpty(mCompyName)) {
                    ToastUtil.TextNewToast(mContext, "请输入职务");
                    return;
                }
                if (TextUtils.isEmpty(mImageUrl200)) {
                    ToastUtil.TextNewToast(mContext, "请上传营业执照");
                    return;
                }
                if (TextUtils.isEmpty(cId)) {
                    ToastUtil.TextToast(mContext, "请选择公司地址");
                    return;
                }
                // In upload mode a legal person sends no controller picture and anyone else must
                // have one; in the other mode the picture is never sent.
                if (isUploadSqwjType) {
                    if (IsLegal)
                        mImageUrl300 = "";
                    else if (TextUtils.isEmpty(mImageUrl300)) {
                        ToastUtil.TextNewToast(mContext, "请上传授权文件");
                        return;
                    }
                } else {
                    mImageUrl300 = "";
                }
            }

        }
        // Repeats the clearing outside validation, so drafts follow the same rule.
        if (isUploadSqwjType) {
            if (IsLegal)
                mImageUrl300 = "";
        } else {
            mImageUrl300 = "";
        }

        // The loading dialog stays up until showErrorInfo or showProcess dismisses it.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("RealName", userName);
        params.put("CompanyName", companyName);
        params.put("UserType", "" + mUserType);
        params.put("IsLegal", IsLegal ? "1" : "0");
        params.put("Sex", "" + mSex);
        params.put("Job", mCompyName);
        params.put("IsController", IsController ? "1" : "0");
        params.put("BussinessPic", mImageUrl200);
        params.put("ControllerPic", mImageUrl300);
        // The birth year is sent only when one was picked or loaded, which is detected by
        // comparing with the literal; the month-day is always sent.
        if (!TextUtils.isEmpty(year) && !year.equals("请选择出生年份"))
            params.put("BirthYear", year);
        params.put("BirthMonthDay", montch);
        params.put("CityCode", cId);
        params.put("IsManager", (IsManager ? 1 : 0) + "");
        params.put("Address", cAddss);
        params.put("City", address);
        params.put("Logo", mImageUrl400);
        params.put("BusinessInfo", content);
        // Margin and staff count are left out when empty rather than sent as empty strings.
        if (!TextUtils.isEmpty(bond)) {
            params.put("Margin", bond);
        }
        if (!TextUtils.isEmpty(mNuber)) {
            params.put("StaffCount", mNuber);
        }
        params.put("WebUrl", mWeb);
        params.put("Descreble", mContent);
        params.put("Tel", mTel);
        params.put("Unit", mUnit);
        params.put("IsDraft", mIsDraft + "");


        // The reply is parsed as UserPro; responseObjSuc reacts only to the request code, not to
        // the content.
        Type type = new TypeReference<UserPro>() {
        }.getType();

        mPresenter.queryPostHttpData(params, type, "https://api.example/app/center/updateinfo", PresenterUtil.USER_REGISTER);
    }

    @Override
    public void startHtppDtata() {
    }

    /**
     * Uploads one picture as the multipart field imgFile. The reply, parsed as PhotoSendPo, comes
     * back to responseObjSuc under CONTENT1_100.
     */
    private void uploadNext(File file) {

        DialogUtil.ShowDialogLiading(mContext, false);
        HttpParams httpParams = new HttpParams();
        httpParams.put("imgFile", file);
        Type type = new TypeReference<PhotoSendPo>() {
        }.getType();
        mPresenter.uploadHttpDtata(httpParams, type, "https://api.example/app/Common/UploadFile", PresenterUtil.CONTENT1_100);
    }

}
