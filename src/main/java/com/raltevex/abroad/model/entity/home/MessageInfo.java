/*
 * Carries a title, content and updated_at text together with a linked HomeInfo issue, all stored
 * and returned unchanged by plain accessors.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.model.entity.HomeInfo;
import com.raltevex.abroad.views.base.BaseBean;

/**
 * Notification about an issue (/notification/).
 */
public class MessageInfo extends BaseBean {

    private String title;
    private String content;
    private String updated_at;
    /**
     * issue stays null until setIssue is called, so code reading fields of the issue must check
     * for null first; the getter returns the stored object itself, not a copy.
     */
    private HomeInfo issue;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public HomeInfo getIssue() {
        return issue;
    }

    public void setIssue(HomeInfo issue) {
        this.issue = issue;
    }
}
