/*
 * Holds one route of a car: start address, end address and price.
 */
package com.example.cjm.gdwl.detailmodel;

/**
 * One route of a car: start, end and price.
 */
public class LineInfoModel {
    private String strAdr;
    private String endAdr;
    /**
     * The price is kept as text, with no number format checked.
     */
    private String money;

    public String getStrAdr() {
        return strAdr;
    }

    public void setStrAdr(String strAdr) {
        this.strAdr = strAdr;
    }

    public String getEndAdr() {
        return endAdr;
    }

    public void setEndAdr(String endAdr) {
        this.endAdr = endAdr;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
