// Stand-in for the appstore's download listener.
package com.qihoo.appstore.common.download;

import com.qihoo.appstore.common.download.model.DownloadInfo;

public interface DownloadListener {
    void onDownloadChange(DownloadInfo downloadInfo, boolean result);

    void onDownloadStart(DownloadInfo downloadInfo);
}
