/*
 * Holds one car row for a list (image, type-and-cargo text, plate number, id and audit state)
 * through plain getters and setters, and the static codes give names to the state values.
 */
package com.example.cjm.gdwl.model;

public class CarListItem {

    private String carImage;//车辆图片
    private String carTypeName;//车辆类型 适用货物
    private int state;//状态 0 审核中 1审核通过 2审核失败
    private String plateNum;//车牌号
    private int id;

    /**
     * CARLIST_NOTAUDIT, CARLIST_PASS and CARLIST_NOTPASS match the 0, 1 and 2 states noted on the
     * state field; ADD_CAR_BTN takes 3, outside that range, so it never equals an audit state.
     */
    public static final int CARLIST_NOTAUDIT=0;
     public static final int CARLIST_PASS=1;
     public static final int CARLIST_NOTPASS=2;
     public static final int ADD_CAR_BTN=3;
     public String getCarImage() {
        return carImage;
    }

    public void setCarImage(String carImage) {
        this.carImage = carImage;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
