/*
 * Holds one task record as plain mutable state: ids, route stations, weights from a sending and a
 * receiving weighing, money, timestamps and int status codes. Each field has a getter and setter
 * that store or return the value unchanged, with no validation and no derived values. Weights,
 * counts and money are kept as Strings, so any caller doing arithmetic must parse them first and
 * handle null or non-numeric text. The station, order and task fields hold further instances of
 * this same class, and car and user link to CarInfoPo and UserPro, so one object can carry a tree
 * of related records.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.views.base.BaseBean;

/**
 * Extends BaseBean, so whatever BaseBean defines applies to every instance; nothing here overrides
 * equals, hashCode or toString, so comparing two records uses the inherited versions rather than
 * field values.
 */
public class HomeTaskInfoPo extends BaseBean {

    /**
     * id is a String while task_id, user_id and most other *_id fields are int; an unset int reads
     * as 0 rather than null, so 0 cannot be told apart from a missing id, and comparing id with
     * task_id needs a conversion.
     */
    private String id;
    private String uuid;
    private int task_id;
    private int user_id;
    /**
     * shop_id and partner_id are Strings, unlike the int ids around them, so their absence shows
     * up as null instead of 0.
     */
    private String shop_id;
    private String partner_id;
    private int carriage_id;
    /**
     * The big_* station ids are ints held apart from the String start_station_id and
     * end_station_id below; setting one pair never updates the other, so code must read the pair
     * it wrote.
     */
    private int big_start_station_id;
    private int big_end_station_id;

    private int staff_id;
    /**
     * type, status, billing_type and the *_is_overweight values are bare int codes with no
     * constants or range checks here, so any int is stored, and a never-set code reads as 0.
     */
    private int type;
    private String name;
    private String transport_time;
    /**
     * Weights and counts from here on are Strings; to get a remainder a caller must parse them
     * itself, e.g. total_weight "30" and transport_weight "12.5" parsed as doubles give 17.5, and
     * a null or blank value must be checked first or parsing throws.
     */
    private String total_weight;
    private String remain_weight;
    private String transport_num;
    private String remain_transport_num;
    private String transport_weight;
    private String cargo_type_id;
    private String start_station_id;
    private String end_station_id;
    /**
     * Station names are stored next to, but independent of, their ids; setting start_station_id
     * does not fill start_station, so a record may carry one without the other.
     */
    private String start_station;
    private String end_station;
    /**
     * money is a String, so it keeps exactly the text it was given; summing amounts needs parsing,
     * and BigDecimal avoids the rounding that doubles would add.
     */
    private String money;
    private int status;
    /**
     * created_at and the cancel, get, take and pay times are raw Strings that are never parsed
     * here, so their format is whatever the setter received and sorting them as text only works if
     * every value uses the same layout.
     */
    private String created_at;
    private String cargo_type;
    private String order_no;
    private String qrcode;
    private String cancel_time;
    private String get_time;
    private String take_time;
    private String signature;
    private String pay_time;
    private int billing_type;

    /**
     * car_no and car_id sit beside the nested car object below; they are separate fields, so
     * setCar does not fill them and setting them does not change car.
     */
    private String car_no;
    private int car_id;
    private int haulier_id;
    private int driver_id;
    private int route_id;

    /**
     * The send_* and take_* fields form two parallel weighing records, each with a staff id,
     * weight, tare, rough value, and overweight flag; nothing here ties the two sets together or
     * checks that they agree.
     */
    private int send_staff_id;
    private String send_weight;
    private String send_tare;
    private String send_rough;
    private String send_time;
    /**
     * The overweight flag is an int rather than a boolean, so values other than 0 and 1 are stored
     * as given and callers decide how to read them.
     */
    private int send_is_overweight;
    private int take_staff_id;
    private String take_weight;

    private String take_tare;
    private String take_rough;
    private int take_is_overweight;

    // 拍照证明
    private int photo_staff_id;
    private String photo;
    /**
     * created_month and created_day are stored separately from created_at and are not derived from
     * it, so they can disagree with it if only one is set.
     */
    private String created_month;
    private String created_day;

    private String updated_at;

    /**
     * car, station, order, task and user stay null until their setters run, so code reading nested
     * values must check each level first.
     */
    private CarInfoPo car;
/**
 * station, order and task are this same class nested inside itself; each nested object can nest
 * further, and nothing here prevents an object from reaching itself, so recursive walks need a
 * depth limit or a visited set.
 */
private HomeTaskInfoPo station;
private HomeTaskInfoPo order;
private HomeTaskInfoPo task;

private UserPro user;

    /**
     * average_tare is an int while send_tare and take_tare are Strings, so comparing a measured
     * tare to the average needs parsing, and the int cannot hold a fractional part.
     */
    private int average_tare;

    /**
     * Getters for the nested objects return the stored reference itself, so changing the returned
     * CarInfoPo, HomeTaskInfoPo or UserPro changes what this record holds.
     */
    public CarInfoPo getCar() {
        return car;
    }

    public void setCar(CarInfoPo car) {
        this.car = car;
    }

    public HomeTaskInfoPo getStation() {
        return station;
    }

    public void setStation(HomeTaskInfoPo station) {
        this.station = station;
    }

    public HomeTaskInfoPo getOrder() {
        return order;
    }

    public void setOrder(HomeTaskInfoPo order) {
        this.order = order;
    }

    public HomeTaskInfoPo getTask() {
        return task;
    }

    public void setTask(HomeTaskInfoPo task) {
        this.task = task;
    }

    public UserPro getUser() {
        return user;
    }

    public void setUser(UserPro user) {
        this.user = user;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getTake_time() {
        return take_time;
    }

    public void setTake_time(String take_time) {
        this.take_time = take_time;
    }

    public String getGet_time() {
        return get_time;
    }

    public void setGet_time(String get_time) {
        this.get_time = get_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTransport_time() {
        return transport_time;
    }

    public void setTransport_time(String transport_time) {
        this.transport_time = transport_time;
    }

    public String getTotal_weight() {
        return total_weight;
    }

    public void setTotal_weight(String total_weight) {
        this.total_weight = total_weight;
    }

    public String getRemain_weight() {
        return remain_weight;
    }

    public void setRemain_weight(String remain_weight) {
        this.remain_weight = remain_weight;
    }

    public String getTransport_num() {
        return transport_num;
    }

    public void setTransport_num(String transport_num) {
        this.transport_num = transport_num;
    }

    public String getRemain_transport_num() {
        return remain_transport_num;
    }

    public void setRemain_transport_num(String remain_transport_num) {
        this.remain_transport_num = remain_transport_num;
    }

    public String getTransport_weight() {
        return transport_weight;
    }

    public void setTransport_weight(String transport_weight) {
        this.transport_weight = transport_weight;
    }

    public String getCargo_type_id() {
        return cargo_type_id;
    }

    public void setCargo_type_id(String cargo_type_id) {
        this.cargo_type_id = cargo_type_id;
    }

    public String getStart_station_id() {
        return start_station_id;
    }

    public void setStart_station_id(String start_station_id) {
        this.start_station_id = start_station_id;
    }

    public String getEnd_station_id() {
        return end_station_id;
    }

    public void setEnd_station_id(String end_station_id) {
        this.end_station_id = end_station_id;
    }

    public String getStart_station() {
        return start_station;
    }

    public void setStart_station(String start_station) {
        this.start_station = start_station;
    }

    public String getEnd_station() {
        return end_station;
    }

    public void setEnd_station(String end_station) {
        this.end_station = end_station;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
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

    public String getCargo_type() {
        return cargo_type;
    }

    public void setCargo_type(String cargo_type) {
        this.cargo_type = cargo_type;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    /**
     * Returns 0 when never set, which cannot be told apart from a real average of zero.
     */
    public int getAverage_tare() {
        return average_tare;
    }

    public void setAverage_tare(int average_tare) {
        this.average_tare = average_tare;
    }

    public String getCar_no() {
        return car_no;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }


    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public int getHaulier_id() {
        return haulier_id;
    }

    public void setHaulier_id(int haulier_id) {
        this.haulier_id = haulier_id;
    }

    public int getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(int driver_id) {
        this.driver_id = driver_id;
    }

    public int getRoute_id() {
        return route_id;
    }

    public void setRoute_id(int route_id) {
        this.route_id = route_id;
    }

    public int getSend_staff_id() {
        return send_staff_id;
    }

    public void setSend_staff_id(int send_staff_id) {
        this.send_staff_id = send_staff_id;
    }

    public String getSend_weight() {
        return send_weight;
    }

    public void setSend_weight(String send_weight) {
        this.send_weight = send_weight;
    }

    /**
     * Returns the tare text exactly as stored; null means it was never set, and an empty string is
     * passed through as is.
     */
    public String getSend_tare() {
        return send_tare;
    }

    public void setSend_tare(String send_tare) {
        this.send_tare = send_tare;
    }

    public String getSend_rough() {
        return send_rough;
    }

    public void setSend_rough(String send_rough) {
        this.send_rough = send_rough;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public int getSend_is_overweight() {
        return send_is_overweight;
    }

    public void setSend_is_overweight(int send_is_overweight) {
        this.send_is_overweight = send_is_overweight;
    }

    public int getTake_staff_id() {
        return take_staff_id;
    }

    public void setTake_staff_id(int take_staff_id) {
        this.take_staff_id = take_staff_id;
    }

    public String getTake_weight() {
        return take_weight;
    }

    public void setTake_weight(String take_weight) {
        this.take_weight = take_weight;
    }

    public String getTake_tare() {
        return take_tare;
    }

    public void setTake_tare(String take_tare) {
        this.take_tare = take_tare;
    }

    public String getTake_rough() {
        return take_rough;
    }

    public void setTake_rough(String take_rough) {
        this.take_rough = take_rough;
    }

    /**
     * Returns 0 both for a record that was never weighed at the receiving end and for one
     * explicitly marked 0.
     */
    public int getTake_is_overweight() {
        return take_is_overweight;
    }

    public void setTake_is_overweight(int take_is_overweight) {
        this.take_is_overweight = take_is_overweight;
    }

    public int getPhoto_staff_id() {
        return photo_staff_id;
    }

    public void setPhoto_staff_id(int photo_staff_id) {
        this.photo_staff_id = photo_staff_id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCreated_month() {
        return created_month;
    }

    public void setCreated_month(String created_month) {
        this.created_month = created_month;
    }

    /**
     * updated_at is plain text like created_at; nothing here refreshes it when other setters run.
     */
    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(int staff_id) {
        this.staff_id = staff_id;
    }

    public int getBilling_type() {
        return billing_type;
    }

    public void setBilling_type(int billing_type) {
        this.billing_type = billing_type;
    }

    public int getCarriage_id() {
        return carriage_id;
    }

    public void setCarriage_id(int carriage_id) {
        this.carriage_id = carriage_id;
    }

    public int getBig_start_station_id() {
        return big_start_station_id;
    }

    public void setBig_start_station_id(int big_start_station_id) {
        this.big_start_station_id = big_start_station_id;
    }

    public int getBig_end_station_id() {
        return big_end_station_id;
    }

    public void setBig_end_station_id(int big_end_station_id) {
        this.big_end_station_id = big_end_station_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    /**
     * Returns null until setCreated_day is called; the value is not worked out from created_at.
     */
    public String getCreated_day() {
        return created_day;
    }

    public void setCreated_day(String created_day) {
        this.created_day = created_day;
    }
}
