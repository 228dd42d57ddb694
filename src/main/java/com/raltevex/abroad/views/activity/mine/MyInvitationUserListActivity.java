/*
 * Shows the user's invited friends in three tabs, one YaoQingUserListFragment per entry in
 * mTitles, paged by a ViewPager that a SlidingTabLayout follows. initData reads the count from the
 * launching Intent and builds the tabs. setListener then writes that count into tv_ye. The wallet
 * request in startHtppDtata stores its reply in walletInfoPo when the request code matches. The
 * presenter arrives through setPresenter and is shared by the request and response methods.
 */
package com.raltevex.abroad.views.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.flyco.tablayout.SlidingTabLayout;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.WalletInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.SlidingPagerAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.fragment.YaoQingUserListFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 邀请好友列表
 */
public class MyInvitationUserListActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.tv_ye)
    TextView tv_ye;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout sliding_tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Holds the last wallet reply from startHtppDtata; null until one arrives.
     */
    private WalletInfoPo walletInfoPo;

    /**
     * Count from the Intent extra "mNumber"; null if the caller did not set it.
     */
    private String mNumber;
    private ArrayList<Fragment> fragmentList;
    /**
     * One tab per title; the array length decides how many fragments initData builds.
     */
    private final String[] mTitles = {
            "一级好友", "二级好友", "三级好友"
    };


    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    protected void getContentPresenterImp() {
        // Constructs the presenter with this view; the instance is not kept here, so mPresenter is
        // only filled through setPresenter.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;

        fragmentList = new ArrayList<>();
        mNumber = getIntent().getStringExtra("mNumber");

        // Tab index i maps to orderType i + 1, so the three tabs give their fragments types 1, 2
        // and 3.
        for (int i = 0; i < mTitles.length; i++) {
            int type = i + 1;
            Bundle bundle = new Bundle();
            bundle.putInt("orderType", type);

            YaoQingUserListFragment newFragment = new YaoQingUserListFragment();
            newFragment.setArguments(bundle);

            fragmentList.add(newFragment);
        }
        // The adapter pairs fragmentList with mTitles by position, so both must keep the same
        // order and length.
        SlidingPagerAdapter viewPagerAdapter = new SlidingPagerAdapter(getSupportFragmentManager(), fragmentList,mTitles);
        viewpager.setAdapter(viewPagerAdapter);
        // The tab strip reads its tabs from the pager's adapter, so setViewPager comes after
        // setAdapter.
        sliding_tab.setViewPager(viewpager);
        // Keeps up to three pages on each side of the current one in memory, so all three tabs
        // stay alive and are not rebuilt when switching.
        viewpager.setOffscreenPageLimit(3);

    }

    @Override
    protected void setListener() {
        // String concatenation turns a null mNumber into the text null rather than throwing.
        tv_ye.setText(mNumber+"");
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {
        // Only the wallet request code is handled; any other code is ignored.
        if (requestCode == PresenterUtil.GET_HOMELIST_CODE) {
            walletInfoPo = (WalletInfoPo) baseBean;
        }

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int requestCode) {

    }

    @Override
    public void showErrorInfo(int requestCode, String error) {
        // Only the loading dialog is closed; the error text is not shown.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {
        // Ends the dialog and any refresh or load-more animation whatever the value of show;
        // refreshLayout is null-checked before use.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        // Opens the loading dialog that showProcess or showErrorInfo later closes. The request
        // carries an empty parameter map, and its reply comes back to responseObjSuc under
        // GET_HOMELIST_CODE.
        DialogUtil.ShowDialogLiading(mContext, true);
        HashMap<String, String> map = new HashMap<>();
        mPresenter.queryPostHttpData(map, new TypeReference<WalletInfoPo>() {
                }.getType(),
                "https://app.example/user/get-wallet-info",
                PresenterUtil.GET_HOMELIST_CODE);
    }

    @Override
    public void startData() {

    }

    @Override
    protected String getActivityTitle() {
        return "邀请好友";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_yaoq_user_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onClick(int id) {

    }
}
