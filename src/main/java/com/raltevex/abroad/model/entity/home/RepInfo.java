/*
 * Holds one comment: commenter, content and creation time, all Strings passed through unchanged.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Comment on an issue (/issue/{id}/comment/).
 */
public class RepInfo extends BaseBean {

    private String commenter;
    private String content;
    /**
     * created_at is kept as a String and never parsed, so sorting by time requires the caller to
     * parse it first.
     */
    private String created_at;

    public String getCommenter() {
        return commenter;
    }

    public void setCommenter(String commenter) {
        this.commenter = commenter;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
