/*
 * Presenter between a home-content view and ContentManagerImp. Request methods pass straight
 * through to the manager, and the manager's callbacks come back here and are relayed to the view
 * unchanged, including the caller's int tag.
 */
package com.raltevex.abroad.present;

import android.content.Context;

import com.raltevex.abroad.model.manager.ContentManagerImp;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseRequestBean;
import com.raltevex.abroad.views.base.IBaseManager;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.List;

public class ContentPresenterImp implements IHomeContentContract.Presenter {

    /**
     * Built in the constructor with this presenter as its callback target, so every manager
     * response lands in the response methods below.
     */
    private final IBaseManager loginManagerImp;
    private IHomeContentContract.View mView;

    public ContentPresenterImp(Context mContext, IHomeContentContract.View view) {
        // The manager only calls back after a request is made through this presenter, which can
        // happen only once construction has finished and mView is stored.
        loginManagerImp = new ContentManagerImp(mContext, this);
        if (view != null)
            this.mView = view;

        // Completes the two-way link: the view holds this presenter to issue requests, and
        // responses flow back through mView.
        mView.setPresenter(this);
    }

    @Override
    public void queryPostListHttpData(Map<String, String> map, Type typeOfT, String itemCode, int type) {
        loginManagerImp.queryPostListHttpData(map, typeOfT, itemCode, type);
    }

    @Override
    public void queryPostHttpData(Map<String, String> map, Type typeOfT, String itemCode, int type) {
        loginManagerImp.queryPostHttpData(map, typeOfT, itemCode, type);
    }

    @Override
    public void saveHttpData(Map<String, String> map, Type typeOfT, String itemCode, int type) {
        loginManagerImp.saveHttpData(map, typeOfT, itemCode, type);
    }

    @Override
    public void deleteHttpData(Map<String, String> map, Type typeOfT, String itemCode, int type) {
        loginManagerImp.deleteHttpData(map, typeOfT, itemCode, type);
    }

    @Override
    public void uploadHttpDtata(HttpParams map, Type typeOfT, String itemCode, int type) {
        loginManagerImp.uploadHttpDtata(map, typeOfT, itemCode, type);
    }

    @Override
    public void queryGetHttpData(HttpParams map, Type type, String itemCode, int codeType) {
        loginManagerImp.queryGetHttpData(map, type, itemCode, codeType);
    }

    @Override
    public void queryGetListHttpData(HttpParams map, Type type, String itemCode, int codeType) {
        loginManagerImp.queryGetListHttpData(map, type, itemCode, codeType);
    }

    @Override
    public void responseListSuc(List<BaseBean> responseInfoList, int type) {
        mView.responseListSuc(responseInfoList, type);
    }

    @Override
    public void responseObjSuc(BaseBean responseInfo, int type) {
        mView.responseObjSuc(responseInfo, type);
    }

    @Override
    public void showErrorInfo(int errorNo, String strMsg) {
        mView.showErrorInfo(errorNo, strMsg);
    }

    @Override
    public void showProcess(boolean showProcess) {
        mView.showProcess(showProcess);
    }

    @Override
    public void queryPostBeanHttpData(BaseRequestBean map, Type typeOfT, String itemCode, int type) {
        loginManagerImp.queryPostBeanHttpData(map, typeOfT, itemCode, type);
    }

    @Override
    public void queryPostListBeanHttpData(BaseRequestBean map, Type typeOfT, String itemCode, int type) {
        loginManagerImp.queryPostListBeanHttpData(map, typeOfT, itemCode, type);
    }
}
