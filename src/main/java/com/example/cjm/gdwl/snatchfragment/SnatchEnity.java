/*
 * Holds one snatch entry's id, uri, title, serial, counts, unit amount and commodity id. It
 * exposes that entry as an IEnityModel whose reward id is derived from snatchID, and it implements
 * Parcelable so the entry can travel between Android components. writeToParcel and the Parcel
 * constructor must keep the same ten-field order. setRewardId leaves the object unchanged.
 */
package com.example.cjm.gdwl.snatchfragment;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.cjm.gdwl.snatchrecordfragment.IEnityModel;

public class SnatchEnity implements IEnityModel, Parcelable {

    private int snatchID;
    private String snatchUri;
    private String snatchTitle;
    private String snatchSerial;
    private int shouldNumber;
    private int shouldResidue;
    private int signNumber;
    private int signCommitNumber;
    private int signUnitMonery;
    private int signCommodityId;
    public int getSignCommodityId() {
        return signCommodityId;
    }

    public void setSignCommodityId(int signCommodityId) {
        this.signCommodityId = signCommodityId;
    }

    public int getSignUnitMonery() {
        return signUnitMonery;
    }

    public void setSignUnitMonery(int signUnitMonery) {
        this.signUnitMonery = signUnitMonery;
    }

    public String getSnatchUri() {
        return snatchUri;
    }

    public void setSnatchUri(String snatchUri) {
        this.snatchUri = snatchUri;
    }
    public int getSnatchID() {
        return snatchID;
    }

    public void setSnatchID(int snatchID) {
        this.snatchID = snatchID;
    }

    public String getSnatchTitle() {
        return snatchTitle;
    }

    public void setSnatchTitle(String snatchTitle) {
        this.snatchTitle = snatchTitle;
    }

    public String getSnatchSerial() {
        return snatchSerial;
    }

    public void setSnatchSerial(String snatchSerial) {
        this.snatchSerial = snatchSerial;
    }

    public int getShouldNumber() {
        return shouldNumber;
    }

    public void setShouldNumber(int shouldNumber) {
        this.shouldNumber = shouldNumber;
    }

    public int getShouldResidue() {
        return shouldResidue;
    }

    public void setShouldResidue(int shouldResidue) {
        this.shouldResidue = shouldResidue;
    }

    public int getSignNumber() {
        return signNumber;
    }

    public void setSignNumber(int signNumber) {
        this.signNumber = signNumber;
    }

    public int getSignCommitNumber() {
        return signCommitNumber;
    }

    public void setSignCommitNumber(int signCommitNumber) {
        this.signCommitNumber = signCommitNumber;
    }

    @Override
    public String getRewardId() {
        // Returns snatchID as decimal text; for example, 42 becomes "42". The result always
        // follows the current snatchID.
        return snatchID + "";
    }

    @Override
    public void setRewardId(String rewardid) {

    }

    /**
     * The no-arg constructor leaves all three strings null and every int 0 until setters run. A
     * null string still parcels, because writeString accepts null and readString returns it.
     */
    public SnatchEnity() {
    }

    @Override
    public int describeContents() {
        // A value of 0 declares that the parcel carries no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id, then the three strings, then six ints, in this exact order. The Parcel
        // constructor reads them back positionally, so any added or reordered field must change in
        // both places.
        dest.writeInt(this.snatchID);
        dest.writeString(this.snatchUri);
        dest.writeString(this.snatchTitle);
        dest.writeString(this.snatchSerial);
        dest.writeInt(this.shouldNumber);
        dest.writeInt(this.shouldResidue);
        dest.writeInt(this.signNumber);
        dest.writeInt(this.signCommitNumber);
        dest.writeInt(this.signUnitMonery);
        dest.writeInt(this.signCommodityId);
    }

    /**
     * Reads must mirror writeToParcel one for one. A Parcel stores no field names, so a mismatch
     * would silently shift values into the wrong fields.
     */
    protected SnatchEnity(Parcel in) {
        this.snatchID = in.readInt();
        this.snatchUri = in.readString();
        this.snatchTitle = in.readString();
        this.snatchSerial = in.readString();
        this.shouldNumber = in.readInt();
        this.shouldResidue = in.readInt();
        this.signNumber = in.readInt();
        this.signCommitNumber = in.readInt();
        this.signUnitMonery=in.readInt();
        this.signCommodityId=in.readInt();
    }

    /**
     * Android needs this public static CREATOR to rebuild single SnatchEnity objects and arrays of
     * them when unparcelling.
     */
    public static final Parcelable.Creator<SnatchEnity> CREATOR = new Parcelable.Creator<SnatchEnity>() {
        @Override
        public SnatchEnity createFromParcel(Parcel source) {
            return new SnatchEnity(source);
        }

        @Override
        public SnatchEnity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new SnatchEnity[size];
        }
    };
}
