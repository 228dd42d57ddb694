/*
 * Holds one purchasable project as plain mutable state: a name and id, two prices, a count, a
 * notice text, a company id and a Contry string. Each value is stored and returned exactly as
 * given, with no checks and no derived values.
 */
package com.raltevex.abroad.model.entity;

import com.raltevex.abroad.views.base.BaseBean;

public class BuyProjectPo extends BaseBean {

    private String Name;
    private String Id;
    /**
     * Price and SellPrice are binary doubles, so a sum such as 0.1 + 0.2 reads back as
     * 0.30000000000000004 unless it is rounded for display.
     */
    private double Price;
    private double SellPrice;
    /**
     * Count starts at 0 until set, and the setter accepts any int, negatives included.
     */
    private int Count;
    private String Notice;
    private String CompanyId;
private String Contry;
    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public double getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(double SellPrice) {
        this.SellPrice = SellPrice;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public String getNotice() {
        return Notice;
    }

    public void setNotice(String Notice) {
        this.Notice = Notice;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String CompanyId) {
        this.CompanyId = CompanyId;
    }

    public String getContry() {
        return Contry;
    }

    /**
     * This is the only setter here with a lowercase parameter, so it assigns the field without a
     * this qualifier.
     */
    public void setContry(String contry) {
        Contry = contry;
    }
}
