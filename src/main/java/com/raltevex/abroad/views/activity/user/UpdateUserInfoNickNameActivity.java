/*
 * Lets the signed-in user change their nickname and profile picture. On start it fills the
 * nickname box and header image from the locally stored user. Tapping the header asks for storage
 * and camera permissions, opens a single-image gallery picker, compresses the chosen file and
 * uploads it; tapping the confirm button posts the nickname. Both requests go through the
 * presenter, and replies come back to responseObjSuc, which tells them apart by the integer code
 * passed with each request.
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
import com.luck.picture.lib.entity.LocalMedia;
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
 * Acts as the view side of the home-content contract: requests go out through mPresenter and
 * results return through responseObjSuc, responseListSuc or showErrorInfo.
 */
public class UpdateUserInfoNickNameActivity extends BaseFragmentActivity implements IHomeContentContract.View {
  @BindView(R.id.et_user_nickname)
  EditText et_user_nickname;
  @BindView(R.id.img_header)
  ImageView img_header;
  @BindView(R.id.bt_forget_confirm)
  Button bt_forget_confirm;
  private ArrayList<PhotoSendPo> mList;

  /**
   * The created presenter is not kept here; in this file mPresenter is assigned only in
   * setPresenter, so later requests rely on the presenter reaching the activity through that
   * callback.
   */
  @Override
  protected void getContentPresenterImp() {
    new ContentPresenterImp(mContext, this);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    mContext = this;
    mList = new ArrayList<>();
    setUserInfo();
  }

  /**
   * When no user is stored, the nickname box and header keep whatever the layout defines.
   */
  private void setUserInfo() {
    UserPro user = UserDataUtil.getUser(mContext);
    if (user != null) {
      et_user_nickname.setText(user.getNickName());
      ImageUtil.loadHeader(mContext, img_header, user.getHeadImgStr());
    }
  }

  @Override
  protected String getActivityTitle() {
    return "修改昵称";
  }

  @Override
  protected int initView(Bundle savedInstanceState) {

    return R.layout.activity_update_nickname_userinfo;
  }

  @Override
  protected boolean isRegisterEventBus() {
    return false;
  }

  @Override
  protected void setListener() {
    img_header.setOnClickListener(this);
    bt_forget_confirm.setOnClickListener(this);
  }

  /**
   * Hides the soft keyboard before handling any click, including the header tap that leaves the
   * screen for the picker.
   */
  @Override
  protected void onClick(int id) {
    closeKeyWord();
    switch (id) {
      case R.id.img_header:
        // The gallery opens only from onGranted, after all three permissions are granted; onDenied
        // is empty, so a refusal leaves the screen unchanged.
        Acp.getInstance(mContext).request(new AcpOptions.Builder()
            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).build(), new AcpListener() {
          @Override
          public void onGranted() {
            if (mList.size() < 10) {
              // Limits the picker to one image and uses request code 188, the value
              // onActivityResult checks to recognise this result.
              PictureSelector.create(UpdateUserInfoNickNameActivity.this)
                  .openGallery(PictureMimeType.ofImage())
                  .maxSelectNum(1)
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
      case R.id.bt_forget_confirm:
        addUser();
        break;
    }
  }

  @Override
  public void startData() {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker can return null data, which is ignored before any result is read.
    if (data == null) {
      return;
    }
    if (requestCode == 188) {
      // Returns when the picker reports no selection, so the get(0) below always has an element.
      if (PictureSelector.obtainMultipleResult(data).size() == 0) {
        return;
      }
      // Takes the local path of the first picked item as the file to upload.
      String path = ((LocalMedia) PictureSelector.obtainMultipleResult(data).get(0)).getPath();
      File file = new File(path);
      try {
        // On success the compressed copy replaces the original in file.
        file = CompressHelper.getDefault(mContext).compressToFile(file);
      } catch (Exception e) {
        // fall back to the uncompressed file
      }
      uploadNext(file);
    }
  }

  @Override
  public void setPresenter(IHomeContentContract.Presenter presenter) {
    mPresenter = presenter;
  }

  /**
   * Dispatches on the code that was passed with the request: CONTENT1_100 is the header upload and
   * USER_REGISTER is the nickname change.
   */
  @Override
  public void responseObjSuc(BaseBean baseBean, int code) {
    if (code == PresenterUtil.GET_PHONE_CODE) {
      ToastUtil.TextNewToast(mContext, "验证码发送成功", "ToastTypeInfo");
    } else if (PresenterUtil.CONTENT1_100 == code) {
      // The cast holds because uploadNext asks for the reply as PhotoSendPo under this same code.
      PhotoSendPo photoSendPo = (PhotoSendPo) baseBean;
      ToastUtil.TextNewToast(mContext, "修改成功");
      // Shows the thumbnail URL returned by the server rather than the local file, so the header
      // reflects what was stored.
      ImageUtil.loadHeader(mContext, img_header, photoSendPo.getThumbUrl());
    } else if (PresenterUtil.USER_REGISTER == code) {
      closeKeyWord();
      ToastUtil.TextToast(mContext, "修改成功");
      // Closes the screen once the nickname is accepted.
      UpdateUserInfoNickNameActivity.this.finish();
    }
  }

  @Override
  public void responseListSuc(List<BaseBean> baseBean, int code) {

  }

  /**
   * Any failed request only dismisses the loading dialog.
   */
  @Override
  public void showErrorInfo(int code, String response) {
    DialogUtil.DismissDialogLiading();
  }

  @Override
  public void startHtppDtata() {
  }

  @Override
  public void showProcess(boolean show) {
    DialogUtil.DismissDialogLiading();
  }

  /**
   * TextUtils.isEmpty catches only null or zero-length text, so a nickname of spaces such as "  "
   * passes and is sent as is.
   */
  private void addUser() {
    String s = et_user_nickname.getText().toString();
    if (TextUtils.isEmpty(s)) {
      ToastUtil.TextNewToast(mContext, "请输入昵称");
      return;
    }
    // The loading dialog stays up until the presenter calls showErrorInfo or showProcess.
    DialogUtil.ShowDialogLiading(mContext, false);
    HashMap<String, String> map = new HashMap<String, String>();
    map.put("nickname", s);
    // Sent with code USER_REGISTER, which responseObjSuc reads as a successful nickname change.
    mPresenter.queryPostHttpData(map, new TypeReference<UserPro>() {
    }.getType(), "https://app.example/app/center/changenickname", PresenterUtil.USER_REGISTER);
  }

  /**
   * Posts the image as a multipart field named file; the reply comes back under CONTENT1_100.
   */
  private void uploadNext(File file) {
    HttpParams params = new HttpParams();
    params.put("file", file);

    mPresenter.uploadHttpDtata(params, new TypeReference<PhotoSendPo>() {
    }.getType(), "https://app.example/app/center/changeheadimg", PresenterUtil.CONTENT1_100);
  }
}
