package com.example.cjm.gdwl.emailAdp;

/**
 * The mail's kind, which picks its icon. Each value equals its ordinal.
 */
public enum IconEnum {
    SYS(0),
    Service(1),
    Email(2);

    private IconEnum(int code){
        this.value=code;
    }
    public int getValue() {
        return value;
    }

    private int value;
}
