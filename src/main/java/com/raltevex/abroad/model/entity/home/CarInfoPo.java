/*
 * Holds one vehicle record as plain snake_case fields, each read and written through a getter and
 * setter that store the value unchanged. Tare values and average_weight are strings, while
 * total_weight is a double and the counts and status codes are ints, so numeric work on the string
 * fields needs parsing first. Reference fields stay null and primitive fields stay 0 until their
 * setters run.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.views.base.BaseBean;

import java.util.ArrayList;

public class CarInfoPo extends BaseBean{

    private String num;
    private String car_id;
    private String car_license_num;
    private String car_no;
    /**
     * Tare values and average_weight are strings, so a value such as "12.5" must be parsed before
     * arithmetic, and a null or non-numeric value fails at that parse, not here.
     */
    private String average_tare;
    private String license_num;
    private String vehicle_front;
    private String vehicle_back;
    private String total_tare;
    /**
     * Typed as Object, so whatever the setter received is kept as is, and readers must check its
     * type before use.
     */
    private Object check_time;
    private String check_reason;
    /**
     * No codes for flag, check_status or status are defined in this class; each reads 0 when never
     * set.
     */
    private int flag;
    private String created_at;
    private String updated_at;
    /**
     * Declared as ArrayList rather than List, so setDrivers accepts only that concrete class; the
     * reference is stored, not copied.
     */
    private ArrayList<UserPro> drivers;
    private String average_weight;
    /**
     * id, uuid, car_id and user_id are separate fields, and this class keeps no link between them.
     */
    private String id;
    private String uuid;
    private String user_id;
    private String name;
    private String type;
    /**
     * transport_num is an int count that defaults to 0; nothing here derives it from the weight
     * fields.
     */
    private int transport_num;
    /**
     * Unlike the string weights, this is a double, so it defaults to 0.0 and may carry binary
     * rounding, for example 0.1 plus 0.2 giving 0.30000000000000004.
     */
    private double total_weight;
    private int check_status;
    private int status;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getCar_license_num() {
        return car_license_num;
    }

    public void setCar_license_num(String car_license_num) {
        this.car_license_num = car_license_num;
    }

    public String getCar_no() {
        return car_no;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public String getLicense_num() {
        return license_num;
    }

    public void setLicense_num(String license_num) {
        this.license_num = license_num;
    }

    public String getVehicle_front() {
        return vehicle_front;
    }

    public void setVehicle_front(String vehicle_front) {
        this.vehicle_front = vehicle_front;
    }

    public String getVehicle_back() {
        return vehicle_back;
    }

    public void setVehicle_back(String vehicle_back) {
        this.vehicle_back = vehicle_back;
    }

    public String getTotal_tare() {
        return total_tare;
    }

    public void setTotal_tare(String total_tare) {
        this.total_tare = total_tare;
    }

    public Object getCheck_time() {
        return check_time;
    }

    public void setCheck_time(Object check_time) {
        this.check_time = check_time;
    }

    public String getCheck_reason() {
        return check_reason;
    }

    public void setCheck_reason(String check_reason) {
        this.check_reason = check_reason;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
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

    public ArrayList<UserPro> getDrivers() {
        return drivers;
    }

    public void setDrivers(ArrayList<UserPro> drivers) {
        this.drivers = drivers;
    }

    public String getAverage_tare() {
        return average_tare;
    }

    public void setAverage_tare(String average_tare) {
        this.average_tare = average_tare;
    }

    public String getAverage_weight() {
        return average_weight;
    }

    public void setAverage_weight(String average_weight) {
        this.average_weight = average_weight;
    }

    public String getId() {
        return id;
    }

    /**
     * The "this." prefix is needed because the parameter shadows the field of the same name.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTransport_num() {
        return transport_num;
    }

    public void setTransport_num(int transport_num) {
        this.transport_num = transport_num;
    }

    public double getTotal_weight() {
        return total_weight;
    }

    public void setTotal_weight(double total_weight) {
        this.total_weight = total_weight;
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
