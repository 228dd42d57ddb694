/*
 * Shows the user's membership expiry and notice. Every onResume calls startHtppDtata, which posts
 * an empty request. The HOME_INDEX reply reaches responseObjSuc as a VipInfoPro and fills the two
 * text views only for members. A click on iv_add asks for audio, storage and camera permission and
 * opens a one-item gallery. A GET_HOMELIST_CODE reply shows a toast, posts an event and closes the
 * screen.
 */
package com.raltevex.abroad.views.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.model.entity.user.VipInfoPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 会员信息
 */
public class UserVipInfoActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Intent extra key read into mId in initData.
     */
    public static final String REQUEST_CODE_ID = "REQUEST_CODE_ID";
    /**
     * 0 when the starting intent lacks REQUEST_CODE_ID.
     */
    private int mId;
    @BindView(R.id.tv_vip_time)
    TextView tv_vip_time;
    @BindView(R.id.tv_vip_tag)
    TextView tv_vip_tag;

    private final int mPayType=1;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_vip_info;
    }

    @Override
    protected String getActivityTitle() {
        return "会员信息";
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
        mId=getIntent().getIntExtra(REQUEST_CODE_ID,0);

        // Grey status bar with dark icons; the 0.2f is passed to statusBarDarkFont with the flag.
        ImmersionBar.with(this).statusBarColor(R.color.grey_back_bg).statusBarDarkFont(true, 0.2f).init();
    }


    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int type) {
        // The keyboard is closed on every click, before the view id is checked.
        closeKeyWord();
        switch (type) {
            case R.id.iv_add:
                // Permission denial is ignored, so the gallery opens only once all four are
                // granted.
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                // Any media type, one item, compressed by the picker, returned
                                // under request code 188.
                                PictureSelector.create(UserVipInfoActivity.this)
                                        .openGallery(PictureMimeType.ofAll())
                                        .maxSelectNum(1)
                                        .compress(true)
                                        .openClickSound(true)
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int method) {
        switch (method){
            case PresenterUtil.CONTENT1_101:
                break;
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int method) {
        if (PresenterUtil.GET_HOMELIST_CODE == method) {
            // Posts an empty UserPro with tag "RES_LIST" for subscribers to that tag, then closes
            // this screen.
            ToastUtil.TextNewToast(mContext, "评论成功，等待审核");
            EventBus.getDefault().post(new UserPro(), "RES_LIST");
            finish();
        }else if (PresenterUtil.HOME_INDEX == method){
            VipInfoPro vipInfoPro=(VipInfoPro) baseBean;
            // Only when getVip() returns 1 are the texts set; for any other value the layout's
            // defaults stay.
            if(vipInfoPro.getVip()==1){
                // Expiry text is a fixed prefix followed by getVipInfo().
                tv_vip_time.setText("有效期至："+vipInfoPro.getVipInfo());
                tv_vip_tag.setText(vipInfoPro.getNotice());
            }
        }
    }

    @Override
    public void showErrorInfo(int errorCode, String devMsg) {
        // Failures only close the loading dialog.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean status) {
        // The status flag is ignored; every call closes the dialog.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {
    }

    @Override
    public void startHtppDtata() {
        // Empty body; the reply is parsed as VipInfoPro and routed to the HOME_INDEX branch of
        // responseObjSuc.
        HashMap<String, String> params = new HashMap<>();
        mPresenter.queryPostHttpData(params, new TypeReference<VipInfoPro>() {}.getType(), "https://api.example/app/center/vip", PresenterUtil.HOME_INDEX);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on each resume refreshes the membership text whenever the screen comes back to
        // the front.
        startHtppDtata();
    }
}
