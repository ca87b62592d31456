/*
 * Model of the waiting-draw detail page, filled by initSource from one JSON reply: commodity
 * fields give picture, title, slot count and unit price, details give issue number, remaining
 * slots and commodity id, and UserItem parses the winner list from the same reply. prepareMan is
 * not parsed; it holds the purchase count chosen on the page.
 */
package com.example.cjm.gdwl.snatchwaitdetailfragment;

import android.util.Log;

import com.example.cjm.gdwl.snatchuseradpfragment.UserItem;

import java.util.List;

import mvc.IEncoderSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待开奖详情页面
 */

public class WaitSource implements IEncoderSource<WaitSource>{

    /*图片*/
    private String imageUri;
    /*标题*/
    private String titleInfo;
    /*期数*/
    private String serial;
    /*应有人数*/
    private int shouldAllMan;
    /*抢购人数*/
    private int alreadyBuyMan;
    /*还需人数*/
    private int remainMan;
    /*已为自己投注人数*/
    private int signSelf;
    /*准备购买 人数*/
    private int prepareMan;
    /*中奖结果*/
    private List<UserItem> userItemList;
    /*任务单号*/
    private String rewardID;
    /*商品编号*/
    private String commodityId;
    /*购买单位金币*/
    private int unit;




    /**
     * Price of one slot in coins, the factor behind the pay label and the credit sent.
     */
    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    @Override
    public void initSource(String info) throws JSONException {
        // The whole reply text goes to UserItem as well, and its getSource result becomes the
        // winner list.
        UserItem item=new UserItem();
        item.initSource(info);
        List<UserItem> list =item.getSource();
        setUserItemList(list);
        // Total slots are needGold divided by unit with integer division, e.g. 100 and 5 give 20,
        // and 102 and 5 also give 20; a unit of 0 makes the division throw ArithmeticException. A
        // missing key throws JSONException and stops parsing at that field.
        JSONObject jsonObject=new JSONObject(info);
        /*图片*/
        setImageUri(jsonObject.getJSONObject("commodity").getString("imgPath"));
        /*标题*/
        setTitleInfo(jsonObject.getJSONObject("commodity").getString("name"));
        /*期号*/
        setSerial(jsonObject.getJSONObject("details").getString("sid"));
        /*应有人次*/
        setShouldAllMan(jsonObject.getJSONObject("commodity").getInt("needGold")/jsonObject.getJSONObject("commodity").getInt("unit"));
        /*已购*/
        setAlreadyBuyMan( jsonObject.getJSONArray("myOfferList").length());
        /*还需人次*/
        setRemainMan(jsonObject.getJSONObject("details").getInt("times"));
        /*给自己投的人次*/
        setSignSelf(jsonObject.getJSONArray("myOfferList").length());
        // alreadyBuyMan and signSelf are both the entry count of myOfferList, so they always match
        // after parsing.
        Log.e("dd",signSelf+"");
        // rewardId is read from the top level while commodityId comes from details; both are kept
        // as strings and sent back as request parameters.
        setRewardID(jsonObject.getString("rewardId"));
        setCommodityId(jsonObject.getJSONObject("details").getString("commodityId"));
        setUnit(jsonObject.getJSONObject("commodity").getInt("unit"));
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getRewardID() {
        return rewardID;
    }

    public void setRewardID(String rewardID) {
        this.rewardID = rewardID;
    }

    public int getSignSelf() {
        return signSelf;
    }

    public void setSignSelf(int signSelf) {
        this.signSelf = signSelf;
    }

    /**
     * Returns itself, so the parsed fields and the chosen count live in one shared object.
     */
    @Override
    public WaitSource getSource() {
        return this;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getTitleInfo() {
        return titleInfo;
    }

    public void setTitleInfo(String titleInfo) {
        this.titleInfo = titleInfo;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public int getShouldAllMan() {
        return shouldAllMan;
    }

    public void setShouldAllMan(int shouldAllMan) {
        this.shouldAllMan = shouldAllMan;
    }

    public int getAlreadyBuyMan() {
        return alreadyBuyMan;
    }

    public void setAlreadyBuyMan(int alreadyBuyMan) {
        this.alreadyBuyMan = alreadyBuyMan;
    }

    /**
     * WaitBinder uses the remaining slots as the plus button's limit and subtracts them from the
     * total for the progress bar.
     */
    public int getRemainMan() {
        return remainMan;
    }

    public void setRemainMan(int remainMan) {
        this.remainMan = remainMan;
    }

    /**
     * Not parsed from the reply. WaitBinder sets it, and its buttons keep it between 1 and
     * remainMan.
     */
    public int getPrepareMan() {
        return prepareMan;
    }

    public void setPrepareMan(int prepareMan) {
        this.prepareMan = prepareMan;
    }

    public List<UserItem> getUserItemList() {
        return userItemList;
    }

    public void setUserItemList(List<UserItem> userItemList) {
        this.userItemList = userItemList;
    }
}
