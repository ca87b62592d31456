/*
 * Holds one grid entry for the top-up screen. It pairs a text value with a boxed Boolean selection
 * flag. Both are set in the constructor and can be replaced through setters.
 */
package com.example.cjm.gdwl.appliyfragment.AppliySource;

/**
 * 充值item源数据
 */
public class AppliyItemSource {
    private String number;
    /**
     * Boxed Boolean, so it may hold null; unboxing a null in an if-condition throws
     * NullPointerException.
     */
    private Boolean select;
    public AppliyItemSource(String number, Boolean select) {
        this.number = number;
        this.select = select;
    }
    public String getNumber() {
        return number;
    }
    public void setNumber(String number) {
        this.number = number;
    }
    public Boolean getSelect() {
        return select;
    }
    public void setSelect(Boolean select) {
        this.select = select;
    }
}
