/*
 * Holds the three values as plain strings: each getter returns what its setter last stored, with
 * no check or change, and the class fills none of them itself.
 */
package com.example.cjm.gdwl.reciveadress;

import mvc.AbstractSource;

/**
 * The receive name, phone and address, from the stored profile.
 */
public class ReciveSource extends AbstractSource {
    /**
     * Each of these fields stays null until its setter runs.
     */
    private String adress;
    private String phone;
    private String name;

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void initSource(String result) {
    }
}
