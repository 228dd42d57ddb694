/*
 * Holds two unrelated sets of String fields, weather values and ticket values, in one class. For
 * any one use only some fields are filled and the rest stay null.
 */
package com.raltevex.abroad.model.entity;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Weather at the GPS position (/app/common/weather); also the ticket state of a QR check.
 */
public class WeatherInfo extends BaseBean {

    private String City;
    /**
     * Temperature is a String, so this class applies no unit or number check.
     */
    private String Temperature;
    private String Condition;
    private String Title;
    /**
     * StatusName, StartTime and EndTime are Strings and are never parsed here; comparing the times
     * is up to the caller.
     */
    private String StatusName;
    private String StartTime;
    private String EndTime;

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getTemperature() {
        return Temperature;
    }

    public void setTemperature(String temperature) {
        Temperature = temperature;
    }

    public String getCondition() {
        return Condition;
    }

    public void setCondition(String condition) {
        Condition = condition;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }
}
