/*
 * Shows the signed-in user's profile and company details and lets the user open edit screens,
 * preview images, or pick and upload a new avatar. setListener wires the clicks and fills the
 * views once from the user held by UserDataUtil. onResume then requests the profile from the
 * server under the HOME_INDEX tag, and responseObjSuc caches the returned UserPro, posts it on the
 * EventBus and refills the views through setViewData. An avatar change runs from a header click
 * through a permission request and the picture selector (request code 188) to onActivityResult,
 * which compresses the cropped file and uploads it under CONTENT1_100. Each presenter result is
 * routed by the tag that was passed with its request.
 */
package com.raltevex.abroad.views.activity.user;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.images.PhotoSendPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ImageUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.adapter.image.UploadImgGridAdapter;
import com.raltevex.abroad.views.activity.home.image.ImagePagerActivity;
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
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class UserInfoActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.img_header)
    ImageView img_header;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.tv_web_tag)
    TextView tv_web_tag;
    @BindView(R.id.et_user_nickname)
    TextView et_user_nickname;
    @BindView(R.id.tv_user_role)
    TextView tv_user_role;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_user_zhiwu)
    TextView tv_user_zhiwu;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_xb)
    TextView tv_user_xb;
    @BindView(R.id.tv_user_birthday)
    TextView tv_user_birthday;
    @BindView(R.id.tv_company_is_faren)
    TextView tv_company_is_faren;
    @BindView(R.id.tv_company_is_kongzhi)
    TextView tv_company_is_kongzhi;
    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_sqwj)
    ImageView iv_sqwj;
    @BindView(R.id.lly_sqwj)
    LinearLayout lly_sqwj;


    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.tv_company_addresss)
    TextView tv_company_addresss;
    @BindView(R.id.tv_company_is_fuzr)
    TextView tv_company_is_fuzr;
    @BindView(R.id.lly_project_fz)
    LinearLayout lly_project_fz;
    @BindView(R.id.iv_company_logo)
    ImageView iv_company_logo;
    @BindView(R.id.tv_company_business)
    TextView tv_company_business;
    @BindView(R.id.tv_company_bond)
    TextView tv_company_bond;
    @BindView(R.id.tv_company_usernumber)
    TextView tv_company_usernumber;
    @BindView(R.id.tv_company_web)
    TextView tv_company_web;
    @BindView(R.id.tv_company_content)
    TextView tv_company_content;
    @BindView(R.id.tv_company_tel)
    TextView tv_company_tel;
    @BindView(R.id.tv_sjkzr_msg)
    TextView tv_sjkzr_msg;

    /**
     * Created empty in initData; the avatar click opens the picker only while this list holds
     * fewer than 10 items.
     */
    private ArrayList<PhotoSendPo> mList;
    /**
     * This is the same list instance handed to mAdapter in initData, so setViewData clears and
     * refills it in place rather than replacing it, keeping the adapter in step.
     */
    private List<PhotoSendPo> mBussinessPicList;
    /**
     * Preview URL lists for iv_yyzz, iv_sqwj and iv_company_logo in that order; onClick opens the
     * pager only when the matching list is non-empty.
     */
    private final List<String> mImageUrls = new ArrayList<>();
    private final List<String> mImageUrls1 = new ArrayList<>();
    private final List<String> mImageUrls2 = new ArrayList<>();

    private UploadImgGridAdapter mAdapter;

    @Override
    protected String getActivityTitle() {
        return "基本信息";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    protected void getContentPresenterImp() {
        // The new presenter is not kept here; mPresenter is assigned only in setPresenter, and
        // getUserInfo and uploadNext depend on it being set.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Set before anything below reads mContext.
        mContext = this;
        mList = new ArrayList<>();
        mBussinessPicList = new ArrayList<>();

        // With no stored system info, both notice views keep their layout defaults. The manager
        // notice fills tv_web_tag, and the controller notice either shows tv_sjkzr_msg with its
        // text or hides and clears it.
        SystemPo systemInfoPo = UserDataUtil.getSystemInfoPo(mContext);
        if (systemInfoPo != null) {
            SystemPo managerInfo = systemInfoPo.getManagerInfo();
            SystemPo contrllerNotice = systemInfoPo.getContrllerNotice();
            if (managerInfo != null) {
                tv_web_tag.setText(managerInfo.getContent());
            }
            if (contrllerNotice != null) {
                tv_sjkzr_msg.setVisibility(View.VISIBLE);
                tv_sjkzr_msg.setText(contrllerNotice.getContent());
            } else {
                tv_sjkzr_msg.setVisibility(View.GONE);
                tv_sjkzr_msg.setText("");
            }
        }

        mAdapter = new UploadImgGridAdapter(mContext);
        // The adapter is bound to the still-empty list in a two-column grid; setViewData later
        // fills that list and notifies the adapter.
        mAdapter.setList(mBussinessPicList);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Events are only posted from this screen (see responseObjSuc), never received.
        return false;
    }

    @Override
    protected void setListener() {
        iv_company_logo.setOnClickListener(this);
        iv_sqwj.setOnClickListener(this);
        img_header.setOnClickListener(this);
        tv_update.setOnClickListener(this);
        et_user_nickname.setOnClickListener(this);
        // Fills the views from the locally stored user at setup; onResume later replaces them with
        // fresh server data.
        setViewData();
    }

    private void setViewData() {
        UserPro user = UserDataUtil.getUser(mContext);
        // With no stored user, every view keeps what it already shows.
        if (user == null) return;

        ImageUtil.loadHeader(mContext, img_header, user.getHeadImgStr());
        et_user_nickname.setText(user.getNickName() == null ? "" : user.getNickName());
        int userType = user.getUserType();
        String roleName = "";
        // Only types 1 to 4 have a label; any other value leaves the role text empty.
        switch (userType) {
            case 1:
                roleName = "平台用户";
                break;
            case 2:
                roleName = "项目方";
                break;
            case 3:
                roleName = "中介公司";
                break;
            case 4:
                roleName = "其他";
                break;
        }
        tv_user_role.setText(roleName);
        tv_company_name.setText(user.getCompanyName());
        tv_user_zhiwu.setText(user.getJob());
        tv_user_name.setText(user.getRealName());
        tv_user_xb.setText(user.getSexStr());
        // An empty year shows just the month-day value. Otherwise a year Y and month-day MD
        // display as "Y-MD", and a null month-day there still leaves the trailing "-".
        if (TextUtils.isEmpty(user.getBirthYear())) {
            tv_user_birthday.setText(user.getBirthMonthDay() == null ? "" : user.getBirthMonthDay());
        } else {
            tv_user_birthday.setText((user.getBirthYear() == null ? "" : user.getBirthYear()) + "-" + (user.getBirthMonthDay() == null ? "" : user.getBirthMonthDay()));
        }
        // Each flag shows "是" only when it equals 1; 0 or any other value shows "否".
        tv_company_is_faren.setText(user.getIsLegal() == 1 ? "是" : "否");
        tv_company_is_kongzhi.setText(user.getIsController() == 1 ? "是" : "否");

        tv_company_address.setText(user.getCity() == null ? "" : user.getCity());
        tv_company_addresss.setText(user.getAddress() == null ? "" : user.getAddress());
        tv_company_is_fuzr.setText(user.getIsManager() == 1 ? "是" : "否");

        // The project section is visible only for user type 2.
        lly_project_fz.setVisibility(user.getUserType() == 2 ? View.VISIBLE : View.GONE);
        // When the user has business pictures, the grid replaces the single placeholder image and
        // each entry is cast to PhotoSendPo as it is copied. With none, the grid is hidden and the
        // default image is shown.
        if (user.getBussinessPicList() != null && user.getBussinessPicList().size() > 0) {
            iv_yyzz.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);

            mBussinessPicList.clear();
            List<PhotoSendPo> data = new ArrayList<>();
            if (user.getBussinessPicList() != null && user.getBussinessPicList().size() > 0) {
                for (int i = 0; i < user.getBussinessPicList().size(); i++) {
                    data.add((PhotoSendPo) user.getBussinessPicList().get(i));
                }
            }
            mBussinessPicList.addAll(data);
            mAdapter.notifyDataSetChanged();
        } else {
            iv_yyzz.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            iv_yyzz.setImageResource(R.mipmap.default_bg2_72x72);
        }

        if (!TextUtils.isEmpty(user.getControllerPicStr())) {
            ImageUtil.loadPicture(mContext, iv_sqwj, user.getControllerPicStr(), 0);
            // Clearing first keeps exactly one entry across repeated refreshes.
            mImageUrls1.clear();
            mImageUrls1.add(user.getControllerPicStr());
        } else {
            iv_sqwj.setImageResource(R.mipmap.default_bg2_72x72);
        }
        if (!TextUtils.isEmpty(user.getLogoStr())) {
            ImageUtil.loadPicture(mContext, iv_company_logo, user.getLogoStr(), 0);
            mImageUrls2.clear();
            mImageUrls2.add(user.getLogoStr());
        } else {
            iv_company_logo.setImageResource(R.mipmap.default_bg2_72x72);
        }
        // The section holding iv_sqwj is hidden when the user is the legal person (flag 1) and
        // shown otherwise.
        lly_sqwj.setVisibility(user.getIsLegal() == 1 ? View.GONE : View.VISIBLE);

        // These text fields are set only when the value is non-empty; otherwise the view keeps the
        // text it already has.
        if (!TextUtils.isEmpty(user.getBusinessInfo())) {
            tv_company_business.setText(user.getBusinessInfo());
        }
        if (user.getMargin() > 0) {
            // Groups thousands with two fixed decimals, so a margin of 1234567.5 with unit U shows
            // "1,234,567.50U". A margin of zero or less clears the field.
            DecimalFormat decimalFormat = new DecimalFormat("##,##0.00");
            tv_company_bond.setText(decimalFormat.format(user.getMargin()) + (user.getUnit() != null ? user.getUnit() : ""));
        } else {
            tv_company_bond.setText("");
        }
        if (!TextUtils.isEmpty(user.getStaffCount())) {
            tv_company_usernumber.setText(user.getStaffCount());
        }
        if (!TextUtils.isEmpty(user.getWebUrl())) {
            tv_company_web.setText(user.getWebUrl());
        }
        if (!TextUtils.isEmpty(user.getDescreble())) {
            tv_company_content.setText(user.getDescreble());
        }
        if (!TextUtils.isEmpty(user.getTel())) {
            tv_company_tel.setText(user.getTel());
        }
    }

    /**
     * 图片浏览
     */
    private void imageBrower(int position, String[] urls2) {
        // The pager receives the URL array and the start index under the keys "image_urls" and
        // "image_index".
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    @Override
    protected void onClick(int viewId) {
        switch (viewId) {
            case R.id.tv_update:
                startActivity(new Intent(mContext, UpdateUserInfoActivity.class));
                break;
            case R.id.et_user_nickname:
                startActivity(new Intent(mContext, UpdateUserInfoNickNameActivity.class));
                break;
            case R.id.img_header:
                // The picker opens only after storage and camera permissions are granted; a denial
                // does nothing.
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                if (mList.size() < 10) {
                                    // Picks one image with cropping on, free-style crop starting
                                    // at a 1:1 ratio. The result returns to onActivityResult under
                                    // code 188.
                                    PictureSelector.create(UserInfoActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .maxSelectNum(1)
                                            .enableCrop(true)// 是否裁剪
                                            .freeStyleCropEnabled(true)
                                            .withAspectRatio(1, 1)
                                            .forResult(188);
                                } else {
                                    ToastUtil.TextToast(mContext, "最多允许上传9张图片！");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                            }
                        });
                break;
            case R.id.iv_yyzz:
                if (mImageUrls.size() > 0) {
                    imageBrower(0, mImageUrls.toArray(new String[mImageUrls.size()]));
                }
                break;
            case R.id.iv_sqwj:
                if (mImageUrls1.size() > 0) {
                    imageBrower(0, mImageUrls1.toArray(new String[mImageUrls1.size()]));
                }
                break;
            case R.id.iv_company_logo:
                if (mImageUrls2.size() > 0) {
                    imageBrower(0, mImageUrls2.toArray(new String[mImageUrls2.size()]));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result arrives with null data and is ignored for every request
        // code.
        if (data == null) return;
        switch (requestCode) {
            case 900:
                UserPro userPro = (UserPro)data.getSerializableExtra("address");
                break;
            case 188:
                // An empty selection stops here, so get(0) below always has an element.
                if (PictureSelector.obtainMultipleResult(data).size() == 0) {
                    break;
                }
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Takes the crop output path because the picker was opened with cropping enabled.
                String cutPath = selectList.get(0).getCutPath();
                File file = new File(cutPath);
                // If compression throws, the uncompressed cropped file is uploaded instead.
                try {
                    file = CompressHelper.getDefault(mContext).compressToFile(file);
                } catch (Exception e) {
                }
                uploadNext(file);
                break;
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int tag) {
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int tag) {
        if (PresenterUtil.USER_REGISTER == tag) {
            ToastUtil.TextNewToast(mContext, "修改用户成功","ToastTypeInfo");
            getUserInfo();
        } else if (PresenterUtil.CONTENT1_100 == tag) {
            // Shows the uploaded thumbnail in the header at once, without waiting for a profile
            // refresh.
            PhotoSendPo photoSendPo = (PhotoSendPo) baseBean;
            ToastUtil.TextNewToast(mContext, "修改成功");
            ImageUtil.loadHeader(mContext, img_header, photoSendPo.getThumbUrl());
        } else if (PresenterUtil.HOME_INDEX == tag) {
            UserPro userPro = (UserPro) baseBean;
            // Caches the fresh profile under "LOGIN_USER_DATA" and posts it with the tag
            // "UserInfo", then rebuilds the views from setViewData.
            mFileCache.put("LOGIN_USER_DATA", userPro);
            EventBus.getDefault().post(userPro, "UserInfo");
            setViewData();
        } else if (PresenterUtil.CONTENT1_101 == tag) {
            ToastUtil.TextNewToast(mContext, "昵称修改成功");
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Any error closes the loading dialog; code 401 also closes this screen.
        DialogUtil.DismissDialogLiading();
        if (code == 401) {
            finish();
        }
    }

    @Override
    public void showProcess(boolean isShow) {
        // The dialog is dismissed whatever isShow is.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so changes made on the edit screens appear when the user returns
        // here.
        getUserInfo();
    }

    private void getUserInfo() {
        // Posts an empty parameter map and parses the reply as UserPro; responseObjSuc handles it
        // under HOME_INDEX.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> map = new HashMap<>();
        mPresenter.queryPostHttpData(map, new TypeReference<UserPro>() {
        }.getType(), "https://app.example/app/center/userdetail", PresenterUtil.HOME_INDEX);
    }

    /**
     * Sends the new nickname as "nickname"; a success under CONTENT1_101 only shows a toast and
     * does not refresh the profile.
     */
    private void updateUserNickNmae(String s) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> map = new HashMap<>();
        map.put("nickname", s);
        mPresenter.queryPostHttpData(map, new TypeReference<UserPro>() {
        }.getType(), "https://app.example/app/center/changenickname", PresenterUtil.CONTENT1_101);
    }

    /**
     * 上传头像
     */
    private void uploadNext(File file) {
        // Sends the image as the "file" parameter and parses the reply as PhotoSendPo, which
        // responseObjSuc handles under CONTENT1_100.
        HttpParams params = new HttpParams();
        params.put("file", file);
        mPresenter.uploadHttpDtata(params, new TypeReference<PhotoSendPo>() {
        }.getType(), "https://app.example/app/center/changeheadimg", PresenterUtil.CONTENT1_100);
    }

}
