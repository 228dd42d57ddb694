/*
 * Holds a company's name and logo URL as plain fields with getters and setters.
 */
package com.raltevex.abroad.model.entity.exhibition;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Company taking part in a meeting (/app/base_show/companys).
 */
public class CompanyPro extends BaseBean {

    private String Name;
    private String LogoUrl;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }
}
