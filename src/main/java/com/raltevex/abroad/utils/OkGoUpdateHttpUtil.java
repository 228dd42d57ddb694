/*
 * Adapts the update library's HttpManager to OkGo. Each GET or POST copies the parameter map into
 * HttpParams and turns OkGo's string callback back into the library's Callback: on success it
 * passes the body, on error a text with the status code and the body. The class also reads the
 * app's own version code and name, giving 0 and an empty string when the package info cannot be
 * found.
 */
package com.raltevex.abroad.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vector.update_app.HttpManager;

import java.util.Map;

/**
 * The update library's network access, done with OkGo.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        OkGo.<String>get(url).params(toHttpParams(params)).execute(toStringCallback(callBack));
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        OkGo.<String>post(url).params(toHttpParams(params)).execute(toStringCallback(callBack));
    }

    private static HttpParams toHttpParams(Map<String, String> params) {
        HttpParams httpParams = new HttpParams();
        // A null map sends the request with no parameters.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                httpParams.put(entry.getKey(), entry.getValue());
            }
        }
        return httpParams;
    }

    private static StringCallback toStringCallback(final Callback callBack) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // For example, a 404 with body "not found" reaches the library as "code 404: not
                // found".
                callBack.onError("code " + response.code() + ": " + response.body());
            }
        };
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for no extra sections; only the basic version fields are read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
