/*
 * Edits one existing draft post received in the intent as a HomeInfo: the text, location, keyword
 * labels and attachment grid are filled from it. The user can pick one more image or video at a
 * time; images are compressed first, and every pick is uploaded. Each upload returns a uid that
 * goes into mAttachments and puts a new tile at the front of mList, so the add tile stays last.
 * Setup also fetches the server keyword list, which responseListSuc merges with the draft's own
 * keywords as selectable labels. Saving posts the edited fields back with status "draft", while
 * publishing posts only the draft's uid, and each request's answer comes back through
 * responseObjSuc by flag.
 */
package com.raltevex.abroad.views.activity.mine;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.donkingliang.labels.LabelsView;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.AddContentInfoParams;
import com.raltevex.abroad.model.entity.HomeInfo;
import com.raltevex.abroad.model.entity.HomePro;
import com.raltevex.abroad.model.entity.KywordInfo;
import com.raltevex.abroad.model.entity.LocationData;
import com.raltevex.abroad.model.entity.images.PhotoSendPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.MediaFileUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.activity.adapter.image.UploadImgGridAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.iceteck.silicompressorr.VideoCompress;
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
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * All network work goes through mPresenter, and each answer is told apart by the PresenterUtil
 * flag passed with the request.
 */
public class UpdateContentActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.et_content)
    EditText     et_content;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_add)
    TextView     tv_add;
    @BindView(R.id.tv_select_address)
    TextView     tv_select_address;
    @BindView(R.id.labels)
    LabelsView   labels;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_content_tag)
    EditText et_content_tag;


    /**
     * Grid items. After setDefData the last item is a placeholder marked isdeftimage with an empty
     * path, and uploads are inserted at index 0 so the placeholder stays at the end.
     */
    private ArrayList<PhotoSendPo>                mList;
    /**
     * Position indexes from the label click listeners are read from this list, so it must match
     * what was last given to labels.setLabels.
     */
    private List<String>                          mSearchCodeList;//标签显示
    /**
     * The label click handlers clear it before adding, so a click leaves exactly one keyword.
     * responseListSuc adds without clearing.
     */
    private List<String>                          mSelectCodeList;//要提交的标签
    /**
     * These uids are sent as the post's attachments, and updateContent refuses to save while the
     * list is empty.
     */
    private List<Integer>                         mAttachments;//需要上传的附件id
    /**
     * Only setDefData builds this from the draft, and updateContent refuses to save while it is
     * null.
     */
    private LocationData                          locationData;
    private UploadImgGridAdapter                  mAdapter;
    private List<KywordInfo> mKywordInfoList;
    /**
     * Intent extra key. The caller must put a Serializable HomeInfo under it, or the draft screen
     * stays empty and save and publish do nothing.
     */
    public final static  String REQUEST_INTENT_CODE_HOMEINFO = "REQUEST_INTENT_CODE_HOMEINFO";
    private HomeInfo                              mHomeInfo;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_update_content;
    }


    @Override
    protected String getActivityTitle() {
        return "草稿详情";
    }

    /**
     * The new presenter is not kept here; mPresenter is only assigned in setPresenter.
     */
    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        this.mContext = this;
        // This is null when the extra is missing, and setDefData, updateContent and sendContent
        // then return at once.
        mHomeInfo = (HomeInfo) getIntent().getSerializableExtra(REQUEST_INTENT_CODE_HOMEINFO);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("保存");
        mList = new ArrayList<>();
        // The field is declared further down but must exist before the picker callback clears it.
        memoPathList = new ArrayList<>();
        mSearchCodeList = new ArrayList<>();
        mAttachments = new ArrayList<>();
        mKywordInfoList = new ArrayList<>();
        mSelectCodeList = new ArrayList<>();

        mAdapter = new UploadImgGridAdapter(mContext);
        mAdapter.setList(mList);
        // The grid has three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnSearchListener(new UploadImgGridAdapter.OnSearchListener() {
            @Override
            public void onItemClick() {
                // The gallery opens only after Acp reports all four permissions granted. A denial
                // does nothing, so the tap is silently ignored.
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(RECORD_AUDIO,
                        WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // The count includes the placeholder. For example, 8 uploads plus the
                        // placeholder make 9, so the picker opens; after the ninth upload the size
                        // is 10 and the toast shows instead.
                        if (mList.size() < 10) {
                            memoPathList.clear();
                            // maxSelectNum(1) is why onActivityResult reads only element 0 of the
                            // result.
                            PictureSelector.create(UpdateContentActivity.this)
                                    .openGallery(PictureMimeType.ofAll())
                                    .maxSelectNum(1)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            ToastUtil.TextToast(mContext, "最多允许上传9张图片！");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
            }

            @Override
            public void hideAddImage(int status) {

            }

            @Override
            public void onRemove(int post) {
                // The grid runs newest upload first and mAttachments in upload order, so the entry
                // goes by its uid (an Integer, so this is remove(Object)).
                mAttachments.remove(mList.get(post).getUid());
            }
        });

        setDefData();
    }


    /**
     * The labels are the server keywords followed by the draft's own keywords, and the draft's
     * first keyword is then preselected. For example, server [a, b] and draft [b, c] give labels
     * [a, b, b, c] and selection [b]. setSelects is called for index 1 and again for index 2,
     * because the loop does not stop at the first match.
     */
    private void setLableList() {
        mSearchCodeList.clear();
        for (KywordInfo mKywordInfo : mKywordInfoList) {
            mSearchCodeList.add(mKywordInfo.getText());
        }
        labels.setVisibility(mSearchCodeList.size() > 0 ? View.VISIBLE : View.GONE);
        labels.setLabels(mSearchCodeList);
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                mSelectCodeList.clear();
                mSelectCodeList.add(mSearchCodeList.get(position));
            }
        });

        // If no draft was passed, only the server keywords remain, and the selection keeps what
        // responseListSuc put there.
        List<String> dataList = new ArrayList<>();
        if (mHomeInfo != null) {
            dataList.addAll(mHomeInfo.getKeywords());
        }
        mSearchCodeList.addAll(dataList);

        labels.setVisibility(mSearchCodeList.size() > 0 ? View.VISIBLE : View.GONE);
        labels.setLabels(mSearchCodeList);
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                mSelectCodeList.clear();
                mSelectCodeList.add(mSearchCodeList.get(position));
            }
        });

        if (dataList.size() > 0){
            String textString = dataList.get(0);
            mSelectCodeList.clear();
            mSelectCodeList.add(textString);
            for (int i = 0; i < mSearchCodeList.size(); i++) {
                if (textString.equals(mSearchCodeList.get(i))){
                    labels.setSelects(i);
                }
            }
        }


    }

    /**
     * Copies the draft into the form and grid. Double.valueOf throws if either coordinate string
     * is null or not a number.
     */
    private void setDefData(){
        if (mHomeInfo == null){
            return;
        }
        mSearchCodeList.clear();
        mList.clear();
        locationData = new LocationData();
        locationData.setAddress(mHomeInfo.getLocation());
        locationData.setLatitude(Double.valueOf(mHomeInfo.getLocation_latitude()));
        locationData.setLongitude(Double.valueOf(mHomeInfo.getLocation_longitude()));
        et_content.setText(mHomeInfo.getContent());
        tv_select_address.setText( mHomeInfo.getLocation());
        List<PhotoSendPo> photoSendPos = new ArrayList<>();
        List<PhotoSendPo> mDataList = mHomeInfo.getAttachments();
        for (int i = 0; i < mDataList.size(); i++) {
            PhotoSendPo mEntity = mDataList.get(i);
            // Videos show their screenshot as the tile image, while images show the media itself.
            boolean isTypeFile = MediaFileUtil.isVideoFileType(mEntity.getMedia());
            if (isTypeFile) {
                mEntity.setmImagePatch(mEntity.getVideo_screenshot());
            } else {
                mEntity.setmImagePatch(mEntity.getMedia());
            }
            // The id is set to the uid so the tile and the onRemove lookup use the same key.
            mEntity.setId(mEntity.getUid());
            mEntity.setVoide(isTypeFile);
            photoSendPos.add(mEntity);
            // The draft's existing attachments count as uploaded, so saving works without a new
            // pick.
            mAttachments.add(mEntity.getUid());
        }

        PhotoSendPo mSendPo = new PhotoSendPo();
        mSendPo.setIsdeftimage(true);
        mSendPo.setmImagePatch("");

        mList.addAll(photoSendPos);
        // Inserting at mList.size() appends, so the add tile comes after all attachments.
        mList.add(mList.size(), mSendPo);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Appends one label and rebinds the click handler. Empty or null text is ignored.
     */
    private void setLableList(String searchcode) {
        if (TextUtils.isEmpty(searchcode)) {
            return;
        }
        mSearchCodeList.add(searchcode);
        labels.setVisibility(mSearchCodeList.size() > 0 ? View.VISIBLE : View.GONE);
        labels.setLabels(mSearchCodeList);
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                mSelectCodeList.clear();
                mSelectCodeList.add(mSearchCodeList.get(position));
            }
        });

    }


    private ArrayList<String> memoPathList;

    //要上传的文件路径
    private String inputDir = "";
    /**
     * This is set on each pick and read later by uploadFile and responseObjSuc, so an upload
     * result is tagged with the type of the most recent pick.
     */
    private boolean isTypeFile;

    // 要保存的路径，这里直接设置为相应目录
    private final String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    // 要保存的文件名，这里直接设置时间戳
    private String destPath;

    /**
     * A null intent, which a cancelled picker gives, returns at once. resultCode is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {

            if (PictureSelector.obtainMultipleResult(data).size() == 0) {
                return;
            }
            LocalMedia mLocalMedia = PictureSelector.obtainMultipleResult(data).get(0);
            inputDir = mLocalMedia.getPath();
            // Videos are uploaded as picked, and only images go through compression.
            isTypeFile = MediaFileUtil.isVideoFileType(inputDir);
            if (isTypeFile) {
                uploadFile(new File(inputDir));
            } else {
                String msg = mLocalMedia.getPath();
                File newFile = new File(msg);
                // If compression throws, newFile still points at the original, so the uncompressed
                // image is uploaded.
                try {
                    newFile = CompressHelper.getDefault(mContext).compressToFile(newFile);
                } catch (Exception e) {

                }

                uploadFile(newFile);
            }
        }

    }


    @Override
    protected void setListener() {
        // Clicks reach onClick(int) by view id. The keyword list is requested once here.
        tv_add.setOnClickListener(this);
        tv_select_address.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        getKlist();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_add://发布
                sendContent();
                break;
            case R.id.tv_right://保存到草稿
                updateContent();
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    /**
     * Upload answers add the new uid and prepend a tile, while save and publish answers show a
     * toast and close the screen. Any other flag is ignored.
     */
    @Override
    public void responseObjSuc(BaseBean response, int requesFlage) {
        if (PresenterUtil.GET_HOMELIST_CODE == requesFlage) {
            // The cast relies on uploadFile asking the presenter to parse the reply as a
            // PhotoSendPo.
            PhotoSendPo mEntity = (PhotoSendPo) response;
            ToastUtil.TextNewToast(mContext, "上传成功");
            mAttachments.add(mEntity.getUid());
            mEntity.setmImagePatch(mEntity.getMedia());
            mEntity.setId(mEntity.getUid());
            mEntity.setVoide(isTypeFile);
            mList.add(0, mEntity);
            mAdapter.notifyDataSetChanged();
        } else if (PresenterUtil.CONTENT1_104 == requesFlage) {
            ToastUtil.TextNewToast(mContext, "修改成功");
            finish();
        }else if (PresenterUtil.CONTENT1_103 == requesFlage) {
            ToastUtil.TextNewToast(mContext, "发布成功");
            finish();
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> response, int requesFlage) {
        ObjectToInfoUtil<KywordInfo> objectToInfoUtil = new ObjectToInfoUtil<>();
        List<KywordInfo> datalist = objectToInfoUtil.getList(response);
        mKywordInfoList.clear();
        if (datalist.size() > 0) {
            mKywordInfoList.addAll(datalist);
            // The first server keyword is added as the default selection; setLableList replaces it
            // with the draft's first keyword when the draft has one. The list is not cleared
            // here, so it adds to whatever is already selected.
            mSelectCodeList.add(datalist.get(0).getText());
            setLableList();
        }
    }

    @Override
    public void showErrorInfo(int falg, String errorMsg) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean pro) {
        DialogUtil.DismissDialogLiading();
    }


    /**
     * Empties the form back to a single add tile with no location, no attachments and no labels.
     */
    private void resrtDataView() {
        mSearchCodeList.clear();
        mAttachments.clear();
        mList.clear();
        locationData = null;
        labels.setLabels(mSearchCodeList);
        et_content.setText("");
        tv_select_address.setText("选定位置");
        PhotoSendPo mSendPo = new PhotoSendPo();
        mSendPo.setIsdeftimage(true);
        mSendPo.setmImagePatch("");
        mList.add(mSendPo);
        mAdapter.notifyDataSetChanged();

    }



    //更新到草稿
    private void updateContent(){
        if (mHomeInfo == null){
            return;
        }
        String content = et_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.TextNewToast(mContext, "请发表你的珍贵意见");
            return;
        }
        if (mSelectCodeList.size() == 0) {
            ToastUtil.TextNewToast(mContext, "请输入关键字标签");
            return;
        }
        if (mAttachments.size() == 0) {
            ToastUtil.TextNewToast(mContext, "请上传图片或者视频");
            return;
        }
        if (locationData == null) {
            ToastUtil.TextNewToast(mContext, "请选择地址");
            return;
        }

        DialogUtil.ShowDialogLiading(mContext, false);

        AddContentInfoParams mInfoParams = new AddContentInfoParams();
        mInfoParams.setAttachments(mAttachments);
        mInfoParams.setContent(content);
        mInfoParams.setKeywords(mSelectCodeList);
        mInfoParams.setLocation(locationData.getAddress());
        mInfoParams.setLocation_latitude(locationData.getLatitude());
        mInfoParams.setLocation_longitude(locationData.getLongitude());
        mInfoParams.setStatus("draft");

        Type type = new TypeReference<HomePro>(){}.getType();

        mPresenter.queryPostBeanHttpData(mInfoParams,type ,"https://api.example/issue/"+mHomeInfo.getUid()+"/", PresenterUtil.CONTENT1_104);
    }


    //发布动态
    private void sendContent() {
        if (mHomeInfo == null){
            return;
        }
        DialogUtil.ShowDialogLiading(mContext, false);
        Map<String, String> params = new HashMap<>();
        Type type = new TypeReference<HomePro>(){}.getType();

        mPresenter.queryPostHttpData(params,type ,"https://api.example/issue/"+mHomeInfo.getUid()+"/publish/", PresenterUtil.CONTENT1_103);
    }

    //提交图片或者视频
    private void uploadFile(File imgFile) {
        DialogUtil.ShowDialogTitleLiading(mContext, "正在上传", false);
        HttpParams params = new HttpParams();
        params.put("media", imgFile);
        params.put("media_type", isTypeFile ? "video" : "image");
        Type type = new TypeReference<PhotoSendPo>(){}.getType();
        mPresenter.uploadHttpDtata(params, type, "https://api.example/app/Common/UploadFile", PresenterUtil.GET_HOMELIST_CODE);
    }


    //视频压缩
    private void ysVodie() {
        DialogUtil.ShowDialogTitleLiading(mContext, "正在压缩请稍后...", false);

        // 压缩后的文件路径，文件名使用时间戳
        destPath = outputDir + File.separator + "VID_YDM" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale())
                .format(new Date()) + ".mp4";
        VideoCompress.compressVideoLow(inputDir, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                DialogUtil.DismissDialogLiading();
                // Megabytes are rounded to the nearest whole number. For example, 100.4 MB gives
                // 100 and is allowed, while 150 MB is refused.
                int size = Math.round(getFileSize(destPath));
                if (size > 100) {
                    ToastUtil.TextToast(mContext, "上传视频不能大于100MB");
                    return;
                }
                File newFile = new File(destPath);
                uploadFile(newFile);
            }

            @Override
            public void onFail() {
                DialogUtil.DismissDialogLiading();
            }

            @Override
            public void onProgress(float percent) {
            }
        });
    }

    /**
     * Returns the size in MiB, as bytes divided by 1024 twice. A missing file gives 0, which
     * passes the size check.
     */
    private float getFileSize(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return 0;
        }
        return (float) file.length() / 1024 / 1024;
    }


    /**
     * On API 24 and above the first locale of the configuration's list is used, and below that the
     * older single locale field.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }


    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config){
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config){
        return config.getLocales().get(0);

    }

    /**
     * Requests the keyword list under CONTENT1_102, and its answer is handled by responseListSuc.
     */
    private void getKlist(){
        HttpParams httpParams = new HttpParams();
        Type type = new TypeReference<List<KywordInfo>>(){}.getType();
        mPresenter.queryGetListHttpData(httpParams,type ,"https://api.example/issue/keyword/", PresenterUtil.CONTENT1_102);
    }

}
