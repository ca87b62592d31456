/*
 * Plain holder for one prize's delivery form. It keeps the receiver's name, phone and address, the
 * text shown in tvSerible, the prize and offer ids, and whether the form may be edited.
 * PrizeAdrFragment fills it, PrizeAdrBinder shows and updates it, and PrizeAdrAsyn sends it.
 */
package com.example.cjm.gdwl.prizeadrfragment;

import android.content.Context;

import mvc.AbstractSource;

public class PrizeAdrModel extends AbstractSource {
    private Context context;
    /**
     * Boxed and null until setCanEditor runs; PrizeAdrBinder unboxes it, so it must be set before
     * binding.
     */
    private Boolean canEditor;
    private String recName;
    private String recPhone;
    private String recAdr;
    private String recSerible;
    /**
     * Stays 0 until setPrizeId is called; it is sent as rewardId.
     */
    private int prizeId;
    private String prizeOfferId;

    public Boolean getCanEditor() {
        return canEditor;
    }

    public void setCanEditor(Boolean canEditor) {
        this.canEditor = canEditor;
    }

    public String getRecName() {
        return recName;
    }

    public void setRecName(String recName) {
        this.recName = recName;
    }

    public String getRecPhone() {
        return recPhone;
    }

    public void setRecPhone(String recPhone) {
        this.recPhone = recPhone;
    }

    public String getRecAdr() {
        return recAdr;
    }

    public void setRecAdr(String recAdr) {
        this.recAdr = recAdr;
    }

    public String getRecSerible() {
        return recSerible;
    }

    public void setRecSerible(String recSerible) {
        this.recSerible = recSerible;
    }

    public PrizeAdrModel(Context context) {
        this.context = context;
    }

    public PrizeAdrModel() {
    }

    /**
     * Does nothing; the fields are filled through the setters instead.
     */
    @Override
    public void initSource(String s) {

    }

    public int getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(int prizeId) {
        this.prizeId = prizeId;
    }

    public String getPrizeOfferId() {
        return prizeOfferId;
    }

    public void setPrizeOfferId(String prizeOfferId) {
        this.prizeOfferId = prizeOfferId;
    }

}
