/*
 * Data holder for a VIP offer with paired accessors and no logic: Vip and OriginalPrice are ints,
 * while Price, VipInfo and Notice are strings.
 */
package com.raltevex.abroad.model.entity.user;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Desc: 开通VIP
 */
public class VipInfoPro extends BaseBean {

    /**
     * "OriginalPrice": 原价,
     * "Price": "更新费用",
     * "VipInfo": "权益",
     * "Notice": "通知"
     */
    private int Vip;
    /**
     * OriginalPrice is an int but Price is a String, so comparing them means parsing Price and
     * handling null.
     */
    private int OriginalPrice;
    private String Price;
    private String VipInfo;
    private String Notice;

    public int getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(int OriginalPrice) {
        this.OriginalPrice = OriginalPrice;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getVipInfo() {
        return VipInfo;
    }

    public void setVipInfo(String VipInfo) {
        this.VipInfo = VipInfo;
    }

    public String getNotice() {
        return Notice;
    }

    public void setNotice(String Notice) {
        this.Notice = Notice;
    }

    /**
     * Returns 0 when Vip was never set, the same as an explicit 0.
     */
    public int getVip() {
        return Vip;
    }

    public void setVip(int Vip) {
        this.Vip = Vip;
    }
}
