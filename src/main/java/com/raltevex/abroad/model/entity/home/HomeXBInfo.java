/*
 * Pairs a full HomeInfo issue with a status and update time of its own.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.model.entity.HomeInfo;
import com.raltevex.abroad.views.base.BaseBean;

/**
 * Cooperation entry of an issue (/issue/cooperator_issue/).
 */
public class HomeXBInfo extends BaseBean {

    /**
     * issue can be null if the response leaves it out, so it should be checked before it is read.
     */
    private HomeInfo issue;
    /**
     * status and updated_at belong to this entry and are separate from the fields of the same name
     * inside issue.
     */
    private String status;
    private String updated_at;

    public HomeInfo getIssue() {
        return issue;
    }

    public void setIssue(HomeInfo issue) {
        this.issue = issue;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
