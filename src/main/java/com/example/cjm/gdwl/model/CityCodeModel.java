package com.example.cjm.gdwl.model;

/**
 * A city's id, as getcitybycityname answers it.
 */
public class CityCodeModel {
    private String cityId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
