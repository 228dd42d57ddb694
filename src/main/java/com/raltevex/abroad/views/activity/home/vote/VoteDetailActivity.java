/*
 * Shows the details of one vote event fetched by id: a title, a date range, an auto-turning
 * banner, a single tabbed page, and buttons for the entry list, the results list, the rules page
 * and sharing. initData reads the id from the intent. setListener wires the controls and then
 * issues the one detail request, and responseObjSuc fills the views and builds the pager and
 * banner from the returned ExhibitionPro. Until that response arrives mExhibitionPro is null, so
 * share and rules do nothing, while the two list buttons still open their screens with a null
 * extra. Banner turning follows onResume and onPause.
 */
package com.raltevex.abroad.views.activity.home.vote;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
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
import com.raltevex.abroad.model.entity.share.ShareInfo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.NetworkMeetingImageHolderView;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.SlidingPagerAdapter;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.fragment.MeetingWebListFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoteDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout sliding_tab;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_add1)
    TextView tv_add1;
    @BindView(R.id.tv_guize)
    TextView tv_guize;


    private ArrayList<Fragment> fragmentList;
    /**
     * Holds a single title, so setMenu builds exactly one fragment and the tab strip shows one
     * tab.
     */
    private final String[] mTitles = {"活动介绍"};
    /**
     * The banner is handed this same list instance, so responseObjSuc refills it in place rather
     * than replacing it.
     */
    private List<BannerPro> mBannerList;
    /**
     * Null until the detail response arrives. The click handlers and setMenu all read it.
     */
    private ExhibitionPro mExhibitionPro;
    private String mId;
    /**
     * Intent extra key under which callers pass the event id.
     */
    public static final String REQUEST_CODE_ID = "REQUEST_CODE_ID";

    @Override
    protected String getActivityTitle() {
        return "投票详情";
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_vote_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        ImmersionBar.with(this).titleBar(llyt_topbar).init();
        mBannerList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // A missing extra yields null, and startHtppDtata then sends the word "null" as the Id,
        // because "" + null concatenates to that text.
        mId = getIntent().getStringExtra(REQUEST_CODE_ID);

        // The inherited right-hand title button becomes the share button, handled in onClick under
        // R.id.ib_right.
        ib_right.setVisibility(View.VISIBLE);
        ib_right.setImageResource(R.mipmap.event_icon_share);
    }

    /**
     * 设置菜单
     */
    private void setMenu() {
        //设置顶部TabLayout
        //动态添加Fragment
        fragmentList.clear();
        // Each fragment gets type 4 and the whole event object as arguments, so this must run only
        // after responseObjSuc has set mExhibitionPro.
        for (int i = 0; i < mTitles.length; i++) {
            MeetingWebListFragment fragment = new MeetingWebListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(MeetingWebListFragment.REQUEST_INTENT_CODE_TYPE, 4);//投票详情
            bundle.putSerializable(MeetingWebListFragment.REQUEST_INTENT_CODE_MEETINGINFO, mExhibitionPro);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // A new adapter replaces any earlier one. setViewPager runs after setAdapter because the
        // tab strip needs the pager's adapter to build its tabs.
        SlidingPagerAdapter adapter = new SlidingPagerAdapter(getSupportFragmentManager(),
                fragmentList, mTitles);
        viewpager.setAdapter(adapter);
        sliding_tab.setViewPager(viewpager);
        //缓存的页面数
        viewpager.setOffscreenPageLimit(2);
    }

    /**
     * Runs on every detail response and reinstalls the pages over mBannerList. Each page holder
     * gets a listener that may launch an external player.
     */
    private void setTopBannerView() {
        //设置内边距
        convenientBanner.getCBLoopViewPager().setPadding(0, 0, 0, 0);
        // The creator builds a fresh holder for each page, each with its own listener instance.
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkMeetingImageHolderView>() {
                    @Override
                    public NetworkMeetingImageHolderView createHolder() {
                        NetworkMeetingImageHolderView holderView = new NetworkMeetingImageHolderView();
                        holderView.setmOnClickStartListener(new NetworkMeetingImageHolderView.OnClickStartListener() {
                            @Override
                            public void StartPlayer(BannerPro bean) {
                                // Only type 2 banners open anything. The MIME type comes from the
                                // URL's extension, e.g. ".mp4" gives "video/mp4". An unknown
                                // extension gives a null type, so the intent carries only the URI.
                                // If no installed app handles it, nothing is opened.
                                if (bean.getType() == 2) {
                                    String urlpath = bean.getVideoUrl();
                                    String extension = MimeTypeMap.getFileExtensionFromUrl(urlpath);
                                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    Uri uri = Uri.parse(urlpath);
                                    intent.setDataAndType(uri, mimeType);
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
                //设置两个点图片
                .setPageIndicator(new int[]{R.drawable.background_oval_solid_white,
                        R.drawable.background_oval_solid_yellow})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (convenientBanner != null) {
            // Turns pages every 5000 ms, that is, every five seconds. It restarts on each resume
            // and is paired with stopTurning in onPause, so turning only runs while the screen is
            // in front.
            convenientBanner.startTurning(5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }


    @Override
    protected void setListener() {
        // These four ids are exactly the cases handled in onClick.
        tv_add.setOnClickListener(this);
        tv_add1.setOnClickListener(this);
        tv_guize.setOnClickListener(this);
        ib_right.setOnClickListener(this);

        // Pager and tab strip update each other: a swipe selects the matching tab, and a tab tap
        // moves the pager.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                sliding_tab.setCurrentTab(position);
            }
        });

        sliding_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The detail request is issued last, after every listener is in place.
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {
        // Starts as an empty intent and is replaced in the branches that launch a screen.
        Intent intent = new Intent();
        switch (id) {
            case R.id.ib_right:
                // Share needs the loaded event for its title and URL, so a tap before the response
                // does nothing.
                if (mExhibitionPro != null) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setTitle(mExhibitionPro.getTitle());
                    shareInfo.setUrl(mExhibitionPro.getShareUrl());
                    shareView(shareInfo);
                }
                break;
            case R.id.tv_add:
                // Opens the entry list under the same extra key, with no null check on the event.
                intent = new Intent(mContext, VoteUserListActivity.class);
                intent.putExtra("INTENT_REQUEST_DATA", mExhibitionPro);
                startActivity(intent);
                break;
            case R.id.tv_add1:
                // The key matches VoteUserResultListActivity's INTENT_REQUEST_DATA constant. If
                // the event has not loaded yet, that screen receives null and leaves VoteId out of
                // its query.
                intent = new Intent(mContext, VoteUserResultListActivity.class);
                intent.putExtra("INTENT_REQUEST_DATA", mExhibitionPro);
                startActivity(intent);
                break;
            case R.id.tv_guize:
                // The rules page opens in the in-app web screen, with its title and the event's
                // rule URL passed as the "title" and "url" extras.
                if (mExhibitionPro != null) {
                    intent = new Intent(mContext, SysetmWebActivity.class);
                    intent.putExtra("title", "活动规则");
                    intent.putExtra("url", mExhibitionPro.getRuleUrl());
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public void startData() {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Only the detail request's code is handled here, and any other code is ignored.
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            mExhibitionPro = (ExhibitionPro) baseBean;
            if (mExhibitionPro != null) {
                tv_title.setText(mExhibitionPro.getTitle());
                tv_time.setText(mExhibitionPro.getStartTime() + " 至 " + mExhibitionPro.getValidTime());

                mBannerList.clear();
                // addAll needs a non-null banner list from the response. The banner reads this
                // same list instance when setTopBannerView reinstalls its pages.
                mBannerList.addAll(mExhibitionPro.getBannerList());

                // tv_add shows only when signStatus is 1 and status is 2 together. Any other pair,
                // such as 1 and 1, hides it.
                if (mExhibitionPro.getSignStatus() == 1 && mExhibitionPro.getStatus() == 2) {
                    tv_add.setVisibility(View.VISIBLE);
                } else {
                    tv_add.setVisibility(View.GONE);
                }

                // Both calls rebuild from scratch, so a second response replaces the pager's
                // fragments and the banner's pages rather than adding to them.
                setMenu();
                setTopBannerView();
            }

        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Errors only dismiss the loading dialog, and the views keep whatever they last showed.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {
        // Ignores show and always dismisses the loading dialog.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startHtppDtata() {
        // Sends the id as a string. The anonymous TypeReference subclass keeps ExhibitionPro as
        // the expected reply type, and GET_HOMELIST_CODE is the code responseObjSuc checks for.
        HashMap map = new HashMap<>();
        map.put("Id", "" + mId);
        mPresenter.queryPostHttpData(map, new TypeReference<ExhibitionPro>() {
                }.getType(),
                "https://app.example/app/base_show/Detail", PresenterUtil.GET_HOMELIST_CODE);
    }

}
