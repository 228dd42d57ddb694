/*
 * Carries an address with its latitude and longitude as picked for an issue.
 */
package com.raltevex.abroad.model.entity;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Address and position picked for an issue.
 */
public class LocationData extends BaseBean {

    private String address;
    /**
     * The coordinates are boxed Doubles, so null stands for no position and is different from 0.0.
     */
    private Double latitude;
    private Double longitude;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
