// Stand-in for the appstore's update info of one package.
package com.qihoo.appstore.common.product;

public class ApkUpdateInfo {
    public String packageName;
    public int versionCode;
    public String downloadUrl;
}
