package com.raltevex.abroad.model.entity.pay;

import com.raltevex.abroad.views.base.BaseBean;

import java.util.Map;

/**
 * Result map of an Alipay payment: resultStatus ("9000" is paid) and result.
 */
public class PayResult extends BaseBean {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
