/*
 * Wraps a single suggested keyword text with a getter and setter.
 */
package com.raltevex.abroad.model.entity;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Keyword suggestion (/issue/keyword/).
 */
public class KywordInfo extends BaseBean {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
