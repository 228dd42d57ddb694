/*
 * Offers two entries that open MyJiFenInfoDetailActivity with different type filters:
 * tv_order_price sends type 1 and tv_jifen sends type 2. It also holds a GET request for a
 * view-history endpoint and a POST that deletes a history entry. Both are answered in
 * responseObjSuc, told apart by request code: the delete reply shows a toast and reloads through
 * startHtppDtata.
 */
package com.raltevex.abroad.views.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.HomePro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.List;

/**
 * 积分明细
 */
public class MyJiFenShaiXuanListActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {
        // The two request codes separate the load reply from the delete reply.
        if (requestCode == PresenterUtil.GET_HOMELIST_CODE) {
            HomePro homePro = (HomePro) baseBean;

        } else if (PresenterUtil.CONTENT1_101 == requestCode) {
            ToastUtil.TextNewToast(mContext, "删除成功");
            // Reloads after a successful delete.
            startHtppDtata();
        }


    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int requestCode) {

    }

    @Override
    public void showErrorInfo(int requestCode, String error) {
        // Only the dialog is closed; no message is shown for either request.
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
        tv_jifen.setOnClickListener(this);
        tv_order_price.setOnClickListener(this);

    }

    @Override
    public void startHtppDtata() {
        // Sends an empty parameter set; the reply is cast to HomePro in responseObjSuc.
        HttpParams params = new HttpParams();
        mPresenter.queryGetHttpData(params, new TypeReference<HomePro>() {
                }.getType(),
                "https://app.example/issue/view_history/",
                PresenterUtil.GET_HOMELIST_CODE);
    }

    @Override
    public void startData() {

    }

    /**
     * 删除
     */
    private void delete() {
        // Opens the loading dialog that showProcess or showErrorInfo closes. The empty map means
        // the request carries only its fixed path, and its reply returns under CONTENT1_101.
        DialogUtil.ShowDialogLiading(mContext, false);
        final HashMap<String, String> map = new HashMap<>();
        mPresenter.queryPostHttpData(map, new TypeReference<HomePro>() {
                }.getType(),
                "https://app.example/issue/view_history/1/delete/",
                PresenterUtil.CONTENT1_101);

    }


    @Override
    protected String getActivityTitle() {
        return "积分明细";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_jifen_shaixuanlist;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onClick(int id) {
        // One Intent serves both cases, and only the type extra differs; an id outside the two
        // cases builds the Intent but starts nothing.
        Intent intent = new Intent(mContext, MyJiFenInfoDetailActivity.class);
        switch (id) {
            case R.id.tv_jifen:
                // Type 2 reaches MyJiFenInfoDetailActivity as mType and is sent as type=2 on every
                // page request.
                intent.putExtra(MyJiFenInfoDetailActivity.REQUEST_CODE_TYPE, 2);
                startActivity(intent);
                break;
            case R.id.tv_order_price:
                // Type 1 makes the detail screen send type=1 with each page.
                intent.putExtra(MyJiFenInfoDetailActivity.REQUEST_CODE_TYPE, 1);
                startActivity(intent);
                break;
        }
    }
}
