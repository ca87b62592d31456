/*
 * Holds one comment on a car: its date, text, writer's name and writer's photo.
 */
package com.example.cjm.gdwl.detailmodel;

/**
 * One comment on a car: date, text, writer and photo.
 */
public class EvluInfoModel {
    /**
     * Stored as the text it was given, with no date parsing.
     */
    private String date;
    private String evlution;
    private String name;
    /**
     * Address of the writer's photo, held as a plain string.
     */
    private String photoUrl;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEvlution() {
        return evlution;
    }

    public void setEvlution(String evlution) {
        this.evlution = evlution;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
