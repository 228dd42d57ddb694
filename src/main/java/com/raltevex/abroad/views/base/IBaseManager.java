package com.raltevex.abroad.views.base;

import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Every call takes a Type used to parse the response and a RequestCode that comes back with the
 * result to tell requests apart. GET variants take HttpParams, while POST, save and delete take
 * Map<String, String>, so values must be strings. The bean variants send a BaseRequestBean.
 */
public interface IBaseManager {

    /**
     * 发起一个数据请求
     *
     * @param params    请求的参数
     * @param type      解析类型
     * @param url       请求地址
     * @param RequestCode 请求编码，前台根据不同的编码做对应的处理
     */
    void queryGetHttpData(HttpParams params, Type type, String url, int RequestCode);

    /**
     * 发起一个数据请求
     *
     * @param params    请求的参数
     * @param type      解析类型
     * @param url       请求地址
     * @param RequestCode 请求编码，前台根据不同的编码做对应的处理
     */
    void queryGetListHttpData(HttpParams params, Type type, String url, int RequestCode);
    /**
     * 异步请求
     *
     * @param params
     * @param type       解析类型
     * @param url        请求地址
     * @param RequestCode 请求编码
     */
    void queryPostListHttpData(Map<String, String> params, Type type, String url, int RequestCode);

    /**
     * 异步请求
     *
     * @param params
     * @param type
     * @param url
     * @param RequestCode
     */
    void queryPostHttpData(Map<String, String> params, Type type, String url, int RequestCode);

    /**
     * 保存请求
     *
     * @param params
     * @param type
     * @param url
     * @param RequestCode
     */
    void saveHttpData(Map<String, String> params, Type type, String url, int RequestCode);




    /**
     * 上传请求对象
     *
     * @param params
     * @param type
     * @param url
     * @param RequestCode
     */
    void queryPostBeanHttpData(BaseRequestBean params, Type type, String url, int RequestCode);

    /**
     * 上传请求列表
     *
     * @param params
     * @param type
     * @param url
     * @param RequestCode
     */
    void queryPostListBeanHttpData(BaseRequestBean params, Type type, String url, int RequestCode);

    /**
     * 上传图片
     *
     * @param param  请求对象
     * @param type   解析类型
     * @param url    请求地址
     * @param requestCode  请求码
     */
    void uploadHttpDtata(HttpParams param, Type type, String url, int requestCode);

    /**
     * 删除
     *
     * @param params
     * @param type
     * @param url
     * @param requestCode
     */
    void deleteHttpData(Map<String, String> params, Type type, String url, int requestCode);

}
