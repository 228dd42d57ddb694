/*
 * Shows the user's current point balance, taken from the money field of the wallet reply. Each
 * onResume calls startHtppDtata, which posts the wallet-info request. responseObjSuc keeps the
 * reply in walletInfoPo and writes its money into tv_my_jf. The tv_add click reaches onClick
 * through the listener set in setListener.
 */
package com.raltevex.abroad.views.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.WalletInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.HashMap;
import java.util.List;

/**
 * 积分详情
 */
public class MyJiFenInfoActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_my_jf)
    TextView tv_my_jf;
    /**
     * Latest wallet reply, replaced on each resume; null until the first one arrives, which
     * onClick checks.
     */
    private WalletInfoPo walletInfoPo;

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {
        if (requestCode == PresenterUtil.GET_HOMELIST_CODE) {
            walletInfoPo = (WalletInfoPo) baseBean;
            // Appending an empty string turns the money value into text whatever its type.
            tv_my_jf.setText(walletInfoPo.getMoney() + "");
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int requestCode) {

    }

    @Override
    public void showErrorInfo(int requestCode, String error) {
        // tv_my_jf keeps its previous text when the request fails.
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
        // Registers this activity as the listener, so clicks reach onClick with the view id.
        tv_add.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume refreshes the balance when the user returns from another
        // screen; this needs mPresenter to be set before the first resume.
        startHtppDtata();
    }

    @Override
    public void startHtppDtata() {
        // The dialog opened here is closed in showProcess or showErrorInfo.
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
        return "积分";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_jifentongji_info;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_add:
                if (walletInfoPo != null) {
                }

                break;

        }
    }
}
