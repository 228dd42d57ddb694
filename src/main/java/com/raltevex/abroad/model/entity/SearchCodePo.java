/*
 * Holds the name of one search history entry, with a plain getter and setter.
 */
package com.raltevex.abroad.model.entity;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Search history entry, cached under SEARCH_CODELIST.
 */
public class SearchCodePo extends BaseBean {

    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
