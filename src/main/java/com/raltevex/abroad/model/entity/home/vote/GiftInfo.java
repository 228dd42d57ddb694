/*
 * Holds one gift's Num and Price as ints, both 0 until set, with plain getters and setters.
 */
package com.raltevex.abroad.model.entity.home.vote;

import java.io.Serializable;

public class GiftInfo implements Serializable{

    private int Num;
    private int Price;

    public int getNum() {
        return Num;
    }

    public void setNum(int Num) {
        this.Num = Num;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }
}
