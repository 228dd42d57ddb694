/*
 * Carries one solving step of an issue: a text description, its creation time, and an optional
 * media reference with media_type naming that media's kind. All four values stay plain strings,
 * exactly as set.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Solving step of an issue (/issue/{id}/solve_step/).
 */
public class SolveInfo extends BaseBean {

    private String desc;
    /**
     * The time stays text; nothing here parses it into a date or checks its format.
     */
    private String created_at;
    private String media;
    private String media_type;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }
}
