/*
 * Holds the car owner's route list. It is null until setList is called.
 */
package com.example.cjm.gdwl.model;

/**
 * The car owner's routes.
 */
public class Roads {
    private java.util.List<Road_Item> list;

    public java.util.List<Road_Item> getList() {
        return list;
    }

    public void setList(java.util.List<Road_Item> list) {
        this.list = list;
    }
}
