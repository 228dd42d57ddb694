/*
 * Models a meeting-settings entry that can also act as a container. Its Role, Counter and Room
 * fields are lists of this same type, so a consumer reads those lists from one object and then
 * reads per-entry fields such as Name, Price, Checked, LimitCount and MaxCount. Other fields sit
 * alongside these: RoleName, CounterName, RoomName, AllPrice, UsAllPrice, PayPrice, ShowLines,
 * CanPay, PersonCount and RoomAllowPersonCount. Field declarations are scattered between the
 * accessors, which has no effect on behaviour. Every accessor stores or returns its value
 * unchanged.
 */
package com.raltevex.abroad.model.entity;

import com.raltevex.abroad.views.base.BaseBean;

import java.util.List;

public class MeetingSettingPo extends BaseBean {

    private String Id;
    /**
     * RoomDayCount is an int here, while MeetingSettingParameter holds it as a String.
     */
    private int RoomDayCount;
    /**
     * Because these lists hold MeetingSettingPo, each entry also has its own Role, Counter and
     * Room lists, which are null unless set.
     */
    private List<MeetingSettingPo> Role;
    private List<MeetingSettingPo> Counter;
    private List<MeetingSettingPo> Room;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Checked and AllowChecked are plain ints with no range enforced here. Any value stored is
     * returned unchanged.
     */
    public int getChecked() {
        return Checked;
    }

    public void setChecked(int checked) {
        Checked = checked;
    }

    public int getAllowChecked() {
        return AllowChecked;
    }

    public void setAllowChecked(int allowChecked) {
        AllowChecked = allowChecked;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    /**
     * Price is a String, unlike the double PayPrice, so arithmetic on it needs parsing first, for
     * example "12.50" to 12.5.
     */
    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public int getLimitCount() {
        return LimitCount;
    }

    /**
     * No code here ties Count to LimitCount or MaxCount, so setCount accepts a value above
     * MaxCount.
     */
    public void setLimitCount(int limitCount) {
        LimitCount = limitCount;
    }

    public int getMaxCount() {
        return MaxCount;
    }

    public void setMaxCount(int maxCount) {
        MaxCount = maxCount;
    }

    /**
     * Unset ints read as 0, and unset Strings and lists read as null.
     */
    private int Checked;
    private int AllowChecked;
    private String Name;
    private int Count;
    private String Price;
    private int LimitCount;
    private int MaxCount;
    private String AllPrice;
    private List<String> ShowLines;
    /**
     * CanPay is an int like Checked, with no range enforced here.
     */
    private int CanPay;

    public int getCanPay() {
        return CanPay;
    }

    public void setCanPay(int canPay) {
        CanPay = canPay;
    }

    /**
     * PayPrice is a double, so it has the usual floating-point rounding, for example 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double PayPrice;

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
    /**
     * RoomAllowPersonCount is never compared with PersonCount in this class.
     */
    private int RoomAllowPersonCount;

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public String getCounterName() {
        return CounterName;
    }

    public void setCounterName(String counterName) {
        CounterName = counterName;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    private String RoleName;
    private String CounterName;
    private String RoomName;
    /**
     * PersonCount starts at 1, the same as MeetingSettingParameter's default, while every other
     * int field here starts at 0.
     */
    private int PersonCount =1;

    public int getRoomAllowPersonCount() {
        return RoomAllowPersonCount;
    }

    public void setRoomAllowPersonCount(int roomAllowPersonCount) {
        RoomAllowPersonCount = roomAllowPersonCount;
    }

    public int getPersonCount() {
        return PersonCount;
    }

    public void setPersonCount(int personCount) {
        PersonCount = personCount;
    }

    /**
     * image is the only field named in lowercase. Its accessors still follow the getImage and
     * setImage pattern.
     */
    private String image;

    public String getAllPrice() {
        return AllPrice;
    }

    public void setAllPrice(String allPrice) {
        AllPrice = allPrice;
    }

    /**
     * UsAllPrice and AllPrice are separate Strings. Setting one does not update the other.
     */
    private String UsAllPrice;
    private String Remark;


    public int getRoomDayCount() {
        return RoomDayCount;
    }

    public void setRoomDayCount(int roomDayCount) {
        RoomDayCount = roomDayCount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getShowLines() {
        return ShowLines;
    }

    public void setShowLines(List<String> showLines) {
        ShowLines = showLines;
    }

    public List<MeetingSettingPo> getRole() {
        return Role;
    }

    public void setRole(List<MeetingSettingPo> Role) {
        this.Role = Role;
    }

    public List<MeetingSettingPo> getCounter() {
        return Counter;
    }

    public void setCounter(List<MeetingSettingPo> Counter) {
        this.Counter = Counter;
    }

    public List<MeetingSettingPo> getRoom() {
        return Room;
    }

    public void setRoom(List<MeetingSettingPo> Room) {
        this.Room = Room;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
