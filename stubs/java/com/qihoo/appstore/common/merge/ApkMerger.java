// Stand-in for the appstore's diff merger: no patch format is known here, so the download is copied to the APK path.
package com.qihoo.appstore.common.merge;

import com.qihoo.appstore.common.download.model.DownloadInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ApkMerger {
    private static ApkMerger instance = new ApkMerger();

    public static ApkMerger getInstance() {
        return instance;
    }

    // No native patch library here: its URLs are not needed.
    public void setSoUrls(String soUrl, String so1Url) {
    }

    public boolean merge(DownloadInfo downloadInfo) {
        File src = new File(downloadInfo.savePath);
        if (!src.isFile() || downloadInfo.filePath == null) {
            return false;
        }
        try {
            Files.copy(src.toPath(), new File(downloadInfo.filePath).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
