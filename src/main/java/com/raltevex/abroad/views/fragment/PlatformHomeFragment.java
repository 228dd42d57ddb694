/*
 * Hosts the platform home screen: two child list pages in a ViewPager kept in step with an image
 * tab strip, plus a top-right button whose action depends on the status value that
 * UserDataUtil.getUserVIP returns for the stored user. initData touches the bound views, so it
 * needs the ButterKnife binding done in onCreateView first. It builds both pages and the two
 * MsgDialog instances that onClick and the dialog's confirm callback rely on. setListener then
 * links the tabs and the pager and routes ib_right clicks into onClick, while presenter replies
 * either cache the user object or open a web page showing banner content.
 */
package com.raltevex.abroad.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.ImgTabLayout;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.BannerPro;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.MsgDialog;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.adapter.SlidingPagerAdapter;
import com.raltevex.abroad.views.activity.home.arbitration.AddPlarfromArbitraorActivity;
import com.raltevex.abroad.views.activity.mine.UserVipPayActivity;
import com.raltevex.abroad.views.activity.user.UpdateMsgUserInfoActivity;
import com.raltevex.abroad.views.activity.web.SysetmDataWebActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页内容
 */
public class PlatformHomeFragment extends BaseFragment implements IHomeContentContract.View {

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.ib_right)
    ImageButton ib_right;
    @BindView(R.id.tabLayout)
    ImgTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ArrayList<Fragment> fragmentList;
    private int mPosition;
    /**
     * The array length fixes the page count: index 0 becomes the bulletin list and index 1 the
     * arbitrator list, and the same titles feed the tab adapter.
     */
    private final String mTitles[] = {"3·15通报", "仲裁委员公示"};

    public static PlatformHomeFragment newInstance() {
        return new PlatformHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform_home_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getContentPresenterImp() {
        // Only the View role is passed in here; mPresenter itself is assigned in setPresenter.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData() {
        // mContext is taken from the host activity before the dialogs below use it; getActivity
        // returns null if the fragment is not attached.
        mContext = getActivity();
        // INVISIBLE rather than GONE keeps the back button's space in the title bar, so the layout
        // does not shift.
        ib_back.setVisibility(View.INVISIBLE);
        ib_right.setVisibility(View.VISIBLE);
        ib_right.setImageResource(R.mipmap.pay_icon_edite_new);
        fragmentList = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            Fragment baseListFragment;
            if (i == 0) {
                baseListFragment = new PlatformBulletinListFragment();
            } else {
                baseListFragment = new PlatfromArbitratorListFragment();
            }
            Bundle bundle = new Bundle();
            // Each page receives its index as orderType, so the bulletin page gets 0 and the
            // arbitrator page gets 1, which PlatfromArbitratorListFragment reads into mTypeId.
            bundle.putInt("orderType", i);
            baseListFragment.setArguments(bundle);
            fragmentList.add(baseListFragment);
        }
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        SlidingPagerAdapter adapter = new SlidingPagerAdapter(getChildFragmentManager(), fragmentList,
                mTitles);
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);
        // With only two pages, a limit of 2 keeps both page fragments alive, so switching tabs
        // does not destroy either page's view.
        viewpager.setOffscreenPageLimit(2);
        // mMsgDialog carries the buy prompt with confirm and cancel buttons, while
        // mMsgGetProjectDialog only shows a message; the confirm handler below may open the second
        // one from the first.
        mMsgGetProjectDialog = new MsgDialog(mContext);
        mMsgDialog = new MsgDialog(mContext);
        mMsgDialog.setItemClick(new MsgDialog.ItemClick() {
            @Override
            public void sureBtn() {
                // The user is re-read from storage on confirm, and a null user does nothing. A
                // type 2 user who is not legal person, manager or controller and whose
                // hasBuyProject is 0 gets the qualification message; every other non-null user
                // goes to UserVipPayActivity. Example: userType 2, all three flags 0 and
                // hasBuyProject 0 shows the message dialog.
                UserPro userPro = UserDataUtil.getUser(mContext);
                if (userPro != null) {
                    if (userPro.getUserType() == 2) {
                        if (userPro.getIsLegal() == 1 || userPro.getIsManager() == 1 || userPro.getIsController() == 1) {
                            startActivity(new Intent(mContext, UserVipPayActivity.class));
                        } else {
                            if (userPro.getHasBuyProject() == 0) {
                                //会员项目
                                mMsgGetProjectDialog.show();
                                mMsgGetProjectDialog.setTitle("您所在公司无项目展示资格，请联系法人、平台管理员或者项目负责人去获得项目展示资格");
                            } else {
                                startActivity(new Intent(mContext, UserVipPayActivity.class));
                            }
                        }
                    } else {
                        startActivity(new Intent(mContext, UserVipPayActivity.class));
                    }
                }

            }
        });
    }


    @Override
    protected void setListener() {

        // The fragment itself is registered as the listener; the ib_right case in onClick holds
        // the resulting action.
        ib_right.setOnClickListener(this);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager to tabs: a swipe moves the tab highlight, and the tab listener below does
                // the reverse, so either control keeps the other in step.
                mPosition = position;
                tabLayout.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setOnTabLayoutItemSelectListener(new ImgTabLayout.OnTabLayoutItemSelectListener() {
            @Override
            public void onTabLayoutItemSelect(int position) {
                /**
                 * 控制VIEWpager
                 */
                mPosition = position;
                viewpager.setCurrentItem(position);
            }
        });
    }

    @Override
    public void startHtppDtata() {
    }

    @Override
    public void startData() {
    }

    @Override
    protected void onClick(int vId) {
        Intent intent = new Intent();
        int userId = UserDataUtil.getUserVIP(mContext);
        UserPro userPro = UserDataUtil.getUser(mContext);
        // strMsg depends on the cached user. A user who is neither legal person nor controller
        // gets my_sh_no_msg when both names are empty, or else my_sh_msg formatted with the
        // controller name and then the legal name, a null name becoming empty text. A null user,
        // or one flagged legal or controller, gets the fixed review-pending text.
        String strMsg;
        if (userPro != null && userPro.getIsLegal() != 1 && userPro.getIsController() != 1) {
            if (TextUtils.isEmpty(userPro.getControllerName()) && TextUtils.isEmpty(userPro.getLegalName())) {
                strMsg = getResources().getString(R.string.my_sh_no_msg);
            } else {
                strMsg = String.format(getResources().getString(R.string.my_sh_msg), userPro.getControllerName() == null ? "" : userPro.getControllerName(), userPro.getLegalName() == null ? "" : userPro.getLegalName());
            }
        } else {
            strMsg = "等待后台审核中";
        }

        switch (vId) {
            case R.id.ib_right:
                // The status value picks the action: 1 shows a toast, 2 opens the buy prompt, 4
                // shows strMsg and 3 opens AddPlarfromArbitraorActivity; any other value does
                // nothing.
                if (userId == 1) {
                    ToastUtil.TextNewToast(mContext, "请完善资料");
                } else if (userId == 2) {
                    //提示去验证资格
                    mMsgDialog.show();
                    // Buttons and title are set after show() on every click because the same
                    // dialog instance is reused for each prompt.
                    mMsgDialog.setLeftBtn(true);
                    mMsgDialog.setSureTitle("去购买");
                    mMsgDialog.setCancelTitle("取消");
                    mMsgDialog.setTitle("请前往我的板块升级成VIP会员资格");
                } else if (userId == 4) {
                    mMsgGetProjectDialog.show();
                    mMsgGetProjectDialog.setTitle(strMsg);
                } else if (userId == 3) {
                    startActivity(new Intent(mContext, AddPlarfromArbitraorActivity.class));
                }
                break;
            // For tv_get_vip only values 1 and 2 act, opening the profile editor or the pay screen
            // respectively.
            case R.id.tv_get_vip:
                if (userId == 1) {
                    intent = new Intent(mContext, UpdateMsgUserInfoActivity.class);
                    startActivity(intent);
                } else if (userId == 2) {
                    intent = new Intent(mContext, UserVipPayActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Both dialogs are created in initData, so onClick and the confirm callback find them null
     * until initData has run.
     */
    private MsgDialog mMsgDialog;
    private MsgDialog mMsgGetProjectDialog;

    public void getData() {


    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> urlParentResponse, int vCode) {
        // CONTENT1_103 hands the converted list to UserDataUtil under the key system_notice;
        // CONTENT1_100 is accepted with no action.
        if (PresenterUtil.CONTENT1_100 == vCode) {
        } else if (PresenterUtil.CONTENT1_103 == vCode) {
            UserDataUtil.getSystemInfoPo(new ObjectToInfoUtil().getList(urlParentResponse),
                    "system_notice");
        }
    }

    @Override
    public void responseObjSuc(BaseBean mBaseBeam, int vCode) {
        if (PresenterUtil.HOME_INDEX == vCode) {
            UserPro userPro = (UserPro) mBaseBeam;
            // HOME_INDEX stores the returned user under LOGIN_USER_DATA; the cast relies on this
            // code always carrying a UserPro.
            mFileCache.put("LOGIN_USER_DATA", userPro);
        } else if (PresenterUtil.GET_HOMELIST_CODE == vCode) {
            // GET_HOMELIST_CODE opens a web screen that renders the banner's content and title,
            // passed as the htmlData and title extras.
            BannerPro bannerPro = (BannerPro) mBaseBeam;
            Intent intent = new Intent(mContext, SysetmDataWebActivity.class);
            intent.putExtra("htmlData", bannerPro.getContent());
            intent.putExtra("title", bannerPro.getTitle());
            startActivity(intent);

        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // This returns false here, whereas PlatformHomeFragment's sibling
        // PlatfromArbitratorListFragment returns true and declares @Subscriber methods.
        return false;
    }

    @Override
    public void showErrorInfo(int vCode, String vMessage) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean bStart) {
        // Both the error and the progress callbacks only dismiss the loading dialog, whatever
        // bStart is.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    protected String getActivityTitle() {
        return "315平台";
    }
}
