/*
 * Holds the version check's reply: a state string and a download address.
 */
package com.example.cjm.gdwl.model;

/**
 * The version check's answer.
 */
public class VersionModel {
    /**
     * Kept as the raw text of the reply, with no parsing here.
     */
    private String state;
    private String downLoadUrl;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }
}
