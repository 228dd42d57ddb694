/*
 * Holds the state of one message: ids, an int Type, a double Price, a RedPacketId, the names
 * PubUserName and RobUserName, and three flags, read, self and isDisturb. Only getters and setters
 * are present, and they store and return values unchanged.
 */
package com.raltevex.abroad.model.entity.im;

import java.io.Serializable;

public class ImMessageInfo implements Serializable {

    private String IMId;
    private int Type;
    /**
     * Price is a double, so a value such as 0.1 is held in binary floating point and sums of
     * prices may not come out exact.
     */
    private double Price;
    private String RedPacketId;
    /**
     * The boolean flags read, self and isDisturb start false until set.
     */
    private boolean read;

    private boolean self;

    private String SendIMId;
    private String PubUserName;
    private String RobUserName;

    /**
     * The field is called isDisturb, but its accessors are isDisturb and setDisturb, so
     * JavaBeans-style tools see the property as disturb.
     */
    private boolean isDisturb;

    public boolean isDisturb() {
        return isDisturb;
    }

    public void setDisturb(boolean disturb) {
        isDisturb = disturb;
    }

    public String getSendIMId() {
        return SendIMId;
    }

    public void setSendIMId(String sendIMId) {
        SendIMId = sendIMId;
    }

    public String getPubUserName() {
        return PubUserName;
    }

    public void setPubUserName(String pubUserName) {
        PubUserName = pubUserName;
    }

    public String getRobUserName() {
        return RobUserName;
    }

    public void setRobUserName(String robUserName) {
        RobUserName = robUserName;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public String getIMId() {
        return IMId;
    }

    public void setIMId(String IMId) {
        this.IMId = IMId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public String getRedPacketId() {
        return RedPacketId;
    }

    public void setRedPacketId(String RedPacketId) {
        this.RedPacketId = RedPacketId;
    }
}
