/*
 * Turns the reward details response text into the fields the detail screen shows. initSource
 * parses the whole string twice: once through UserItem for the participant list, and once as a
 * JSON object for the user's own numbers, the first offered item, the winner and the record ids.
 * Each value is stored as a string or a list ready for display, and getSource returns this same
 * object.
 */
package com.example.cjm.gdwl.snatchrecorddetailfragment;

import android.util.Log;

import com.example.cjm.gdwl.Util.TransDateTime;
import com.example.cjm.gdwl.snatchuseradpfragment.UserItem;

import java.util.ArrayList;
import java.util.List;

import mvc.IEncoderSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordSource implements IEncoderSource<RecordSource>{
    private String imageUrl;
    private String thingTitle;
    private String winnerPhone;
    private String winnerEnterNumber;
    private String winnerSerible;
    private String winnerDate;
    private String winnerLuckNumber;
    private String userEnterNumber;
    private List<String> userGridNumber;
    private String commodityId;
    private String rewardID;
    private List<UserItem> userItemSource;

    public String getRewardID() {
        return rewardID;
    }

    public void setRewardID(String rewardID) {
        this.rewardID = rewardID;
    }

    public List<UserItem> getUserItemSource() {
        return userItemSource;
    }

    public void setUserItemSource(List<UserItem> userItemSource) {
        this.userItemSource = userItemSource;
    }
    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    @Override
    public void initSource(String s) throws JSONException {

        // UserItem receives the full response text, and the list it returns becomes
        // userItemSource; RecordBinder uses that list only when it is non-null.
        UserItem userItem = new UserItem();
        userItem.initSource(s);
        List<UserItem> userItems = userItem.getSource();
        setUserItemSource(userItems);
        JSONObject object = new JSONObject(s);
        JSONArray myOfferList = object.getJSONArray("myOfferList");
        List<String> strings = new ArrayList<>();
        // Strip the brackets from the array's JSON text and split it into entries
        String[] numMynumbers = myOfferList.length() == 0 ? new String[0]
                : myOfferList.toString().substring(1,myOfferList.toString().length()-1).split(",");
        Log.e("dd",myOfferList.toString());
        Log.e("dd",numMynumbers.length+"");
        // Worked example of the split above: myOfferList text [1001,1002] becomes 1001,1002 once
        // the brackets are removed and splits into two entries, so enterCount is 2. An empty array
        // gives no entries and a count of 0. String elements keep their quote characters, because
        // the split works on JSON text.
        String enterCount = numMynumbers.length + "";

        for(int i=0;i<numMynumbers.length;i++){
                     strings.add(numMynumbers[i]);
        }
        // userGridNumber is always set to a non-null list, which may be empty.
        setUserGridNumber(strings);
        JSONArray jsonArray = object.getJSONArray("offerList");
        // Only the first offerList entry supplies the image and title; an empty offerList makes
        // getJSONObject throw JSONException.
        JSONObject jsonObject = jsonArray.getJSONObject(0);
        setImageUrl(jsonObject.getString("imgPath"));
        setThingTitle(jsonObject.getString("name"));
        setWinnerPhone(object.getString("hitManName"));
        // Several fields come from the nested details object: the time (converted by
        // TransDateTime), the commodity id, hitValue, sid and the reward id.
        setWinnerDate(TransDateTime.transTime(object.getJSONObject("details").getString("actionTime")));
        setCommodityId(object.getJSONObject("details").getString("commodityId"));
        setWinnerEnterNumber(object.getString("hitCount"));
        // The luck number joins GridNumberAdapter.LUNCK_NUMBER and the integer hitValue with +,
        // then turns the result into a string.
        setWinnerLuckNumber((GridNumberAdapter.LUNCK_NUMBER + object.getJSONObject("details").getInt("hitValue")) + "");
        setWinnerSerible(object.getJSONObject("details").getString("sid"));
        setUserEnterNumber(enterCount);
        // A missing key in any of these makes the org.json getters throw, which ends parsing with
        // the earlier setters already applied.
        setRewardID(object.getJSONObject("details").getString("id"));

    }

    @Override
    public RecordSource getSource() {
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThingTitle() {
        return thingTitle;
    }

    public void setThingTitle(String thingTitle) {
        this.thingTitle = thingTitle;
    }

    public String getWinnerPhone() {
        return winnerPhone;
    }

    public void setWinnerPhone(String winnerPhone) {
        this.winnerPhone = winnerPhone;
    }

    public String getWinnerEnterNumber() {
        return winnerEnterNumber;
    }

    public void setWinnerEnterNumber(String winnerEnterNumber) {
        this.winnerEnterNumber = winnerEnterNumber;
    }

    public String getWinnerSerible() {
        return winnerSerible;
    }

    public void setWinnerSerible(String winnerSerible) {
        this.winnerSerible = winnerSerible;
    }

    public String getWinnerDate() {
        return winnerDate;
    }

    public void setWinnerDate(String winnerDate) {
        this.winnerDate = winnerDate;
    }

    public String getWinnerLuckNumber() {
        return winnerLuckNumber;
    }

    public void setWinnerLuckNumber(String winnerLuckNumber) {
        this.winnerLuckNumber = winnerLuckNumber;
    }

    public String getUserEnterNumber() {
        return userEnterNumber;
    }

    public void setUserEnterNumber(String userEnterNumber) {
        this.userEnterNumber = userEnterNumber;
    }

    public List<String> getUserGridNumber() {
        return userGridNumber;
    }

    public void setUserGridNumber(List<String> userGridNumber) {
        this.userGridNumber = userGridNumber;
    }
}
