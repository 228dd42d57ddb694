/*
 * Shows the app's version and an "APP简介" link, and offers an update dialog when the server reports
 * a different version. Each onResume calls startHtppDtata, which shows a loading dialog and posts
 * type=1 to the version endpoint. responseObjSuc stores the result in versionInfoPo, which onClick
 * and the dialog's confirm button then read. Until that response arrives, versionInfoPo stays null
 * and tapping the version row does nothing.
 */
package com.raltevex.abroad.views.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.VersionInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.StringUtils;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.VersionDialog;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.HashMap;
import java.util.List;

public class AboutActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.lly_banben)
    LinearLayout lly_banben;

    //文本
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_jianjie)
    TextView tv_jianjie;

    /**
     * Created once in initData; its confirm callback reads versionInfoPo, so it only works after a
     * version response has arrived.
     */
    private VersionDialog mVersionDialog;
    /**
     * Null until responseObjSuc handles a GET_HOMELIST_CODE reply; it is replaced on every resume.
     */
    private VersionInfoPo versionInfoPo;

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = AboutActivity.this;
        mVersionDialog = new VersionDialog(mContext);
        mVersionDialog.setItemClick(new VersionDialog.ItemClick() {
            @Override
            public void sureBtn() {
                // Opens the server-supplied download URL in whatever app handles ACTION_VIEW. This
                // runs only after onClick has seen a non-null versionInfoPo.
                Uri uri = Uri.parse(versionInfoPo.getUrl());
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            }
        });
        // The label carries a "v" prefix, and onClick compares against this exact text.
        tv_version.setText("v" + StringUtils.getAppVersionName(mContext));
    }

    @Override
    protected void setListener() {
        lly_banben.setOnClickListener(this);
        tv_jianjie.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.lly_banben:
                if (versionInfoPo != null) {
                    // Plain string equality with the label text: an installed 1.2.0 shows
                    // "v1.2.0", so the server must return "v1.2.0" to get the toast, while "1.2.0"
                    // opens the update dialog.
                    if (versionInfoPo.getVersion().equals(tv_version.getText().toString())) {
                        ToastUtil.TextNewToast(mContext, "已是最新版本");
                    } else {
                        if (mVersionDialog != null) {
                            mVersionDialog.show();
                        }
                    }
                }
                break;
            case R.id.tv_jianjie:
                Intent intent = new Intent(mContext, SysetmWebActivity.class);
                intent.putExtra("title", "APP简介");
                intent.putExtra("url", "https://api.service.example/agreement?type=6");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected String getActivityTitle() {
        return "关于我们";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {
        if (requestCode == PresenterUtil.GET_HOMELIST_CODE) {
            versionInfoPo = (VersionInfoPo) baseBean;
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBeans, int requestCode) {

    }

    @Override
    public void showErrorInfo(int errCode, String errorDeveloperMsg) {
        // Only dismisses the loading dialog; versionInfoPo keeps its previous value, or stays
        // null.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Shown before the request; showProcess or showErrorInfo is what dismisses it.
        DialogUtil.ShowDialogLiading(mContext, true);
        HashMap<String, String> httpParams = new HashMap<>();
        httpParams.put("type", "1");
        mPresenter.queryPostHttpData(httpParams, new TypeReference<VersionInfoPo>() {
        }.getType(), "https://api.service.example/setting/get-version", PresenterUtil.GET_HOMELIST_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-querying on every resume refreshes versionInfoPo after the user returns, for example
        // from the browser.
        startHtppDtata();
    }

    @Override
    public void showProcess(boolean tag) {
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

}
