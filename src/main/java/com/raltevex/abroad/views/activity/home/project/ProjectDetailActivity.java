/*
 * Shows the detail screen for one project, whose id arrives under REQUEST_CODE_ID. After the
 * listeners are set up, startHtppDtata posts that id through the presenter. responseObjSuc then
 * receives the parsed ProjectInfoPo, fills the header views, copies its banners into mBannerList
 * and builds the banner and the four-page tab pager. mProjectInfoPo is shared state: the click
 * handlers read it to open the attachment, regulation, evaluation and company screens, and most of
 * them check it for null because it stays null until the response arrives. Two listeners keep the
 * tab strip and the view pager in step and record the current index in mPosition.
 */
package com.raltevex.abroad.views.activity.home.project;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.model.entity.home.BannerPro;
import com.raltevex.abroad.model.entity.project.ProjectInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.NetworkMeetingImageHolderView;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.activity.adapter.SlidingPagerAdapter;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.fragment.MeetingProcessListFragment;
import com.raltevex.abroad.views.fragment.MeetingUserListFragment;
import com.raltevex.abroad.views.fragment.MeetingWebListFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.raltevex.abroad.views.widget.RatingBar;
import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Intent extra key under which the caller passes the project id; initData reads it into mId.
     */
    public static final String REQUEST_CODE_ID = "REQUEST_CODE_ID";
    private int mPosition;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    private String mId;
    private List<BannerPro> mBannerList;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout sliding_tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.llyt_topbar)
    LinearLayout llyt_topbar;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;

    /**
     * Tab titles in page order. setMenu builds one fragment per entry, so the length of this array
     * fixes the page count at four.
     */
    private final String[] mTitles = {
            "项目介绍", "申请条件", "费用明细", "办理流程"
    };
    /**
     * Detail returned by the server; it stays null until responseObjSuc runs with
     * GET_HOMELIST_CODE.
     */
    private ProjectInfoPo mProjectInfoPo;
    private ArrayList<Fragment> fragmentList;
    @BindView(R.id.tv_fagui)
    TextView tv_fagui;
    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.rb)
    RatingBar rb;
    /**
     * Phone number taken from the project detail and used by the call button; null or empty means
     * there is nothing to dial.
     */
    private String mSystemTel;
    @BindView(R.id.tv_fujian)
    TextView tv_fujian;
    @BindView(R.id.tv_company_name_remark)
    TextView tv_company_name_remark;


    @Override
    protected void getContentPresenterImp() {
        // The new instance isn't kept here; this activity gets its presenter only through
        // setPresenter.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // Pads the top bar for the immersive status bar so the title is not drawn under it.
        ImmersionBar.with(this).titleBar(llyt_topbar).init();
        // Both lists are created here so the later clear calls in responseObjSuc and setMenu never
        // meet null.
        mBannerList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        mId = getIntent().getStringExtra(REQUEST_CODE_ID);
    }

    @Override
    public void startData() {

    }

    /**
     * Rebuilds the four tab pages from mProjectInfoPo, so it must run only after that field is
     * set. It clears fragmentList first so a second response doesn't append duplicate pages. Pages
     * 0 to 2 are web pages that each get an ExhibitionPro carrying one URL; page 3 gets the whole
     * project object for the process list.
     */
    private void setMenu() {
        fragmentList.clear();
        for (int i = 0; i < mTitles.length; i++) {
            Fragment fragment = new Fragment();
            Bundle bundle = new Bundle();
            if (i == 3) {
                fragment = new MeetingProcessListFragment();
                bundle.putSerializable("REQUEST_INTENT_DATA", mProjectInfoPo);
            }  else{
                fragment = new MeetingWebListFragment();
                ExhibitionPro mExhibitionPo = new ExhibitionPro();
                // The index picks the URL: 0 is the description, 1 the qualifications and 2 the
                // expenses.
                switch (i) {
                    case 0:
                        mExhibitionPo.setDescribleUrl(mProjectInfoPo.getDescriptionUrl());
                        break;
                    case 1:
                        mExhibitionPo.setDescribleUrl(mProjectInfoPo.getQualificationsUrl());
                        break;
                    case 2:
                        mExhibitionPo.setDescribleUrl(mProjectInfoPo.getExpensesUrl());
                        break;
                }
                // The type code 5 and the wrapper are passed under the fragments' own key
                // constants.
                bundle.putInt(MeetingUserListFragment.REQUEST_INTENT_CODE_TYPE, 5);
                bundle.putSerializable(MeetingWebListFragment.REQUEST_INTENT_CODE_MEETINGINFO, mExhibitionPo);
            }
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        SlidingPagerAdapter adapter = new SlidingPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewpager.setAdapter(adapter);
        sliding_tab.setViewPager(viewpager);
        // With four pages, a limit of 4 keeps every created page alive, so switching tabs doesn't
        // rebuild its content.
        viewpager.setOffscreenPageLimit(4);
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_project_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected String getActivityTitle() {
        return "项目详情";
    }

    /**
     * 设置顶部轮播图
     */

    private void setTopBannerView() {
        // Clears the loop pager's padding so the pages span the banner edge to edge.
        convenientBanner.getCBLoopViewPager().setPadding(0, 0, 0, 0);
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkMeetingImageHolderView>() {
                    @Override
                    public NetworkMeetingImageHolderView createHolder() {
                        NetworkMeetingImageHolderView holderView = new NetworkMeetingImageHolderView();
                        // Each holder reports play taps back here, and only type 2 banners are
                        // treated as video.
                        holderView.setmOnClickStartListener(new NetworkMeetingImageHolderView.OnClickStartListener() {
                            @Override
                            public void StartPlayer(BannerPro bannerPro) {
                                if (bannerPro.getType() == 2) {
                                    //视频
                                    String url = bannerPro.getVideoUrl();
                                    //调用系统播放器
                                    String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                                    String mimeType = MimeTypeMap
                                            .getSingleton()
                                            .getMimeTypeFromExtension(extension);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri.parse(url), mimeType);
                                    // If no installed app handles the intent, the exception is
                                    // caught and only logged, so the tap does nothing.
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        return holderView;
                    }
                }, mBannerList)
                .setPageIndicator(new int[]{R.drawable.background_oval_solid_white, R.drawable.background_oval_solid_yellow})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // A tap opens the banner's web link in the in-app web screen, except for type 1 banners
        // and banners with an empty web URL. position indexes mBannerList, the same list given to
        // setPages.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BannerPro bannerPro = mBannerList.get(position);
                //外链
                if (bannerPro.getType() != 1) {
                    if (TextUtils.isEmpty(bannerPro.getWebUrl()) == false) {
                        Intent intent = new Intent(mContext, SysetmWebActivity.class);
                        intent.putExtra("title", bannerPro.getTitle());
                        intent.putExtra("url", bannerPro.getWebUrl());
                        startActivity(intent);
                    }
                }

            }
        });
    }

    @Override
    protected void setListener() {
        // All five clickable texts route to onClick(int) through this activity.
        tv_fujian.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_company_name.setOnClickListener(this);
        tv_fagui.setOnClickListener(this);
        tv_pingjia.setOnClickListener(this);
        // The pager and tab listeners mirror each other: swiping moves the tab, tapping a tab
        // moves the page, and both record the index in mPosition.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mPosition = i;
                sliding_tab.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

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
        // Fetches the detail once the listeners are in place; the call uses mPresenter, so
        // setPresenter must have run before this point.
        startHtppDtata();
    }

    /**
     * Receives the id of the tapped view.
     */
    @Override
    protected void onClick(int i) {
        Intent intent = new Intent();
        switch (i) {
            case R.id.tv_add:
                // With no number yet, either before the response or because it was empty, the
                // button shows a toast instead of dialing.
                if (TextUtils.isEmpty(mSystemTel)) {
                    ToastUtil.TextNewToast(mContext, "暂无客服电话");
                } else {
                    // The dialer opens only after CALL_PHONE is granted; a denial is ignored
                    // silently.
                    Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.CALL_PHONE)
                                    .build(), new AcpListener() {
                                @Override
                                public void onGranted() {
                                    // ACTION_DIAL puts the number into the dialer; for example,
                                    // tel 12345 becomes the URI tel:12345.
                                    Intent intent = new Intent(Intent.ACTION_DIAL,
                                            Uri.parse("tel:" + mSystemTel));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    //没有授权
                                }
                            });
                }
                break;
            case R.id.tv_fujian:
                // The attachment screen always opens, but the project is attached only when its
                // file list has at least one entry.
                intent = new Intent(mContext, ProjectFuJianListActivity.class);
                if (mProjectInfoPo != null) {
                    if (mProjectInfoPo.getFileList() != null && mProjectInfoPo.getFileList().size() > 0) {
                        intent.putExtra("INTENT_REQUEST_DATA", mProjectInfoPo);
                    }
                }
                startActivity(intent);
                break;
            case R.id.tv_fagui:
                intent = new Intent(mContext, ProjectFaGuiListActivity.class);
                // Passes mProjectInfoPo as held, which is null before the detail has loaded.
                intent.putExtra("INTENT_REQUEST_DATA", mProjectInfoPo);
                startActivity(intent);
                break;
            case R.id.tv_pingjia:
                if (mProjectInfoPo != null) {
                    intent = new Intent(mContext, ProjectEvaluateListActivity.class);
                    // The evaluation list gets the project id and name under its own extra keys.
                    intent.putExtra("REQUEST_CODE_ID", mProjectInfoPo.getId());
                    intent.putExtra("REQUEST_CODE_NANME", mProjectInfoPo.getName());
                    startActivity(intent);
                }
                break;
            case R.id.tv_company_name:
                if (mProjectInfoPo != null) {
                    //跳转至公司详情
                    intent = new Intent(mContext, CompanyDetailActivity.class);
                    intent.putExtra("REQUEST_CODE_ID", mProjectInfoPo.getCompanyId());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter homePresenterImp) {
        // Stored for startHtppDtata, which sends every request through it.
        this.mPresenter = homePresenterImp;
    }

    @Override
    public void responseListSuc(List<BaseBean> objList, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean objList, int code) {
        // Only responses tagged GET_HOMELIST_CODE are handled. The cast to ProjectInfoPo matches
        // the type requested in startHtppDtata.
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            mProjectInfoPo = (ProjectInfoPo) objList;
            if (mProjectInfoPo != null) {
                tv_title.setText(mProjectInfoPo.getName());
                // The remark is written only when non-empty; otherwise the view keeps its layout
                // text.
                if (TextUtils.isEmpty(mProjectInfoPo.getRemark()) == false) {
                    tv_company_name_remark.setText(mProjectInfoPo.getRemark());
                }
                tv_company_name.setText(mProjectInfoPo.getCompanyName());

                rb.setSelectedNumber(mProjectInfoPo.getPerStar());

                // Builds the button label from a fixed prefix, the publisher and the phone. For
                // example, a null publisher with tel 123 gives the prefix, two spaces and 123.
                tv_add.setText("预约合作 " + (mProjectInfoPo.getPublisher() == null ? "" : mProjectInfoPo.getPublisher()) + " " + mProjectInfoPo.getTel());
                mSystemTel = mProjectInfoPo.getTel();
                mBannerList.clear();
                // Refills the shared list that setTopBannerView hands to the banner and that the
                // click listener reads by position.
                mBannerList.addAll(mProjectInfoPo.getBannerList());
                // The banner and tabs are built only here, after the data is in place.
                setTopBannerView();
                setMenu();
            }
        }
    }

    @Override
    public void showErrorInfo(int code, String msg) {
        // Errors only dismiss the loading dialog; msg is not shown.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean isshow) {
        // Dismisses the loading dialog whatever the value of isshow.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startHtppDtata() {
        // Sends the id as the single form field Id; string concatenation turns a null mId into the
        // text null.
        Map map = new HashMap<String, String>();
        map.put("Id", "" + mId);
        // The TypeReference makes the response parse as ProjectInfoPo. The code tags it so
        // responseObjSuc can recognise it.
        mPresenter.queryPostHttpData(map,
                new TypeReference<ProjectInfoPo>(){}.getType(),
                "https://api.example/app/base_project/detail",
                PresenterUtil.GET_HOMELIST_CODE);

    }
}
