/*
 * Holds one record that combines two sets of fields: PascalCase prices, counts, statuses and a
 * List of RedTakesInfoPo, and snake_case ids, money, counters and a separate takes list. Every
 * member is a plain getter or setter with no computation, so totals such as RedPacketCount,
 * take_num and the sizes of the two lists are never checked against each other. Amounts appear as
 * doubles and also as a String, and times appear as longs and also as Strings.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.views.base.BaseBean;

import java.util.List;

public class RedInfoPo extends BaseBean {

    /**
     * The price fields are doubles, so sums carry binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004; round before display or equality checks.
     */
    private double MyRedPacketPrice;
    private double Price;
    private String HeadImg;
    private String HeadImgStr;
    private String NickName;
    private int RedPacketCount;
    private double RedPacketPrice;
    /**
     * RedPacketStatus, MyStatus and the later status are three separate unchecked int codes, each
     * reading 0 until set.
     */
    private int RedPacketStatus;
    private int MyStatus;
    /**
     * last_take_time and send_time are longs that read as 0 when unset, while created_at and
     * updated_at below are Strings, so comparing them needs a conversion.
     */
    private long last_take_time;
    private long send_time;


    /**
     * The field is named List; in type positions such as getList's return type the name still
     * resolves to the imported java.util.List, while in the expression List = list inside setList
     * it refers to this field.
     */
    private java.util.List<RedTakesInfoPo> List;

    public double getMyRedPacketPrice() {
        return MyRedPacketPrice;
    }

    public void setMyRedPacketPrice(double myRedPacketPrice) {
        MyRedPacketPrice = myRedPacketPrice;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getHeadImgStr() {
        return HeadImgStr;
    }

    public void setHeadImgStr(String headImgStr) {
        HeadImgStr = headImgStr;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public int getRedPacketCount() {
        return RedPacketCount;
    }

    public void setRedPacketCount(int redPacketCount) {
        RedPacketCount = redPacketCount;
    }

    public double getRedPacketPrice() {
        return RedPacketPrice;
    }

    public void setRedPacketPrice(double redPacketPrice) {
        RedPacketPrice = redPacketPrice;
    }

    public int getRedPacketStatus() {
        return RedPacketStatus;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        RedPacketStatus = redPacketStatus;
    }

    public int getMyStatus() {
        return MyStatus;
    }

    public void setMyStatus(int myStatus) {
        MyStatus = myStatus;
    }

    public List<RedTakesInfoPo> getList() {
        return List;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up through getList.
     */
    public void setList(List<RedTakesInfoPo> list) {
        List = list;
    }

    public long getLast_take_time() {
        return last_take_time;
    }

    public long getSend_time() {
        return send_time;
    }

    public void setLast_take_time(long last_take_time) {
        this.last_take_time = last_take_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    /**
     * The second set of fields starts here; id is an int, whereas the other classes in this
     * package store id as a String.
     */
    private int id;
    private String uuid;
    private int game_id;
    private int user_id;
    private int num;
    /**
     * money is a String, unlike the double price fields above, so combining them needs parsing,
     * which throws on null or non-numeric text.
     */
    private String money;
    /**
     * grenade_num is stored apart from the grenade list, so it need not equal grenade.size();
     * grenade_times is free text.
     */
    private int grenade_num;
    private String grenade_times;
    private int grenade_config_id;
    /**
     * take_num and stamp_num are stored counts and are not recomputed from takes or List when
     * those change.
     */
    private int take_num;
    private int stamp_num;
    private int status;
    private String created_at;
    private String updated_at;
    private UserPro user;
    private List<Integer> grenade;
    /**
     * takes and List both hold RedTakesInfoPo lists but are different fields; filling one leaves
     * the other null, so a reader must use the one the writer set.
     */
    private List<RedTakesInfoPo> takes;
    private int take_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getGrenade_num() {
        return grenade_num;
    }

    public void setGrenade_num(int grenade_num) {
        this.grenade_num = grenade_num;
    }

    public String getGrenade_times() {
        return grenade_times;
    }

    public void setGrenade_times(String grenade_times) {
        this.grenade_times = grenade_times;
    }

    public int getGrenade_config_id() {
        return grenade_config_id;
    }

    public void setGrenade_config_id(int grenade_config_id) {
        this.grenade_config_id = grenade_config_id;
    }

    public int getTake_num() {
        return take_num;
    }

    public void setTake_num(int take_num) {
        this.take_num = take_num;
    }

    public int getStamp_num() {
        return stamp_num;
    }

    public void setStamp_num(int stamp_num) {
        this.stamp_num = stamp_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public UserPro getUser() {
        return user;
    }

    public void setUser(UserPro user) {
        this.user = user;
    }

    public List<Integer> getGrenade() {
        return grenade;
    }

    public void setGrenade(List<Integer> grenade) {
        this.grenade = grenade;
    }

    public List<RedTakesInfoPo> getTakes() {
        return takes;
    }

    public void setTakes(List<RedTakesInfoPo> takes) {
        this.takes = takes;
    }

    public int getTake_id() {
        return take_id;
    }

    public void setTake_id(int take_id) {
        this.take_id = take_id;
    }
}
