/*
 * Holds one packet take: the taker's avatar, nickname, amount and time.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * One take of a red packet.
 */
public class RedTakesInfoPo extends BaseBean {

    private String HeadImgStr;
    private String NickName;
    /**
     * Price is a double, so decimal amounts may not be exact and defaults to 0.0 when absent.
     */
    private double Price;
    private String CreateTime;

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

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
