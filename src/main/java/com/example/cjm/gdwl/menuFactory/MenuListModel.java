/*
 * Immutable-by-default pair of an icon resource id and label for one menu row; setters allow both
 * to change.
 */
package com.example.cjm.gdwl.menuFactory;

public class MenuListModel {

    private int drawID;
    private String info;

    public MenuListModel(int drawID, String info) {
        this.drawID = drawID;
        this.info = info;
    }

    public int getDrawID() {
        return drawID;
    }

    public void setDrawID(int drawID) {
        this.drawID = drawID;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
