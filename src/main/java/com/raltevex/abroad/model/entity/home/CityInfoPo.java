/*
 * Holds one country or city entry together with a flag used while it is picked in a list.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Country or city (/app/common/city); Select is the pick state of a list.
 */
public class CityInfoPo extends BaseBean {

    private String Id;
    /**
     * PId holds the id of another entry as a String, which lets a caller rebuild the hierarchy
     * itself.
     */
    private String PId;
    private String Name;
    private String MergeName;
    private String Code;
    /**
     * Lv and Children are ints; Children is a count, not a list of child entries.
     */
    private int Lv;
    private int Children;
    /**
     * Select is local state that defaults to false; a list has to clear the flag on the other
     * entries itself to keep a single pick.
     */
    private boolean Select;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPId() {
        return PId;
    }

    public void setPId(String pId) {
        PId = pId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMergeName() {
        return MergeName;
    }

    public void setMergeName(String mergeName) {
        MergeName = mergeName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getLv() {
        return Lv;
    }

    public void setLv(int lv) {
        Lv = lv;
    }

    public int getChildren() {
        return Children;
    }

    public void setChildren(int children) {
        Children = children;
    }

    public boolean isSelect() {
        return Select;
    }

    public void setSelect(boolean select) {
        Select = select;
    }
}
