/*
 * Carries one user's wallet figures as plain fields with getters and setters. These include a
 * balance and totals for income, withdrawals, recharges, packet income and outlay, rewards and two
 * water amounts, along with how often several of them happened and two time stamps. Every money
 * figure is a String, so any sum or comparison needs parsing first. No field is computed from
 * another here.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

public class WalletInfoPo extends BaseBean {

    /**
     * user_id starts at 0 until set.
     */
    private int user_id;
    /**
     * Amounts are kept as text exactly as set, so "12.50" stays that string. Adding two of them
     * needs a numeric parse first, such as new BigDecimal(getMoney()).
     */
    private String money;
    private String income_money;

    /**
     * The counts are ints that start at 0, while the matching amounts stay null until set.
     */
    private int income_times;
    private int withdraw_times;
    private String withdraw_money;
    private String recharge_money;
    private int recharge_times;

    /**
     * The time stamps are plain strings with no parsing, so their format is whatever the setter
     * received.
     */
    private String created_at;
    private String updated_at;

    private String packet_income_money;
    private String packet_outlay_money;
    private String reward_money;
    /**
     * reward_times is a String, unlike income_times, withdraw_times and recharge_times, so code
     * treating it as a count must parse it.
     */
    private String reward_times;
    private String saolei_water;
    private String jinqian_water;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIncome_money() {
        return income_money;
    }

    public void setIncome_money(String income_money) {
        this.income_money = income_money;
    }

    public int getIncome_times() {
        return income_times;
    }

    public void setIncome_times(int income_times) {
        this.income_times = income_times;
    }

    public int getWithdraw_times() {
        return withdraw_times;
    }

    public void setWithdraw_times(int withdraw_times) {
        this.withdraw_times = withdraw_times;
    }

    public String getWithdraw_money() {
        return withdraw_money;
    }

    public void setWithdraw_money(String withdraw_money) {
        this.withdraw_money = withdraw_money;
    }

    public String getRecharge_money() {
        return recharge_money;
    }

    public void setRecharge_money(String recharge_money) {
        this.recharge_money = recharge_money;
    }

    public int getRecharge_times() {
        return recharge_times;
    }

    public void setRecharge_times(int recharge_times) {
        this.recharge_times = recharge_times;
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

    public String getPacket_income_money() {
        return packet_income_money;
    }

    public void setPacket_income_money(String packet_income_money) {
        this.packet_income_money = packet_income_money;
    }

    public String getPacket_outlay_money() {
        return packet_outlay_money;
    }

    public void setPacket_outlay_money(String packet_outlay_money) {
        this.packet_outlay_money = packet_outlay_money;
    }

    public String getReward_money() {
        return reward_money;
    }

    public void setReward_money(String reward_money) {
        this.reward_money = reward_money;
    }

    public String getReward_times() {
        return reward_times;
    }

    public void setReward_times(String reward_times) {
        this.reward_times = reward_times;
    }

    public String getSaolei_water() {
        return saolei_water;
    }

    public void setSaolei_water(String saolei_water) {
        this.saolei_water = saolei_water;
    }

    public String getJinqian_water() {
        return jinqian_water;
    }

    public void setJinqian_water(String jinqian_water) {
        this.jinqian_water = jinqian_water;
    }
}
