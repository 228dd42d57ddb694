/*
 * Shows one meeting's detail screen and its registration flow, driven by request codes sent
 * through the presenter. Each onResume posts the meeting id for details, and responseObjSuc fills
 * the header, banner carousel, four tab pages, favourite button and registration button from the
 * returned ExhibitionPro. Bottom-bar clicks open web pages, send favourite or appointment
 * requests, or start booking. In booking, a settings request opens ShowBuyProjectDialog; its
 * callbacks either re-request settings with new choices or confirm through DelDialog, which then
 * launches AddMeetinglActivity. mExhibitionPro stays null until the first detail response, so most
 * click paths check it first.
 */
package com.raltevex.abroad.views.activity.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.MeetingSettingParameter;
import com.raltevex.abroad.model.entity.MeetingSettingPo;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.model.entity.home.BannerPro;
import com.raltevex.abroad.model.entity.share.ShareInfo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DelDialog;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ImageUtil;
import com.raltevex.abroad.utils.NetworkMeetingImageHolderView;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ShowBuyProjectDialog;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.adapter.SlidingPagerAdapter;
import com.raltevex.abroad.views.activity.user.UpdateMsgUserInfoActivity;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.fragment.MeetingUserListFragment;
import com.raltevex.abroad.views.fragment.MeetingWebListFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：会议详情页面
 */
public class MeetingDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Meeting id taken from the REQUEST_CODE_ID extra and sent as "Id" or "MeetingId"; if the
     * extra is absent, the `mId + ""` conversions send the text "null".
     */
    private String mId;
    private int mPosition;
    private ArrayList<Fragment> fragmentList;
    /**
     * Latest detail response; replaced on every detail reply, and its collect status is flipped
     * locally after a favourite request succeeds.
     */
    private ExhibitionPro mExhibitionPro;
    /**
     * The same list instance is handed to the banner in setTopBannerView, so it is cleared and
     * refilled in place rather than reassigned.
     */
    private List<BannerPro> mBannerList ;
    //弹窗提示
    private ShowBuyProjectDialog mShowBuyProjectDialog;
    //温馨提示
    private DelDialog mMsgDialog;
    //所选的
    private MeetingSettingParameter mMeetingSettingParameter;
    /**
     * Booking options from the latest CONTENT1_102 reply; it is given the meeting's image before
     * being passed to the dialog.
     */
    private MeetingSettingPo mMeetingSettingPo;
    //存储选择的活动门票信息
    private MeetingSettingParameter mSelesctMtParameter;
    @BindView(R.id.cdl_top)
    CoordinatorLayout cdl_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_sc)
    TextView tv_sc;
    @BindView(R.id.tv_qianyan)
    TextView tv_qianyan;
    @BindView(R.id.tv_jieshao)
    TextView tv_jieshao;
    @BindView(R.id.tv_danwei)
    TextView tv_danwei;
    @BindView(R.id.tv_tongzhi)
    TextView tv_tongzhi;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout sliding_tab;
    /**
     * Tab order and count: setMenu builds one fragment per title, with index 2 becoming the
     * user-list page and the other indexes becoming web-list pages.
     */
    private final String[] mTitles = {"会议须知", "会议日程", "会议嘉宾", "参会指南"};
    @BindView(R.id.lly_share_btn)
    LinearLayout lly_share_btn;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.llyt_topbar)
    LinearLayout llyt_topbar;
    /**
     * Intent extra key under which callers must pass the meeting id.
     */
    public static final String REQUEST_CODE_ID = "REQUEST_CODE_ID";


    @Override
    protected void getContentPresenterImp() {
        // The instance is not kept here; this class gets mPresenter only through setPresenter.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected String getActivityTitle() {
        return "活动详情";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_meeting_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The detail request is not sent here; onResume sends it, so it also reruns when the user
        // returns from screens opened here.
        mContext = this;
        // ImmersionBar pads the top bar so the content sits below the status bar.
        ImmersionBar.with(this).titleBar(llyt_topbar).init();
        mBannerList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        mId = getIntent().getStringExtra(REQUEST_CODE_ID);
        mMeetingSettingParameter = new MeetingSettingParameter();
        mShowBuyProjectDialog = new ShowBuyProjectDialog(mContext);
        // Purchase-dialog callbacks: sureBtn moves on to confirmation, and getData re-queries
        // options after the user changes a selection.
        mShowBuyProjectDialog.setItemClick(new ShowBuyProjectDialog.ItemClick() {
            @Override
            public void sureBtn(MeetingSettingParameter meetingSettingParameter) {
                mSelesctMtParameter = meetingSettingParameter;
                // mMsgDialog is assigned a few lines below, before any dialog button can fire this
                // callback.
                mMsgDialog.show();
                mMsgDialog.setTitle("组委会有权审核及取消您的报名资格\n请确认是否已选择正确的角色报名通道？");
            }

            @Override
            public void getData(MeetingSettingParameter meetingSettingParameter) {
                // Replacing the parameters and re-querying makes the CONTENT1_102 reply call
                // setData on the already open dialog with the updated options.
                mMeetingSettingParameter = meetingSettingParameter;
                getMeetingSetting();
            }

            @Override
            public void getActivity() {

            }
        });
        mMsgDialog = new DelDialog(mContext);
        mMsgDialog.setItemClick(new DelDialog.ItemClick() {
            @Override
            public void sureBtn() {
                // Closes the purchase dialog first, then passes the meeting and the saved
                // selection to the registration screen.
                mShowBuyProjectDialog.dismiss();
                Intent intent = new Intent(mContext, AddMeetinglActivity.class);
                intent.putExtra("REQUEST_CODE_DATA",mExhibitionPro);
                intent.putExtra("REQUEST_CODE_PARAMETER",mSelesctMtParameter);
                startActivity(intent);
            }
        });
    }
    /**
     * Rebuilds all tab pages on every detail reply; for the four titles, indexes 0, 1 and 3 get
     * MeetingWebListFragment, index 2 gets MeetingUserListFragment, and each receives its index as
     * its type and the current meeting.
     */
    private void setMenu() {
        fragmentList.clear();
        for (int i = 0; i < mTitles.length; i++) {

            if (i == 2) {
                MeetingUserListFragment profragment = new MeetingUserListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(MeetingUserListFragment.REQUEST_INTENT_CODE_TYPE, i);
                bundle.putSerializable(MeetingWebListFragment.REQUEST_INTENT_CODE_MEETINGINFO,mExhibitionPro);
                profragment.setArguments(bundle);
                fragmentList.add(profragment);
            }else {
                MeetingWebListFragment profragment = new MeetingWebListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(MeetingWebListFragment.REQUEST_INTENT_CODE_TYPE, i);
                bundle.putSerializable(MeetingWebListFragment.REQUEST_INTENT_CODE_MEETINGINFO,mExhibitionPro);
                profragment.setArguments(bundle);
                fragmentList.add(profragment);
            }
        }

        // A new adapter replaces the old one on each call, so pages reflect the latest meeting
        // data.
        SlidingPagerAdapter adapter = new SlidingPagerAdapter(getSupportFragmentManager(),
                fragmentList, mTitles);
        viewpager.setAdapter(adapter);
        sliding_tab.setViewPager(viewpager);
        // A limit of 4 covers the other three pages, so all four stay alive and tab switches don't
        // recreate them.
        viewpager.setOffscreenPageLimit(4);
    }
    private void setTopBannerView() {
        // Guards against the banner view being unbound when a late response arrives.
        if (convenientBanner == null){
            return;
        }

        // Clears the inner pager's padding so images span the full banner width.
        convenientBanner.getCBLoopViewPager().setPadding(0,0,0,0);
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkMeetingImageHolderView>() {
                    @Override
                    public NetworkMeetingImageHolderView createHolder() {
                        NetworkMeetingImageHolderView holderView =new  NetworkMeetingImageHolderView();
                        holderView.setmOnClickStartListener(new NetworkMeetingImageHolderView.OnClickStartListener() {
                            @Override
                            public void StartPlayer(BannerPro link) {
                               // Only type 2 items react to a tap; they hand the video URL to an
                               // external player, and other types do nothing.
                               if (link.getType() == 2){
                                   String videoUrl = link.getVideoUrl();
                                   // 获取文件对应的MIME类型
                                   String fileExtension = MimeTypeMap.getFileExtensionFromUrl(videoUrl);
                                   String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                                   // 创建Intent来播放视频
                                   Intent intent = new Intent(Intent.ACTION_VIEW);
                                   intent.setDataAndType(Uri.parse(videoUrl), mimeType);
                                   // 启动活动来播放视频

                                   try {
                                       startActivity(intent);
                                   } catch (ActivityNotFoundException e) {
                                       // With no app able to play the video, the error is only
                                       // printed and the user sees no message.
                                       e.printStackTrace();
                                   }
                               }
                            }
                        });
                        return holderView;
                    }
                }, mBannerList)
                //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的ViewPager,不需要使用默认的
                .setPageIndicator(new int[]{R.drawable.background_oval_solid_white, R.drawable.background_oval_solid_yellow})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Item clicks are handled inside each holder's StartPlayer, so this listener does nothing.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume updates the registration button after the user returns from
        // profile, registration or success screens.
        startHtppDtata();
        if (convenientBanner != null){
            // Auto-scrolls every 5000 ms; onPause stops it, so scrolling runs only while the
            // screen is in front.
            convenientBanner.startTurning(5000);
        }
    }

    @Override
    public void startData() {
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        // Pairs with startTurning in onResume.
        super.onPause();
        if (convenientBanner != null){
        convenientBanner.stopTurning();
        }
    }

    @Override
    protected void setListener() {
        // The ids registered here are dispatched by onClick(int) below; tv_danwei needs no meeting
        // data, while the others do.
        tv_qianyan.setOnClickListener(this);
        tv_sc.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_jieshao.setOnClickListener(this);
        tv_danwei.setOnClickListener(this);
        tv_tongzhi.setOnClickListener(this);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                sliding_tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        sliding_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPosition = position;
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Draws the whole CoordinatorLayout into a bitmap of its current size; it must run after
     * layout, because createBitmap rejects a zero width or height.
     */
    public Bitmap getScrollScreenShot(CoordinatorLayout scrollview){


        if(scrollview == null ){
            return null;
        }
        // The share button row is hidden only during drawing so it is left out of the image, then
        // shown again before returning.
        lly_share_btn.setVisibility(View.GONE);
        Bitmap scrollBitmap =null;

                scrollBitmap = Bitmap.createBitmap(scrollview.getWidth(), scrollview.getHeight() ,
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(scrollBitmap);


            Drawable bgDrawable = scrollview.getBackground();
            if (bgDrawable!=null) {
                //如果有背景的话,就传入canvas 背景会被绘制上
                bgDrawable.draw(canvas);
            }else {
                //如果没有背景,给背景设置成白色 不然会变成黑色
                canvas.drawColor(Color.WHITE);
            }
                // Drawing the view after its background layers the content over white or the real
                // background.
                scrollview.draw(canvas);
        lly_share_btn.setVisibility(View.VISIBLE);


        return scrollBitmap;

    }


    /**
     * Posts the capture 100 ms later on the main thread; it captures once to save to a file and
     * again for the ShareInfo passed to shareImageView.
     */
    private void save() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                ImageUtil.saveBitmap2file(getScrollScreenShot(cdl_top), getApplicationContext());
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setmBitmap(getScrollScreenShot(cdl_top));
                shareImageView(shareInfo);
            }
        }, 100);
    }

    @Override
    protected void onClick(int id) {
        // One Intent serves every web-page branch; each branch sets its target class, title and
        // URL only when the meeting is loaded.
        Intent intent = new Intent();
        switch (id) {
            //前言
            case R.id.tv_qianyan:
              if (mExhibitionPro != null){
                  intent.setClass(mContext, SysetmWebActivity.class);
                  intent.putExtra("title", "前言");
                  intent.putExtra("url", mExhibitionPro.getForewordUrl());
                  startActivity(intent);
              }

                break;
            //收藏
            case R.id.tv_sc:

                // The loading dialog shown here is closed by showProcess or showErrorInfo once the
                // favourite request finishes.
                DialogUtil.ShowDialogLiading(mContext, false);
                collectsData();
                break;
            //分享
            case R.id.tv_share:
                if (mExhibitionPro != null){


                    // Shares the meeting title with its share URL through the base activity's
                    // shareView.
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setTitle(mExhibitionPro.getTitle());
                    shareInfo.setUrl(mExhibitionPro.getShareUrl());
                    shareView(shareInfo);
                }
                break;
            case R.id.tv_jieshao:
                if (mExhibitionPro != null){
                    intent.setClass(mContext, SysetmWebActivity.class);
                    intent.putExtra("title", "组委会介绍");
                    intent.putExtra("url",mExhibitionPro.getOrganizeDescribeUrl());
                    startActivity(intent);
                }

                break;
            case R.id.tv_tongzhi:
                if (mExhibitionPro != null){
                    intent.setClass(mContext, SysetmWebActivity.class);
                    intent.putExtra("title", "有关发票-参会凭证-退改通知");
                    intent.putExtra("url",mExhibitionPro.getInvoiceUrl());
                    startActivity(intent);
                }

                break;
            //我要报名按钮
            case R.id.tv_add:
                // Nothing happens until details are loaded and a user is logged in.
                if (mExhibitionPro != null&&UserDataUtil.getUser(mContext)!=null){
                    int userVIP = UserDataUtil.getUserVIP(mContext);
                    // VIP level 1 opens profile completion, matching the "去完善资料" label; only
                    // levels 2 and 3 go on to the registration checks, and other levels do nothing
                    // on click.
                    if(userVIP == 1){
                        startActivity(new Intent(mContext, UpdateMsgUserInfoActivity.class));
                    }if(userVIP == 2||userVIP == 3){
                        //跳到报名成功页面
                        if (mExhibitionPro.getMySignStatus()==2){
                            intent.setClass(mContext, AddMeetinglSuccessDetailActivity.class);
                            intent.putExtra("REQUEST_CODE_DATA",mExhibitionPro);
                            startActivity(intent);

                        }else {
                            //是否预约
                            if (mExhibitionPro.getStatus()==2){
                                if (mExhibitionPro.getAllowPay() == 0){

                                    if (mExhibitionPro.getHasYue() == 0){
                                        //预约
                                        addMeetingYue();
                                    }

                                }else {
                                    DialogUtil.ShowDialogLiading(mContext, false);
                                    getMeetingSetting();
                                }
                            }




                    }


                    }
                }

            break;
            case R.id.tv_danwei:
                // Needs only mId, so unlike the other branches it runs without loaded details.
                Intent mintent = new Intent(mContext, CompanyListActivity.class);
                mintent.putExtra("INTENT_REQUEST_ID", mId);
                startActivity(mintent);
            break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter
                                     presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Replies are routed by the request code given to queryPostHttpData, so each request type
        // has its own branch here.
        if (PresenterUtil.GET_HOMELIST_CODE == code) {

            // showContent is called before the null check, so the content view is shown even if
            // the cast result is null.
            mExhibitionPro = (ExhibitionPro) baseBean;
            showContent();
            // Checking tv_add skips UI work when views are no longer bound.
            if ( mExhibitionPro != null&&tv_add!=null) {
                tv_title.setText(mExhibitionPro.getTitle());
                tv_address.setText(mExhibitionPro.getCity()+" "+mExhibitionPro.getAddress());
                tv_time.setText(mExhibitionPro.getStartTime()+" 至 "+mExhibitionPro.getValidTime());
                mBannerList.clear();
                mBannerList.addAll(mExhibitionPro.getBannerList());
                setTopBannerView();
                setMenu();
                // Collect status 1 shows the cancel label with the filled icon; any other value
                // shows the add label.
                if (mExhibitionPro.getCollectStatus() == 1){
                    tv_sc.setText("取消收藏");
                    tv_sc.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.event_icon_collected),null,null);
                }else {
                    tv_sc.setText("添加收藏");
                    tv_sc.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.event_icon_collect),null,null);
                }
                tv_add.setVisibility(View.VISIBLE);
                // The button's text and background are set only for a logged-in user; otherwise
                // the layout defaults stay, though the button is visible.
                if (UserDataUtil.getUser(mContext)!=null){
                    int userVIP = UserDataUtil.getUserVIP(mContext);
                    // VIP levels 1, 4 and 5 take priority over meeting state, then sign status 2,
                    // then the meeting status; for example VIP 2, sign status 0, status 2,
                    // allowPay 0 and hasYue 1 give the yellow "已预约" label.
                    if (userVIP == 1){
                        tv_add.setText("去完善资料");
                    }else if (userVIP ==4){
                        tv_add.setBackground(getResources().getDrawable(R.drawable.baoming_btn_gray_bg));
                        tv_add.setText("资料审核中");
                    }else if (userVIP ==5){
                        tv_add.setBackground(getResources().getDrawable(R.drawable.baoming_btn_gray_bg));
                        tv_add.setText("资料审核失败");
                    }else if (mExhibitionPro.getMySignStatus()==2){
                        tv_add.setBackground(getResources().getDrawable(R.drawable.baoming_btn_yellow_bg));
                        tv_add.setText("报名信息");
                    }else {
                        switch (mExhibitionPro.getStatus()){

                            case 1:
                                tv_add.setBackground(getResources().getDrawable(R.drawable.baoming_btn_gray_bg));
                                tv_add.setText("报名未开始");
                                break;
                            case 2:
                                // This mirrors the tv_add click branch: allowPay 0 means
                                // appointment mode, and any other value means paid registration.
                                if (mExhibitionPro.getAllowPay() == 0){
                                    if (mExhibitionPro.getHasYue() == 1){
                                        tv_add.setBackground(getResources().getDrawable(R.drawable.baoming_btn_yellow_bg));
                                        tv_add.setText("已预约");
                                    }else {
                                        tv_add.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                                        tv_add.setText("我要预约");
                                    }
                                }else {

                                    tv_add.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                                    tv_add.setText("我要报名");
                                }
                                break;
                            case 3:
                                tv_add.setBackground(getResources().getDrawable(R.drawable.baoming_btn_gray_bg));
                                tv_add.setText("报名通道关闭");
                                break;
                            default:
                                break;
                        }

                    }
                }

            }
        }else if (PresenterUtil.CONTENT1_100 == code){
            //收藏 取消收藏

            if (mExhibitionPro != null){
                // The reply body is not read; the new state is inferred from the local status, so
                // 0 becomes 1 and any other value becomes 0.
                if (mExhibitionPro.getCollectStatus() == 0){
                    ToastUtil.TextNewToast(mContext, "收藏成功");
                    mExhibitionPro.setCollectStatus(1);
                    tv_sc.setText("取消收藏");
                    tv_sc.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.event_icon_collected),null,null);

                }else {

                    ToastUtil.TextNewToast(mContext, "取消收藏成功");
                    mExhibitionPro.setCollectStatus(0);
                    tv_sc.setText("添加收藏");
                    tv_sc.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.event_icon_collect),null,null);
                }
            }
        } else  if (PresenterUtil.CONTENT1_101 == code){
            ToastUtil.TextNewToast(mContext, "预约成功");
            // Reloads details so the button switches to the booked label.
            startHtppDtata();
        }else if (PresenterUtil.CONTENT1_102 == code){
            mMeetingSettingPo = (MeetingSettingPo) baseBean;

            if (mExhibitionPro != null){
                // The meeting's show image is copied onto the options so the dialog can display
                // it.
                mMeetingSettingPo.setImage(mExhibitionPro.getShowImgStr());
            }
            // The dialog is shown before setData receives the options.
            mShowBuyProjectDialog.show();
            mShowBuyProjectDialog.setData(mMeetingSettingPo);

        }
    }


    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    /**
     * Closes any loading dialog whatever the failing code, so a failed click request doesn't leave
     * the spinner up.
     */
    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {
        // Only closes the loading dialog; the show flag is not checked.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startHtppDtata() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Id", mId + "");
        // TypeReference keeps the generic type so fastjson can parse the reply into ExhibitionPro.
        Type type = new TypeReference<ExhibitionPro>() {
        }.getType();
        mPresenter.queryPostHttpData(map, type, "https://app.example/app/base_show/Detail", PresenterUtil.GET_HOMELIST_CODE);
    }
    //会议具体显示信息
    private void getMeetingSetting() {
        if (mMeetingSettingParameter == null){
            // Closes the loading dialog the caller may have opened, since no request follows.
            DialogUtil.DismissDialogLiading();
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("MeetingId", mId + "");

        if (!TextUtils.isEmpty(mMeetingSettingParameter.getRoleId())){
            map.put("RoleId", mMeetingSettingParameter.getRoleId());
        }
        if (!TextUtils.isEmpty(mMeetingSettingParameter.getCounterId())){
            map.put("CounterId", mMeetingSettingParameter.getCounterId());
        }
        if (!TextUtils.isEmpty(mMeetingSettingParameter.getRoomId())){
            map.put("RoomId", mMeetingSettingParameter.getRoomId());
        }
        if (!TextUtils.isEmpty(mMeetingSettingParameter.getRoomDayCount())){
            map.put("RoomDayCount", mMeetingSettingParameter.getRoomDayCount());
        }
        map.put("PersonCount", mMeetingSettingParameter.getPersonCount() + "");
        Type type = new TypeReference<MeetingSettingPo>() {
        }.getType();
        mPresenter.queryPostHttpData(map, type, "https://app.example/app/base_show/detailbookmeeting", PresenterUtil.CONTENT1_102);
    }


    //收藏、取消收藏
    private void collectsData(){
        Map<String, String> map = new HashMap<String, String>();
        map.put("Id", mId + "");
        Type type = new TypeReference<ExhibitionPro>() {
        }.getType();
        mPresenter.queryPostHttpData(map, type, "https://app.example/app/base_show/Collect", PresenterUtil.CONTENT1_100);

    }
    //预约功能
    private void addMeetingYue(){
        // Unlike collectsData, this method opens its own loading dialog, because its only caller
        // doesn't.
        DialogUtil.ShowDialogLiading(mContext, false);
        Map<String, String> map = new HashMap<String, String>();
        map.put("MeetingId", mId + "");
        Type type = new TypeReference<ExhibitionPro>() {
        }.getType();
        mPresenter.queryPostHttpData(map, type, "https://app.example/app/base_show/yue", PresenterUtil.CONTENT1_101);

    }
}
