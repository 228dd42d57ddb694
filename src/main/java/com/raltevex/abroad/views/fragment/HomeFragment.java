/*
 * Shows the app's home screen: a banner carousel, a list of activities, four counters, a weather
 * line, a QR ticket scanner and a background image the user can change. Every server call goes
 * through mPresenter.queryPostHttpData or uploadHttpDtata with an integer type code, and each
 * reply comes back to responseObjSuc, which uses that code to decide which views to update. Home
 * data is requested in setListener, in onResume and on pull-to-refresh. The first GPS fix triggers
 * one weather request. A scan stores its text in mQr, which the preview request and the later
 * confirm request both read. A cropped photo is uploaded, and its relative URL is then sent back
 * to the server as the new background.
 */
package com.raltevex.abroad.views.fragment;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.ActsInfo;
import com.raltevex.abroad.model.entity.HomePro;
import com.raltevex.abroad.model.entity.WeatherInfo;
import com.raltevex.abroad.model.entity.home.BannerPro;
import com.raltevex.abroad.model.entity.home.MeterPo;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.images.PhotoSendPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DelDialog;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ImageUtil;
import com.raltevex.abroad.utils.InspectTicketMessagDialog;
import com.raltevex.abroad.utils.LogUtil;
import com.raltevex.abroad.utils.MsgDialog;
import com.raltevex.abroad.utils.NetworkImageHolderView;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ShowChatRedDialog;
import com.raltevex.abroad.utils.ShowMessagDialog;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.utils.gps.GPSLocationListener;
import com.raltevex.abroad.utils.gps.GPSLocationManager;
import com.raltevex.abroad.views.activity.adapter.HomeNewslListAdapter;
import com.raltevex.abroad.views.activity.camera.CaptureYdyActivity;
import com.raltevex.abroad.views.activity.home.AllStaticListActivity;
import com.raltevex.abroad.views.activity.home.HomeNewsListActivity;
import com.raltevex.abroad.views.activity.home.MeetingDetailActivity;
import com.raltevex.abroad.views.activity.home.vote.VoteDetailActivity;
import com.raltevex.abroad.views.activity.user.UpdateMsgUserInfoActivity;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the home contract's view side, so the presenter calls back into responseObjSuc,
 * showErrorInfo and showProcess.
 */
public class HomeFragment extends BaseFragment implements IHomeContentContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    private HomeNewslListAdapter mAdapter;
    /**
     * The adapter is built on this same list instance, so updates must clear and refill it in
     * place and then notify; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<ActsInfo> mList;
    @BindView(R.id.ib_right1)
    ImageButton ib_right1;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    /**
     * Passed by reference to convenientBanner.setPages and read by the banner click handler, so
     * its indexes must match the pages on screen.
     */
    private List<BannerPro> mBannerList;

    @BindView(R.id.sv_top)
    NestedScrollView sv_top;
    @BindView(R.id.iv_home_bg)
    ImageView iv_home_bg;

    // 定位相关
    private GPSLocationManager gpsLocationManager;
    private Location mLocation;
    /**
     * Set on the first non-null location fix and never cleared in this class, so only that first
     * fix asks for weather.
     */
    private boolean isLocation;
    /**
     * Raw text of the last successful scan; updateYanPiao and checkQr both send it as the "Qr"
     * parameter.
     */
    private String mQr;

    private ShowChatRedDialog mShowChatRedDialog;
    private List<MeterPo> mMeterPoList;

    //数据指标
    @BindView(R.id.tv_project_number)
    TextView tv_project_number;
    @BindView(R.id.tv_project_user_number)
    TextView tv_project_user_number;
    @BindView(R.id.tv_company_number)
    TextView tv_company_number;
    @BindView(R.id.tv_countuser_number)
    TextView tv_countuser_number;
    @BindView(R.id.tv_data_time_msg)
    TextView tv_data_time_msg;
    private DelDialog mDelalog;
    private MsgDialog mMsgGetProjectDialog;
    private InspectTicketMessagDialog mInspectTicketMessagDialog;

    @BindView(R.id.tv_more)
    TextView tv_more;

    @BindView(R.id.tv_project)
    TextView tv_project;

    @BindView(R.id.tv_project_user)
    TextView tv_project_user;

    @BindView(R.id.tv_company)
    TextView tv_company;

    @BindView(R.id.tv_left)
    TextView tv_left;


    /**
     * Takes no arguments, so the fragment carries no Bundle state.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mLayoutView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must happen here, before initData and setListener touch any @BindView field, or
        // those fields would still be null.
        ButterKnife.bind(this, mLayoutView);
        return mLayoutView;
    }

    @Override
    protected void getContentPresenterImp() {
        // The presenter instance is not kept here; mPresenter is only assigned in setPresenter, so
        // every request method relies on that callback having run.
        new ContentPresenterImp(mContext, this);
    }

    public void setStatusBarColor() {
        // llyt_topbar comes from the base class; the immersion bar is set up only when the layout
        // supplied it.
        if (llyt_topbar != null) {
            ImmersionBar.with(this).statusBarColor(R.color.color_transparent).init();
        }
    }

    public LinearLayout getTopbar() {
        return llyt_topbar;
    }

    @Override
    protected void initData() {
        // Recreates the banner list, the activity list, the adapter and all dialogs, which means
        // previously loaded data is dropped whenever this runs.
        mContext = getActivity();
        mBannerList = new ArrayList<>();
        mMeterPoList = new ArrayList<>();
        mMsgGetProjectDialog = new MsgDialog(getContext());
        // Binds the banner to the still-empty mBannerList; responseObjSuc fills the list and calls
        // this method again.
        setTopBannerView();
        //list
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycle_view.setLayoutManager(manager);
        recycle_view.setHasFixedSize(true);
        // Turning off nested scrolling lets the outer NestedScrollView scroll the list together
        // with the header, rather than the list scrolling by itself.
        recycle_view.setNestedScrollingEnabled(false);
        mAdapter = new HomeNewslListAdapter(mList);
        recycle_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, which holds because the adapter was built on
                // this same list.
                ActsInfo mActsInfo = mList.get(position);
                Intent intent = new Intent(mContext, SysetmWebActivity.class);
                intent.putExtra("title", "详情");
                intent.putExtra("url", mActsInfo.getUrl());
                intent.putExtra("isShare", true);
                intent.putExtra("mShareTile", mActsInfo.getTitle());
                intent.putExtra("ShareUrl", mActsInfo.getShareUrl());
                startActivity(intent);
            }
        });
        // Only pull-to-refresh is used; the home list is not paged.
        refreshLayout.setEnableLoadmore(false);
        mDelalog = new DelDialog(mContext);
        // The dialog's confirm button opens the profile-edit screen. onClick shows this dialog
        // when the stored user type is 1.
        mDelalog.setItemClick(new DelDialog.ItemClick() {
            @Override
            public void sureBtn() {
                //修改信息
                startActivity(new Intent(mContext, UpdateMsgUserInfoActivity.class));
            }
        });


        mInspectTicketMessagDialog = new InspectTicketMessagDialog(mContext);
        mInspectTicketMessagDialog.setItemClick(new InspectTicketMessagDialog.ItemClick() {
            @Override
            public void sureBtn() {
                // Confirming the ticket preview sends the same mQr to the check endpoint; the
                // reply arrives as CONTENT1_106.
                checkQr();
            }

            @Override
            public void cancelBtn() {

            }
        });

    }

    //轮播图
    private void setTopBannerView() {
        // Returns early if binding produced no banner view, so calling this method from a reply
        // stays harmless.
        if (convenientBanner == null) {
            return;
        }
        // Clears the inner pager's padding so each page fills the whole banner width.
        convenientBanner.getCBLoopViewPager().setPadding(0, 0, 0, 0);
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, mBannerList)
                //设置指示器
                .setPageIndicator(new int[]{R.drawable.background_oval_solid_white, R.drawable.background_oval_solid_yellow})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);


        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Gets the entry by page position from the same list given to setPages.
                BannerPro mBannerPro = mBannerList.get(position);
                Intent intent = new Intent();
                // The category picks the target screen. 1 opens vote detail and 2 opens meeting
                // detail, both passing getObjId as "REQUEST_CODE_ID". 3 opens the web page, but
                // only when getWebUrl is non-empty. Any other value does nothing.
                switch (mBannerPro.getCategory()) {
                    case 1:
                        //投票
                        intent = new Intent(mContext, VoteDetailActivity.class);
                        intent.putExtra("REQUEST_CODE_ID", mBannerPro.getObjId());
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(mContext, MeetingDetailActivity.class);
                        intent.putExtra("REQUEST_CODE_ID", mBannerPro.getObjId());
                        startActivity(intent);
                        //会议
                        break;
                    case 3:
                        //活动
                        if (!TextUtils.isEmpty(mBannerPro.getWebUrl())) {
                            intent = new Intent(mContext, SysetmWebActivity.class);
                            intent.putExtra("title", "详情");
                            intent.putExtra("url", mBannerPro.getWebUrl());
                            startActivity(intent);
                        }
                        break;
                    default:
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (convenientBanner != null) {
            // Auto-flips the banner every 5000 ms while the fragment is visible; onPause stops it.
            convenientBanner.startTurning(5000);
        }
        // Refreshes the header from the stored user each time the fragment returns. The background
        // falls back to the bundled image when faceShowImgStr is empty, and the scan button is
        // shown only when getUserType is 1.
        UserPro mUserPro = UserDataUtil.getUser(mContext);
        if (mUserPro != null) {
            if (!TextUtils.isEmpty(mUserPro.getFaceShowImgStr())) {
                ImageUtil.loadPicture(mContext, iv_home_bg, mUserPro.getFaceShowImgStr(), 0);
            } else {
                iv_home_bg.setImageResource(R.mipmap.home_image_big_bg);
            }
            if (mUserPro.getUserType() == 1) {
                ib_right1.setVisibility(View.VISIBLE);
            } else {
                ib_right1.setVisibility(View.GONE);
            }
            if (mUserPro.getRealName() != null) {
                // "Hello，" is five Latin letters plus a full-width comma, so the span from 0 to 5
                // covers exactly "Hello". For a realName of "Li" the text is "Hello，Li", with
                // "Hello" drawn at 24 dp (the true flag means dip) and the comma and name left at
                // the view's size.
                SpannableString spannableString = new SpannableString("Hello，" + mUserPro.getRealName());
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(24, true);
                spannableString.setSpan(ass, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_data_time_msg.setText(spannableString);
            }
        }
        // Requests home data on every resume; the reply goes to responseObjSuc under CONTENT1_100.
        getHomeData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
        if (gpsLocationManager != null) {
            // Stops location updates when the fragment is hidden. onResume does not restart them;
            // only a tap on tv_left does.
            gpsLocationManager.stop();
        }
    }

    @Override
    protected void setListener() {
        // All seven views route to the base class click handling, which then calls onClick(int)
        // with the view id.
        iv_home_bg.setOnClickListener(this);
        ib_right1.setOnClickListener(this);
        tv_more.setOnClickListener(this);

        tv_project.setOnClickListener(this);
        tv_project_user.setOnClickListener(this);
        tv_company.setOnClickListener(this);

        tv_left.setOnClickListener(this);



        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reloads both home data and the user profile. The spinner is closed only
                // in showErrorInfo or showProcess.
                getHomeData();
                getUserInfo();//用户信息
            }
        });
        mShowChatRedDialog = new ShowChatRedDialog(mContext);
        mShowChatRedDialog.setOrderInfo(new ShowChatRedDialog.OrderInfoOnClick() {
            @Override
            public void addRedType(int type) {
                // type 1 captures a new photo with the camera, type 2 picks one from the gallery,
                // and type 3 resets to the default background. Types 1 and 2 crop to 16:9 and
                // return under request code 300.
                switch (type) {
                    case 1:
                        //相机拍摄
                        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        PictureSelector.create(HomeFragment.this.getActivity())
                                                .openCamera(PictureMimeType.ofImage())
                                                .maxSelectNum(1)// 最大图片选择数量
                                                .enableCrop(true)// 是否裁剪
                                                .withAspectRatio(16, 9)//裁剪比例
                                                .forResult(300);
                                    }

                                    // A denied permission is ignored, so the dialog simply closes
                                    // with no picker opened.
                                    @Override
                                    public void onDenied(List<String> permissions) {
                                    }
                                });

                        break;
                    case 2:
                        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        PictureSelector.create(HomeFragment.this.getActivity())
                                                .openGallery(PictureMimeType.ofImage())
                                                .maxSelectNum(1)// 最大图片选择数量
                                                .enableCrop(true)// 是否裁剪
                                                .withAspectRatio(16, 9)
                                                .forResult(300);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                    }
                                });
                        break;
                    case 3:
                        //空
                        mFileCache.remove("HOME_IMAGE_BG");
                        iv_home_bg.setImageResource(R.mipmap.home_image_big_bg);
                        updateHomeBg("");
                        UserPro mUserPro = UserDataUtil.getUser(mContext);
                        if (mUserPro != null) {
                            mUserPro.setFaceShowImgStr("");
                            mFileCache.put("LOGIN_USER_DATA", mUserPro);
                        }
                        break;
                    default:
                }
            }

            @Override
            public void getPhoneNumber() {
            }
        });
        // Requests home data once the listeners are attached; onResume also requests it.
        getHomeData();
        gpsLocationManager = GPSLocationManager.getInstances(HomeFragment.this.getActivity());
        // Location starts here. The first non-null fix, handled in MyListener, triggers the
        // weather request.
        gpsLocationManager.start(new MyListener());
    }

    @Override
    protected void onClick(int id) {
        // Reads the user type and record once per click; the three counter targets below share
        // them.
        Intent intent = new Intent();
        int userType = UserDataUtil.getUserVIP(mContext);
        UserPro mUserPro = UserDataUtil.getUser(mContext);
        // Message for the pending-review dialog. The default text is kept unless the user exists
        // and neither getIsLegal nor getIsController is 1. In that case the text becomes
        // my_sh_no_msg when both names are empty, and otherwise my_sh_msg formatted with the
        // controller and legal names, with null turned into "".
        String title = "等待后台审核中";
        if (mUserPro != null && mUserPro.getIsLegal() != 1 && mUserPro.getIsController() != 1) {
            if (TextUtils.isEmpty(mUserPro.getControllerName()) && TextUtils.isEmpty(mUserPro.getLegalName())) {
                title = getResources().getString(R.string.my_sh_no_msg);
            } else {
                title = String.format(getResources().getString(R.string.my_sh_msg), mUserPro.getControllerName() == null ? "" : mUserPro.getControllerName(), mUserPro.getLegalName() == null ? "" : mUserPro.getLegalName());
            }
        }
        // The three counter cases below check in the same order: type 1 shows the profile-edit
        // dialog, type 4 shows the review dialog with the title above, and type 5 shows a toast.
        // Any other type opens AllStaticListActivity with "INTENT_REQUEST_DATA" set to 1, 2 or 3
        // for projects, project users and companies.
        switch (id) {
            case R.id.tv_more:
                //全部
                startActivity(new Intent(mContext, HomeNewsListActivity.class));
                break;
            case R.id.tv_project:
                //项目
                if (userType == 1) {
                    mDelalog.show();
                    mDelalog.setTitle(getResources().getString(R.string.home_update_user_tag));
                    return;
                }
                if (userType == 4) {
                    mMsgGetProjectDialog.show();
                    mMsgGetProjectDialog.setTitle(title);
                    return;
                }
                if (userType == 5) {
                    ToastUtil.TextNewToast(mContext, getResources().getString(R.string.home_update_userinfo_sh_no));
                    return;
                }
                intent = new Intent(mContext, AllStaticListActivity.class);
                intent.putExtra("INTENT_REQUEST_DATA", 1);
                startActivity(intent);
                break;
            case R.id.tv_project_user:
                if (userType == 1) {
                    mDelalog.show();
                    mDelalog.setTitle(getResources().getString(R.string.home_update_user_tag));
                    return;
                }
                if (userType == 4) {
                    mMsgGetProjectDialog.show();
                    mMsgGetProjectDialog.setTitle(title);
                    return;
                }
                if (userType == 5) {
                    ToastUtil.TextNewToast(mContext, getResources().getString(R.string.home_update_userinfo_sh_no));
                    return;
                }
                intent = new Intent(mContext, AllStaticListActivity.class);
                intent.putExtra("INTENT_REQUEST_DATA", 2);
                startActivity(intent);
                break;
            case R.id.tv_company:
                if (userType == 1) {
                    mDelalog.show();
                    mDelalog.setTitle(getResources().getString(R.string.home_update_user_tag));

                    return;
                }
                if (userType == 4) {
                    mMsgGetProjectDialog.show();
                    mMsgGetProjectDialog.setTitle(title);
                    return;
                }
                if (userType == 5) {
                    ToastUtil.TextNewToast(mContext, getResources().getString(R.string.home_update_userinfo_sh_no));
                    return;
                }
                intent = new Intent(mContext, AllStaticListActivity.class);
                intent.putExtra("INTENT_REQUEST_DATA", 3);
                startActivity(intent);
                break;
            case R.id.ib_right1:
                //扫码
                //1.动态申请权限
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                //2.跳转扫码页面
                                Intent intent = new Intent(HomeFragment.this.getActivity(), CaptureYdyActivity.class);
                                startActivityForResult(intent, 100);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                            }
                        });
                break;
            case R.id.iv_home_bg:
                mShowChatRedDialog.show();
                break;
            case R.id.tv_left:
                //获取定位权限
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                if (gpsLocationManager != null) {
                                    gpsLocationManager.start(new MyListener());
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                            }
                        });
                break;
            default:
        }
    }



    /**
     * 扫码及图片选择回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 comes from the scanner. result_type 1 with non-empty text stores it in mQr and
        // asks the server for a ticket preview. result_type 2 shows a decode-failure toast. Any
        // other result_type, or a missing Intent or Bundle, is ignored.
        if (requestCode == 100) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {

                    String result = bundle.getString("result_string");
                    if (!TextUtils.isEmpty(result)) {
                        mQr = result;
                        updateYanPiao();
                    } else {
                        ToastUtil.TextNewToast(mContext, "请重新扫描未获取到数据");
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }

        } else if (requestCode == 300) {
            // Code 300 is the picker launched from the background dialog; an empty selection
            // returns without uploading.
            if (PictureSelector.obtainMultipleResult(data).size() == 0) {
                return;
            }
            // Uses the cut path because both picker modes enable cropping, and only the first of
            // at most one item is used.
            String newCropPath = ((LocalMedia) PictureSelector.obtainMultipleResult(data).get(0)).getCutPath();
            File file = new File(newCropPath);
            uploadNext(file);
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        // The only place mPresenter is assigned; every request method uses it.
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int type) {
        if (PresenterUtil.CONTENT1_100 == type) {
            mBannerList.clear();
            new ObjectToInfoUtil<BannerPro>().getList(baseBean);
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int type) {
        // Home reply. Replaces the banners and re-runs setTopBannerView so the carousel picks up
        // the new pages, refills the activity list in place, and writes the four counters. Counter
        // mapping: project views get getProjectNum, project-user views get getCompanyNum, company
        // views get getIntermediaryNum, and the total-users view gets getMemberNum.
        if (PresenterUtil.CONTENT1_100 == type) {
            HomePro mHomePro = (HomePro) baseBean;
            mBannerList.clear();
            mBannerList.addAll(mHomePro.getBanners());
            setTopBannerView();
            mList.clear();
            mList.addAll(mHomePro.getActs());
            mAdapter.notifyDataSetChanged();

            tv_project_number.setText(mHomePro.getProjectNum() + "");
            tv_project_user_number.setText(mHomePro.getCompanyNum() + "");
            tv_company_number.setText(mHomePro.getIntermediaryNum() + "");
            tv_countuser_number.setText(mHomePro.getMemberNum() + "");
        } else if (PresenterUtil.CONTENT1_101 == type) {
            //天气
            WeatherInfo mMeterPo = (WeatherInfo) baseBean;
            // Updates only when a condition is present. For example, city "X", temperature 20 and
            // condition "Sunny" produce "X 20°Sunny".
            if (mMeterPo != null && mMeterPo.getCondition() != null) {
                tv_left.setText(mMeterPo.getCity() + " " + mMeterPo.getTemperature() + "°" + mMeterPo.getCondition());
            }

        } else if (PresenterUtil.CONTENT1_102 == type) {
            //验票
            WeatherInfo mDianYanWeatherInfo = (WeatherInfo) baseBean;
            // The preview dialog shows the scanned ticket's data; its confirm button then calls
            // checkQr with the same mQr.
            if (mInspectTicketMessagDialog != null) {
                mInspectTicketMessagDialog.show();
                mInspectTicketMessagDialog.setData(mDianYanWeatherInfo);
            }
        } else if (PresenterUtil.CONTENT1_104 == type) {
            //系统
            SystemPo mOrderPo = (SystemPo) baseBean;
            // Stores app settings under "SYSTEM_LIST".
            mFileCache.put("SYSTEM_LIST", mOrderPo);
        } else if (PresenterUtil.HOME_INDEX == type) {
            //用户信息
            UserPro mOrderPo = (UserPro) baseBean;
            // Overwrites the cached "LOGIN_USER_DATA" with the fresh profile, then applies its
            // background in the same way onResume does.
            mFileCache.put("LOGIN_USER_DATA", mOrderPo);
            if (mOrderPo != null) {
                if (!TextUtils.isEmpty(mOrderPo.getFaceShowImgStr())) {
                    ImageUtil.loadPicture(mContext, iv_home_bg, mOrderPo.getFaceShowImgStr(), 0);
                } else {
                    iv_home_bg.setImageResource(R.mipmap.home_image_big_bg);
                }
            }
        } else if (PresenterUtil.CONTENT1_105 == type) {
            PhotoSendPo mPhotoSendPo = (PhotoSendPo) baseBean;
            // Displays the upload's absolute URL right away, but stores the relative URL on the
            // server. The updateHomeBg reply uses type 9999, which no branch here handles.
            ImageUtil.loadPicture(mContext, iv_home_bg, mPhotoSendPo.getAbsoluteUrl(), 0);
            updateHomeBg(mPhotoSendPo.getRelativeUrl());
        } else if (PresenterUtil.CONTENT1_106 == type) {
            //checkqr
            ToastUtil.TextNewToast(mContext, "验票成功");
            // After the success toast, plays the device's default notification sound once.
            Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(HomeFragment.this.getActivity(), alert);
            r.play();
        }

    }

    @Override
    public void showErrorInfo(int type, String info) {
        // Closes the loading dialog opened by uploadNext or checkQr and stops any pull-to-refresh
        // spinner, so the UI is not left waiting after a failure.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean isShow) {
        // Does the same cleanup as showErrorInfo, whatever isShow is.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    public void startData() {

    }

    //获取用户信息
    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty body. The reply is parsed as UserPro and arrives under HOME_INDEX.
        mPresenter.queryPostHttpData(map, new TypeReference<UserPro>() {
                }.getType(),
                "https://app-api.example/app/center/userdetail", PresenterUtil.HOME_INDEX);
    }

    //首页数据获取
    private void getHomeData() {
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty body. The reply is parsed as HomePro and arrives under CONTENT1_100.
        mPresenter.queryPostHttpData(map, new TypeReference<HomePro>() {
                }.getType(),
                "https://app-api.example/app/common/home", PresenterUtil.CONTENT1_100);
    }

    //首页背景更新
    private void updateHomeBg(String url) {
        HashMap<String, String> map = new HashMap<>();
        // An empty url is what the reset option in the background dialog sends.
        map.put("url", url);
        mPresenter.queryPostHttpData(map, new TypeReference<WeatherInfo>() {
                }.getType(),
                "https://app-api.example/app/center/updateshowimginfo", 9999);
    }


    private void uploadNext(File newCropPath) {
        // Shows a blocking loading dialog before the multipart upload. The file goes in the
        // "imgFile" field and the reply arrives as CONTENT1_105.
        DialogUtil.ShowDialogLiading(mContext, false);
        HttpParams params = new HttpParams();
        params.put("imgFile", newCropPath);
        mPresenter.uploadHttpDtata(params, new TypeReference<PhotoSendPo>() {
                }.getType(),
                "https://app-api.example/app/Common/UploadFile", PresenterUtil.CONTENT1_105);

    }

    //获取天气
    private void getWeather() {
        // Does nothing until a fix exists and the presenter is set. Coordinates are sent as
        // decimal strings built by string concatenation.
        if (mLocation != null && mPresenter != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("lat", mLocation.getLatitude() + "");
            map.put("lng", mLocation.getLongitude() + "");
            mPresenter.queryPostHttpData(map, new TypeReference<WeatherInfo>() {
                    }.getType(),
                    "https://app-api.example/app/common/weather", PresenterUtil.CONTENT1_101);
        }

    }


    //获取APP 信息
    private void getSetting() {
        HashMap<String, String> map = new HashMap<>();
        mPresenter.queryPostHttpData(map, new TypeReference<SystemPo>() {
                }.getType(),
                "https://app-api.example/app/common/settings", PresenterUtil.CONTENT1_104);
    }

    // 验证二维码
    private void updateYanPiao() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Qr", mQr);
        mPresenter.queryPostHttpData(map, new TypeReference<WeatherInfo>() {
                }.getType(),
                "https://app-api.example/app/base_show/scanqr", PresenterUtil.CONTENT1_102);
    }

    // 验证二维码
    private void checkQr() {
        // Shows a titled loading dialog while the check runs; showErrorInfo or showProcess
        // dismisses it.
        DialogUtil.ShowDialogTitleLiading(mContext, "请稍后", false);
        HashMap<String, String> map = new HashMap<>();
        map.put("Qr", mQr);
        mPresenter.queryPostHttpData(map, new TypeReference<WeatherInfo>() {
                }.getType(),
                "https://app-api.example/app/base_show/checkqr", PresenterUtil.CONTENT1_106);
    }

    //协议提示，未确认过时弹出
    private void showYSMsg() {
        // The dialog appears only when settings hold both the registration protocol and the
        // privacy entry, and the "SHOW_MESSAGE" cache entry is empty.
        SystemPo mSystemPo = UserDataUtil.getSystemInfoPo(mContext);
        if (mSystemPo != null) {
            final SystemPo protocolPo = mSystemPo.getProtocol();
            final SystemPo privateInfo = mSystemPo.getPrivateInfo();
            final SystemPo yhgongyue = mSystemPo.getYue();
            if (protocolPo != null && privateInfo != null && TextUtils.isEmpty(mFileCache.getAsString("SHOW_MESSAGE"))) {
                ShowMessagDialog mShowMessagDialog = new ShowMessagDialog(mContext);
                mShowMessagDialog.setCanceledOnTouchOutside(false);
                mShowMessagDialog.setItemClick(new ShowMessagDialog.ItemClick() {
                    @Override
                    public void sureBtn(int type) {
                        Intent intent = new Intent();
                        // type 1 opens the registration protocol and type 2 the privacy protocol.
                        // type 3 opens the industry integrity pledge, and returns without opening
                        // anything if settings did not include it.
                        switch (type) {
                            case 1:
                                //注册协议
                                intent = new Intent(mContext, SysetmWebActivity.class);
                                intent.putExtra("title", "注册协议");
                                intent.putExtra("url", protocolPo.getContent());
                                break;
                            case 2:
                                //隐私协议
                                intent = new Intent(mContext, SysetmWebActivity.class);
                                intent.putExtra("title", "隐私协议");
                                intent.putExtra("url", privateInfo.getContent());
                                break;
                            case 3:
                                if (yhgongyue == null) {
                                    return;
                                }
                                intent = new Intent(mContext, SysetmWebActivity.class);
                                intent.putExtra("title", "出入境行业诚信公约");
                                intent.putExtra("url", yhgongyue.getContent());
                                break;
                            default:
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void exitApp() {
                        // Declining the terms finishes the host activity, provided the fragment is
                        // still attached.
                        if (HomeFragment.this.getActivity() != null) {
                            HomeFragment.this.getActivity().finish();
                        }
                    }
                });
                mShowMessagDialog.show();
            }
        }
    }

    private void initMap() {
    }

    @Override
    protected String getActivityTitle() {
        // Returns no title for this fragment.
        return null;
    }

    public void getData() {
    }

    protected void initOverlay(MeterPo list) {
    }

    @Override
    protected boolean isRegisterEventBus() {
        // This fragment does not ask the base class to register it for EventBus.
        return false;
    }

    /**
     * Receives GPS callbacks. Only the location update is acted on; the two status callbacks are
     * empty.
     */
    class MyListener implements GPSLocationListener {

        @Override
        public void UpdateLocation(Location ln) {
            LogUtil.e("aaaa", "开始定位");
            // Null fixes are ignored. Each non-null fix replaces mLocation, but only the first one
            // sets isLocation and calls getWeather.
            if (ln != null) {
                mLocation = ln;
                LogUtil.e("aaaa", "经度：" + mLocation.getLongitude() + "\n" + "纬度：" + mLocation.getLatitude());
                if (!isLocation) {
                    isLocation = true;
                    getWeather();
                }
            }

        }

        @Override
        public void UpdateStatus(String provider, int status, Bundle extras) {
        }

        @Override
        public void UpdateGPSProviderStatus(int gpsStatus) {
        }
    }
}
