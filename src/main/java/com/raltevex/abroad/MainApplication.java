package com.raltevex.abroad;

import android.app.Application;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.raltevex.abroad.utils.FileCache;
import com.raltevex.abroad.utils.FileNameCache;

/**
 * Application class. The SDKs start only once the agreements are accepted: at that moment from
 * SplashActivity, on later starts from here.
 */
public class MainApplication extends Application {

    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (!TextUtils.isEmpty(FileCache.get(this).getAsString(FileNameCache.SHOW_MESSAGE))) {
            inItSdk();
        }
    }

    public void inItSdk() {
        OkGo.getInstance().init(this);
    }
}
