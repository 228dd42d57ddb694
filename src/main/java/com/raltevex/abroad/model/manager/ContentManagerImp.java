/*
 * Sends HTTP requests through HttpApi for the home-content presenter and turns each callback into
 * a presenter call. Every method passes the caller's int tag back unchanged with the result, so
 * the presenter and its view can tell which request a response belongs to. The methods return at
 * once, and results arrive later through responseObjSuc, responseListSuc or showErrorInfo, while
 * onFinished turns the progress indicator off with showProcess(false). The list-style methods pass
 * false as HttpApi's boolean flag and forward both single and list results. The others pass true
 * and forward only single-object results.
 */
package com.raltevex.abroad.model.manager;

import android.content.Context;

import com.raltevex.abroad.utils.http.HttpApi;
import com.raltevex.abroad.utils.http.HttpCallBack;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseRequestBean;
import com.raltevex.abroad.views.base.IBaseManager;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.List;

/**
 * Its only state is the presenter and context, both fixed at construction; each request's tag is
 * captured by that request's own callback.
 */
public class ContentManagerImp implements IBaseManager {

    /**
     * Receives every result, error and progress-off signal; it is set once and never replaced.
     */
    private final IHomeContentContract.Presenter presenter;
    private final Context mContext;

    public ContentManagerImp(Context mContext, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = mContext;
    }

    @Override
    public void queryPostListHttpData(Map<String, String> map, Type typeOfT, String url, final int type) {
        HttpApi.httpPost(mContext, url, map, typeOfT, false, new HttpCallBack() {
            @Override
            public void onFinished() {
                // Only turns the indicator off; nothing in this class turns it on.
                presenter.showProcess(false);
            }

            @Override
            public void onSuccess(String output, BaseBean responseInfo) {
                presenter.responseObjSuc(responseInfo, type);
            }

            @Override
            public void onSuccess(String output, List<BaseBean> responseInfoList) {
                presenter.responseListSuc(responseInfoList, type);
            }

            @Override
            public void onErrorCode(int errorNo, String strMsg) {
                presenter.showErrorInfo(errorNo, strMsg);
            }
        });
    }

    @Override
    public void queryPostHttpData(Map<String, String> map, Type typeOfT, String url, final int type) {
        HttpApi.httpPost(mContext, url, map, typeOfT, true, new HttpCallBack() {
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onSuccess(String output, BaseBean responseInfo) {
                presenter.responseObjSuc(responseInfo, type);
            }

            // A list result makes no presenter call here, so callers of this method get
            // responseObjSuc or showErrorInfo.
            @Override
            public void onSuccess(String output, List<BaseBean> responseInfoList) {

            }

            @Override
            public void onErrorCode(int errorNo, String strMsg) {
                presenter.showErrorInfo(errorNo, strMsg);
            }
        });
    }

    @Override
    public void saveHttpData(Map<String, String> map, Type typeOfT, String url, final int type) {
        HttpApi.httpPost(mContext, url, map, typeOfT, true, new HttpCallBack() {
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onSuccess(String output, BaseBean responseInfo) {
                presenter.responseObjSuc(responseInfo, type);
            }

            @Override
            public void onSuccess(String output, List<BaseBean> responseInfoList) {

            }


            @Override
            public void onErrorCode(int errorNo, String strMsg) {
                presenter.showErrorInfo(errorNo, strMsg);

            }
        });
    }

    @Override
    public void queryPostBeanHttpData(BaseRequestBean map, Type typeOfT, String url, final int type) {
        HttpApi.httpPost(mContext, url, map, typeOfT, true, new HttpCallBack() {
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onSuccess(String output, BaseBean responseInfo) {
                presenter.responseObjSuc(responseInfo, type);
            }

            @Override
            public void onSuccess(String output, List<BaseBean> responseInfoList) {

            }

            @Override
            public void onErrorCode(int errorNo, String strMsg) {
                presenter.showErrorInfo(errorNo, strMsg);
            }
        });
    }

    @Override
    public void queryPostListBeanHttpData(BaseRequestBean map, Type typeOfT, String url, final int type) {
        HttpApi.httpPost(mContext, url, map, typeOfT, false, new HttpCallBack() {
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onSuccess(String output, BaseBean responseInfo) {
                presenter.responseObjSuc(responseInfo, type);
            }

            @Override
            public void onSuccess(String output, List<BaseBean> responseInfoList) {
                presenter.responseListSuc(responseInfoList, type);
            }

            @Override
            public void onErrorCode(int errorNo, String strMsg) {
                presenter.showErrorInfo(errorNo, strMsg);
            }
        });
    }

    @Override
    public void deleteHttpData(Map<String, String> map, Type typeOfT, String url, final int type) {
        HttpApi.httpPost(mContext, url, map, typeOfT, true, new HttpCallBack() {
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onSuccess(String output, BaseBean responseInfo) {
                presenter.responseObjSuc(responseInfo, type);
            }

            @Override
            public void onSuccess(String output, List<BaseBean> responseInfoList) {

            }


            @Override
            public void onErrorCode(int errorNo, String strMsg) {
                presenter.showErrorInfo(errorNo, strMsg);
            }
        });
    }

    @Override
    public void uploadHttpDtata(HttpParams map, Type typeOfT, String url, final int type) {
        HttpApi.httpFormPost(mContext, url, map, typeOfT, true, new HttpCallBack() {
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onSuccess(String output, BaseBean responseInfo) {
                presenter.responseObjSuc(responseInfo, type);
            }

            @Override
            public void onSuccess(String output, List<BaseBean> responseInfoList) {

            }

            @Override
            public void onErrorCode(int errorNo, String strMsg) {
                presenter.showErrorInfo(errorNo, strMsg);
            }
        });
    }

    @Override
    public void queryGetHttpData(HttpParams map, Type type, String url, final int codeType) {
        HttpApi.httpGet(mContext, url, map, type, true, new HttpCallBack() {
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onSuccess(String output, BaseBean responseInfo) {
                presenter.responseObjSuc(responseInfo, codeType);
            }

            @Override
            public void onSuccess(String output, List<BaseBean> responseInfoList) {

            }

            @Override
            public void onErrorCode(int errorNo, String strMsg) {
                presenter.showErrorInfo(errorNo, strMsg);
            }
        });
    }

    @Override
    public void queryGetListHttpData(HttpParams map, Type type, String url, final int codeType) {
        HttpApi.httpGet(mContext, url, map, type, false, new HttpCallBack() {
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onSuccess(String output, BaseBean responseInfo) {
                presenter.responseObjSuc(responseInfo, codeType);
            }

            @Override
            public void onSuccess(String output, List<BaseBean> responseInfoList) {
                presenter.responseListSuc(responseInfoList, codeType);
            }

            @Override
            public void onErrorCode(int errorNo, String strMsg) {
                presenter.showErrorInfo(errorNo, strMsg);
            }
        });
    }
}
