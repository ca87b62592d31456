/*
 * Parses the prize-record list reply and also serves as one parsed row. initSource reads each
 * element of the JSON list array into a fresh PrizeRecordSource and gathers them in
 * recordSourceList. The remaining fields belong to those row instances and are read by
 * PrizeRecordBinder.
 */
package com.example.cjm.gdwl.prizerecordfragment;

import android.util.Log;

import com.example.cjm.gdwl.Util.TransDateTime;
import com.example.cjm.gdwl.snatchrecorddetailfragment.GridNumberAdapter;

import java.util.ArrayList;
import java.util.List;

import mvc.AbstractSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrizeRecordSource extends AbstractSource {
    /**
     * Null until initSource runs. Row instances leave it null.
     */
    private List<PrizeRecordSource> recordSourceList;

    private String buyPhone;
    private String buyNumber;
    private String buySerible;
    private String buyDate;
    private String buyLuckNumber;
    private String rewardID;


    @Override
    public void initSource(String s) throws JSONException {
        // A new list is made on each call, so calling initSource again replaces the earlier rows
        // instead of adding to them.
        recordSourceList = new ArrayList<>();
        Log.e("dd", s);
        JSONObject js = new JSONObject(s);
        // Throws if the list key is missing. An empty array gives an empty list.
        JSONArray array = js.getJSONArray("list");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // id: 期号ID, sid: 流水号, hitMan: 中奖者, times: 购买次数, hit: 命中号码, actionTime: 购买时间
            PrizeRecordSource prizeRecordSource = new PrizeRecordSource();
            // A missing key or a non-integer hit throws JSONException and stops the loop. Rows
            // added before the bad item stay in the list.
            prizeRecordSource.setBuyDate(TransDateTime.transTime(item.getString("actionTime")));
            // The parentheses make the combination with LUNCK_NUMBER happen before the
            // empty-string prefix turns it into text. If the constant is numeric, it is added to
            // hit rather than joined to it.
            prizeRecordSource.setBuyLuckNumber(""+(GridNumberAdapter.LUNCK_NUMBER+item.getInt("hit")));
            prizeRecordSource.setBuyNumber(item.getString("times"));
            prizeRecordSource.setBuyPhone(item.getString("hitMan"));
            prizeRecordSource.setBuySerible(item.getString("sid"));
            prizeRecordSource.setRewardID(item.getString("id"));
            recordSourceList.add(prizeRecordSource);

        }
    }

    public List<PrizeRecordSource> getListSource() {
        return recordSourceList;
    }

    public String getBuyPhone() {
        return buyPhone;
    }

    public void setBuyPhone(String buyPhone) {
        this.buyPhone = buyPhone;
    }

    public String getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(String buyNumber) {
        this.buyNumber = buyNumber;
    }

    public String getBuySerible() {
        return buySerible;
    }

    public void setBuySerible(String buySerible) {
        this.buySerible = buySerible;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getBuyLuckNumber() {
        return buyLuckNumber;
    }

    public void setBuyLuckNumber(String buyLuckNumber) {
        this.buyLuckNumber = buyLuckNumber;
    }

    public String getRewardID() {
        return rewardID;
    }

    public void setRewardID(String rewardID) {
        this.rewardID = rewardID;
    }
}
