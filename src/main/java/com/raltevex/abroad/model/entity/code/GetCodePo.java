/*
 * Wraps a single int Code. The field is package-private, so classes in this package can read it
 * directly.
 */
package com.raltevex.abroad.model.entity.code;

import com.raltevex.abroad.views.base.BaseBean;

import java.io.Serializable;

public class GetCodePo extends BaseBean implements Serializable {

    int Code;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }
}
