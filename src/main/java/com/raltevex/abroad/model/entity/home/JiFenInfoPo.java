/*
 * Holds either one wallet record or a wallet count, so for a given response only some fields are
 * filled.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Wallet record or wallet count (/user/get-wallet-record, /user/wallet-count).
 */
public class JiFenInfoPo extends BaseBean {

    private String title;
    private String desc;
    /**
     * money is a String and isn't parsed here; summing or comparing amounts requires the caller to
     * convert it first.
     */
    private String money;
    private String created_at;
    /**
     * start_time and end_time are Strings kept as received, with no check that start comes before
     * end.
     */
    private String start_time;
    private String end_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
