/*
 * Sends signed HTTP requests through OkGo and turns the server's JSON envelope into HttpCallBack
 * calls. Each public method gets its headers from getHttpHeaders and sends one of three things: a
 * JSON body, form fields or a GET query. Each request is tagged with the Context. When a reply has
 * ErrorCode 0, its Data field is parsed with fastjson into one BaseBean or into a list, as isData
 * chooses. Any other code is toasted and passed to onErrorCode, and 401 also runs getLogin.
 * Without a network no request is made: onFinished and onNetWorkError are called at once and a
 * toast is shown.
 */
package com.raltevex.abroad.utils.http;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.utils.FileCache;
import com.raltevex.abroad.utils.NetworkHelper;
import com.raltevex.abroad.utils.StringUtils;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.user.LoginActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseRequestBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class HttpApi {

    /**
     * Builds fresh headers for each request. A new guid and a new time are made on every call, so
     * no two requests share them. The sign header is whatever StringUtils.getSignStr returns for a
     * map of secret, guid, time and, when logged in, token. Of those, guid, time and token are
     * also sent as headers, but the secret is not.
     */
    private static HttpHeaders getHttpHeaders(Context context) {
        UserPro userPro = UserDataUtil.getUser(context);

        HttpHeaders headers = new HttpHeaders();
        HashMap<String, String> signParams = new HashMap<>();

        // If there is no stored user, or the user has no token, the headers are anonymous. The
        // token then appears neither in the signed map nor in the headers.
        if (userPro != null && userPro.getToken() != null) {
            signParams.put("token", userPro.getToken());
        }

        Date currentTime = new Date();
        // With no zone set, SimpleDateFormat formats in the device's default time zone and locale
        // and gives a 19-character string. A new formatter is made on each call, so no formatter
        // instance is shared between threads.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);

        String appSecret = "YOUR_APP_SECRET";

        signParams.put("secret", appSecret);
        // The guid and time are read back from this same map for the headers below, so each header
        // holds the very string that was signed.
        signParams.put("guid", UUID.randomUUID().toString());
        signParams.put("time", dateString);

        headers.put("appId", "YOUR_APP_ID");
        headers.put("sign", StringUtils.getSignStr(signParams));
        headers.put("guid", signParams.get("guid"));
        headers.put("time", signParams.get("time"));
        // The version header is fixed and is not part of the signed map.
        headers.put("version", "3");
        if (userPro != null && userPro.getToken() != null) {
            headers.put("token", signParams.get("token"));
        }

        return headers;
    }

    /**
     * 使用Post请求网络
     *
     * @param type         返回的数据类型
     * @param isData       返回的是单对象还是列表数据
     * @param httpCallBack 结果回调
     */
    public static void httpPost(final Context context, String url, Map<String, String> params,
                                final Type type, final boolean isData, final HttpCallBack httpCallBack) {
        //判断是否有网络
        if (NetworkHelper.isNetworkConnected(context)) {
            // Unlike the other variants, this one builds the headers only after the network check,
            // so an offline call does no header work at all.
            final HttpHeaders headers = getHttpHeaders(context);

            // Starts as an empty object, so if converting params throws, the request still goes
            // out with {} as its body.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject = new JSONObject(params);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // tag(context) marks the request with the calling Context, which OkGo can use to
            // cancel every request carrying that tag. upJson sends the object as the JSON request
            // body.
            OkGo.<String>post(url)//
                    .tag(context) //
                    .upJson(jsonObject)
                    .headers(headers)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // A null body becomes an empty string, which new JSONObject rejects.
                            // The exception is caught below, so the caller gets neither onSuccess
                            // nor onErrorCode, only onFinished.
                            String data = "";
                            if (response.body() != null) {
                                data = response.body();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // getInt throws when ErrorCode is missing or not numeric. That
                                // also ends in the catch, and onFinished is the only callback
                                // left.
                                int errorCode = jsonObject.getInt("ErrorCode");
                                if (errorCode == 0) {
                                    // If ErrorCode is 0 but there is no Data field, neither
                                    // onSuccess overload runs. Example:
                                    // {"ErrorCode":0,"Data":{...}} with isData true parses the
                                    // object and calls the single-bean onSuccess.
                                    if (jsonObject.has("Data")) {
                                        String object1 = jsonObject.getString("Data");
                                        // isData must match type: true needs a type for a single
                                        // BaseBean subclass, and false needs a List type. If they
                                        // don't match, parsing or the cast on assignment throws,
                                        // and the reply is swallowed by the catch.
                                        if (isData) {
                                            BaseBean retData = JSON.parseObject(object1, type);
                                            // The caller receives both the raw Data text and the
                                            // parsed object.
                                            httpCallBack.onSuccess(jsonObject.getString("Data"), retData);
                                        } else {
                                            List<BaseBean> retData = JSON.parseObject(object1, type);
                                            httpCallBack.onSuccess(jsonObject.getString("Data"), retData);
                                        }
                                    }
                                } else {
                                    // On 401 the logout runs before Msg is read, so it still
                                    // happens even if Msg is absent and getString then throws.
                                    if (errorCode == 401) {
                                        getLogin(context);
                                    }
                                    // getString throws when Msg is absent, and then there is no
                                    // toast and onErrorCode is skipped.
                                    String errorMsg = jsonObject.getString("Msg");
                                    if (!TextUtils.isEmpty(errorMsg)) {
                                        ToastUtil.TextNewToast(context, errorMsg);
                                    }
                                    // Example: the body {"ErrorCode":401,"Msg":"expired"} runs
                                    // getLogin, toasts "expired", then calls onErrorCode(401,
                                    // "expired").
                                    httpCallBack.onErrorCode(errorCode, errorMsg);
                                }
                            } catch (Exception e) {
                                // Every failure in this handler is only printed. The caller still
                                // gets onFinished afterwards, but nothing tells it that the reply
                                // was unusable.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFinish() {
                            // OkGo calls onFinish after onSuccess or onError, so on this path
                            // onFinished is the caller's last callback. The offline branch has the
                            // opposite order.
                            super.onFinish();
                            httpCallBack.onFinished();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            String data = "";
                            // Only an error body that is JSON with an ErrorCode reaches the
                            // caller through onErrorCode, which comes before onFailure. Any other
                            // body skips onErrorCode and gets only onFailure.
                            if (response.body() != null) {
                                data = response.body();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                int errorCode = jsonObject.getInt("ErrorCode");
                                // This reports fixed text instead of the body's Msg. A 401
                                // arriving here does not call getLogin, unlike a 401 inside a
                                // successful reply.
                                httpCallBack.onErrorCode(errorCode, "数据获取失败");
                                httpCallBack.onFailure();
                            } catch (Exception e) {
                                httpCallBack.onFailure();
                            }

                        }
                    });
        } else {
            // Offline, onFinished comes before onNetWorkError, and no request is sent.
            httpCallBack.onFinished();
            httpCallBack.onNetWorkError();
            ToastUtil.TextToast(context, "请检查网络连接");
        }
    }

    /**
     * 使用Post请求网络
     *
     * @param type         返回的数据类型
     * @param isData       返回的是单对象还是列表数据
     * @param httpCallBack 结果回调
     */
    public static void httpPost(final Context context, String url, BaseRequestBean params,
                                final Type type, final boolean isData, final HttpCallBack httpCallBack) {
        // Here the headers are built before the network check, so they are made even when the call
        // ends offline.
        final HttpHeaders headers = getHttpHeaders(context);

        JSONObject jsonObject = new JSONObject();
        try {
            // params is serialized with fastjson and then re-parsed by org.json, so only the
            // fields fastjson writes reach the body. If either step throws, the empty object above
            // is sent.
            String json = JSON.toJSONString(params);
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //判断是否有网络
        if (NetworkHelper.isNetworkConnected(context)) {
            // The response handling from here on matches the Map variant, including the 401 logout
            // and the catch that swallows parse failures.
            OkGo.<String>post(url)//
                    .tag(context) //
                    .upJson(jsonObject)
                    .headers(headers)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String data = "";
                            if (response.body() != null) {
                                data = response.body();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                int errorCode = jsonObject.getInt("ErrorCode");
                                // When a list reply arrives while isData is true, or a single
                                // object while it is false, the parse or cast throws. The caller
                                // then gets only onFinished.
                                if (errorCode == 0) {
                                    if (jsonObject.has("Data")) {
                                        String object1 = jsonObject.getString("Data");
                                        if (isData) {
                                            BaseBean retData = JSON.parseObject(object1, type);
                                            httpCallBack.onSuccess(jsonObject.getString("Data"), retData);
                                        } else {
                                            List<BaseBean> retData = JSON.parseObject(object1, type);
                                            httpCallBack.onSuccess(jsonObject.getString("Data"), retData);
                                        }
                                    }
                                } else {
                                    if (errorCode == 401) {
                                        getLogin(context);
                                    }
                                    String errorMsg = jsonObject.getString("Msg");
                                    if (!TextUtils.isEmpty(errorMsg)) {
                                        ToastUtil.TextNewToast(context, errorMsg);
                                    }
                                    // On this path onErrorCode receives the server's own Msg,
                                    // which may be empty. Only a non-empty Msg is toasted first.
                                    httpCallBack.onErrorCode(errorCode, errorMsg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            httpCallBack.onFinished();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            String data = "";
                            if (response.body() != null) {
                                data = response.body();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                int errorCode = jsonObject.getInt("ErrorCode");
                                // Error responses never toast. For a JSON error body, the
                                // ErrorCode from the body reaches onErrorCode together with fixed
                                // text.
                                httpCallBack.onErrorCode(errorCode, "数据获取失败");
                                httpCallBack.onFailure();
                            } catch (Exception e) {
                                // Whichever way onError goes, the caller gets exactly one
                                // onFailure, and then onFinished from onFinish.
                                httpCallBack.onFailure();
                            }
                        }
                    });
        } else {
            httpCallBack.onFinished();
            httpCallBack.onNetWorkError();
            // This toast is shown after the caller's onFinished and onNetWorkError have already
            // run.
            ToastUtil.TextToast(context, "请检查网络连接");
        }
    }

    /**
     * 使用Post(Form)请求网络
     *
     * @param type         返回的数据类型
     * @param isData       返回的是单对象还是列表数据
     * @param httpCallBack 结果回调
     */
    public static void httpFormPost(final Context context, String url, HttpParams params,
                                    final Type type, final boolean isData, final HttpCallBack httpCallBack) {
        // Signing works as it does for the JSON posts; only how the parameters travel differs.
        final HttpHeaders headers = getHttpHeaders(context);

        //判断是否有网络
        if (NetworkHelper.isNetworkConnected(context)) {
            OkGo.<String>post(url)//
                    .tag(context) //
                    .params(params)
                    .headers(headers)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String data = "";
                            if (response.body() != null) {
                                data = response.body();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                int errorCode = jsonObject.getInt("ErrorCode");
                                if (errorCode == 0) {
                                    if (jsonObject.has("Data")) {
                                        String object1 = jsonObject.getString("Data");
                                        if (isData) {
                                            BaseBean retData = JSON.parseObject(object1, type);
                                            httpCallBack.onSuccess(jsonObject.getString("Data"), retData);
                                        } else {
                                            List<BaseBean> retData = JSON.parseObject(object1, type);
                                            httpCallBack.onSuccess(jsonObject.getString("Data"), retData);
                                        }
                                    }
                                } else {
                                    // Every 401 reply repeats the whole logout sequence, so two
                                    // overlapping requests that both get 401 each run getLogin.
                                    if (errorCode == 401) {
                                        getLogin(context);
                                    }
                                    String errorMsg = jsonObject.getString("Msg");
                                    if (!TextUtils.isEmpty(errorMsg)) {
                                        ToastUtil.TextNewToast(context, errorMsg);
                                    }
                                    // This is the same split as in the JSON variants: the server's
                                    // Msg is used here, and fixed text is used in onError below.
                                    httpCallBack.onErrorCode(errorCode, errorMsg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            httpCallBack.onFinished();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            String data = "";
                            if (response.body() != null) {
                                data = response.body();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                int errorCode = jsonObject.getInt("ErrorCode");
                                httpCallBack.onErrorCode(errorCode, "数据获取失败");
                                httpCallBack.onFailure();
                            } catch (Exception e) {
                                // This is reached when the error body is null, empty, not JSON, or
                                // has no numeric ErrorCode.
                                httpCallBack.onFailure();
                            }
                        }
                    });
        } else {
            httpCallBack.onFinished();
            httpCallBack.onNetWorkError();
            ToastUtil.TextToast(context, "请检查网络连接");
        }
    }

    /**
     * 使用Get请求网络
     *
     * @param type         返回的数据类型
     * @param isData       返回的是单对象还是列表数据
     * @param httpCallBack 结果回调
     */
    public static void httpGet(final Context context, String url, HttpParams params, final Type type, final boolean isData, final HttpCallBack httpCallBack) {
        // The headers are the same as for the posts. Because this is a GET, OkGo appends params to
        // the URL as a query string.
        final HttpHeaders headers = getHttpHeaders(context);

        //判断是否有网络
        if (NetworkHelper.isNetworkConnected(context)) {
            OkGo.<String>get(url)//
                    .tag(context) //
                    .params(params)
                    .headers(headers)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String data = "";
                            if (response.body() != null) {
                                data = response.body();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // The same envelope rules apply to GET replies: only ErrorCode 0
                                // together with a Data field reaches onSuccess.
                                int errorCode = jsonObject.getInt("ErrorCode");
                                if (errorCode == 0) {
                                    if (jsonObject.has("Data")) {
                                        String object1 = jsonObject.getString("Data");
                                        if (isData) {
                                            BaseBean retData = JSON.parseObject(object1, type);
                                            httpCallBack.onSuccess(jsonObject.getString("Data"), retData);
                                        } else {
                                            List<BaseBean> retData = JSON.parseObject(object1, type);
                                            httpCallBack.onSuccess(jsonObject.getString("Data"), retData);
                                        }
                                    }
                                } else {
                                    if (errorCode == 401) {
                                        getLogin(context);
                                    }
                                    String errorMsg = jsonObject.getString("Msg");
                                    if (!TextUtils.isEmpty(errorMsg)) {
                                        ToastUtil.TextNewToast(context, errorMsg);
                                    }
                                    httpCallBack.onErrorCode(errorCode, errorMsg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            httpCallBack.onFinished();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            String data = "";
                            if (response.body() != null) {
                                data = response.body();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                int errorCode = jsonObject.getInt("ErrorCode");
                                httpCallBack.onErrorCode(errorCode, "数据获取失败");
                                httpCallBack.onFailure();
                            } catch (Exception e) {
                                httpCallBack.onFailure();
                            }
                        }
                    });
        } else {
            httpCallBack.onFinished();
            httpCallBack.onNetWorkError();
            ToastUtil.TextToast(context, "请检查网络连接");
        }
    }

    /**
     * 退出登录
     *
     */
    private static void getLogin(Context context) {
        // Posts an empty string under the tag UserLoginOut on the default EventBus. Only
        // subscribers registered for that tag receive it, and the payload carries nothing.
        EventBus.getDefault().post("", "UserLoginOut");

        // Deletes the LOGIN_USER_DATA entry from this context's FileCache. This happens before the
        // login screen is started.
        FileCache.get(context).remove("LOGIN_USER_DATA");

        Intent intent = new Intent(context, LoginActivity.class);
        // SINGLE_TOP reuses LoginActivity when it is already on top. REORDER_TO_FRONT brings an
        // existing instance in the task to the front instead of stacking a new one. Together they
        // keep repeated 401 replies from piling up login screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }
}
