/*
 * Drives the "mine" tab. It shows the stored user's profile, VIP status and an unread-message dot,
 * and turns menu clicks into navigation. On resume and on becoming visible it sends two requests:
 * the unread count under CONTENT1_101 and the user details under HOME_INDEX. responseObjSuc tells
 * the replies apart by request code. The user reply is cached under "LOGIN_USER_DATA", and
 * setViewData then redraws from the user that UserDataUtil returns. onClick builds a review-status
 * message first and then branches on the view id, the user's flags and the VIP status from
 * UserDataUtil.
 */
package com.raltevex.abroad.views.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ImageUtil;
import com.raltevex.abroad.utils.MsgDialog;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.StringUtils;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.camera.CaptureYdyActivity;
import com.raltevex.abroad.views.activity.home.HomeSystemMessageActivity;
import com.raltevex.abroad.views.activity.home.project.UserVerifyListActivity;
import com.raltevex.abroad.views.activity.mine.MyBuyProjectActivity;
import com.raltevex.abroad.views.activity.mine.MyCollectionListActivity;
import com.raltevex.abroad.views.activity.mine.MyMeetingListActivity;
import com.raltevex.abroad.views.activity.mine.MyWalletActivity;
import com.raltevex.abroad.views.activity.mine.UserSystemInfoActivity;
import com.raltevex.abroad.views.activity.mine.UserVipInfoActivity;
import com.raltevex.abroad.views.activity.mine.UserVipPayActivity;
import com.raltevex.abroad.views.activity.setting.SettingMainActivity;
import com.raltevex.abroad.views.activity.user.LoginActivity;
import com.raltevex.abroad.views.activity.user.UpdateMsgUserInfoActivity;
import com.raltevex.abroad.views.activity.user.UserInfoActivity;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyFragment extends BaseFragment implements IHomeContentContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_msg)
    ImageView iv_msg;
    @BindView(R.id.ib_right)
    ImageButton ib_right;
    @BindView(R.id.lly_ygsh)
    LinearLayout lly_ygsh;
    //用户头像
    @BindView(R.id.iv_head)
    ImageView iv_head;
    //用户信息
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    //用户钱包
    @BindView(R.id.tv_wdqb)
    TextView tv_wdqb;
    //签到
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    //设置
    @BindView(R.id.tv_setting)
    TextView tv_setting;
    @BindView(R.id.tv_about)
    TextView tv_about;
    //我的会议
    @BindView(R.id.tv_wdhy)
    TextView tv_wdhy;
    //vip 会员升级
    @BindView(R.id.tv_vip_user)
    TextView tv_vip_user;
    @BindView(R.id.tv_wdsc)
    TextView tv_wdsc;
    @BindView(R.id.lly_user)
    LinearLayout lly_user;
    @BindView(R.id.tv_wytg)
    TextView tv_wytg;
    @BindView(R.id.tv_buy_project)
    TextView tv_buy_project;
    @BindView(R.id.lly_buy_project)
    LinearLayout lly_buy_project;


    @BindString(R.string.app_name)
    String meg;

    /**
     * Set to the hosting activity in initData. It is used for intents, user lookups and the
     * presenter.
     */
    private Context mContext;
    /**
     * One dialog reused both for the review-status message and for the no-project-eligibility
     * notice. Its title is set each time after show.
     */
    private MsgDialog mMsgGetProjectDialog;


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected String getActivityTitle() {
        return "我的";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        // This tab only supports pull-to-refresh, not paging.
        refreshLayout.setEnableLoadmore(false);
        mMsgGetProjectDialog = new MsgDialog(getContext());
        setListener();
    }

    @Override
    public void setListener() {
        tv_wdqb.setOnClickListener(this);
        tv_setting.setOnClickListener(this);
        tv_about.setOnClickListener(this);
        lly_user.setOnClickListener(this);
        tv_wytg.setOnClickListener(this);
        tv_wdhy.setOnClickListener(this);
        tv_wdsc.setOnClickListener(this);
        tv_vip_user.setOnClickListener(this);
        ib_right.setOnClickListener(this);
        lly_ygsh.setOnClickListener(this);
        tv_buy_project.setOnClickListener(this);
        tv_sign.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {


            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads only the user details. The spinner stops in showProcess
                // or showErrorInfo.
                getUserInfo();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so the tab picks up changes made in other screens.
        startHtppDtata();
        getUserInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The requests also run when the tab becomes visible. Both request methods skip the call
        // while mPresenter is still null.
        if (isVisibleToUser) {
            startHtppDtata();
            getUserInfo();
        }
    }

    @Override
    protected void onClick(int id) {
        // User, system info and VIP status are read fresh on every click instead of being kept in
        // fields.
        final UserPro user = UserDataUtil.getUser(mContext);
        SystemPo systemPo = UserDataUtil.getSystemInfoPo(mContext);
        int userVIP = UserDataUtil.getUserVIP(mContext);
        String mSHMsg;
        Intent intent = new Intent();
        // The review message has three outcomes. A missing user or one flagged legal or controller
        // gets the pending text. If both names are empty, it gets my_sh_no_msg. Otherwise it gets
        // my_sh_msg formatted with the controller and legal names, with a null name replaced by
        // "". For example, controller "A" and legal null format with ("A", "").
        if (user == null || user.getIsLegal() == 1 || user.getIsController() == 1) {
            mSHMsg = "等待后台审核中";
        } else if (TextUtils.isEmpty(user.getControllerName()) && TextUtils.isEmpty(user.getLegalName())) {
            mSHMsg = getResources().getString(R.string.my_sh_no_msg);
        } else {
            mSHMsg = String.format(getResources().getString(R.string.my_sh_msg), user.getControllerName() == null ?
                    "" : user.getControllerName(), user.getLegalName() == null ? "" : user.getLegalName());
        }
        switch (id) {
            case R.id.ib_right:
                startActivity(new Intent(mContext, HomeSystemMessageActivity.class));
                break;
            case R.id.tv_wdsc:
                //我的收藏
                startActivity(new Intent(mContext, MyCollectionListActivity.class));
                break;
            case R.id.tv_sign:
                //签到
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                Intent intent2 = new Intent(getActivity(), CaptureYdyActivity.class);
                                intent2.putExtra(CaptureYdyActivity.REQUEST_CODE_TYPE, 1);
                                startActivityForResult(intent2, 200);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {


                            }
                        });

                break;
            case R.id.tv_wdhy://我的会议
                startActivity(new Intent(mContext, MyMeetingListActivity.class));
                break;
            case R.id.lly_ygsh:
                //员工审核
                if (userVIP == 2 || userVIP == 3) {
                    //员工审核
                    intent.setClass(mContext, UserVerifyListActivity.class);
                    startActivity(intent);

                } else if (userVIP == 4) {
                    mMsgGetProjectDialog.show();
                    mMsgGetProjectDialog.setTitle(mSHMsg);
                } else if (userVIP == 5) {
                    ToastUtil.TextNewToast(mContext, getResources().getString(R.string.home_update_userinfo_sh_no));
                }

                break;
            case R.id.lly_user:
                // Users who are missing or whose type is not 1 go through the private
                // startActivity(Class) helper, which sends a missing user to login. Type 1 users
                // open the system info screen.
                if (user == null || user.getUserType() != 1) {
                    startActivity(UserInfoActivity.class);
                } else {
                    intent.setClass(mContext, UserSystemInfoActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.tv_wytg:
                /**
                 * 我要推广地址
                 */
                if (systemPo != null) {
                    final SystemPo mSyetmWebInfo = systemPo.getPromote();
                    if (mSyetmWebInfo != null) {
                        intent.setClass(mContext, SysetmWebActivity.class);
                        intent.putExtra("mShareTile", "我要推广");
                        intent.putExtra("ShareUrl", mSyetmWebInfo.getContent());
                        intent.putExtra("title", "我要推广");
                        intent.putExtra("url", mSyetmWebInfo.getContent());
                        intent.putExtra("isShare", true);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_buy_project:
                //我购买的项目
                startActivity(new Intent(mContext, MyBuyProjectActivity.class));
                break;
            case R.id.tv_vip_user:
                //vip升级
                //是否登录
                if (user != null) {
                    // A user with VIP 1 goes straight to the VIP info screen and returns before
                    // the status switch.
                    if (user.getVIP() == 1) {
                        startActivity(new Intent(mContext, UserVipInfoActivity.class));
                        return;
                    } else if (user.getVIP() == 1) {
                        startActivity(new Intent(mContext, UserVipInfoActivity.class));
                        return;
                    }
                    // Status 1 asks for profile completion, 2 leads to payment, 3 shows VIP info,
                    // 4 shows the review message and 5 shows a failure toast.
                    switch (userVIP) {
                        case 1:
                            intent.setClass(mContext, UpdateMsgUserInfoActivity.class);
                            startActivity(intent);
                            break;
                        case 2:
                            //身份认证成功 查看vip购买详情
                            if (user != null && user.getUserType() == 2) {
                                if (user.getIsLegal() == 1 || user.getIsManager() == 1 || user.getIsController() == 1) {
                                    intent.setClass(mContext, UserVipPayActivity.class);
                                    startActivity(intent);

                                } else {
                                    if (user.getHasBuyProject() == 0) {
                                        mMsgGetProjectDialog.show();
                                        mMsgGetProjectDialog.setTitle("您所在公司无项目展示资格，请联系法人、平台管理员或者项目负责人去获得项目展示资格");
                                    } else {
                                        //用户有购买项目 需要去购买发布
                                        startActivity(new Intent(mContext, UserVipPayActivity.class));
                                    }
                                }
                            } else {
                                intent.setClass(mContext, UserVipPayActivity.class);
                                startActivity(intent);
                            }
                            break;
                        case 3:
                            intent.setClass(mContext, UserVipInfoActivity.class);
                            startActivity(intent);
                            break;
                        case 4:
                            mMsgGetProjectDialog.show();
                            mMsgGetProjectDialog.setTitle(mSHMsg);
                            break;
                        case 5:
                            ToastUtil.TextNewToast(mContext, "资料审核失败");
                            break;
                        case 0:
                        default:
                            break;
                    }


                }
                break;
            case R.id.tv_setting:
                startActivity(new Intent(mContext, SettingMainActivity.class));
                break;
            case R.id.tv_about:
                // Opens the about page only when the system info has an about entry, and loads its
                // content as the URL.
                if (systemPo != null) {
                    final SystemPo mSyetmWebInfo = systemPo.getAbout();
                    if (mSyetmWebInfo != null) {
                        intent.setClass(mContext, SysetmWebActivity.class);
                        intent.putExtra("title", "关于我们");
                        intent.putExtra("url", mSyetmWebInfo.getContent());
                        startActivity(intent);
                    }
                }
                break;

            case R.id.tv_wdqb:
                //我的钱包
                startActivity(new Intent(mContext, MyWalletActivity.class));
                break;
        }
    }

    /**
     * Opens the target screen only if a stored user exists. Otherwise it posts an empty-string
     * event tagged "UserLoginOut" and opens login with SINGLE_TOP and REORDER_TO_FRONT, so an
     * existing login screen is reused or brought forward instead of stacking a new one.
     */
    private void startActivity(Class mClass) {
        Intent intent = new Intent();
        if (UserDataUtil.getUser(mContext) != null) {
            intent.setClass(mContext, mClass);
            startActivity(intent);
        } else {
            EventBus.getDefault().post("", "UserLoginOut");
            Intent mItent = new Intent(mContext, LoginActivity.class);
            mItent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(mItent);
        }
    }

    @Override
    public void startData() {

    }

    /**
     * Sends an empty parameter map and expects a UserPro back under HOME_INDEX. It does nothing
     * until the presenter is set.
     */
    private void getUserInfo() {
        if (mPresenter != null) {
            HashMap<String, String> map = new HashMap<>();
            mPresenter.queryPostHttpData(map, new TypeReference<UserPro>() {
                        }.getType(),
                    "https://api.example/app/center/userdetail", PresenterUtil.HOME_INDEX);
        }
    }

    @Subscriber(mode = ThreadMode.POST, tag = "UserInfo")
    private void getUserInfo(UserPro demoEvent) {
    }

    private void setUserTypeIm(String value) {
    }

    private void setViewData() {
        UserPro user = UserDataUtil.getUser(mContext);
        if (user != null) {
            setUserTypeIm(user.getUserType() + "");
            // Type 1 users see the sign-in entry and everyone else sees the VIP entry, so exactly
            // one of the two is visible.
            tv_vip_user.setVisibility(user.getUserType() != 1 ? View.VISIBLE : View.GONE);
            tv_sign.setVisibility(user.getUserType() == 1 ? View.VISIBLE : View.GONE);
            ImageUtil.loadHeader(mContext, iv_head, user.getHeadImgStr());
            tv_username.setText(user.getRealName());
            // The company line is updated only when a name exists; otherwise tv_tel keeps whatever
            // visibility it had.
            if (user.getCompanyName() != null) {
                tv_tel.setVisibility(View.VISIBLE);
                tv_tel.setText(user.getCompanyName());
            }
            // The bought-projects row needs a legal, manager or controller flag together with user
            // type 2 and VIP 1.
            if ((user.getIsController() == 1 || user.getIsManager() == 1 || user.getIsLegal() == 1) &&
                    (user.getUserType() == 2 && user.getVIP() == 1)) {
                lly_buy_project.setVisibility(View.VISIBLE);
            } else {
                lly_buy_project.setVisibility(View.GONE);
            }

            String mSHUserStatus;
            // With VIP 0 the text depends on ConfirmStatus: 0 gives the initial-member text,
            // anything else the regular-member text. Any other VIP value shows the formatted
            // expiry if VIPValidTime is set, and the upgrade prompt if not.
            if (user.getVIP() == 0) {
                //初始会员
                mSHUserStatus = user.getConfirmStatus() == 0 ? "初始会员。请完善资料升级成为正式会员" :
                        "正式会员。欢迎升级成为VIP会员，享受更多权限";
            } else if (!TextUtils.isEmpty(user.getVIPValidTime())) {
                mSHUserStatus = "VIP会员有效期至:" + StringUtils.
                        getTimeForMat(user.getVIPValidTime());
            } else {
                mSHUserStatus = "升级VIP会员";
            }
            tv_vip_user.setText(mSHUserStatus);
            // The VIP badge is drawn right of the name only for VIP 1 and is cleared otherwise, so
            // an old badge cannot remain after a downgrade.
            if (user.getVIP() == 1) {
                Drawable drawable = getResources().getDrawable(R.mipmap.personal_icon_vip1);
                tv_username.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                tv_username.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestcode) {
        // The same callback serves both requests; the request code decides which cast and which
        // branch apply.
        if (PresenterUtil.CONTENT1_101 == requestcode) {
            SystemPo vo = (SystemPo) baseBean;
            if (vo.getMsgNum() > 0) {
                iv_msg.setVisibility(View.VISIBLE);
            } else {
                iv_msg.setVisibility(View.GONE);
            }
            // The unread count is also posted under "HOME_MSG_NUMBER" for other subscribers.
            EventBus.getDefault().post(vo.getMsgNum(), "HOME_MSG_NUMBER");
        } else if (PresenterUtil.HOME_INDEX == requestcode) {
            final UserPro userPro = (UserPro) baseBean;
            // The fresh user is cached before setViewData, which reads its user through
            // UserDataUtil rather than from this reply.
            mFileCache.put("LOGIN_USER_DATA", userPro);
            // Staff review is hidden first and shown only for controller or legal users whose type
            // is not 4, so it never stays visible from an earlier reply.
            lly_ygsh.setVisibility(View.GONE);
            if (userPro.getIsController() == 1 || userPro.getIsLegal() == 1) {
                if (userPro.getUserType() != 4) {
                    lly_ygsh.setVisibility(View.VISIBLE);
                }
            }
            setViewData();
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBeanList, int requestcode) {

    }

    @Override
    public void showErrorInfo(int requestcode, String errorinfo) {
        DialogUtil.DismissDialogLiading();
        // Errors also stop the refresh animation, so a failed pull-to-refresh does not spin
        // forever.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean isLoading) {
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }


    @Override
    public void startHtppDtata() {
        // Sends an empty parameter map, expects a SystemPo holding the unread count, and is
        // skipped while the presenter is null.
        if (mPresenter != null) {
            HashMap<String, String> map1 = new HashMap<>();
            mPresenter.queryPostHttpData(map1, new TypeReference<SystemPo>() {
                        }.getType(),
                    "https://api.example/app/center/msgunread", PresenterUtil.CONTENT1_101);
        }
    }
}
