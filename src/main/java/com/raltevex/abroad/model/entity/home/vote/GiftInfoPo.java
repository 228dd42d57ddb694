/*
 * Groups three GiftInfo entries named Flower, RedFlag and Crown, each read and written as a whole
 * object.
 */
package com.raltevex.abroad.model.entity.home.vote;

import com.raltevex.abroad.views.base.BaseBean;

public class GiftInfoPo extends BaseBean{

    /**
     * Each slot is null until its setter runs, so check it before calling getPrice on it.
     */
    private GiftInfo Flower;
    private GiftInfo RedFlag;
    private GiftInfo Crown;

    public GiftInfo getFlower() {
        return Flower;
    }

    public void setFlower(GiftInfo flower) {
        Flower = flower;
    }

    public GiftInfo getRedFlag() {
        return RedFlag;
    }

    public void setRedFlag(GiftInfo redFlag) {
        RedFlag = redFlag;
    }

    public GiftInfo getCrown() {
        return Crown;
    }

    public void setCrown(GiftInfo crown) {
        Crown = crown;
    }
}
