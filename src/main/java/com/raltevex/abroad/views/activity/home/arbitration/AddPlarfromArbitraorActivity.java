/*
 * Collects a complaint with a target name, a description and up to four images, then submits them.
 * initData seeds mList with one placeholder PhotoSendPo and shows the list in a three-column grid.
 * Tapping the grid's add item asks for storage and camera permissions, then opens the picker for a
 * single image. Each picked image is compressed when possible and uploaded at once with code
 * CONTENT1_100. The PhotoSendPo that comes back is inserted at the front of mList. Tapping
 * tv_pingjia validates both text fields, joins the uploaded relative URLs and posts the complaint
 * with code CONTENT1_101; a reply with that code ends the screen.
 */
package com.raltevex.abroad.views.activity.home.arbitration;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.OrderInfoPo;
import com.raltevex.abroad.model.entity.images.PhotoSendPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.activity.adapter.image.UploadImgGridAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
import java.util.Map;

/**
 * 我要吐槽
 */
public class AddPlarfromArbitraorActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_suggestion_info)
    EditText et_suggestion_info;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;

    /**
     * Intent extra key whose value initData reads into mId.
     */
    public static final String REQUEST_CODE_ID = "REQUEST_CODE_ID";


    private List<String> mCodeList;
    /**
     * New uploads are inserted at index 0, so the placeholder added in initData stays after them.
     * The size counts that placeholder.
     */
    private List<PhotoSendPo> mList;
    private UploadImgGridAdapter mAdapter;
    private List<PhotoSendPo> mPhotoList;
    private ArrayList<String> memoPathList;
    private List<String> mImageUidList;

    private String mId;

    @Override
    protected String getActivityTitle() {
        return "我要吐槽";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_plarfrom_arbitraor_evaluate;

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mId = getIntent().getStringExtra(REQUEST_CODE_ID);
        mCodeList = new ArrayList<>();
        mList = new ArrayList<>();
        mPhotoList = new ArrayList<>();
        mImageUidList = new ArrayList<>();
        memoPathList = new ArrayList<>();
        // The placeholder entry has isdeftimage set and an empty image path.
        PhotoSendPo mPhotoSendPo = new PhotoSendPo();
        mPhotoSendPo.setIsdeftimage(true);
        mPhotoSendPo.setmImagePatch("");
        mList.add(mPhotoSendPo);
        mAdapter = new UploadImgGridAdapter(mContext);
        mAdapter.setList(mList);
        // Three columns, so the placeholder and four images take two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnSearchListener(new UploadImgGridAdapter.OnSearchListener() {
            @Override
            public void onItemClick() {
                // Permissions are requested on every tap, and the picker opens only from
                // onGranted. onDenied is empty, so a refusal leaves the form unchanged.
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA).build()
                        , new AcpListener() {
                            @Override
                            public void onGranted() {
                                // The size includes the placeholder. With three uploads the size
                                // is 4 and the picker opens; with four uploads the size is 5 and
                                // the limit toast shows instead.
                                if (mList.size() < 5) {
                                    memoPathList.clear();
                                    // maxSelectNum(1) allows one image per trip. The result
                                    // returns to onActivityResult under CHOOSE_REQUEST.
                                    PictureSelector.create(AddPlarfromArbitraorActivity.this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).forResult(PictureConfig.CHOOSE_REQUEST);
                                } else {
                                    ToastUtil.TextToast(mContext, "最多允许上传4张图片！");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });
            }

            @Override
            public void onRemove(int position) {
                if (mImageUidList.size() > 0) {
                    mImageUidList.remove(position);
                }
            }

            @Override
            public void hideAddImage(int total) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can deliver a null intent; nothing is uploaded then.
        if (data == null) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() != 0) {
                LocalMedia media = selectList.get(0);
                String path = media.getPath();
                File file = new File(path);
                // If compression throws, file still points at the original, so the upload goes
                // ahead with the uncompressed image.
                try {
                    File imgCompressFile = CompressHelper.getDefault(mContext).compressToFile(file);
                    file = imgCompressFile;
                } catch (Exception e) {
                }
                // Each image is uploaded as soon as it is picked. The submit step only sends the
                // relative URLs returned by these uploads.
                uploadImg(file);
                return;
            }
        }

    }


    @Override
    protected void setListener() {
        tv_pingjia.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            // The only handled click; it runs validation and submission.
            case R.id.tv_pingjia:
                startHtppDtata();
                break;
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        int all = PresenterUtil.CONTENT1_100;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Submission reply: show a toast and close the screen.
        if (PresenterUtil.CONTENT1_101 == code) {
            ToastUtil.TextNewToast(mContext, "提交成功");
            finish();
        } else if (PresenterUtil.CONTENT1_100 == code) {
            PhotoSendPo mPhotoSendPo = (PhotoSendPo) baseBean;
            mList.add(0, mPhotoSendPo);
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {
        // Dismisses the loading dialog whatever the value of show, the same as showErrorInfo.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startHtppDtata() {
        String object = et_username.getText().toString();
        String describe = et_suggestion_info.getText().toString();
        // The target name is checked before the description. Either one empty shows its own toast
        // and returns before any dialog or request.
        if (TextUtils.isEmpty(object)) {
            ToastUtil.TextNewToast(mContext, "请输入吐槽对象");
            return;
        }
        if (TextUtils.isEmpty(describe)) {
            ToastUtil.TextNewToast(mContext, "请输入吐槽内容");
            return;
        }

        // Entries with a relative URL are joined with commas. The placeholder has none and is
        // skipped.
        StringBuffer buffer = new StringBuffer();
        // Example: upload a, then b. mList becomes [b, a, placeholder], so Pics is "b,a".
        for (PhotoSendPo po : mList) {
            if (TextUtils.isEmpty(po.getRelativeUrl())) {
                continue;
            }
            // A comma goes only between entries, never before the first one. With no uploads, Pics
            // is an empty string.
            if (buffer.length() > 0) {
                buffer.append(",");
            }
            buffer.append(po.getRelativeUrl());
        }

        // The loading dialog is shown only after validation passes; showErrorInfo or showProcess
        // dismisses it.
        DialogUtil.ShowDialogLiading(mContext, false);
        Map<String, String> params = new HashMap<>();
        params.put("Name", object);
        params.put("Content", describe);
        params.put("Pics", buffer.toString());
        // The reply is parsed as OrderInfoPo. CONTENT1_101 sends it to the submit branch of
        // responseObjSuc.
        mPresenter.queryPostHttpData(params, new TypeReference<OrderInfoPo>() {
                }.getType(), "https://app.example/app/base_315_report/report", PresenterUtil.CONTENT1_101
        );
    }

    // 上传图片
    private void uploadImg(File imgFile) {
        // Shows the loading dialog and sends the image as the multipart field "file". The reply is
        // parsed as PhotoSendPo and handled by the CONTENT1_100 branch of responseObjSuc.
        DialogUtil.ShowDialogLiading(mContext, false);
        HttpParams params = new HttpParams();
        params.put("file", imgFile);
        mPresenter.uploadHttpDtata(params, new TypeReference<PhotoSendPo>() {
        }.getType(), "https://app.example/app/Common/UploadFile", PresenterUtil.CONTENT1_100);

    }
}
