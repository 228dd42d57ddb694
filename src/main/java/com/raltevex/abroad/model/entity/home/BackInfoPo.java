/*
 * Holds one bank card: id, bank name and account, all Strings passed through unchanged.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Bank card (/user/get-bank-card-list).
 */
public class BackInfoPo extends BaseBean {

    private String id;
    private String bank;
    /**
     * account is stored as given, with no masking or format check in this class.
     */
    private String account;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
