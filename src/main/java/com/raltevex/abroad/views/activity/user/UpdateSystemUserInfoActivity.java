/*
 * Lets the signed-in user change their real name and nickname and replace their head image. On
 * start, initData fills the fields from the stored user. A confirm click validates both names and
 * posts them through mPresenter. A header click requests storage and camera permissions, opens a
 * one-image gallery picker, then compresses the chosen file and uploads it. Each request carries a
 * type constant, and responseObjSuc uses that constant to tell the replies apart. mPresenter must
 * already be set through setPresenter before either action runs.
 */
package com.raltevex.abroad.views.activity.user;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.images.PhotoSendPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ImageUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * -修改用户信息
 */
public class UpdateSystemUserInfoActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.et_user_nickname)
    EditText et_user_nickname;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.img_header)
    ImageView img_header;
    @BindView(R.id.bt_forget_confirm)
    Button bt_forget_confirm;

    private ArrayList<PhotoSendPo> mList;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_update_system_userinfo;
    }

    @Override
    protected void getContentPresenterImp() {
        // The presenter is not stored here. In this class, mPresenter is assigned only in
        // setPresenter.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mList = new ArrayList<PhotoSendPo>();

        setUserInfo();
    }

    private void setUserInfo() {
        // If no user is stored, the fields stay blank and the user must type both names before
        // saving.
        UserPro pro = UserDataUtil.getUser(mContext);
        if (pro != null) {
            et_user_nickname.setText(pro.getNickName());
            et_user_name.setText(pro.getRealName());
            ImageUtil.loadHeader(mContext, img_header, pro.getHeadImgStr());
        }
    }

    @Override
    protected void setListener() {
        img_header.setOnClickListener(this);
        bt_forget_confirm.setOnClickListener(this);
    }

    @Override
    protected String getActivityTitle() {
        return "修改信息";
    }

    @Override
    protected void onClick(int viewId) {
        // Hides the keyboard before either action, so a picker or toast is not covered by it.
        closeKeyWord();
        switch (viewId) {
            case R.id.bt_forget_confirm:
                addUser();
                break;
            case R.id.img_header:
                // The picker is opened only from onGranted. If permission is refused, onDenied
                // runs and does nothing, so the click has no visible effect.
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // Opens the gallery only while mList holds fewer than 10 entries, and
                        // limits the selection to one image.
                        if (mList.size() < 10) {
                            PictureSelector.create(UpdateSystemUserInfoActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)// 最大图片选择数量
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

        }
    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the picker comes back without a result, ends handling here before
        // the list is read.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 188:
                // 图片选择结果回调
                if (PictureSelector.obtainMultipleResult(data).size() == 0) {
                    return;
                }
                // Takes only the first entry, which matches maxSelectNum(1) on the picker.
                String picturePath = PictureSelector.obtainMultipleResult(data).get(0).getPath();


                File file = new File(picturePath);
                // If compression throws, file still points at the original picture, so the
                // uncompressed image is uploaded.
                try {
                    file = CompressHelper.getDefault(mContext).compressToFile(file);
                } catch (Exception e) {

                }
                uploadNext(file);
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean data, int type) {
        // type is the constant sent with each request. CONTENT1_100 marks the head-image upload
        // and USER_REGISTER marks the name save.
        if (type == PresenterUtil.GET_PHONE_CODE) {
            ToastUtil.TextNewToast(mContext, "验证码发送成功",
                    "ToastTypeInfo");
        } else if (PresenterUtil.CONTENT1_100==type) {
            // The cast holds because the upload parses its reply with the PhotoSendPo type
            // reference.
            PhotoSendPo po = (PhotoSendPo) data;
            ToastUtil.TextNewToast(mContext, "修改成功");
            // Shows the thumbnail URL returned by the server, not the local file that was picked.
            ImageUtil.loadHeader(mContext, img_header, po.getThumbUrl());
        }else if (PresenterUtil.USER_REGISTER == type) {
            closeKeyWord();
            ToastUtil.TextToast(mContext, "修改成功");
            // Closes the screen only after the server confirms the save. On failure the user stays
            // here with the inputs unchanged.
            finish();
        }

    }

    @Override
    public void responseListSuc(List<BaseBean> data, int type) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void showProcess(boolean pullToRefresh) {
        // Dismisses the loading dialog that addUser opened.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showErrorInfo(int errorCode, String message) {
        // Errors only dismiss the loading dialog and show no message, so the user can edit the
        // fields and try again.
        DialogUtil.DismissDialogLiading();
    }

    /**
     * -描述：-设置用户信息
     */
    private void addUser() {
        // The real name is checked before the nickname, so if both are empty only the name prompt
        // appears. Only a length of zero is rejected: an input of two spaces passes.
        String name = et_user_name.getText().toString();
        String nickName = et_user_nickname.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.TextNewToast(mContext, "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.TextNewToast(mContext, "请输入昵称");
            return;
        }
        // The dialog opens only after both checks pass. Whichever callback comes back, success or
        // error, closes it.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<String, String>();
        // RealName and NickName are the field names the server reads, and each holds the text
        // exactly as typed.
        params.put("RealName", name);
        params.put("NickName", nickName);
        // The reply is parsed as UserPro, but the USER_REGISTER branch does not read its fields.
        mPresenter.queryPostHttpData(params, new TypeReference<UserPro>() {
        }.getType(), "https://api.example/app/center/updateinfo", PresenterUtil.USER_REGISTER);

    }

    private void uploadNext(File file) {
        // Sends the file as a form part named "file". The reply is parsed as PhotoSendPo and
        // handled under CONTENT1_100.
        HttpParams params = new HttpParams();
        //上传的文件
        params.put("file", file);
        mPresenter.uploadHttpDtata(params, new TypeReference<PhotoSendPo>() {
        }.getType(), "https://api.example/app/center/changeheadimg", PresenterUtil.CONTENT1_100);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }
}
