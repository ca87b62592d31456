/*
 * Sign state; the codes 0 and 1 match the ordinals, and getSignState's lookup through values()
 * relies on that.
 */
package com.example.cjm.gdwl.userFactory;

public enum  SignTypeEnum {

    Read(0),
    UNREAD(1) ;

    private SignTypeEnum(int code){
        this.value=code;
    }
    public int getValue() {
        return value;
    }

    private int value;

}
