/*
 * Holds a car's plate area and number, date, length, weight and type as strings. Every field is
 * text, so no numeric format or unit is enforced.
 */
package com.example.cjm.gdwl.detailmodel;

/**
 * A car's plate, year and size as shown on its detail page.
 */
public class CarInfoModel {
    private String carArea;
    private String carNumber;
    private String carDate;
    /**
     * Length and weight are kept as text here, while SearchCar holds them as ints.
     */
    private String carLen;
    private String carWeight;
    private String carType;

    public String getCarArea() {
        return carArea;
    }

    public void setCarArea(String carArea) {
        this.carArea = carArea;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarDate() {
        return carDate;
    }

    public void setCarDate(String carDate) {
        this.carDate = carDate;
    }

    public String getCarLen() {
        return carLen;
    }

    public void setCarLen(String carLen) {
        this.carLen = carLen;
    }

    public String getCarWeight() {
        return carWeight;
    }

    public void setCarWeight(String carWeight) {
        this.carWeight = carWeight;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }
}
