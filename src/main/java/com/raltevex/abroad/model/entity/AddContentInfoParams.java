/*
 * Carries the fields a client fills in before it sends an issue. Each field has a plain getter and
 * setter with no checks, so the caller decides which fields are set and which stay null.
 */
package com.raltevex.abroad.model.entity;

import com.raltevex.abroad.views.base.BaseRequestBean;

import java.util.List;

/**
 * Request body that creates or updates an issue (/issue/).
 */
public class AddContentInfoParams extends BaseRequestBean {

    /**
     * Attachments go out as a list of integers, while HomeInfo reads them back as PhotoSendPo
     * objects; the two lists are not the same type.
     */
    private List<Integer> attachments;
    private String content;
    private List<String> keywords;
    private String location;
    /**
     * Latitude and longitude are boxed Doubles, so an unset position stays null instead of 0.0;
     * HomeInfo holds the same values as Strings.
     */
    private Double location_latitude;
    private Double location_longitude;
    /**
     * Status is a free String here and is not checked against any fixed set of values.
     */
    private String status;

    public List<Integer> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Integer> attachments) {
        this.attachments = attachments;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Double getLocation_latitude() {
        return location_latitude;
    }

    public void setLocation_latitude(Double location_latitude) {
        this.location_latitude = location_latitude;
    }

    public Double getLocation_longitude() {
        return location_longitude;
    }

    public void setLocation_longitude(Double location_longitude) {
        this.location_longitude = location_longitude;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
