/*
 * Holds one car row of the search results: ids, type, two image strings, owner name, route cities
 * and length, weight and price. Numbers are ints and default to 0 when never set. Text fields
 * default to null.
 */
package com.example.cjm.gdwl.model;

/**
 * One car of the search list.
 */
public class SearchCar {
    private String carId;
    private String carTypeName;
    private String bigImg;
    private String userImg;
    /**
     * Length, weight and money are ints, unlike the String fields of CarInfoModel and Road_Item.
     */
    private int length;
    private int weight;
    private int money;
    private String trueName;
    private String fromCityName;
    private String toCityName;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getBigImg() {
        return bigImg;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public void setFromCityName(String fromCityName) {
        this.fromCityName = fromCityName;
    }

    public String getToCityName() {
        return toCityName;
    }

    public void setToCityName(String toCityName) {
        this.toCityName = toCityName;
    }
}
