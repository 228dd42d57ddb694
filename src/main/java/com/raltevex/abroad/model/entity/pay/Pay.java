package com.raltevex.abroad.model.entity.pay;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Alipay's app pay response.
 */
public class Pay extends BaseBean {

}
