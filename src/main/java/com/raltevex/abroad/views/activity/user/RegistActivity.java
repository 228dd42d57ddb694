/*
 * Registration host screen that places RegistFragment into its layout and keeps system settings
 * fresh. On each resume it posts an empty request for the settings, which are parsed as SystemPo.
 * responseObjSuc caches the result under SYSTEM_LIST in mFileCache. Progress and error callbacks
 * only dismiss the loading dialog.
 */
package com.raltevex.abroad.views.activity.user;

import android.os.Bundle;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.fragment.RegistFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.HashMap;
import java.util.List;

/**
 * 注册
 */

public class RegistActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @Override
    protected void getContentPresenterImp() {
        // mContext is inherited from the base class and assigned in initData.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_first_regist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // Adds RegistFragment into R.id.fragment unless one is already there. The fragment holds the
        // actual registration UI.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, new RegistFragment()).commit();
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onClick(int id) {
    }


    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean data, final int requestCode) {
        // Only CONTENT1_104, the settings request, is handled; responses with any other code are
        // ignored.
        if (PresenterUtil.CONTENT1_104 == requestCode) {
            SystemPo mSystemPo = (SystemPo) data;
            mFileCache.put("SYSTEM_LIST", mSystemPo);
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> data, int requestCode) {
    }

    @Override
    public void showErrorInfo(int requestCode, String errorMsg) {
        DialogUtil.DismissDialogLiading();
    }


    @Override
    public void startHtppDtata() {
    }

    @Override
    public void startData() {
    }

    @Override
    public void showProcess(boolean isShow) {
        // Dismisses the loading dialog whatever isShow is, the same as the error callback.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    protected String getActivityTitle() {
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen fetches the settings again and
        // overwrites the cached copy.
        getSetting();
    }

    private void getSetting() {
        // The request body is empty; the settings call sends no parameters.
        HashMap<String, String> mRequestData = new HashMap<>();
        mPresenter.queryPostHttpData(mRequestData, new TypeReference<SystemPo>() {
        }.getType(), "https://api.example/app/common/settings", PresenterUtil.CONTENT1_104);
    }
}
