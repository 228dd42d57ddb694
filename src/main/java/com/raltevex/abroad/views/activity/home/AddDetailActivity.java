/*
 * Lets the user pick one image or video, write a message, and upload both for the item whose id
 * arrives in REQUEST_CODE_ID. Tapping the image view asks for audio, storage and camera
 * permissions, and once they are granted it opens the picker with request code 188.
 * onActivityResult turns the pick into compreFile, compressing images and keeping videos as they
 * are, then shows a preview. Tapping the add button runs uploadFile, which needs a logged-in user
 * and a non-empty message. A success reply posts a RES_LIST event on EventBus and closes the
 * screen.
 */
package com.raltevex.abroad.views.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.images.PhotoSendPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.MediaFileUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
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
import java.util.List;

import org.simple.eventbus.EventBus;

public class AddDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Id from the launching intent, or 0 if the extra is absent. It becomes a path segment of the
     * upload URL, so id 42 puts 42 in the path just before close_application.
     */
    private int mId;
    private String destPath;
    public static final String REQUEST_CODE_ID = "REQUEST_CODE_ID";
    /**
     * File sent as media. It stays null until a pick succeeds; without it the upload carries only
     * text.
     */
    private File compreFile;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.et_comment_popup)
            EditText et_comment_popup;

    @BindView(R.id.tv_tag)
    TextView tv_tag;
    /**
     * True when the picked file is a video. It decides both that compression is skipped and which
     * media_type value is sent.
     */
    private boolean isTypeFile;


    @Override
    protected String getActivityTitle() {
        return "上报内容";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_home_add_detail;
    }

    private final String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .getAbsolutePath();
    private String inputDir = "";

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // Read once here; uploadFile uses this stored value when the upload happens.
        mId = getIntent().getIntExtra(REQUEST_CODE_ID, 0);
    }

    @Override
    protected void setListener() {
        // Both clicks arrive in onClick(int) with the view id.
        tv_add.setOnClickListener(this);
        iv_add.setOnClickListener(this);
    }

    @Override
    public void startData() {


    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_add:
                uploadFile();
                break;
            case R.id.iv_add:
                // The picker opens only after all four permissions are granted. On denial nothing
                // happens, and the user can tap again.
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                PictureSelector.create(AddDetailActivity.this)
                                        .openGallery(PictureMimeType.ofAll())/// 全部图片媒体
                                        .maxSelectNum(1) // 最大图片选择数量
                                        .compress(true) // 是否压缩
                                        .openClickSound(true) // 是否开启点击声音
                                        .forResult(188);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                            }
                        });
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return no intent; returning here avoids reading results from
        // null.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 188:
                // 图片选择
                if (PictureSelector.obtainMultipleResult(data).size() == 0) { // 取消了回调
                    return;
                }
                // Only the first item is used, which matches maxSelectNum(1).
                final LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                inputDir = localMedia.getPath();
                // The type is decided from the path; a video skips the compression step below.
                isTypeFile = MediaFileUtil.isVideoFileType(inputDir);
                if (!isTypeFile) {
                    File file = new File(localMedia.getPath());
                    try {
                        // If compression throws, the code falls back to the original file, so
                        // compreFile is never null after something has been picked.
                        compreFile = CompressHelper.getDefault(mContext).compressToFile(file);
                    } catch (Exception e) {
                        compreFile = file;
                    }
                } else {
                    compreFile = new File(inputDir);
                }
                // The preview shows the file that will actually be uploaded, which for images is
                // the compressed copy.
                Glide.with(this).load(compreFile).into(iv_add);
                tv_tag.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBeans, int requestCode) {
        if (PresenterUtil.CONTENT1_101 == requestCode) {

        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {
        // Only the upload's code does anything; the 103 and 104 branches are empty.
        if (PresenterUtil.GET_HOMELIST_CODE == requestCode) {
            ToastUtil.TextNewToast(mContext, "评论成功，等待审核");
            // Notifies subscribers registered for the RES_LIST tag; the UserPro sent here has no
            // data set on it.
            EventBus.getDefault().post(new UserPro(), "RES_LIST");
            finish();
        } else if (PresenterUtil.CONTENT1_103 == requestCode) {
        } else if (PresenterUtil.CONTENT1_104 == requestCode) {
        }
    }

    @Override
    public void showErrorInfo(int requestCode, String info) {
        // An error only closes the loading dialog, so the message and the picked file stay and the
        // user can retry.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean isShow) {
        DialogUtil.DismissDialogLiading();
    }


    private void uploadFile() {
        // When getLogginActivlty returns false, the upload stops before any dialog appears.
        if (!getLogginActivlty()) {
            return;
        }
        DialogUtil.ShowDialogTitleLiading(mContext, "正在提交", false);
        HttpParams params = new HttpParams();
        // With no file the request has no media part, but it still sends media_type.
        if (compreFile != null) {
            params.put("media", compreFile);
        }
        // Without a pick isTypeFile is false, so this sends image.
        params.put("media_type", isTypeFile ? "video" : "image");
        String tag = et_comment_popup.getText().toString();
        // The check comes after the dialog is shown, so the empty case must dismiss the dialog
        // before returning.
        if (TextUtils.isEmpty(tag)) {
            DialogUtil.DismissDialogLiading();
            ToastUtil.TextNewToast(mContext, "请输入内容");
            return;
        }
        params.put("message", tag);
        // The reply is parsed as PhotoSendPo and comes back to responseObjSuc under
        // GET_HOMELIST_CODE.
        mPresenter.uploadHttpDtata(params, new TypeReference<PhotoSendPo>() {
                }.getType(),
                "https://app.example/issue/cooperator_issue/" + mId + "/close_application/", PresenterUtil.GET_HOMELIST_CODE);
    }
}
