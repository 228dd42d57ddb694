// Stand-in for the appstore's ApkChecker: a merged APK passes when its file is a zip archive.
package com.qihoo.appstore.common.download;

import com.qihoo.appstore.common.download.model.DownloadInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ApkChecker {
    private static ApkChecker instance = new ApkChecker();

    public static ApkChecker getInstance() {
        return instance;
    }

    public boolean check(DownloadInfo downloadInfo) {
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(downloadInfo.filePath)) {
            return in.read(head) == 4 && head[0] == 'P' && head[1] == 'K' && head[2] == 3 && head[3] == 4;
        } catch (IOException e) {
            return false;
        }
    }
}
