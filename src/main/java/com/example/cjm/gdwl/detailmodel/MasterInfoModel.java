/*
 * Holds a car owner's name, phone and photo, all as strings.
 */
package com.example.cjm.gdwl.detailmodel;

/**
 * The car's owner.
 */
public class MasterInfoModel {
    private String name;
    private String phone;
    private String photo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
