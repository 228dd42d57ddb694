/*
 * Shows the stored user's wallet balance and opens the recharge, withdrawal and record screens.
 * setListener fills tv_money from the locally stored user, and each onResume posts a user-detail
 * request through mPresenter tagged GET_HOMELIST_CODE, whose reply responseObjSuc formats into the
 * same view. A null user on either path calls getLogginActivlty, and error code 401 closes the
 * screen.
 */
package com.raltevex.abroad.views.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class MyWalletActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_chongzhi)
    TextView tv_chongzhi;
    @BindView(R.id.tv_tixian)
    TextView tv_tixian;
    @BindView(R.id.tv_jilu)
    TextView tv_jilu;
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
        tv_chongzhi.setOnClickListener(this);
        tv_tixian.setOnClickListener(this);
        tv_jilu.setOnClickListener(this);
        UserPro userPro = UserDataUtil.getUser(mContext);
        if( userPro!=null ){
            // The pattern groups digits by threes and always keeps two decimals, so a cash string
            // of 1234567.8 prints as ￥ 1,234,567.80 and 0 as ￥ 0.00; getCash must hold numeric
            // text, since Double.parseDouble throws on null or non-numeric input.
            DecimalFormat df = new DecimalFormat("##,##0.00");
            tv_money.setText("￥ "+df.format(Double.parseDouble(userPro.getCash())));
        }else{
            getLogginActivlty();
        }
    }

    @Override
    protected void onClick(int id) {
        // Each button opens its screen without finishing this one, so coming back runs onResume
        // and reloads the balance.
        switch (id) {
            case R.id.tv_chongzhi:
                startActivity(new Intent(mContext, MyChongZhiInfoActivity.class));
                break;
            case R.id.tv_tixian:
                startActivity(new Intent(mContext, MyApplyMoneyActivity.class));
                break;
            case R.id.tv_jilu:
                startActivity(new Intent(mContext, MyChongZhiRecordActivity.class));
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requ_code) {
        // Only the user-detail reply from startHtppDtata carries this code; replies with other
        // codes are ignored.
        if (requ_code == PresenterUtil.GET_HOMELIST_CODE) {
            UserPro userPro = (UserPro) baseBean;
            if( userPro!=null ){
                DecimalFormat df = new DecimalFormat("##,##0.00");
                tv_money.setText("￥ "+df.format(Double.parseDouble(userPro.getCash())));
            }else{
                getLogginActivlty();
            }

        }
    }

    @Override
    public void responseListSuc(List<BaseBean> hot_TechListBean, int requ_code) {

    }

    @Override
    public void showErrorInfo(int errCode, String errMsg) {
        DialogUtil.DismissDialogLiading();
        // A 401 closes the wallet; any other error only removes the loading dialog and leaves the
        // last shown balance.
        if (errCode == 401) {
            finish();
        }
    }

    @Override
    public void showProcess(boolean show) {
        // Stops the refresh and load-more animations only when refreshLayout is present.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        // The request body is empty; the TypeReference makes the presenter parse the reply as a
        // UserPro.
        DialogUtil.ShowDialogLiading(mContext, true);
        HashMap<String, String> requestData = new HashMap<>();
        mPresenter.queryPostHttpData(requestData, new TypeReference<UserPro>() {
        }.getType(), "https://app.example/app/center/userdetail", PresenterUtil.GET_HOMELIST_CODE);
    }

    @Override
    public void startData() {

    }

    @Override
    protected void onResume() {
        // Requesting here refetches the balance every time the screen returns to the front.
        super.onResume();
        startHtppDtata();
    }

    @Override
    protected String getActivityTitle() {
        return "我的钱包";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }
}
