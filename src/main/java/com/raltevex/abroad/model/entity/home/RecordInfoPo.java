/*
 * Holds either one ledger record or a pair of totals, so only part of the fields is filled for any
 * one response.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Ledger record (/app/center/consumptionrecoreds, projectlogs) and totals (/app/center/statics).
 */
public class RecordInfoPo extends BaseBean {

    private String RealName;
    private String LogTypeStr;
    private String ProjectName;
    /**
     * Cash and CashStr are separate Strings; this class doesn't derive one from the other.
     */
    private String Cash;
    private String CashStr;
    /**
     * Count is a primitive int and reads 0 when absent.
     */
    private int Count;
    private String CreateTime;
    /**
     * InStatics and OutStatic are floats and default to 0; float can't hold every decimal amount
     * exactly.
     */
    private float InStatics;
    private float OutStatic;

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getLogTypeStr() {
        return LogTypeStr;
    }

    public void setLogTypeStr(String logTypeStr) {
        LogTypeStr = logTypeStr;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getCash() {
        return Cash;
    }

    public void setCash(String cash) {
        Cash = cash;
    }

    public String getCashStr() {
        return CashStr;
    }

    public void setCashStr(String cashStr) {
        CashStr = cashStr;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public float getInStatics() {
        return InStatics;
    }

    public void setInStatics(float inStatics) {
        InStatics = inStatics;
    }

    public float getOutStatic() {
        return OutStatic;
    }

    public void setOutStatic(float outStatic) {
        OutStatic = outStatic;
    }
}
