/*
 * Holds one record with an id, serial text, a category hierarchy, title and content, coordinates,
 * display flags and counts, all as plain mutable fields with direct getters and setters. It
 * implements Serializable itself instead of extending BaseBean like the neighbouring classes. Two
 * coordinate pairs, Lat/Lng and Longitude/Latitude, are stored side by side and no method copies
 * one into the other.
 */
package com.raltevex.abroad.model.entity.home;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field changes it and makes instances serialized earlier fail to deserialize.
 */
public class MeterPo implements Serializable{

    private int id;
    private String sn;
    /**
     * location is typed Object, so callers must cast it to the concrete type that was stored, and
     * casting to the wrong type throws ClassCastException.
     */
    private Object location;
    private boolean normal;
    private String category;
    /**
     * second_category_id and third_category_id are Strings while user_id is an int; third_category
     * holds text apart from its id, and setting one does not fill the other.
     */
    private String second_category_id;
    private int user_id;
    private String third_category_id;
    private String detail;
    private String third_category;
    /**
     * created_time is an int, unlike the String timestamps in the other classes, so it reads as 0
     * when unset and cannot exceed Integer.MAX_VALUE.
     */
    private int created_time;
    private String deal_order_id;
    private String title;
    private String content;
    private String number;
    /**
     * Lat and Lng form a separate pair from Longitude and Latitude below; setLat does not change
     * getLatitude, so a reader must use the same pair the writer filled, or it gets 0.0.
     */
    private double Lat;
    private double Lng;
    private String Name;
    /**
     * bmIsShow and nameIsShow default to false, so both flags are off until set to true.
     */
    private boolean bmIsShow;
    private boolean nameIsShow;
    private double Longitude;//经度

    private double Latitude;//纬度
    /**
     * meterState is an unchecked int code that reads as 0 until set.
     */
    private int meterState;


    public int getMeterState() {
        return meterState;
    }

    public void setMeterState(int meterState) {
        this.meterState = meterState;
    }

    /**
     * meterNumber is declared between the methods and is separate from the sn and number fields;
     * each of the three is set on its own.
     */
    private String meterNumber;

    public String getMeterNumber() {
        return meterNumber;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public double getLongitude() {
        return Longitude;
    }

    /**
     * The parameter name differs from the field only in case, and Java names are case-sensitive,
     * so this assignment writes the Longitude field without needing this.
     */
    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }


    public boolean isBmIsShow() {
        return bmIsShow;
    }

    public void setBmIsShow(boolean bmIsShow) {
        this.bmIsShow = bmIsShow;
    }

    public boolean isNameIsShow() {
        return nameIsShow;
    }

    public void setNameIsShow(boolean nameIsShow) {
        this.nameIsShow = nameIsShow;
    }

    /**
     * These counts read as 0 until set; nothing here checks that they are non-negative.
     */
    private int ProjectNum;
    private int CompanyNum;
    private int IntermediaryNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public Object getLocation() {
        return location;
    }

    public void setLocation(Object location) {
        this.location = location;
    }

    public boolean isNormal() {
        return normal;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSecond_category_id() {
        return second_category_id;
    }

    public void setSecond_category_id(String second_category_id) {
        this.second_category_id = second_category_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getThird_category_id() {
        return third_category_id;
    }

    public void setThird_category_id(String third_category_id) {
        this.third_category_id = third_category_id;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getThird_category() {
        return third_category;
    }

    public void setThird_category(String third_category) {
        this.third_category = third_category;
    }

    public int getCreated_time() {
        return created_time;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public String getDeal_order_id() {
        return deal_order_id;
    }

    public void setDeal_order_id(String deal_order_id) {
        this.deal_order_id = deal_order_id;
    }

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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double Lat) {
        this.Lat = Lat;
    }

    public double getLng() {
        return Lng;
    }

    public void setLng(double Lng) {
        this.Lng = Lng;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getProjectNum() {
        return ProjectNum;
    }

    public void setProjectNum(int ProjectNum) {
        this.ProjectNum = ProjectNum;
    }

    public int getCompanyNum() {
        return CompanyNum;
    }

    public void setCompanyNum(int CompanyNum) {
        this.CompanyNum = CompanyNum;
    }

    public int getIntermediaryNum() {
        return IntermediaryNum;
    }

    public void setIntermediaryNum(int IntermediaryNum) {
        this.IntermediaryNum = IntermediaryNum;
    }
}
