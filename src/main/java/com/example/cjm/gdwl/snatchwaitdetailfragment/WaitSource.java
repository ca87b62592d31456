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
    private String imageUri1;
    /*标题*/
    private String titleInfo2;
    /*期数*/
    private String seriable3;
    /*应有人数*/
    private int shouldAllMan4;
    /*抢购人数*/
    private int alredyBuyMan5;
    /*还需人数*/
    private int reduceMan6;
    /*已为自己投注人数*/
    private int signSelf8;
    /*准备购买 人数*/
    private int prepareMan7;
    /*中奖结果*/
    private List<UserItem> userItemList;
    /*任务单号*/
    private String rewardID;
    /*商品编号*/
    private String commodityId;
    /*购买单位金币*/
    private int unit;




    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * UserItem parses the winner list from the same reply first. Each JSON getter throws on a
     * missing key, which stops parsing there and leaves the later fields unset.
     */
    @Override
    public void initSource(String info) throws JSONException {
        UserItem item=new UserItem();
        item.initSource(info);
        List<UserItem> list =item.getSource();
        setUserItemList(list);
        // Required places are needGold divided by unit, using integer division: 1000 and 10 give
        // 100, and 1005 and 10 also give 100. A unit of 0 throws ArithmeticException. Both the
        // bought count and the self-bet count are the length of myOfferList.
        JSONObject jsonObject=new JSONObject(info);
        /*图片*/
        setImageUri1(jsonObject.getJSONObject("commodity").getString("imgPath"));
        /*标题*/
        setTitleInfo2(jsonObject.getJSONObject("commodity").getString("name"));
        /*期号*/
        setSeriable3(jsonObject.getJSONObject("details").getString("sid"));
        /*应有人次*/
        setShouldAllMan4(jsonObject.getJSONObject("commodity").getInt("needGold")/jsonObject.getJSONObject("commodity").getInt("unit"));
        /*已购*/
        setAlredyBuyMan5( jsonObject.getJSONArray("myOfferList").length());
        /*还需人次*/
        setReduceMan6(jsonObject.getJSONObject("details").getInt("times"));
        /*给自己投的人次*/
        setSignSelf8(jsonObject.getJSONArray("myOfferList").length());
        Log.e("dd",signSelf8+"");
        // rewardId is read at the top level, while commodityId comes from details.
        setRewardID(jsonObject.getString("rewardId"));
        setCommodityId(jsonObject.getJSONObject("details").getString("commodityId"));
        // unit is the coin price per place; WaitBinder multiplies it by the chosen count.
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

    public int getSignSelf8() {
        return signSelf8;
    }

    public void setSignSelf8(int signSelf8) {
        this.signSelf8 = signSelf8;
    }

    @Override
    public WaitSource getSource() {
        return this;
    }

    public String getImageUri1() {
        return imageUri1;
    }

    public void setImageUri1(String imageUri1) {
        this.imageUri1 = imageUri1;
    }

    public String getTitleInfo2() {
        return titleInfo2;
    }

    public void setTitleInfo2(String titleInfo2) {
        this.titleInfo2 = titleInfo2;
    }

    public String getSeriable3() {
        return seriable3;
    }

    public void setSeriable3(String seriable3) {
        this.seriable3 = seriable3;
    }

    public int getShouldAllMan4() {
        return shouldAllMan4;
    }

    public void setShouldAllMan4(int shouldAllMan4) {
        this.shouldAllMan4 = shouldAllMan4;
    }

    public int getAlredyBuyMan5() {
        return alredyBuyMan5;
    }

    public void setAlredyBuyMan5(int alredyBuyMan5) {
        this.alredyBuyMan5 = alredyBuyMan5;
    }

    public int getReduceMan6() {
        return reduceMan6;
    }

    public void setReduceMan6(int reduceMan6) {
        this.reduceMan6 = reduceMan6;
    }

    /**
     * Not parsed from the reply. WaitBinder sets it, and its buttons keep it between 1 and
     * reduceMan6.
     */
    public int getPrepareMan7() {
        return prepareMan7;
    }

    public void setPrepareMan7(int prepareMan7) {
        this.prepareMan7 = prepareMan7;
    }

    public List<UserItem> getUserItemList() {
        return userItemList;
    }

    public void setUserItemList(List<UserItem> userItemList) {
        this.userItemList = userItemList;
    }
}
