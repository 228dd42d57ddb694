/*
 * Carries an order to pay: OrderId, an Alipay string, and two nested blocks for WechatPay and
 * PayPal. The nested blocks are PayData again, so one class serves both as the outer order and as
 * each channel's parameter block. Fields that a given block does not use stay null.
 */
package com.raltevex.abroad.model.entity.pay;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Order to pay (/app/center/buyproject, recharge, vote/reward); WechatPay and PayPal carry their parameters.
 */
public class PayData extends BaseBean {

    private String OrderId;
    private String Alipay;
    /**
     * Recursive field: a caller reads a channel's value through the nested object, for example
     * getWechatPay().getAppId(). The nested object is null when that channel was not filled.
     */
    private PayData WechatPay;
    private PayData PayPal;
    /**
     * AppId through Sign are signing parameters kept as strings; TimeStamp in particular is text,
     * not a number.
     */
    private String AppId;
    private String PartnerId;
    private String PrepayId;
    private String NonceStr;
    private String TimeStamp;
    private String Sign;
    private String Sku;
    /**
     * Price is text, so a value such as "9.90" keeps its written form; convert it before any
     * arithmetic.
     */
    private String Price;
    private String Currency;
    private String Name;
    private String Custom;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getAlipay() {
        return Alipay;
    }

    public void setAlipay(String alipay) {
        Alipay = alipay;
    }

    public PayData getWechatPay() {
        return WechatPay;
    }

    public void setWechatPay(PayData wechatPay) {
        WechatPay = wechatPay;
    }

    public PayData getPayPal() {
        return PayPal;
    }

    public void setPayPal(PayData payPal) {
        PayPal = payPal;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getPartnerId() {
        return PartnerId;
    }

    public void setPartnerId(String partnerId) {
        PartnerId = partnerId;
    }

    public String getPrepayId() {
        return PrepayId;
    }

    public void setPrepayId(String prepayId) {
        PrepayId = prepayId;
    }

    public String getNonceStr() {
        return NonceStr;
    }

    public void setNonceStr(String nonceStr) {
        NonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public String getSku() {
        return Sku;
    }

    public void setSku(String sku) {
        Sku = sku;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCustom() {
        return Custom;
    }

    public void setCustom(String custom) {
        Custom = custom;
    }
}
