/*
 * Shows the signed-in user's avatar, nickname and real name, and lets the user open the edit
 * screen or replace the avatar. Each onResume posts a user-detail request. The HOME_INDEX reply is
 * cached, posted on the event bus and drawn again through setViewData. Tapping the avatar asks for
 * storage and camera permission and opens a one-image gallery under request code 188.
 * onActivityResult then compresses the chosen image and uploads it, and the CONTENT1_100 reply
 * loads the returned thumbnail into the header view.
 */
package com.raltevex.abroad.views.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.raltevex.abroad.views.activity.user.UpdateSystemUserInfoActivity;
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

import org.simple.eventbus.EventBus;

/**
 * 基本信息
 */

public class UserSystemInfoActivity extends BaseFragmentActivity implements IHomeContentContract.View{

    @BindView(R.id.img_header)
    ImageView img_header;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    @BindView(R.id.tv_update)
    TextView tv_update;

    @BindView(R.id.tv_username)
    TextView tv_username;

    private String mImageUrl100;

    /**
     * Created empty in initData; onGranted compares its size with 10 before it opens the gallery.
     */
    private ArrayList<PhotoSendPo> mList;

    @Override
    protected String getActivityTitle() {
        return "基本信息";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_sys_user_info;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void getContentPresenterImp() {
        // The presenter is built with this view but not stored here; mPresenter is assigned only
        // in setPresenter.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mList=new ArrayList<>();
    }

    @Override
    protected void setListener() {
        img_header.setOnClickListener(this);
        tv_update.setOnClickListener(this);

        // Fills the views from the stored user as soon as listeners are set, before the network
        // refresh started in onResume returns.
        setViewData();
    }

    /**
     * Reads the stored user; if there is none, the views keep the values the layout gave them.
     */
    private void setViewData(){
        UserPro userPro = UserDataUtil.getUser(mContext);
        if(userPro!=null) {
            ImageUtil.loadHeader(mContext, img_header, userPro.getHeadImgStr());
            tv_nickname.setText(userPro.getNickName());
            tv_username.setText(userPro.getRealName());
        }
    }

    @Override
    protected void onClick(int type) {
        switch (type) {
            case R.id.tv_update:
                startActivity(new Intent(mContext, UpdateSystemUserInfoActivity.class));
                break;
            case R.id.img_header:
                // Denial is ignored, so without all three permissions the tap does nothing.
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                if(mList.size()<10) {
                                    // Images only, one pick, returned under request code 188,
                                    // which onActivityResult matches.
                                    PictureSelector.create(UserSystemInfoActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .maxSelectNum(1).forResult(188);
                                }else {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can deliver null data, so this returns before any request code is
        // examined.
        if(data==null)return;
        switch (requestCode) {
            case 188:
                // An empty selection skips the upload; otherwise only the first entry's path is
                // used.
                if(PictureSelector.obtainMultipleResult(data).size()!=0) {
                    String path = PictureSelector.obtainMultipleResult(data).get(0).getPath();
                    File file = new File(path);
                    try {
                        // If compression throws, file still points at the original image and that
                        // one is uploaded.
                        file = CompressHelper.getDefault(mContext).compressToFile(file);
                    }catch (Exception e){
                    }
                    uploadNext(file);
                }
                break;
            case 900:
                UserPro address = (UserPro) data.getSerializableExtra("address");
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void startHtppDtata() {
    }

    @Override
    public void showErrorInfo(int errorCode, String devMsg) {
        // Errors only close the loading dialog; the views keep their last values.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean status) {
        // The status argument is ignored: any progress callback closes the dialog.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int method) {
        // The reply is routed by the method code passed with the request: CONTENT1_100 comes from
        // uploadNext and HOME_INDEX from getUserInfo.
        if(PresenterUtil.USER_REGISTER==method){
            ToastUtil.TextNewToast(mContext, "修改用户成功", "ToastTypeInfo");
            // Re-fetches the user so the views show the server's copy after the change.
            getUserInfo();
        }else if(PresenterUtil.CONTENT1_100==method){
            PhotoSendPo photoSendPo=(PhotoSendPo)baseBean;
            ToastUtil.TextNewToast(mContext, "修改成功");
            ImageUtil.loadHeader(mContext, img_header,photoSendPo.getThumbUrl());
        }else if(PresenterUtil.HOME_INDEX==method){
            UserPro userPro=(UserPro)baseBean;
            // Caches the fresh user, posts it with tag "UserInfo" for any subscriber, then redraws
            // from the stored user.
            mFileCache.put("LOGIN_USER_DATA", userPro);
            EventBus.getDefault().post(userPro, "UserInfo");
            setViewData();
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBeans, int method) {
    }

    @Override
    public void startData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from UpdateSystemUserInfoActivity shows the edited
        // values.
        getUserInfo();
    }

    private void getUserInfo(){
        // The dialog opened here is closed by showProcess or showErrorInfo.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String,String> maps = new HashMap<>();
        // Empty body; the reply is parsed as UserPro and handled in the HOME_INDEX branch of
        // responseObjSuc.
        mPresenter.queryPostHttpData(maps, new TypeReference<UserPro>(){}.getType(), "https://api.example/app/center/userdetail", PresenterUtil.HOME_INDEX);
    }

    private void uploadNext(File file1){
        HttpParams params = new HttpParams();
        // The image is sent as a multipart field named "file"; the reply is parsed as PhotoSendPo
        // and routed to the CONTENT1_100 branch.
        params.put("file", file1);
        mPresenter.uploadHttpDtata(params, new TypeReference<PhotoSendPo>(){}.getType(), "https://api.example/app/center/changeheadimg", PresenterUtil.CONTENT1_100);
    }
}
