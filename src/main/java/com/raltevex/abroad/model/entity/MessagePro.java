/*
 * Wraps one page of notifications: the items and whether a further page exists.
 */
package com.raltevex.abroad.model.entity;

import com.raltevex.abroad.model.entity.home.MessageInfo;
import com.raltevex.abroad.views.base.BaseBean;

import java.util.List;

/**
 * One page of notifications (/notification/).
 */
public class MessagePro extends BaseBean {

    private List<MessageInfo> results;
    /**
     * has_next is a primitive boolean, so a response that leaves it out reads as the last page.
     */
    private boolean has_next;

    public List<MessageInfo> getResults() {
        return results;
    }

    public void setResults(List<MessageInfo> results) {
        this.results = results;
    }

    public boolean isHas_next() {
        return has_next;
    }

    public void setHas_next(boolean has_next) {
        this.has_next = has_next;
    }
}
