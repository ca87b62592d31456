package com.example.cjm.gdwl.poupwindow.carselect;

/**
 * One choice of a picker list: its id, its text and whether it is selected.
 */
public class CarSelectModel {
    private int id;
    private String info;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
