/*
 * Holds a rebate rule and nests two lists of further rules of the same type, jingqiang and saolei.
 * The nesting is the same class, so a top-level object may use only the lists while each inner
 * rule uses the scalar fields.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

import java.util.List;

/**
 * Rebate rule (/game/get-rebate); jingqiang and saolei hold the rules of each game.
 */
public class RebateInfoPo extends BaseBean {

    private String id;
    /**
     * money, rebate_rate and apply_money are Strings; a rate is not turned into a number here.
     */
    private String money;
    private String rebate_rate;
    private String apply_money;
    /**
     * is_apply is a primitive int and defaults to 0.
     */
    private int is_apply;
    /**
     * Either list can be null when the response leaves it out.
     */
    private List<RebateInfoPo> jingqiang;
    private List<RebateInfoPo> saolei;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRebate_rate() {
        return rebate_rate;
    }

    public void setRebate_rate(String rebate_rate) {
        this.rebate_rate = rebate_rate;
    }

    public String getApply_money() {
        return apply_money;
    }

    public void setApply_money(String apply_money) {
        this.apply_money = apply_money;
    }

    public int getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(int is_apply) {
        this.is_apply = is_apply;
    }

    public List<RebateInfoPo> getJingqiang() {
        return jingqiang;
    }

    public void setJingqiang(List<RebateInfoPo> jingqiang) {
        this.jingqiang = jingqiang;
    }

    public List<RebateInfoPo> getSaolei() {
        return saolei;
    }

    public void setSaolei(List<RebateInfoPo> saolei) {
        this.saolei = saolei;
    }
}
