/*
 * Shows the user's promotion figures (invite code, invited users, today's income and total income)
 * and a rounded invitation QR image, all fetched again in onResume each time the screen returns.
 * The reply is stored in mFanLiInfoPo, which is passed on to two detail screens; the invited-user
 * tile instead passes the count text it shows. The save button asks for storage and camera
 * permissions and, once they are granted, writes a snapshot of the rrl_top layout to an image
 * file. The header text button opens the invitation rules in SysetmWebActivity.
 */
package com.raltevex.abroad.views.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.FanLiInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ImageUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 我的推广返佣
 */


public class MyFanLiActivity extends BaseFragmentActivity implements IHomeContentContract.View {


    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_save)
    TextView tv_save;

    //背景
    @BindView(R.id.rrl_top)
    RelativeLayout rrl_top;
    @BindView(R.id.llt_yq1)
    LinearLayout llt_yq1;

    @BindView(R.id.llt_yq2)
    LinearLayout llt_yq2;
    @BindView(R.id.llt_yq3)
    LinearLayout llt_yq3;

    @BindView(R.id.tv_yqm)
    TextView tv_yqm;//邀请码
    @BindView(R.id.tv_yq_user)
    TextView tv_yq_user;//已邀请用户数
    @BindView(R.id.tv_jr_sy)
    TextView tv_jr_sy;//今日收益
    @BindView(R.id.tv_lj_sy)
    TextView tv_lj_sy;//累计收益

    @BindView(R.id.iv_ewm)
    ImageView iv_ewm;//邀请二维码
    @BindView(R.id.tv_hyrrl)
    TextView tv_hyrrl;

    /**
     * Latest promotion info from responseObjSuc; it is null until the first reply arrives.
     */
    private FanLiInfoPo mFanLiInfoPo;
    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // The request is sent under GET_HOMELIST_CODE, so its single-object reply is handled in
        // this branch.
        if (code == PresenterUtil.GET_HOMELIST_CODE){
            mFanLiInfoPo = ((FanLiInfoPo)baseBean);
            // Concatenating with an empty string turns whatever the getters return into display
            // text.
            tv_yqm.setText(""+mFanLiInfoPo.getInvite_code());
            tv_yq_user.setText(""+mFanLiInfoPo.getInvite_num());
            tv_jr_sy.setText(""+mFanLiInfoPo.getToday_income());
            tv_lj_sy.setText(""+mFanLiInfoPo.getTotal_income());
            // Skipping the memory cache, turning off the disk cache and giving each request a
            // fresh random signature together make every resume download the QR image again
            // instead of showing a cached copy.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.default_bg)
                    .error(R.mipmap.default_bg)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .signature(new ObjectKey(UUID.randomUUID().toString()))
                    .transform(new ImageUtil.GlideRoundTransform());

            Glide.with(this).load(mFanLiInfoPo.getShare_qrcode()).apply(options).into(iv_ewm);
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Only the loading dialog is dismissed here, so the figures from the previous reply stay
        // on screen.
        DialogUtil.DismissDialogLiading();

    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected String getActivityTitle() {
        return "推广返佣";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_fanli;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        tv_right.setVisibility(View.VISIBLE);
        // Colours the status bar with R.color.my_fanli so it matches this page.
        ImmersionBar.with(this)
                .statusBarColor(R.color.my_fanli)
                .init();

    }
    private void save(){
        // The drawing cache is built now and read 100 ms later on this thread's looper. The
        // snapshot is then handed to ImageUtil.saveBitmap2file, and the cache is released.
        rrl_top.setDrawingCacheEnabled(true);
        rrl_top.buildDrawingCache();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //控件可见之后就调用该方法进行保存,保存之后就可以拿到View的图像
                ImageUtil.saveBitmap2file(rrl_top.getDrawingCache(),getApplicationContext());
                rrl_top.destroyDrawingCache();
            }
        }, 100);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void setListener() {
        tv_right.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        llt_yq1.setOnClickListener(this);
        llt_yq2.setOnClickListener(this);
        llt_yq3.setOnClickListener(this);

    }

    @Override
    protected void onClick(int viewId) {
        // Each case replaces this empty Intent before use; an id that matches no case only builds
        // it.
        Intent mIntent = new Intent();
        switch (viewId) {
            case R.id.tv_save:

                Acp.getInstance(mContext)
                        .request(new AcpOptions.Builder()
                                        .setPermissions(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.CAMERA
                                        )
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        // save runs only from onGranted, after the three
                                        // permissions listed above are granted.
                                        save();
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {

                                    }
                                });
                break;
            case R.id.llt_yq1:
                mIntent = new Intent(mContext, MyInvitationUserListActivity.class);
                // The count is passed as the CharSequence shown in tv_yq_user, so it is whatever
                // the last reply set, or the layout's initial text.
                mIntent.putExtra("mNumber",tv_yq_user.getText());
                startActivity(mIntent);
                break;
            case R.id.llt_yq2:
                mIntent = new Intent(mContext, MyToDayGetMoneyActivity.class);
                // Passes mFanLiInfoPo as set by the last reply in responseObjSuc.
                mIntent.putExtra("REQUEST_INTENT_DATA",mFanLiInfoPo);
                startActivity(mIntent);

                break;
            case R.id.llt_yq3:
                mIntent = new Intent(mContext, MyToDayCountGetMoneyActivity.class);
                mIntent.putExtra("REQUEST_INTENT_DATA",mFanLiInfoPo);
                startActivity(mIntent);
                break;
            case R.id.tv_right:
                mIntent = new Intent(mContext,SysetmWebActivity.class);
                mIntent.putExtra("title","邀请规则");
                mIntent.putExtra("url","https://app.example/agreement?type=5");
                startActivity(mIntent);
                break;

        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // The TypeReference names FanLiInfoPo as the single type the reply is parsed into, and
        // GET_HOMELIST_CODE is the code that responseObjSuc matches.
        DialogUtil.ShowDialogLiading(mContext,true);
        HashMap<String, String> map = new HashMap<>();
        Type mType = new TypeReference<FanLiInfoPo>() {
        }.getType();
        mPresenter.queryPostHttpData(map, mType, "https://app.example/user/get-promotion-info", PresenterUtil.GET_HOMELIST_CODE);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume refreshes the figures each time the user comes back from a detail
        // or rules screen.
        startHtppDtata();

    }
}
