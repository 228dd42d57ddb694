/*
 * Holds one user's invitation and income summary as plain fields, set and read through getters and
 * setters that store values unchanged. The total invite count is an int but the three per-level
 * counts are strings, and total_income_times is an int while today_income_times is a string, so
 * combining any of them needs parsing first.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

public class FanLiInfoPo extends BaseBean {

    private String nickname;
    /**
     * Nothing in this class derives this total from the three per-level counts or checks it
     * against them.
     */
    private int invite_num;
    /**
     * Income amounts are strings, so they keep the exact text received, such as "10.50", rather
     * than a rounded double; parse them before summing.
     */
    private String total_income;
    /**
     * The per-level counts are strings that stay null until set, so a null check must come before
     * any parse.
     */
    private String invite_1_num;
    private String invite_2_num;
    private String invite_3_num;
    private String today_income;
    private String today_income_times;
    /**
     * This field defaults to 0 when unset, while the string today_income_times defaults to null.
     */
    private int total_income_times;
    private String share_qrcode;
    private String invite_code;

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getShare_qrcode() {
        return share_qrcode;
    }

    public void setShare_qrcode(String share_qrcode) {
        this.share_qrcode = share_qrcode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(int invite_num) {
        this.invite_num = invite_num;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getInvite_1_num() {
        return invite_1_num;
    }

    public void setInvite_1_num(String invite_1_num) {
        this.invite_1_num = invite_1_num;
    }

    public String getInvite_2_num() {
        return invite_2_num;
    }

    public void setInvite_2_num(String invite_2_num) {
        this.invite_2_num = invite_2_num;
    }

    public String getInvite_3_num() {
        return invite_3_num;
    }

    public void setInvite_3_num(String invite_3_num) {
        this.invite_3_num = invite_3_num;
    }

    public String getToday_income() {
        return today_income;
    }

    public void setToday_income(String today_income) {
        this.today_income = today_income;
    }

    public int getTotal_income_times() {
        return total_income_times;
    }

    public void setTotal_income_times(int total_income_times) {
        this.total_income_times = total_income_times;
    }

    public String getToday_income_times() {
        return today_income_times;
    }

    public void setToday_income_times(String today_income_times) {
        this.today_income_times = today_income_times;
    }
}
