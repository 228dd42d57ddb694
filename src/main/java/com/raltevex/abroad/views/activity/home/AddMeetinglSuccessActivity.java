/*
 * Shows the confirmation screen after signing up for an event. It reads the event and its pricing
 * from the intent extras, fills in the user's profile and the price lines, and sends network
 * requests through the presenter. Replies come back in responseObjSuc and responseListSuc, chosen
 * by request code. The sign-up info reply sets the QR lifetime and asks for a QR code, and the QR
 * reply draws the code and starts a countdown that asks for a fresh code each time it ends. The
 * window is marked secure, kept awake while shown, and the countdown is cancelled in onDestroy.
 */
package com.raltevex.abroad.views.activity.home;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.MeetingSettingParameter;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionOrderPro;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ImageUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ScreenUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.adapter.ExhilitionListAdapter;
import com.raltevex.abroad.views.activity.home.vote.VoteDetailActivity;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 报名成功
 */

public class AddMeetinglSuccessActivity extends BaseFragmentActivity implements IHomeContentContract.View  {

    //解析活动数据
    public static final String REQUEST_CODE_DATA ="REQUEST_CODE_DATA";
    /**
     * Intent key for the MeetingSettingParameter that supplies the total price and price lines;
     * the header and price section are filled only when this extra and REQUEST_CODE_DATA are both
     * present.
     */
    public static final String REQUEST_CODE_PARAMETER ="REQUEST_CODE_PARAMETER";

    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_gongs)
    TextView tv_gongs;
    @BindView(R.id.tv_jl)
    TextView tv_jl;

    @BindView(R.id.tv_daoda_time)
    TextView tv_daoda_time;
    @BindView(R.id.et_daoda_jiaotong)
    TextView et_daoda_jiaotong;
    @BindView(R.id.et_daoda_banci)
    TextView et_daoda_banci;

    @BindView(R.id.tv_likai_time)
    TextView tv_likai_time;
    @BindView(R.id.et_likai_jiaotong)
    TextView et_likai_jiaotong;
    @BindView(R.id.et_likai_banci)
    TextView et_likai_banci;

    @BindView(R.id.et_beizhu)
    TextView et_beizhu;

    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    /**
     * Backs mAdapter: responseListSuc replaces its contents, and the item click listener reads
     * from it by adapter position.
     */
    private ArrayList<ExhibitionPro> mList;
    private ExhilitionListAdapter mAdapter;

    @BindView(R.id.tv_update)
    TextView tv_update;//修改
    @BindView(R.id.iv_ewm)
    ImageView iv_ewm;
    @BindView(R.id.tv_news_type)
    TextView tv_news_type;
    @BindView(R.id.tv_ydl)
    TextView tv_ydl;
    @BindView(R.id.tv_qr_time)
    TextView tv_qr_time;



    /**
     * Event passed in the intent; its id and sign-in id key every request below, and when it is
     * null no request is sent.
     */
    private ExhibitionPro mExhibitionPro;//详情信息
    private MeetingSettingParameter mMeetingSettingParameter;
    private int mPayType;
    /**
     * Seconds the QR stays valid. It is overwritten by the server value in the sign-up info reply,
     * and setTime treats 0 as 30.
     */
    private int mQrTime=30;
    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_meeting_add_success;
    }

    @Override
    protected String getActivityTitle() {
        return "报名成功";
    }
    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext=this;
        // Both extras are cast from Serializable; a missing extra gives null, which the null
        // checks in this method and the request methods skip over.
        mExhibitionPro= (ExhibitionPro)getIntent().getSerializableExtra(REQUEST_CODE_DATA);
        mMeetingSettingParameter = (MeetingSettingParameter)getIntent().getSerializableExtra(REQUEST_CODE_PARAMETER);
       //禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        mList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ExhilitionListAdapter(mList);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions match mList directly because the adapter was built on this same list.
                ExhibitionPro info = mList.get(position);
                Intent mIntent = new Intent();
                int category=info.getCategory();
               // Category picks the target: 1 opens meeting detail and 2 opens vote detail, both
               // with the id and a shared-element transition; 3 opens a web page only when the URL
               // is non-empty; any other value does nothing.
               switch (category)
               {
                   case 1://活动类
                       mIntent = new Intent(mContext, MeetingDetailActivity.class);
                       mIntent.putExtra("REQUEST_CODE_ID", info.getId());
                       startActivity(view, mIntent);
                       break;
                   case 2://投票类型
                       mIntent = new Intent(mContext, VoteDetailActivity.class);
                       mIntent.putExtra("REQUEST_CODE_ID", info.getId());
                       startActivity(view,mIntent);
                       break;
                   case 3://系统网页
                       if (!TextUtils.isEmpty(info.getWebUrl())) {
                           mIntent = new Intent(mContext, SysetmWebActivity.class);
                           mIntent.putExtra("title", "");
                           mIntent.putExtra("url", info.getWebUrl());
                           startActivity(mIntent);
                       }
                       break;
               }

            }
        });



        // Profile comes from locally stored user data; when it is null the five profile fields
        // keep their layout defaults.
        UserPro user= UserDataUtil.getUser(mContext);
        if(user!=null) {
            tv_username.setText(user.getRealName());
            tv_gender.setText(user.getSexStr());
            tv_tel.setText(user.getMobile());
            tv_gongs.setText(user.getCompanyName());
            tv_jl.setText(user.getJob());
        }
        if(mExhibitionPro!=null&&mMeetingSettingParameter!=null){
            ImageUtil.loadPicture(mContext,iv_image,mExhibitionPro.getShowImgStr(),0);
            tv_title.setText(mExhibitionPro.getTitle());
            tv_news_type.setText(mExhibitionPro.getAddress());
            tv_ydl.setText(mExhibitionPro.getStartTime());
            // Total price is shown by string concatenation, or blank when it is null.
            tv_price.setText((mMeetingSettingParameter.getAllPrice()!=null?""+mMeetingSettingParameter.getAllPrice():""));
            //循环显示价格明细
            lly_meeting_price.removeAllViews();
            // One row is inflated per show line. The container is emptied first, so filling it
            // again never stacks duplicate rows; with no lines it stays empty.
            if(mMeetingSettingParameter.getShowLines()!=null){
                for (String price : mMeetingSettingParameter.getShowLines()) {
                    LinearLayout mLinearLayout = (LinearLayout) View.inflate(mContext, R.layout.view_role_text, null);
                    TextView tv_view = (TextView) mLinearLayout.findViewById(R.id.tv_room_tag);
                    // Top padding of 20 px separates the stacked price rows.
                    tv_view.setPadding(0, 20, 0, 0);
                    tv_view.setText(price);
                    lly_meeting_price.addView(mLinearLayout);
                }
            }
        }
    }



    @Override
    protected void setListener() {
        tv_likai_time.setOnClickListener(this);
        tv_update.setOnClickListener(this);
        // Only sign-up info and the recommended list are requested here; the QR request is chained
        // from the sign-up info reply.
        startHtppDtata();
        getMeetingList();
    }

    @Override
    protected void onClick(int v) {
        // The keyboard is closed before any click is handled.
        closeKeyWord();
        switch (v) {
            case R.id.iv_add:
                // Asks for four permissions, then opens the picker for one item of any media type
                // under request code 188. Denial does nothing, and onActivityResult only passes
                // the result to super.
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                .setPermissions(
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                // 进入相册
                                PictureSelector.create(AddMeetinglSuccessActivity.this)
                                        .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                        .maxSelectNum(1)// 最大图片选择数量 int
                                        .compress(true)// 是否压缩 true or false
                                        .openClickSound(true)// 是否开启点击声音 true or false
                                        .forResult(188);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                            }
                        });

                break;
            case R.id.tv_update://修改信息
                // Hands the same event to the edit screen and finishes this one, so this screen
                // leaves the back stack.
                if(mExhibitionPro!=null){
                    Intent mIntent = new Intent(mContext, AddMeetinglUpdateActivity.class);
                    mIntent.putExtra(REQUEST_CODE_DATA, mExhibitionPro);
                    startActivity(mIntent);
                    finish();
                }
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        // Stores the presenter that every request in this class goes through.
        this.mPresenter=presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean,int code) {
        // Only the recommended-list code is handled: the list is replaced as a whole, then the
        // adapter is told to redraw.
        if(PresenterUtil.CONTENT1_102 ==code)//推荐活动
        {
            List<ExhibitionPro>mListMeet=new ObjectToInfoUtil<ExhibitionPro>().getList(baseBean);
            mList.clear();
            mList.addAll(mListMeet);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void responseObjSuc(BaseBean baseObj,int code) {
        if(PresenterUtil.GET_HOMELIST_CODE ==code) //获取报名信息
        {
            // The cast relies on the presenter parsing this code's reply as ExhibitionOrderPro,
            // the type given in startHtppDtata.
            ExhibitionOrderPro mUserPro=( ExhibitionOrderPro) baseObj;
            // Each travel and remark field shows an empty string when the server value is null,
            // rather than the text "null".
            tv_daoda_time.setText(mUserPro.getArriveTime()==null?"":mUserPro.getArriveTime());
            et_daoda_jiaotong.setText(mUserPro.getArriveStyle()==null?"":mUserPro.getArriveStyle());
            et_daoda_banci.setText(mUserPro.getArriveNo()==null?"":mUserPro.getArriveNo());
            tv_likai_time.setText(mUserPro.getLeaveTime()==null?"":mUserPro.getLeaveTime());
            et_likai_jiaotong.setText(mUserPro.getLeaveStyle()==null?"":mUserPro.getLeaveStyle());
            et_likai_banci.setText(mUserPro.getLeaveNo()==null?"":mUserPro.getLeaveNo());
            et_beizhu.setText(mUserPro.getRemark()!=null?mUserPro.getRemark():"");
            // The server lifetime must be stored before getQR, because the QR reply starts setTime
            // with this value.
            mQrTime = mUserPro.getQrTime();
            getQR();
        }
        else if(PresenterUtil.CONTENT1_105 ==code)//获取签到二维码
        {
            // The QR reply is parsed as UserPro, the type given in getQR. The image and countdown
            // are replaced only when the QR string is non-empty.
            UserPro mUserPro=( UserPro) baseObj;
            if(!TextUtils.isEmpty(mUserPro.getQR())){
                // The code is drawn as a 138 dp square, converted to pixels for this screen.
                iv_ewm.setImageBitmap(CodeUtils.createImage(mUserPro.getQR(), ScreenUtil.dip2px(138, mContext), ScreenUtil.dip2px(138, mContext), null));
                tv_qr_time.setVisibility(View.VISIBLE);
                setTime();
            }
        }
    }
    @Override
    public void showErrorInfo(int retCode, String msg) {
        // An error only dismisses the loading dialog; the fields keep what they showed before.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean isShow) {
        // Dismisses the loading dialog whatever isShow is.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startHtppDtata() {
        if(mExhibitionPro!=null){
            HashMap<String, String> mParam = new HashMap<>();
            // The sign-in id is turned into a string and sent as OrderId.
            mParam.put("OrderId", ""+mExhibitionPro.getSignInId());
            mPresenter.queryPostHttpData(mParam, new TypeReference<ExhibitionOrderPro>() {}.getType(), "https://api.example/app/base_show/getsignupinfo",PresenterUtil.GET_HOMELIST_CODE);
        }
    }

    /**
     * The single countdown for QR validity. setTime cancels any earlier one before creating a new
     * one, and onDestroy cancels it and sets it to null, which stops onFinish from restarting it.
     */
    private CountDownTimer mTimer;
    @BindView(R.id.lly_meeting_price)
    LinearLayout lly_meeting_price ;

    @BindView(R.id.tv_price)
    TextView tv_price ;


    @Override
    protected void onResume() {
        super.onResume();
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        // Window is checked for null before the flag is cleared.
        if(getWindow()!=null)
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if(mTimer!=null){
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }
    @Override
    public void startData() {

    }
    /**
     * 会议列表
     */
    private void getMeetingList() {
        if(mExhibitionPro!=null){
            HashMap<String, String> mParam = new HashMap<>();
            // The event id is sent as is under the key Id; the reply arrives in responseListSuc
            // under CONTENT1_102.
            mParam.put("Id", mExhibitionPro.getId());
            mPresenter.queryPostListHttpData(mParam, new TypeReference<List<ExhibitionPro>>() {}.getType(), "https://api.example/app/base_show/recommend",PresenterUtil.CONTENT1_102);
        }
    }
    //获取二维码
    private void getQR(){
        if(mExhibitionPro!=null){
            HashMap<String, String> mParam = new HashMap<>();
            // Each call asks for a new code; the reply arrives in responseObjSuc under
            // CONTENT1_105.
            mParam.put("meetingId", ""+mExhibitionPro.getId());
            mPresenter.queryPostHttpData(mParam, new TypeReference<UserPro>() {}.getType(), "https://api.example/app/base_show/qr",PresenterUtil.CONTENT1_105);
        }
    }
    private void setTime(){
        // A lifetime of 0 would give a timer that ends at once, so it falls back to 30 seconds.
        if(mQrTime==0)
        {
            mQrTime=30;
        }
        if(mTimer!=null){
            mTimer.cancel();
            mTimer = null;
        }
        // The extra 200 ms makes the first tick read the full count: for 30 s the total is 30200
        // ms, and 30200/1000 gives 30 rather than 29 from a slightly late tick.
        mTimer = new CountDownTimer(mQrTime*1000+200, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tv_qr_time != null) {
                    // Integer division turns the remaining milliseconds into whole seconds, e.g.
                    // 12800 becomes 12, shown enlarged in red. The null check guards against the
                    // view being cleared by unbind.
                    String text = "提示<br/> 此二维码用于签到<font color='#EA0000'><big>" + millisUntilFinished / 1000 + "</big></font>秒后失效。<br/> 组委会有权审核及取消您的报名资格。";
                    tv_qr_time.setText(Html.fromHtml(text));
                }
            }
            @Override
            public void onFinish() {
                //再次读取二维码
                if(mTimer!=null){
                    // The same timer starts again and a new QR is requested. When that reply
                    // arrives, setTime replaces this timer with one based on the current mQrTime.
                    mTimer.start();
                    getQR();
                }
            }
        }.start();
    }
    /**
     * android 5.0以上过渡动画
     *
     * @param view
     * @param mIntent
     */
    private void startActivity(View view, Intent mIntent) {
        //判断是否大于等于21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above the tapped view is shared with the next screen, using the
            // transition name from the string resource.
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext,view,getResources().getString(R.string.share_animation_image));
            startActivity(mIntent,options.toBundle());
        }
        else {
            // Below API 21 the screen scales up from the view's centre; a 200×100 view starts from
            // (100, 50) at zero size.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view,view.getWidth() / 2, view.getHeight() / 2,0,0);
            ActivityCompat.startActivity(mContext, mIntent, options.toBundle());
        }
    }
}
