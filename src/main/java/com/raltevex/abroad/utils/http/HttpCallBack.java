/*
 * Base class for the callbacks that HttpApi invokes. Subclasses must implement onErrorCode,
 * onFinished and both onSuccess overloads, while the other hooks default to doing nothing.
 */
package com.raltevex.abroad.utils.http;

import com.raltevex.abroad.views.base.BaseBean;

import java.util.List;

public abstract class HttpCallBack {
    /**
     * 路径错误、网络链接错误
     */
    public void onFailure() {
    }

    public abstract void onErrorCode(int errorCode, String message);

    /**
     * 开始
     */
    public  void onStart() {
    }

    /**
     * 登录超时/未登录
     */
    public  void onVerificationFailure() {
    }

    /**
     * 取消
     */
    public  void onCancelled() {
    }

    /**
     * 无网络链接
     */
    public  void onNetWorkError() {
    }

    public abstract void onFinished();

    public  void onLoading(long total, long current, boolean isUploading) {
    }

    /**
     * HttpApi calls this overload when isData is true and the List overload when it is false.
     */
    public abstract void onSuccess(String dataString, BaseBean data);

    public abstract void onSuccess(String dataString, List<BaseBean> dataList);
}
