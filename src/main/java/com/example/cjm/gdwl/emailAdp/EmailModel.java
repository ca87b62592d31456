/*
 * Holds one mail: id, title, content, date, sender, read code and icon kind. It can cross screens
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, since a Parcel has no field names. Any field added to one must be added to the other
 * at the same place.
 */
package com.example.cjm.gdwl.emailAdp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One mail, passed to the detail screen as a Parcelable.
 */
public class EmailModel implements Parcelable {
    private int emailID;
    private String infoTitle;
    private String infoContent;
    private String infoDate;
    private String infoSendMan;
    private int readCode;
    private IconEnum iconEnum;

    /**
     * Leaves every field at its default. iconEnum is null until set, and writeToParcel needs it
     * set.
     */
    public EmailModel() {
    }

    /**
     * The reads mirror writeToParcel exactly: int, four strings, int, then the icon's int.
     */
    protected EmailModel(Parcel in) {
        emailID = in.readInt();
        infoTitle = in.readString();
        infoContent = in.readString();
        infoDate = in.readString();
        infoSendMan = in.readString();
        readCode = in.readInt();
        // The stored value is used as an index into values(). This works because each IconEnum
        // value equals its ordinal: Email writes 2, and values()[2] is Email.
        iconEnum = IconEnum.values()[in.readInt()];
    }

    /**
     * Android looks up this static field to rebuild the object from a Parcel.
     */
    public static final Creator<EmailModel> CREATOR = new Creator<EmailModel>() {
        @Override
        public EmailModel createFromParcel(Parcel in) {
            return new EmailModel(in);
        }

        @Override
        public EmailModel[] newArray(int size) {
            return new EmailModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(emailID);
        dest.writeString(infoTitle);
        dest.writeString(infoContent);
        dest.writeString(infoDate);
        dest.writeString(infoSendMan);
        dest.writeInt(readCode);
        // Throws a NullPointerException when iconEnum was never set.
        dest.writeInt(iconEnum.getValue());
    }

    public int getEmailID() {
        return emailID;
    }

    public void setEmailID(int emailID) {
        this.emailID = emailID;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public String getInfoDate() {
        return infoDate;
    }

    public void setInfoDate(String infoDate) {
        this.infoDate = infoDate;
    }

    public String getInfoSendMan() {
        return infoSendMan;
    }

    public void setInfoSendMan(String infoSendMan) {
        this.infoSendMan = infoSendMan;
    }

    public int getReadCode() {
        return readCode;
    }

    public void setReadCode(int readCode) {
        this.readCode = readCode;
    }

    public IconEnum getIconEnum() {
        return iconEnum;
    }

    public void setIconEnum(IconEnum iconEnum) {
        this.iconEnum = iconEnum;
    }
}
