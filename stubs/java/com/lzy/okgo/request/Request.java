// Stand-in for OkGo 3.x (Request) in this project: builds the OkHttp request and reports on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {
    private final String url;
    protected final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();

    protected Request(String url) {
        this.url = url;
    }

    // Nothing cancels requests by tag here.
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.headersMap.putAll(headers.headersMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) this.params.put(e.getKey(), value, false);
        }
        this.params.fileParamsMap.putAll(params.fileParamsMap);
        return (R) this;
    }

    protected HttpUrl targetUrl() {
        HttpUrl written = HttpUrl.get(url);
        // Unlike OkGo, which sends each request to the URL it was given, this stub replaces the
        // scheme, host and port with those of a non-empty abroad.server system property and keeps
        // the path and query.
        String server = System.getProperty("abroad.server");
        if (server == null || server.isEmpty()) return written;
        HttpUrl to = HttpUrl.get(server);
        return written.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }

    protected abstract okhttp3.Request.Builder build();

    /**
     * OkGo calls the callback's onStart before sending, but this stub never does; it calls only
     * onSuccess or onError, then onFinish.
     */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        okhttp3.Request.Builder builder;
        try {
            builder = build();
        } catch (IllegalArgumentException e) {
            main.post(() -> finish(callback, false, new Response<T>(null, -1)));
            return;
        }
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) builder.header(e.getKey(), e.getValue());
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) main.post(() -> finish(callback, false, new Response<T>(null, -1)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body = null;
                boolean converted = true;
                try {
                    body = callback.convertResponse(response);
                } catch (Exception e) {
                    converted = false;
                } finally {
                    response.close();
                }
                final boolean ok = converted && response.isSuccessful();
                final Response<T> result = new Response<>(body, response.code());
                if (!call.isCanceled()) main.post(() -> finish(callback, ok, result));
            }
        });
    }

    private void finish(Callback<T> callback, boolean ok, Response<T> response) {
        if (ok) callback.onSuccess(response);
        else callback.onError(response);
        callback.onFinish();
    }
}
