package com.raltevex.abroad.utils;

import com.raltevex.abroad.views.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the List<BaseBean> of a list reply into a list of the concrete bean type.
 */
public class ObjectToInfoUtil<T> {

    @SuppressWarnings("unchecked")
    public List<T> getList(List<BaseBean> list) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (BaseBean bean : list) {
                result.add((T) bean);
            }
        }
        return result;
    }
}
