/*
 * Holds either one order or an order count, so for any one response only part of the fields is
 * filled. All members are plain getters and setters with no checks, so values are kept exactly as
 * they arrive.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Order or order count (/user/order-count-info).
 */
public class OrderInfoPo extends BaseBean {

    private String title;
    private String desc;
    private String name;
    /**
     * mobile and car_no are free Strings with no format checks in this class.
     */
    private String mobile;
    private String car_no;
    private String order_no;
    /**
     * money is a String; parse it before doing any arithmetic.
     */
    private String money;
    /**
     * num and status are primitive ints that read 0 when absent, so a status of 0 and a missing
     * status look the same; no value of status is given a meaning here.
     */
    private int num;
    private int status;
    /**
     * created_at, start_time and end_time are unparsed Strings.
     */
    private String created_at;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCar_no() {
        return car_no;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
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
