/*
 * Runs the X5 web engine setup through QbSdk when the service is created. It applies loader
 * settings, starts environment setup with a callback that only logs, then calls preInit only when
 * isTbsCoreInited reports false. onBind returns null, so the service is used only through
 * startService.
 */
package com.raltevex.abroad.utils.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class PreLoadX5Service extends Service {

    QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean arg0) {
            // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败
            Log.e("demoapp"," onViewInitFinished is " + arg0);
        }

        @Override
        public void onCoreInitFinished() {
            Log.e("demoapp","预加载中...onCoreInitFinished");
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        //WebView预初始化，此过程并不是自动的
        HashMap<String, Object> map = new HashMap<>();

        //开启使用speedyClassLoader优化
        map.put("use_speedy_classloader", true);

        //开启使用dexloader服务优化
        map.put("use_dexloader_service", true);

        // The settings are applied before initX5Environment and preInit run, in that order.
        QbSdk.initTbsSettings(map);

        initX5();

        preinitX5WebCore();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means no client can bind; the work happens only in onCreate.
        return null;
    }

    private void initX5(){
        //允许在非Wifi环境下下载X5内核
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(getApplicationContext(),  cb);

        Log.e("demoapp","预加载中...");

    }
    /*调用预加载功能，此过程并不是自动的*/
    private void preinitX5WebCore() {

        if (!QbSdk.isTbsCoreInited()) {
            // 内核尚未初始化时才进行预初始化
            Log.e("demoapp","预加载中...preinitX5WebCore");
            QbSdk.preInit(getApplicationContext(), null);
        }
    }
}
