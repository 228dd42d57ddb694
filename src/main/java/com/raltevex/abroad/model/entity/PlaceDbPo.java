/*
 * Holds one place row: id, name, Code and PCode, set only through the constructor.
 */
package com.raltevex.abroad.model.entity;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Row of the addr_position table read by MyDbManager.
 */
public class PlaceDbPo extends BaseBean {

    /**
     * There are no setters, so a row can't change after it is built; the constructor takes its
     * arguments in the order id, name, code, pCode.
     */
    private int Id;
    private String Name;
    private int Code;
    private int PCode;

    public PlaceDbPo(int id, String name, int code, int pCode) {
        Id = id;
        Name = name;
        Code = code;
        PCode = pCode;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public int getCode() {
        return Code;
    }

    public int getPCode() {
        return PCode;
    }
}
