/*
 * Lets a user edit an existing sign-up record: arrival and departure dates, transport and trip
 * numbers, a remark, name, phone, sex, company and job. initData reads the record from the intent
 * and pre-fills the contact fields from the stored user profile. setListener wires the clicks,
 * builds two date pickers and then requests the saved record, whose non-empty values overwrite the
 * form in responseObjSuc. Saving checks name and phone, shows a loading dialog and posts the form.
 * The presenter answers through responseObjSuc with the code the request was sent with, and a
 * CONTENT1_104 reply closes the screen.
 */
package com.raltevex.abroad.views.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionOrderPro;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.model.entity.project.CompanyInfoPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.home.project.CompanySelectListActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMeetinglUpdateActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.tv_daoda_time) TextView tv_daoda_time;
    @BindView(R.id.et_daoda_jiaotong) EditText et_daoda_jiaotong;
    @BindView(R.id.et_daoda_banci) EditText et_daoda_banci;

    @BindView(R.id.tv_likai_time) TextView tv_likai_time;
    @BindView(R.id.et_likai_jiaotong) EditText et_likai_jiaotong;
    @BindView(R.id.et_likai_banci) EditText et_likai_banci;
    @BindView(R.id.et_beizhu) TextView et_beizhu;

    @BindView(R.id.et_user_name) EditText et_user_name;
    @BindView(R.id.et_user_tel) EditText et_user_tel;
    @BindView(R.id.et_compty_user_name) EditText et_compty_user_name;
    @BindView(R.id.et_compty_zhiwu_name) EditText et_compty_zhiwu_name;
    @BindView(R.id.tv_select_compty_name) TextView tv_select_compty_name;
    @BindView(R.id.tv_save) TextView tv_save;
    @BindView(R.id.tv_sex_men) TextView tv_sex_men;
    @BindView(R.id.tv_sex_women) TextView tv_sex_women;

    /**
     * Intent extra key under which the caller passes the ExhibitionPro being edited. Its signInId
     * identifies the record for both the fetch and the update.
     */
    public static final String REQUEST_CODE_DATA = "REQUEST_CODE_DATA";
    private ExhibitionPro           mExhibitionPro;
    /**
     * Built once in setListener and reused on every tap. Each picker writes its chosen date into
     * its own TextView.
     */
    private TimePickerView          daodaPickerView, likaiPickerView;
    /**
     * Taken from the stored user profile and forwarded to the company list. It stays 0 if no user
     * is stored.
     */
    private int mUserType;
    /**
     * Sent as the Sex parameter. The men button sets 1 and the women button sets 0, and the server
     * value replaces it when the record loads.
     */
    private int mSex = 1;

    @Override
    protected void getContentPresenterImp() {
        // The new presenter is not kept here. mPresenter is assigned only in setPresenter, and
        // both startHtppDtata and addData call it.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_meeting_update_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // May be null when the extra is absent. startHtppDtata then skips the fetch and addData
        // sends no Id.
        mExhibitionPro = (ExhibitionPro) getIntent().getSerializableExtra(REQUEST_CODE_DATA);

        UserPro userPro = UserDataUtil.getUser(mContext);
        if (null != userPro) {
            mUserType = userPro.getUserType();
            et_user_name.setText(userPro.getRealName());
            // Moves the cursor to the end of the pre-filled name.
            et_user_name.setSelection(et_user_name.getText().length());
            et_user_tel.setText(userPro.getMobile());

            et_compty_user_name.setText(userPro.getCompanyName());
            et_compty_zhiwu_name.setText(userPro.getJob());
        }
    }

    @Override
    public void startData() {

    }

    @Override
    protected void setListener() {
        tv_daoda_time.setOnClickListener(this);
        tv_likai_time.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_sex_men.setOnClickListener(this);
        tv_sex_women.setOnClickListener(this);
        tv_select_compty_name.setOnClickListener(this);
        // currentCalendar sets where the pickers open. The allowed range runs from 1 January
        // eleven years back to 31 December nine years ahead, because Calendar months count from 0
        // (0 is January, 11 is December). With current year Y, selectable dates span Y-11 to Y+9.
        Calendar currentCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(startCalendar.get(Calendar.YEAR) - 11, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(endCalendar.get(Calendar.YEAR) + 9, 11, 31);
        // The type flags show year, month and day and hide hour, minute and second. The listener
        // formats the choice as yyyy-MM-dd, so the third month's fifth day shows as 03-05 after
        // the four-digit year.
        daodaPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tv_daoda_time.setText(format.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确定").setTitleSize(20).setTitleText("选择时间").setOutSideCancelable(true).isCyclic(false).setTitleColor(getResources().getColor(R.color.message_name_color)).setSubmitColor(getResources().getColor(R.color.home_banner_color)).setCancelColor(getResources().getColor(R.color.message_name_color)).setTitleBgColor(getResources().getColor(R.color.message_content_color)).setBgColor(getResources().getColor(R.color.home_message_text)).setDate(currentCalendar).setRangDate(startCalendar, endCalendar).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isDialog(false).build();


        likaiPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tv_likai_time.setText(format.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确定").setTitleSize(20).setTitleText("选择时间").setOutSideCancelable(true).isCyclic(false).setTitleColor(getResources().getColor(R.color.message_name_color)).setSubmitColor(getResources().getColor(R.color.home_banner_color)).setCancelColor(getResources().getColor(R.color.message_name_color)).setTitleBgColor(getResources().getColor(R.color.message_content_color)).setBgColor(getResources().getColor(R.color.home_message_text)).setDate(currentCalendar).setRangDate(startCalendar, endCalendar).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isDialog(false).build();

        // Called last, so the pickers and click handlers exist before the saved record is
        // requested.
        startHtppDtata();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected String getActivityTitle() {
        return "修改信息";
    }

    /**
     * Resets every given button to the gray outline style, then highlights one by type. 0 and 3
     * highlight tv_zx, 1 and 2 highlight tv_default, and 4 highlights tv_zhibo when it is present.
     * Any other value leaves all of them gray. For the sex buttons, 1 highlights men and 0
     * highlights women.
     */
    private void setSelectTextView(TextView tv_default, TextView tv_zx, TextView tv_zhibo, int type) {

        tv_default.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        tv_zx.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        tv_default.setTextColor(getResources().getColor(R.color.home_color_666666));
        tv_zx.setTextColor(getResources().getColor(R.color.home_color_666666));
        if (null != tv_zhibo) {
            tv_zhibo.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
            tv_zhibo.setTextColor(getResources().getColor(R.color.home_color_666666));
        }

        switch (type) {
            case 0:
                tv_zx.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                tv_zx.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                tv_default.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                tv_default.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                tv_default.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                tv_default.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                tv_zx.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                tv_zx.setTextColor(getResources().getColor(R.color.white));
                break;
            case 4:
                if (null != tv_zhibo) {
                    tv_zhibo.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                    tv_zhibo.setTextColor(getResources().getColor(R.color.white));
                }
                break;
        }

    }

    @Override
    protected void onClick(int id) {
        closeKeyWord();
        switch (id) {
            case R.id.iv_add:
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).build(), new AcpListener() {
                    @Override
                    public void onGranted() {

                        PictureSelector.create(AddMeetinglUpdateActivity.this).openGallery(PictureMimeType.ofAll()).maxSelectNum(1).compress(true).openClickSound(true).forResult(188);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                });

                break;
            case R.id.tv_daoda_time:
                daodaPickerView.show();
                break;
            case R.id.tv_likai_time:
                likaiPickerView.show();
                break;
            case R.id.tv_save:
                addData();
                break;
            case R.id.tv_select_compty_name:
                // Request code 900 brings the chosen company back through onActivityResult.
                // mUserType is passed along to the list.
                startActivityForResult(new Intent(mContext, CompanySelectListActivity.class).putExtra("mUserType", mUserType), 900);
                break;
            case R.id.tv_sex_men:
                // mSex and the highlight change together, so the value sent on save matches what
                // is shown.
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
        // Results without data are ignored. resultCode itself is not checked.
        if (null == data) return;
        switch (requestCode) {
            case 900:
                CompanyInfoPo companyInfoPo = (CompanyInfoPo) data.getSerializableExtra("INTENT_REQUEST_DATA");
                if (null != companyInfoPo) {
                    // The chosen company's name goes into the company field, replacing both the
                    // profile value and any loaded value.
                    et_compty_user_name.setText(companyInfoPo.getName());
                }
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        switch (code) {
            case PresenterUtil.CONTENT1_101:
                break;
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            // The cast matches the ExhibitionOrderPro type requested in startHtppDtata.
            ExhibitionOrderPro exhibitionPro = (ExhibitionOrderPro) baseBean;

            // These fields are overwritten only when the server value is non-empty, so the time
            // hints and profile pre-fills survive blank server values.
            if (!TextUtils.isEmpty(exhibitionPro.getArriveTime())) {
                tv_daoda_time.setText(exhibitionPro.getArriveTime());
            }
            if (!TextUtils.isEmpty(exhibitionPro.getArriveStyle())) {
                et_daoda_jiaotong.setText(exhibitionPro.getArriveStyle());
            }
            if (!TextUtils.isEmpty(exhibitionPro.getArriveNo())) {
                et_daoda_banci.setText(exhibitionPro.getArriveNo());
            }
            if (!TextUtils.isEmpty(exhibitionPro.getLeaveTime())) {
                tv_likai_time.setText(exhibitionPro.getLeaveTime());
            }
            if (!TextUtils.isEmpty(exhibitionPro.getLeaveStyle())) {
                et_likai_jiaotong.setText(exhibitionPro.getLeaveStyle());
            }
            if (!TextUtils.isEmpty(exhibitionPro.getLeaveNo())) {
                et_likai_banci.setText(exhibitionPro.getLeaveNo());
            }
            if (!TextUtils.isEmpty(exhibitionPro.getRemark())) {
                et_beizhu.setText(exhibitionPro.getRemark());
            }

            // Name and mobile are set unconditionally, so an empty server value clears what
            // initData pre-filled.
            et_user_name.setText(exhibitionPro.getName());
            et_user_tel.setText(exhibitionPro.getMobile());

            if (!TextUtils.isEmpty(exhibitionPro.getCompanyName())) {
                et_compty_user_name.setText(exhibitionPro.getCompanyName());
            }
            if (!TextUtils.isEmpty(exhibitionPro.getJob())) {
                et_compty_zhiwu_name.setText(exhibitionPro.getJob());
            }
            mSex = exhibitionPro.getSex();
            // Values other than 0 and 1 still pass through setSelectTextView: 2 highlights men, 3
            // highlights women, and anything else leaves both gray. In every case mSex keeps the
            // raw value for saving.
            setSelectTextView(tv_sex_men, tv_sex_women, null, mSex);


        } else if (PresenterUtil.CONTENT1_104 == code) {
            // This is the reply to the update posted by addData.
            ToastUtil.TextNewToast(mContext, "修改成功");
            finish();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Closes the loading dialog opened by addData, so a failed request does not leave it
        // showing.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean showProcess) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startHtppDtata() {
        if (null != mExhibitionPro) {
            Map<String, String> params = new HashMap<>();
            // The id is sent as text, so a signInId of 42 becomes "42". The reply comes back to
            // responseObjSuc under GET_HOMELIST_CODE.
            params.put("OrderId", mExhibitionPro.getSignInId() + "");
            mPresenter.queryPostHttpData(params, new TypeReference<ExhibitionOrderPro>() {}.getType(), "https://api.example/app/base_show/getsignupinfo", PresenterUtil.GET_HOMELIST_CODE);

        }

    }

    private void addData() {
        // Every field is read as text. Apart from name and phone, empty values are sent as empty
        // strings rather than left out.
        String daodaTime = tv_daoda_time.getText().toString();
        String daodaJiaoTong = et_daoda_jiaotong.getText().toString();
        String daodaBanci = et_daoda_banci.getText().toString();

        String liKaiTime = tv_likai_time.getText().toString();
        String liKaiJiaoTong = et_likai_jiaotong.getText().toString();
        String liKaiBanci = et_likai_banci.getText().toString();
        String liKaiBeizhu = et_beizhu.getText().toString();

        String userName = et_user_name.getText().toString();
        String userTel = et_user_tel.getText().toString();

        String userCompanyName = et_compty_user_name.getText().toString();
        String userCompanyZhiwu = et_compty_zhiwu_name.getText().toString();

        // placeholder hint texts mean no time was picked
        if (daodaTime.equals("请选择到达时间")) {
            daodaTime = "";
        }

        if (liKaiTime.equals("请选择离开时间")) {
            liKaiTime = "";
        }

        // Name is checked before phone, so with both empty only the name prompt shows. Nothing is
        // sent until both are filled.
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.TextNewToast(mContext, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(userTel)) {
            ToastUtil.TextNewToast(mContext, "请输入手机号");
            return;
        }

        // Shown only after the checks pass, so an early return never leaves a dialog open.
        DialogUtil.ShowDialogLiading(mContext, false);

        Map<String, String> params = new HashMap<>();
        params.put("Remark", liKaiBeizhu);
        params.put("ArriveTime", daodaTime);
        params.put("ArriveStyle", daodaJiaoTong);
        params.put("ArriveNo", daodaBanci);

        params.put("LeaveTime", liKaiTime);
        params.put("LeaveStyle", liKaiJiaoTong);
        params.put("LeaveNo", liKaiBanci);

        if (null != mExhibitionPro) {
            // Without the record, no Id is sent.
            params.put("Id", mExhibitionPro.getSignInId() + "");
        }
        params.put("Name", userName);
        params.put("Sex", "" + mSex);
        params.put("Mobile", userTel);
        params.put("CompanyName", userCompanyName);
        params.put("Job", userCompanyZhiwu);
        // The CONTENT1_104 code makes the success reply close the screen in responseObjSuc.
        mPresenter.queryPostHttpData(params, new TypeReference<ExhibitionPro>() {}.getType(), "https://api.example/app/base_show/updatepayinfo", PresenterUtil.CONTENT1_104);
    }

}
