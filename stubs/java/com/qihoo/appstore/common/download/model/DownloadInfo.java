// Stand-in for the appstore's download info (status 200 = finished).
package com.qihoo.appstore.common.download.model;

public class DownloadInfo {
    public int status;
    public int downloadType;
    public boolean autoInstall;
    public String downloadUrl;
    public String savePath;
    public String filePath;
    public String packageName;
}
