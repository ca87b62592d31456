package com.example.cjm.gdwl.model;

/**
 * An answer's result code: 1 is success.
 */
public class NormalOrNot {
    private int normal;

    public int getNormal() {
        return normal;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }
}
