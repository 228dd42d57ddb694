/*
 * Holds two independent lists of KeFuInfo entries, wx and qq, each passed through its getter and
 * setter as the same reference; either list is null until set.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

import java.util.List;

public class KeFuInfoPo extends BaseBean {

    private List<KeFuInfo> wx;
    private List<KeFuInfo> qq;

    public List<KeFuInfo> getWx() {
        return wx;
    }

    public void setWx(List<KeFuInfo> wx) {
        this.wx = wx;
    }

    public List<KeFuInfo> getQq() {
        return qq;
    }

    public void setQq(List<KeFuInfo> qq) {
        this.qq = qq;
    }
}
