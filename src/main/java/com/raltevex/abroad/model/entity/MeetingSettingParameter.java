/*
 * Carries one set of chosen meeting options as a Serializable value: role, counter and room ids, a
 * day count, a person count, prices, display lines and remarks. The id strings, RoomDayCount and
 * remarks start as empty strings, and PersonCount starts at 1. Those fields therefore read
 * non-null until a caller sets null. AllPrice, UsAllPrice and ShowLines start as null.
 */
package com.raltevex.abroad.model.entity;

import java.io.Serializable;
import java.util.List;

public class MeetingSettingParameter implements Serializable {
    private String RoleId ="";
    private String CounterId = "";
    private String RoomId = "";
    /**
     * RoomDayCount is a String here but an int in MeetingSettingPo, so copying between the two
     * needs a conversion, for example 3 to "3".
     */
    private String RoomDayCount= "";
    private int PersonCount = 1;
    private String AllPrice;
    /**
     * PayPrice is a double, while AllPrice and UsAllPrice are Strings. None of them is computed
     * from another in this class.
     */
    private double PayPrice;
    private List<String> ShowLines;
    private String UsAllPrice;
    private String remarks="";

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getPersonCount() {
        return PersonCount;
    }

    public void setPersonCount(int personCount) {
        PersonCount = personCount;
    }

    public double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(double payPrice) {
        PayPrice = payPrice;
    }

    public String getUsAllPrice() {
        return UsAllPrice;
    }

    public void setUsAllPrice(String usAllPrice) {
        UsAllPrice = usAllPrice;
    }

    public List<String> getShowLines() {
        return ShowLines;
    }

    /**
     * Stores the list reference given, without copying it.
     */
    public void setShowLines(List<String> showLines) {
        ShowLines = showLines;
    }

    public String getAllPrice() {
        return  AllPrice;
    }

    public void setAllPrice(String allPrice) {
        this.AllPrice= allPrice;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }

    public String getCounterId() {
        return CounterId;
    }

    public void setCounterId(String counterId) {
        CounterId = counterId;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public String getRoomDayCount() {
        return RoomDayCount;
    }

    public void setRoomDayCount(String roomDayCount) {
        RoomDayCount = roomDayCount;
    }
}
