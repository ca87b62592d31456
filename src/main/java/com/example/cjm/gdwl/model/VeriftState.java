package com.example.cjm.gdwl.model;

/**
 * One certificate of a car and whether it is verified.
 */
public class VeriftState {
    private String state;
    private String typeId;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
