/*
 * Names the VISTOR, CAR and CARGO user types; each value equals its ordinal.
 */
package com.example.cjm.gdwl.userFactory;

public enum UserTypeEnum {
    VISTOR(0),
    CAR(1),
    CARGO(2);

    private UserTypeEnum(int code){
        this.value=code;
    }
    public int getValue() {
        return value;
    }

    private int value;
}
