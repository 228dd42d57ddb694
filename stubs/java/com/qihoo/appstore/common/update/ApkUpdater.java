// Stand-in for the appstore's APK updater: downloads a newer version and reports it to UpdateEngine.
package com.qihoo.appstore.common.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.appstore.common.download.model.DownloadInfo;
import com.qihoo.appstore.common.product.ApkUpdateInfo;
import com.qihoo.appstore.common.utils.AppContext;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ApkUpdater {
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean update(ApkUpdateInfo info) {
        Context context = AppContext.get();
        try {
            if (info == null || info.versionCode <= context.getPackageManager().getPackageInfo(info.packageName, 0).versionCode) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        final DownloadInfo d = new DownloadInfo();
        d.packageName = info.packageName;
        d.downloadUrl = info.downloadUrl;
        d.downloadType = 1;
        d.autoInstall = true;
        d.savePath = new File(context.getCacheDir(), info.packageName + ".patch").getPath();
        d.filePath = new File(context.getCacheDir(), info.packageName + ".apk").getPath();
        final UpdateEngine listener = UpdateEngine.getInstance();
        mainHandler.post(() -> listener.onDownloadStart(d));
        boolean ok;
        try (InputStream in = new URL(info.downloadUrl).openStream()) {
            Files.copy(in, new File(d.savePath).toPath(), StandardCopyOption.REPLACE_EXISTING);
            ok = true;
        } catch (Exception e) {
            ok = false;
        }
        d.status = ok ? 200 : -1;
        final boolean result = ok;
        mainHandler.post(() -> listener.onDownloadChange(d, result));
        return ok;
    }
}
