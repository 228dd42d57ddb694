/*
 * Holds one record of a nickname, type codes, money and count text, content, a game id, a UserPro
 * and a nested SendRedInfo, each behind plain accessors that store and return values unchanged.
 * sub_data lets one instance wrap another of the same shape, with sub_type kept beside it as a
 * separate int code.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.views.base.BaseBean;

public class SendRedInfo extends BaseBean {

    private String user_nickname;
    private int type;
    private UserPro user;
    /**
     * take_money and reward_money are Strings, so arithmetic on them needs parsing and a null
     * check first.
     */
    private String take_money;
    private String packet_name;

    /**
     * stamp_num is a String here but an int in RedInfoPo, so moving the value across needs
     * Integer.parseInt, which throws NumberFormatException on null, blank or decimal text such as
     * "2.0".
     */
    private String stamp_num;
    private String reward_money;
    private String content;
    private int game_id;
    /**
     * sub_data is null until set and can itself hold another sub_data, so code walking the chain
     * must stop at null and cannot assume a fixed depth.
     */
    private SendRedInfo sub_data;
    /**
     * sub_type reads as 0 until set and is not tied to whether sub_data is present.
     */
    private int sub_type;

    public String getPacket_name() {
        return packet_name;
    }

    public void setPacket_name(String packet_name) {
        this.packet_name = packet_name;
    }

    public SendRedInfo getSub_data() {
        return sub_data;
    }

    public void setSub_data(SendRedInfo sub_data) {
        this.sub_data = sub_data;
    }

    public String getTake_money() {
        return take_money;
    }

    public void setTake_money(String take_money) {
        this.take_money = take_money;
    }

    public String getReward_money() {
        return reward_money;
    }

    public void setReward_money(String reward_money) {
        this.reward_money = reward_money;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserPro getUser() {
        return user;
    }

    public void setUser(UserPro user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public String getStamp_num() {
        return stamp_num;
    }

    public void setStamp_num(String stamp_num) {
        this.stamp_num = stamp_num;
    }
}
