/*
 * Holds what the recharge screen shows: the user's phone number, credit balance, photo URL and the
 * list of offered amounts.
 */
package com.example.cjm.gdwl.appliyfragment.AppliySource;

/**
 * What the recharge screen shows: the user's phone, credit and photo, and the amounts.
 */
public class AppliyLocalSource {
    private String phoneNumber;
    private int creditNumber;
    /**
     * AppliyBinder reads this list directly and flips its items' select flags in place, so it must
     * be set before binding.
     */
    private java.util.List<AppliyItemSource> listMoney;
    private String imgUrl;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getCreditNumber() {
        return creditNumber;
    }

    public void setCreditNumber(int creditNumber) {
        this.creditNumber = creditNumber;
    }

    public java.util.List<AppliyItemSource> getListMoney() {
        return listMoney;
    }

    public void setListMoney(java.util.List<AppliyItemSource> listMoney) {
        this.listMoney = listMoney;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
