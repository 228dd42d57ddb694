/*
 * Menu screen with three entries, each opening another screen: the balance page
 * MyJiFenInfoActivity, MyBankListActivity, and the filter page MyJiFenShaiXuanListActivity.
 * setListener registers this activity for all three text views, and onClick picks the target by
 * view id. It sends no request of its own, so its network callbacks only close the loading dialog
 * and end refresh animations.
 */
package com.raltevex.abroad.views.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevex.abroad.R;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.List;

/**
 * 积分
 */
public class MyJiFenListActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.tv_my_back)
    TextView tv_my_back;
    @BindView(R.id.tv_jf_detail)
    TextView tv_jf_detail;


    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int requestCode) {

    }

    @Override
    public void showErrorInfo(int requestCode, String error) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void setListener() {
        // These registrations must match the ids handled in onClick; a click on any other id does
        // nothing there.
        tv_jifen.setOnClickListener(this);
        tv_my_back.setOnClickListener(this);
        tv_jf_detail.setOnClickListener(this);
    }

    @Override
    public void startHtppDtata() {
    }

    @Override
    public void startData() {

    }

    @Override
    protected String getActivityTitle() {
        return "积分";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_jifen_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onClick(int id) {
        // Each case starts one activity with no extras.
        switch (id) {
            case R.id.tv_jifen:
                startActivity(new Intent(mContext, MyJiFenInfoActivity.class));
                break;
            case R.id.tv_my_back:
                Intent in3 = new Intent(mContext, MyBankListActivity.class);
                startActivity(in3);
                break;
            case R.id.tv_jf_detail:
                startActivity(new Intent(mContext, MyJiFenShaiXuanListActivity.class));
                break;
        }
    }
}
