/*
 * Holds one record as parsed by FNoGetEncoder: ids, image path, name, serial, two counts, a date
 * string, the hitMan value shown in the phone view, an offer id and a reward id. It is Parcelable
 * so that FNoGet can pass a row to RecordDetailActivity in an Intent. It implements IEnityModel,
 * whose getRewardId and setRewardId it overrides.
 */
package com.example.cjm.gdwl.snatchrecordfragment.fpricenoget;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.cjm.gdwl.snatchrecordfragment.IEnityModel;

public class FNoGetModel implements Parcelable , IEnityModel{
    private int prizeId;
    private String prizeUrl;
    private String prizeName;
    private String prizeSerial;
    private int prizeAllMan;
    private int prizeSelfMan;
    private String prizeDate;
    private String prizePhone;
    private String prizeOfferId;
    private String rewardId;

    public String getPrizeSerial() {
        return prizeSerial;
    }

    public void setPrizeSerial(String prizeSerial) {
        this.prizeSerial = prizeSerial;
    }

    @Override
    public String getRewardId() {
        return rewardId;
    }

    @Override
    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public String getPrizeOfferId() {
        return prizeOfferId;
    }

    public void setPrizeOfferId(String prizeOfferId) {
        this.prizeOfferId = prizeOfferId;
    }

    /**
     * No-argument constructor used by FNoGetEncoder, which then fills each field through the
     * setters.
     */
    public FNoGetModel() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them: one int, three strings,
     * two ints, four strings. A Parcel carries no field names, so any mismatch quietly shifts
     * values into the wrong fields.
     */
    protected FNoGetModel(Parcel in) {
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
    }

    /**
     * The Parcelable contract requires this static CREATOR; createFromParcel rebuilds a model
     * through the protected constructor, and newArray sizes arrays for typed lists.
     */
    public static final Creator<FNoGetModel> CREATOR = new Creator<FNoGetModel>() {
        @Override
        public FNoGetModel createFromParcel(Parcel in) {
            return new FNoGetModel(in);
        }

        @Override
        public FNoGetModel[] newArray(int size) {
            return new FNoGetModel[size];
        }
    };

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

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
    }

    @Override
    public String toString() {
        return "rewardId:"+prizeId+"prizeOfferId:"+prizeOfferId;
    }

    public int getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(int prizeId) {
        this.prizeId = prizeId;
    }
}
