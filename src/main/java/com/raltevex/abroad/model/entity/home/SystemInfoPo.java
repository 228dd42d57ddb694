/*
 * Holds one setting entry as a key and its value. Both are plain strings, with no conversion.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Setting entry (/setting/get-settings).
 */
public class SystemInfoPo extends BaseBean {

    private String key;
    private String val;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
