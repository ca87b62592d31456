/*
 * Holds one route of the car owner: its id, start city, end city and price, all as strings.
 */
package com.example.cjm.gdwl.model;

/**
 * One route of the car owner.
 */
public class Road_Item {
    private String id;
    private String fromCity;
    private String toCity;
    /**
     * The price is text here, while SearchCar holds money as an int.
     */
    private String money;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
