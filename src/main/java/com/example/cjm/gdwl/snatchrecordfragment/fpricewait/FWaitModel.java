/*
 * Holds the values of one pending prize record; FWaitEncoder fills it and FWaitBinder shows it. It
 * implements Parcelable so FWait can pass it to WaitDetailActivity inside an Intent, and
 * IEnityModel, which declares the rewardId accessors.
 */
package com.example.cjm.gdwl.snatchrecordfragment.fpricewait;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.cjm.gdwl.snatchrecordfragment.IEnityModel;

public class FWaitModel implements Parcelable, IEnityModel {

    private String prizeUrl;
    private String prizeName;

    private String prizeSerial;
    private String prizeOfferId;
    private String rewardId;

    /**
     * Implements the interface accessor; rewardId comes from the reply's "rewardId" string.
     */
    @Override
    public String getRewardId() {
        return rewardId;
    }

    @Override
    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public String getPrizeSerial() {
        return prizeSerial;
    }

    public void setPrizeSerial(String prizeSerial) {
        this.prizeSerial = prizeSerial;
    }

    public FWaitModel() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: prizeId, prizeUrl, prizeName,
     * prizeSerial, the four counts (sign, remain, all, self), prizeOfferId, rewardId. Adding or
     * reordering a field must change both methods the same way, or values land in the wrong
     * fields.
     */
    protected FWaitModel(Parcel in) {
        prizeId = in.readInt();
        prizeUrl = in.readString();
        prizeName = in.readString();
        prizeSerial = in.readString();
        prizeSignMan = in.readInt();
        prizeRemainMan = in.readInt();
        prizeAllMan = in.readInt();
        prizeSelfMan = in.readInt();
        prizeOfferId = in.readString();
        rewardId=in.readString();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild the model when the Intent extra is read
     * back.
     */
    public static final Creator<FWaitModel> CREATOR = new Creator<FWaitModel>() {
        @Override
        public FWaitModel createFromParcel(Parcel in) {
            return new FWaitModel(in);
        }

        @Override
        public FWaitModel[] newArray(int size) {
            return new FWaitModel[size];
        }
    };

    public String getPrizeOfferId() {
        return prizeOfferId;
    }

    public void setPrizeOfferId(String prizeOfferId) {
        this.prizeOfferId = prizeOfferId;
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

    /**
     * Filled from the reply's "commodityId".
     */
    private int prizeId;

    public int getPrizeSignMan() {
        return prizeSignMan;
    }

    public void setPrizeSignMan(int prizeSignMan) {
        this.prizeSignMan = prizeSignMan;
    }

    public int getPrizeRemainMan() {
        return prizeRemainMan;
    }

    public void setPrizeRemainMan(int prizeRemainMan) {
        this.prizeRemainMan = prizeRemainMan;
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

    /**
     * Counts from the reply: sign is curTimes, all is totalTimes and self is times. Remain is
     * totalTimes minus curTimes, computed once by FWaitEncoder, so it is not recomputed when the
     * others are set later.
     */
    private int prizeSignMan;//已经签到的人数
    private int prizeRemainMan;//剩余人数
    private int prizeAllMan;//总人数
    private int prizeSelfMan;//自己签到的人数

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(prizeId);
        dest.writeString(prizeUrl);
        dest.writeString(prizeName);
        dest.writeString(prizeSerial);
        dest.writeInt(prizeSignMan);
        dest.writeInt(prizeRemainMan);
        dest.writeInt(prizeAllMan);
        dest.writeInt(prizeSelfMan);
        dest.writeString(prizeOfferId);
        dest.writeString(rewardId);
    }


    /**
     * Outputs prizeId and prizeOfferId with their labels and no separator; prizeId 7 and offer
     * "A1" give "rewardId:7prizeOfferId:A1".
     */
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
