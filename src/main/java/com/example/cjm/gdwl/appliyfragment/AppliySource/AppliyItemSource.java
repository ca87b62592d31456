package com.example.cjm.gdwl.appliyfragment.AppliySource;

/**
 * 充值item源数据
 */
public class AppliyItemSource {
    private String tvNumber;
    private Boolean tvSelect;
    public AppliyItemSource(String tvNumber, Boolean tvSelect) {
        this.tvNumber = tvNumber;
        this.tvSelect = tvSelect;
    }
    public String getTvNumber() {
        return tvNumber;
    }
    public void setTvNumber(String tvNumber) {
        this.tvNumber = tvNumber;
    }
    public Boolean getTvSelect() {
        return tvSelect;
    }
    public void setTvSelect(Boolean tvSelect) {
        this.tvSelect = tvSelect;
    }
}
