/*
 * Screen for composing a post made of text, one keyword label, uploaded images or videos and a GPS
 * position, which it submits either as a draft or for publication. Keywords are fetched when
 * listeners are set, and the first one is preselected. Each gallery pick is uploaded at once, with
 * images compressed first. The server's reply adds the item to the grid and its uid to
 * mAttachments, which the submit request carries. Draft and publish run the same checks and differ
 * only in status and response code, and a success reply from either resets the form through
 * resrtDataView.
 */
package com.raltevex.abroad.views.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.donkingliang.labels.LabelsView;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.AddContentInfoParams;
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
import com.raltevex.abroad.utils.gps.GPSLocationListener;
import com.raltevex.abroad.utils.gps.GPSLocationManager;
import com.raltevex.abroad.views.activity.adapter.image.UploadImgGridAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.iceteck.silicompressorr.VideoCompress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 *  发布内容
 */
public class AddContentFragment extends BaseFragment implements IHomeContentContract.View {
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.labels)
    LabelsView labels;
     @BindView(R.id.et_content)
    EditText et_content;
     @BindView(R.id.tv_select_address)
     TextView tv_select_address;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ib_right)
    ImageButton ib_right;
    /**
     * Keywords from the last list response; setLableList builds the label texts from it.
     */
    private List<KywordInfo> mKywordInfoList;
    private LocationData locationData;
    /**
     * Keyword texts sent with the post: seeded with the first keyword when keywords load, then
     * replaced by a label click.
     */
    private List<String> mSelectCodeList;
    /**
     * Uids of uploaded media as returned by the upload reply; sent as the post's attachments, and
     * an empty list blocks both draft and publish.
     */
    private List<Integer> mAttachments;
    private UploadImgGridAdapter mAdapter;
    /**
     * Rows of the upload grid: uploaded items newest first, then the placeholder tile that opens
     * the picker.
     */
    private ArrayList<PhotoSendPo> mList;
    private String img_url;
    /**
     * Label texts in the same order as mKywordInfoList, so the position a label click reports
     * indexes this list directly.
     */
    private List<String> mSearchCodeList;
    private String mSearchCode;
    private int mDId;
    /**
     * Kept so onDestroyView can stop a location request that has not delivered a fix yet.
     */
    private GPSLocationManager mGpsManager;


    //视频
    private final String outputDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS) .getAbsolutePath();
    /**
     * Output path of the last video compression, built in ysVodie and read back by its success
     * callback.
     */
    private String destPath;
    /**
     * Path of the last picked media; ysVodie compresses from it.
     */
    private String inputDir = "";

    public static AddContentFragment newInstance() {
        return new AddContentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_add_content, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }
    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }
    @Override
    protected String getActivityTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        tv_left.setVisibility(View.VISIBLE);
        // The lists are created here, before the adapter is given mList and before any click or
        // reply can touch them.
        mList = new ArrayList<>();
        memoPathList = new ArrayList<>();
        mSearchCodeList = new ArrayList<>();
        mAttachments = new ArrayList<>();
        mKywordInfoList = new ArrayList<>();
        mSelectCodeList = new ArrayList<>();
        //默认加号
        PhotoSendPo mPhotoSendPo = new PhotoSendPo();
        mPhotoSendPo.setIsdeftimage(true);
        mPhotoSendPo.setmImagePatch("");
        mList.add(mPhotoSendPo);
        mAdapter = new UploadImgGridAdapter(mContext);
        mAdapter.setList(mList);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnSearchListener(new UploadImgGridAdapter.OnSearchListener() {
            @Override
            public void onItemClick() {
                // Tapping the placeholder first asks for audio, storage and camera permissions;
                // the picker opens only once they are granted, and a denial does nothing.
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                ).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // mList holds the placeholder plus the uploads, so a pick is allowed while
                        // there are at most 8 uploads, letting the ninth through; with 9 uploads
                        // the size is 10 and the limit toast shows.
                        if (mList.size()<10){
                            memoPathList.clear();
                            // One image or video per pick; 188 is the request code
                            // onActivityResult checks for.
                            PictureSelector.create(getActivity())
                                    .openGallery(PictureMimeType.ofAll())
                                    .maxSelectNum(1)
                                    .forResult(188);
                        }else{
                            ToastUtil.TextToast(mContext,"最多允许上传9张图片！");
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
            }
            @Override
            public void onRemove(int id) {
                // The grid runs newest upload first and mAttachments in upload order, so the entry
                // goes by its uid (an Integer, so this is remove(Object)).
                mAttachments.remove(mList.get(id).getUid());
            }

            @Override
            public void hideAddImage(int id) {

            }
        });
    }
    @Override
    public void startData() {

    }
    //标签关键字
    private void setLableList(){
        // Rebuilds the label texts from mKywordInfoList; the label row is hidden when there are
        // none.
        mSearchCodeList.clear();
        for (KywordInfo kywordInfo:mKywordInfoList) {
            mSearchCodeList.add(kywordInfo.getText());
        }
        labels.setVisibility(mSearchCodeList.size() > 0 ? View.VISIBLE : View.GONE);
        labels.setLabels(mSearchCodeList);
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // A click replaces the whole selection with the clicked label's text, so only the
                // last clicked keyword is sent.
                mSelectCodeList.clear();
                mSelectCodeList.add(mSearchCodeList.get(position));
            }
        });
    }
    private String imgPath;

    private ArrayList<String> memoPathList;

    private boolean isTypeFile;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return no Intent, and then nothing happens.
        if (data == null) {
            return;
        }
        if (requestCode == 188) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images.size()!=0){
                LocalMedia media = images.get(0);
                inputDir = media.getPath();
                // Kept in a field because uploadFile reads it for media_type and responseObjSuc
                // reads it again when the upload reply arrives.
                isTypeFile =  MediaFileUtil.isVideoFileType(inputDir);
                 if (isTypeFile){
                     uploadFile(new File(inputDir));
                }else{
                    String path = media.getPath();
                    File f = new File(path);
                    File file;
                    try {
                        // Images are compressed before upload; if compression throws, the original
                        // file is sent instead.
                        file = CompressHelper.getDefault(mContext).compressToFile(f);
                    } catch (Exception e) {
                        file = f;
                    }
                     uploadFile(file);
                }

                }
        }
    }
    @Override
    protected void setListener() {
        ib_right.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_select_address.setOnClickListener(this);
        tv_left.setOnClickListener(this);
        // Keyword loading starts here, so mPresenter must already be set when setListener runs.
        getKlist();
    }
    @Override
    protected void onClick(int id) {
        // tv_add publishes and tv_left saves a draft; both run only when getLogginActivlty()
        // returns true.
        switch (id) {
            case R.id.tv_add:
                  if (getLogginActivlty()){
                      sendContent();
                  }
                break;
            case R.id.tv_left:
                if (getLogginActivlty()){
                    addContent();
                }
                break;
            case R.id.tv_select_address:
                selectAddress();
                break;
        }
    }

    //当前定位的经纬度作为地址
    private void selectAddress() {
        Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION).build(), new AcpListener() {
            @Override
            public void onGranted() {
                final GPSLocationManager manager = GPSLocationManager.getInstances(getActivity());
                mGpsManager = manager;
                manager.start(new GPSLocationListener() {
                    @Override
                    public void UpdateLocation(Location location) {
                        // Stopping on the first update means each tap takes a single fix.
                        manager.stop();
                        locationData = new LocationData();
                        locationData.setLatitude(location.getLatitude());
                        locationData.setLongitude(location.getLongitude());
                        // The address is the raw position text; e.g. latitude 31.2 and longitude
                        // 121.5 give "31.2,121.5".
                        locationData.setAddress(location.getLatitude() + "," + location.getLongitude());
                        tv_select_address.setText(locationData.getAddress());
                    }

                    @Override
                    public void UpdateStatus(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void UpdateGPSProviderStatus(int gpsStatus) {
                    }
                });
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        });
    }
    @Override
    public void onDestroyView() {
        // Stops a pending location request so its callback no longer writes to this fragment's
        // views after they are destroyed.
        if (mGpsManager != null) {
            mGpsManager.stop();
            mGpsManager = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        // Every list reply is read as keywords, since getKlist is this screen's only list request;
        // an empty reply clears mKywordInfoList but leaves the labels as they were.
        List<KywordInfo> mlist = new ObjectToInfoUtil<KywordInfo>().getList(baseBean);
        mKywordInfoList.clear();
        if (mlist.size()>0){
            mKywordInfoList.addAll(mlist);
            //默认第一个
            mSelectCodeList.add(mlist.get(0).getText());
            setLableList();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Upload replies come back under GET_HOMELIST_CODE, the code uploadFile passes.
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            PhotoSendPo photoSendPo = (PhotoSendPo) baseBean;
            ToastUtil.TextNewToast(mContext, "上传成功");
            // The uid goes to mAttachments for the post and also becomes the row's id; the
            // returned media becomes its image path, and isTypeFile from the latest pick marks the
            // row as video or image.
            mAttachments.add(Integer.valueOf(photoSendPo.getUid()));
            photoSendPo.setmImagePatch(photoSendPo.getMedia());
            photoSendPo.setId(photoSendPo.getUid());
            photoSendPo.setVoide(isTypeFile);
            // Inserted at index 0, so the placeholder stays last.
            mList.add(0,photoSendPo);
            mAdapter.notifyDataSetChanged();
        } else if (PresenterUtil.CONTENT1_104 == code) {
            ToastUtil.TextNewToast(mContext, "提交草稿成功");
           resrtDataView();
        } else if (PresenterUtil.CONTENT1_103 == code) {
            ToastUtil.TextNewToast(mContext, "发布成功");
            resrtDataView();
        }
    }

    /**
     * Both this and showProcess only close the loading dialog opened by uploadFile, addContent or
     * sendContent.
     */
    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean open) {
        DialogUtil.DismissDialogLiading();
    }

    /**
     * Clears uploads, location and text and restores the placeholder tile; the keyword selection
     * is kept, so the next post reuses it.
     */
    private void resrtDataView(){
        mAttachments.clear();
        mList.clear();
        locationData = null;
        et_content.setText("");
        tv_select_address.setText("选定位置");
        //默认加号
        PhotoSendPo mPhotoSendPo = new PhotoSendPo();
        mPhotoSendPo.setIsdeftimage(true);
        mPhotoSendPo.setmImagePatch("");
        mList.add(mPhotoSendPo);
        mAdapter.notifyDataSetChanged();
    }

    /**
     *  发布内容--存草稿
     */
    private void addContent(){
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
        AddContentInfoParams mParams = new AddContentInfoParams();
        mParams.setAttachments(mAttachments);
        mParams.setContent(content);
        mParams.setKeywords(mSelectCodeList);
        mParams.setLocation(locationData.getAddress());
        mParams.setLocation_latitude(locationData.getLatitude());
        mParams.setLocation_longitude(locationData.getLongitude());
        mParams.setStatus("draft");
          mPresenter.queryPostBeanHttpData(mParams,new TypeReference<HomePro>(){}.getType(), "https://app.example/issue/",PresenterUtil.CONTENT1_104);

    }

    //获取关键词标签
    private void getKlist() {
        // The reply arrives in responseListSuc.
        HttpParams params = new HttpParams();
        mPresenter.queryGetListHttpData(params,new TypeReference<List<KywordInfo>>(){}.getType(), "https://app.example/issue/keyword/",PresenterUtil.CONTENT1_102);
    }


    // 发布
    private void sendContent() {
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
        AddContentInfoParams mParams = new AddContentInfoParams();
        mParams.setAttachments(mAttachments);
        mParams.setContent(content);
        mParams.setKeywords(mSelectCodeList);
        mParams.setLocation(locationData.getAddress());
        mParams.setLocation_latitude(locationData.getLatitude());
        mParams.setLocation_longitude(locationData.getLongitude());
        // The reply code CONTENT1_103 selects the publish toast in responseObjSuc.
        mParams.setStatus("publish");
         mPresenter.queryPostBeanHttpData(mParams,new TypeReference<HomePro>(){}.getType(), "https://app.example/issue/",PresenterUtil.CONTENT1_103);
    }

    /*上传图片或视频*/
    private void uploadFile(File file) {
        // Nothing is uploaded unless getLogginActivlty() returns true; the reply reaches
        // responseObjSuc under GET_HOMELIST_CODE.
        if (getLogginActivlty()){
            DialogUtil.ShowDialogTitleLiading(mContext,"正在上传",false);
            HttpParams params = new HttpParams();
            params.put("media", file);
            // media_type comes from isTypeFile, so the field must be set before this call, as
            // onActivityResult does.
            params.put("media_type", isTypeFile? "video":"image");
            mPresenter.uploadHttpDtata(params,new TypeReference<PhotoSendPo>(){}.getType(), "https://app.example/app/Common/UploadFile",PresenterUtil.GET_HOMELIST_CODE);
        }

    }
    @Override
    public void startHtppDtata() {

    }

    /*
     * 视频压缩
     * */

    private void ysVodie() {
        DialogUtil.ShowDialogTitleLiading(mContext,"正在压缩请稍后...",false);
        // The file goes to the public Downloads directory, named with a timestamp to the second
        // and formatted with the device locale.
        destPath = outputDir + File.separator + "VID_YDM"
                + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";

        VideoCompress.compressVideoLow(inputDir, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                DialogUtil.DismissDialogLiading();
                // getFileSize gives megabytes; e.g. 110,100,480 bytes is 105.0 MB, above 100, so
                // the toast shows and nothing is uploaded. Because of rounding, sizes up to 100.49
                // MB still pass.
                int samllBb= Math.round(getFileSize(destPath));
                if (samllBb>100){
                    ToastUtil.TextToast(mContext,"上传视频不能大于100MB");

                }else{
                    File mfile = new File(destPath);
                    uploadFile(mfile);
                }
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
     * Returns the size in MB (bytes / 1024 / 1024), or 0 when the file does not exist.
     */
    private float getFileSize(String path) {
        File mFile = new File(path);

        if (mFile.exists()) {
            return mFile.length() / 1024.0F / 1024.0F;
        }
        return 0;
    }

    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale;

        // API 24 and up read the first entry of the locale list; older versions use the single
        // deprecated locale field.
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
}
