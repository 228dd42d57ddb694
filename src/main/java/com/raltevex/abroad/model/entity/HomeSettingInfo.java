/*
 * Holds the fields of two different responses in one class, so for any one response the fields of
 * the other stay at their defaults. The getters and setters pass values through unchanged.
 */
package com.raltevex.abroad.model.entity;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * App version check (/app/common/version) and config snippet (/app/common/GetConfig).
 */
public class HomeSettingInfo extends BaseBean {

    /**
     * update is a String while constraint is a primitive boolean, which defaults to false when the
     * response leaves it out.
     */
    private String update;
    private String new_version;
    /**
     * apk_file_url is stored as given; nothing here checks it.
     */
    private String apk_file_url;
    private String update_log;
    private boolean constraint;
    /**
     * Content starts with a capital letter, unlike the other fields, and is filled by the config
     * response rather than the version check.
     */
    private String Content;

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public String getApk_file_url() {
        return apk_file_url;
    }

    public void setApk_file_url(String apk_file_url) {
        this.apk_file_url = apk_file_url;
    }

    public String getUpdate_log() {
        return update_log;
    }

    public void setUpdate_log(String update_log) {
        this.update_log = update_log;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
