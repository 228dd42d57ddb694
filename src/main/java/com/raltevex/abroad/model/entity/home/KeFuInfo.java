package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Customer service contact.
 */
public class KeFuInfo extends BaseBean {

}
