/*
 * Carries one prize record between the parser, the list and other screens. FGetEncoder fills it
 * through the setters, FGetBinder reads it to draw a row, and because it is Parcelable, FGet and
 * FGetAdapter put it straight into intents. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, since a Parcel stores values by position, not by name. rewardId
 * also serves as the IEnityModel accessor pair.
 */
package com.example.cjm.gdwl.snatchrecordfragment.fpriceget;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.cjm.gdwl.snatchrecordfragment.IEnityModel;

public class FGetModel implements Parcelable, IEnityModel {
    /**
     * prizeId holds commodityId from the reply, prizeAllMan holds totalTimes, prizeSelfMan holds
     * times and prizePhone holds hitMan.
     */
    private int prizeId;
    private String prizeUrl;
    private String prizeName;
    private int prizeAllMan;
    private int prizeSelfMan;
    /**
     * prizeDate is already formatted by TransDateTime when FGetEncoder sets it, so FGetBinder
     * shows it as is.
     */
    private String prizeDate;
    private String prizePhone;
    /**
     * prizeOfferId holds the item's id, prizeOfferState holds offerState, which FGetBinder maps to
     * a badge, and prizeSerial holds sid.
     */
    private String prizeOfferId;
    private String rewardId;
    private String prizeOfferState;
    private String prizeSerial;

    private String commodityType;

    public FGetModel() {

    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getPrizeSerial() {
        return prizeSerial;
    }

    public void setPrizeSerial(String prizeSerial) {
        this.prizeSerial = prizeSerial;
    }

    @Override
    public String toString() {
        return "rewardId:" + prizeId + "prizeOfferId:" + prizeOfferId;
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; a new field must be added at the same
     * spot in both methods, or every later value is read into the wrong field.
     */
    protected FGetModel(Parcel in) {
        prizeId = in.readInt();
        prizeUrl = in.readString();
        prizeName = in.readString();
        prizeSerial = in.readString();
        prizeAllMan = in.readInt();
        prizeSelfMan = in.readInt();
        prizeDate = in.readString();
        prizePhone = in.readString();
        prizeOfferId = in.readString();
        rewardId = in.readString();
        prizeOfferState = in.readString();
        commodityType = in.readString();
    }

    public String getPrizeOfferState() {
        return prizeOfferState;
    }

    public void setPrizeOfferState(String prizeOfferState) {
        this.prizeOfferState = prizeOfferState;
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public String getPrizeUrl() {
        return prizeUrl;
    }

    public void setPrizeUrl(String prizeUrl) {
        this.prizeUrl = prizeUrl;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public int getPrizeAllMan() {
        return prizeAllMan;
    }

    public void setPrizeAllMan(int prizeAllMan) {
        this.prizeAllMan = prizeAllMan;
    }

    public int getPrizeSelfMan() {
        return prizeSelfMan;
    }

    public void setPrizeSelfMan(int prizeSelfMan) {
        this.prizeSelfMan = prizeSelfMan;
    }

    public String getPrizeDate() {
        return prizeDate;
    }

    public void setPrizeDate(String prizeDate) {
        this.prizeDate = prizeDate;
    }

    public String getPrizePhone() {
        return prizePhone;
    }

    public void setPrizePhone(String prizePhone) {
        this.prizePhone = prizePhone;
    }

    public String getPrizeOfferId() {
        return prizeOfferId;
    }

    public void setPrizeOfferId(String prizeOfferId) {
        this.prizeOfferId = prizeOfferId;
    }

    /**
     * Used by the Android framework to rebuild models from a Parcel, such as when the receiving
     * activity reads an intent extra.
     */
    public static final Creator<FGetModel> CREATOR = new Creator<FGetModel>() {
        @Override
        public FGetModel createFromParcel(Parcel in) {
            return new FGetModel(in);
        }

        @Override
        public FGetModel[] newArray(int size) {
            return new FGetModel[size];
        }
    };

    public static Creator<FGetModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twelve values in fixed order: an int, three strings, two ints, then six strings.
        dest.writeInt(prizeId);
        dest.writeString(prizeUrl);
        dest.writeString(prizeName);
        dest.writeString(prizeSerial);
        dest.writeInt(prizeAllMan);
        dest.writeInt(prizeSelfMan);
        dest.writeString(prizeDate);
        dest.writeString(prizePhone);
        dest.writeString(prizeOfferId);
        dest.writeString(rewardId);
        dest.writeString(prizeOfferState);
        dest.writeString(commodityType);
    }

    public int getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(int prizeId) {
        this.prizeId = prizeId;
    }

}
