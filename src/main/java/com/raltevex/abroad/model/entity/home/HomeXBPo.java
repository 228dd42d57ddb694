/*
 * Wraps one page of cooperation entries: the results and whether a further page exists.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

import java.util.List;

/**
 * One page of cooperation entries (/issue/cooperator_issue/).
 */
public class HomeXBPo extends BaseBean {

    private List<HomeXBInfo> results;
    /**
     * has_next defaults to false, so a response that leaves it out ends paging.
     */
    private boolean has_next;

    public List<HomeXBInfo> getResults() {
        return results;
    }

    public void setResults(List<HomeXBInfo> results) {
        this.results = results;
    }

    public boolean isHas_next() {
        return has_next;
    }

    public void setHas_next(boolean has_next) {
        this.has_next = has_next;
    }
}
