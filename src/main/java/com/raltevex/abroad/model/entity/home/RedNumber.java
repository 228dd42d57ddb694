/*
 * Holds one packet count offered for choice together with its selection flag.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Red packet count offered for choice.
 */
public class RedNumber extends BaseBean {

    private int number;
    /**
     * select defaults to false; the list that shows these items must clear it on the others to
     * keep a single choice.
     */
    private boolean select;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
