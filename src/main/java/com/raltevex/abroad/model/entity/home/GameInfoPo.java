/*
 * Holds a game room's id, name and fake_member_num.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Game room.
 */
public class GameInfoPo extends BaseBean {

    private int id;
    private String name;
    /**
     * fake_member_num is a primitive int and reads 0 when absent.
     */
    private int fake_member_num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFake_member_num() {
        return fake_member_num;
    }

    public void setFake_member_num(int fake_member_num) {
        this.fake_member_num = fake_member_num;
    }
}
