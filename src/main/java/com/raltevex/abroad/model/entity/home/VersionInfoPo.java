/*
 * Holds the latest app version and the url it is fetched from. The version stays a string, so
 * callers must do any comparison with the installed version.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Latest app version (/setting/get-version).
 */
public class VersionInfoPo extends BaseBean {

    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
