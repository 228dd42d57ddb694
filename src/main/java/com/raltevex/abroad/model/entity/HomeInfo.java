/*
 * Holds one issue as read back from the server: its text, keywords, attachments, location, mark
 * and counters. Every member is a plain getter or setter, so the object only carries the values it
 * is given. The list getters return the list the object holds, not a copy, so a caller that
 * changes a returned list also changes this object.
 */
package com.raltevex.abroad.model.entity;

import com.raltevex.abroad.model.entity.images.PhotoSendPo;
import com.raltevex.abroad.views.base.BaseBean;

import java.util.List;

/**
 * Issue detail (/issue/{id}/).
 */
public class HomeInfo extends BaseBean {

    /**
     * uid, comments_count and priority are primitive ints and read 0 when absent, so 0 can't be
     * told apart from a missing value.
     */
    private int uid;
    private String content;
    private String status;
    private String updated_at;
    private String owner;
    /**
     * liked is a primitive boolean and defaults to false when never set.
     */
    private boolean liked;
    private List<String> keywords;
    private int comments_count;
    /**
     * Attachments are PhotoSendPo objects here, unlike the Integer list sent in
     * AddContentInfoParams.
     */
    private List<PhotoSendPo> attachments;
    private String location;
    /**
     * Latitude and longitude are Strings here, not the Doubles of AddContentInfoParams and
     * LocationData, so a caller must parse them before doing any arithmetic.
     */
    private String location_latitude;
    private String location_longitude;
    /**
     * mark_text and mark_color are separate Strings; this class doesn't check that mark_color is a
     * valid colour or that both are set together.
     */
    private String mark_text;
    private String mark_color;
    private int priority;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public int getComments_count() {
        return comments_count;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public List<PhotoSendPo> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<PhotoSendPo> attachments) {
        this.attachments = attachments;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation_latitude() {
        return location_latitude;
    }

    public void setLocation_latitude(String location_latitude) {
        this.location_latitude = location_latitude;
    }

    public String getLocation_longitude() {
        return location_longitude;
    }

    public void setLocation_longitude(String location_longitude) {
        this.location_longitude = location_longitude;
    }

    public String getMark_text() {
        return mark_text;
    }

    public void setMark_text(String mark_text) {
        this.mark_text = mark_text;
    }

    public String getMark_color() {
        return mark_color;
    }

    public void setMark_color(String mark_color) {
        this.mark_color = mark_color;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
