/*
 * Holds one page of comments from the reply: the entries in results, and has_next, which says
 * whether another page exists. Both fields are set only through the setters.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

import java.util.List;

/**
 * One page of comments (/issue/{id}/comment/).
 */
public class RepInfoPo extends BaseBean {

    private List<RepInfo> results;
    private boolean has_next;

    public List<RepInfo> getResults() {
        return results;
    }

    public void setResults(List<RepInfo> results) {
        this.results = results;
    }

    public boolean isHas_next() {
        return has_next;
    }

    public void setHas_next(boolean has_next) {
        this.has_next = has_next;
    }
}
