/*
 * Serializable holder for one Pay value, stored and returned as is; Java serialization of a filled
 * holder needs Pay to be serializable too.
 */
package com.raltevex.abroad.model.entity.pay;

import java.io.Serializable;

/**
 * Desc: 支付信息
 */
public class PayInfo implements Serializable {

    private Pay alipay_trade_app_pay_response;

    public Pay getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(Pay alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }
}
