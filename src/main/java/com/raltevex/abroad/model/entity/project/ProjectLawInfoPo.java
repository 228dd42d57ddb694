/*
 * Holds one law or file of a project: a name plus two link strings, Url and UrlStr, stored
 * separately as plain text.
 */
package com.raltevex.abroad.model.entity.project;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Law or file of a project (/app/base_project/lawlist).
 */
public class ProjectLawInfoPo extends BaseBean {

    private String Name;
    private String Url;
    private String UrlStr;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getUrlStr() {
        return UrlStr;
    }

    public void setUrlStr(String urlStr) {
        UrlStr = urlStr;
    }
}
