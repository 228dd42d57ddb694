/*
 * Shows a paged two-column grid of arbitrator users with a membership prompt over it, whose text
 * and visibility follow the stored user's status value. setListener loads page 1 at once.
 * Pull-to-refresh resets to page 1 and also refetches the user detail, while load-more asks for
 * the current pageIndex. responseListSuc merges each page into mList and advances pageIndex only
 * when rows arrive, and responseObjSuc caches a fresh user; both then redraw the prompt, which
 * onResume and the PAY_USER_VIP event also redraw, while a GET_HOME_DATA event refetches the user.
 */
package com.raltevex.abroad.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.adapter.PlatfromArbitraorListAdapter;
import com.raltevex.abroad.views.activity.home.arbitration.PlarfromUserInfoActivity;
import com.raltevex.abroad.views.activity.mine.UserVipPayActivity;
import com.raltevex.abroad.views.activity.user.UpdateMsgUserInfoActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 仲裁委员列表
 */
public class PlatfromArbitratorListFragment extends BaseFragment implements IHomeContentContract.View {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_vip_title_msg)
    TextView tv_no_vip_title_msg;
    private int pageIndex = 1;
    private ArrayList<UserPro> mList;
    private PlatfromArbitraorListAdapter mAdapter;

    public static PlatfromArbitratorListFragment newInstance() {
        return new PlatfromArbitratorListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platfrom_bitrator_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 根据会员状态显示提示
     */
    private void setContentView() {
        // Returns unchanged when no user is stored or the title view is absent. Otherwise it
        // clears the drawable, hides the detail message and calls showNoVip(true) before
        // branching, so no earlier state leaks into the next. Value 3 then hides the prompt, and
        // values outside 1 to 5 keep that reset state.
        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro == null) {
            return;
        }
        int userId = UserDataUtil.getUserVIP(mContext);
        if (tv_no_vip_title == null) {
            return;
        }
        tv_no_vip_title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tv_no_vip_title_msg.setVisibility(View.GONE);
        showNoVip(true);
        if (userId == 1) {
            tv_no_vip_title.setText(getResources().getString(R.string.home_title_no_userinfo));
            tv_get_vip.setText(getResources().getString(R.string.home_update_userinfo));

        } else if (userId == 2) {
            // The VIP icon goes above the title text, and the null left, right and bottom slots
            // clear any other drawable.
            tv_no_vip_title.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.personal_icon_vip2), null, null);
            tv_no_vip_title.setText(getResources().getString(R.string.home_title_no_vip));
            tv_get_vip.setText(getResources().getString(R.string.vip_btn));

        } else if (userId == 3) {
            showNoVip(false);
        } else if (userId == 4) {
            tv_no_vip_title.setText("");
            // Under value 4, a legal person or controller sees only the review-pending button
            // text. Anyone else also gets the detail message from the _315 strings, formatted with
            // the controller name and then the legal name, with nulls as empty text.
            if ((userPro.getIsController() == 1) || (userPro.getIsLegal() == 1)) {
                tv_no_vip_title_msg.setVisibility(View.GONE);
                tv_get_vip.setText("等待后台审核中");
            } else {
                tv_no_vip_title_msg.setVisibility(View.VISIBLE);
                String strMsg;
                if (TextUtils.isEmpty(userPro.getControllerName()) && TextUtils.isEmpty(userPro.getLegalName())) {
                    strMsg = getResources().getString(R.string.my_sh_no_msg_315);
                } else {
                    strMsg = String.format(getResources().getString(R.string.my_sh_msg_315), userPro.getControllerName() == null ? "" : userPro.getControllerName(), userPro.getLegalName() == null ? "" : userPro.getLegalName());
                }
                tv_get_vip.setText(getResources().getString(R.string.home_update_userinfo_sh));
                tv_no_vip_title_msg.setText(strMsg);
            }
        } else if (userId == 5) {
            tv_no_vip_title.setText("");
            tv_get_vip.setText(getResources().getString(R.string.home_update_userinfo_sh_no));
        }
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();
        if (getArguments() != null) {
            // orderType comes from PlatformHomeFragment, where this page is index 1; a missing
            // bundle leaves mTypeId at 0.
            mTypeId = getArguments().getInt("orderType", 0);
        }


        // Two-column grid; setHasFixedSize(true) lets RecyclerView skip re-measuring itself when
        // the items change.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);

        // The adapter is built on mList itself, so responseListSuc changes that list in place and
        // calls notifyDataSetChanged instead of replacing the adapter.
        mAdapter = new PlatfromArbitraorListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly because the adapter shares that list; the chosen
                // user is passed whole as the REQUEST_CODE_DATA extra.
                UserPro userPro = mList.get(position);
                Intent intent = new Intent(mContext, PlarfromUserInfoActivity.class);
                intent.putExtra("REQUEST_CODE_DATA", userPro);
                startActivity(intent);
            }
        });

        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The prompt is redrawn on every resume, so a status change made on another screen shows
        // when the user returns.
        setContentView();
    }

    /**
     * Handles the PAY_USER_VIP tag on the posting thread and only redraws the prompt from the
     * stored user.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "PAY_USER_VIP")
    private void vipUser(String msg) {
        setContentView();
    }

    /**
     * A GET_HOME_DATA event triggers a user-detail request, whose reply comes back to
     * responseObjSuc as HOME_INDEX.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "GET_HOME_DATA")
    private void getData(String msg) {
        getUserInfo();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so the next list reply clears mList, and it refetches
                // the user so the prompt reflects the server's current status.
                pageIndex = 1;
                startHtppDtata();
                getUserInfo();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more reuses pageIndex, which responseListSuc has already advanced past the
                // last page that returned rows.
                startHtppDtata();
            }
        });
        // The first page is requested here, so mPresenter must already be set when setListener
        // runs.
        startHtppDtata();
    }

    @Override
    public void startHtppDtata() {
        // The request sends the 1-based page number and a fixed page size of 20, both as strings.
        // The reply is parsed as List<UserPro> and tagged GET_HOMELIST_CODE so responseListSuc
        // recognises it; for example, after two pages with rows pageIndex is 3.
        HashMap<String, String> map = new HashMap<>();
        map.put("PageIndex", pageIndex + "");
        map.put("PageRows", 20 + "");
        mPresenter.queryPostListHttpData(map, new TypeReference<List<UserPro>>() {
        }.getType(), "https://api.app.example/app/arbitrator/list", PresenterUtil.GET_HOMELIST_CODE);
    }

    @Override
    public void startData() {
    }

    private void getUserInfo() {
        // Nothing is sent while no presenter is attached, and the empty map sends no parameters.
        if (mPresenter != null) {
            HashMap<String, String> map = new HashMap<>();
            mPresenter.queryPostHttpData(map,
                    new TypeReference<UserPro>() {
                    }.getType(), "https://api.app.example/app/center/userdetail",
                    PresenterUtil.HOME_INDEX);
        }
    }

    private int mTypeId;

    @Override
    protected void onClick(int vId) {
        int userId = UserDataUtil.getUserVIP(mContext);
        switch (vId) {
            // The empty-state view retries from page 1 and shows the loading dialog, which
            // showErrorInfo dismisses on failure.
            case R.id.view_no_message:
                DialogUtil.ShowDialogLiading(mContext, false);
                pageIndex = 1;
                startHtppDtata();
                break;
            case R.id.tv_get_vip:
                // Only status values 1 and 2 act: 1 opens the profile editor and 2 opens the VIP
                // pay screen.
                if (userId == 1) {
                    startActivity(new Intent(mContext, UpdateMsgUserInfoActivity.class));
                    return;
                } else if (userId == 2) {
                    startActivity(new Intent(mContext, UserVipPayActivity.class));
                    return;
                }
                break;
        }

    }

    public void setData() {
        // Resetting pageIndex makes the next list reply replace mList rather than append to it.
        pageIndex = 1;
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> urlParentResponse, int vCode) {
        // Example: on page 1 a reply of 20 rows clears mList, adds them and sets pageIndex to 2. A
        // later reply of 0 rows leaves pageIndex at 2 and mList at 20, so the next load-more asks
        // for page 2 again. An empty first page leaves mList empty and shows the no-message state.
        if (PresenterUtil.GET_HOMELIST_CODE == vCode) {
            ObjectToInfoUtil<UserPro> objectToInfoUtil = new ObjectToInfoUtil<>();
            List<UserPro> list = objectToInfoUtil.getList(urlParentResponse);
            if (pageIndex == 1) {
                mList.clear();
            }
            if (list.size() > 0) {
                pageIndex++;
                mList.addAll(list);
            }

            if (mList.size() > 0) {
                showContent();

            } else {
                showNoMessage();
            }
            mAdapter.notifyDataSetChanged();
            setContentView();
        }

    }


    @Override
    public void responseObjSuc(BaseBean mBaseBeam, int vCode) {
        if (PresenterUtil.HOME_INDEX == vCode) {
            UserPro userPro = (UserPro) mBaseBeam;
            // The fetched user replaces the cached LOGIN_USER_DATA, and then the prompt is
            // redrawn.
            mFileCache.put("LOGIN_USER_DATA", userPro);
            setContentView();
        }

    }

    @Override
    protected boolean isRegisterEventBus() {
        // This returns true, unlike PlatformHomeFragment, which matches the two @Subscriber
        // handlers this class declares.
        return true;
    }

    @Override
    public void showErrorInfo(int vCode, String vMessage) {
        DialogUtil.DismissDialogLiading();
        // refreshLayout is a bound field and may be null; both spinners are stopped because the
        // failing request may have come from either gesture.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }

    }

    @Override
    public void showProcess(boolean bStart) {
        // Progress callbacks also just stop both spinners; in this class only showErrorInfo
        // dismisses the loading dialog opened by the retry path.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    protected String getActivityTitle() {
        return "订单";
    }
}
