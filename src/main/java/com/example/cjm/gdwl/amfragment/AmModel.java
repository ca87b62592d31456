/*
 * Parses the account-method response into the strings AmBinder shows and the list of item records.
 * initSource reads the fields a, b, hitNum and expect from the top-level object. It hands the same
 * string to AmItemModel, so openList must sit at that level too.
 */
package com.example.cjm.gdwl.amfragment;

import com.example.cjm.gdwl.snatchrecorddetailfragment.GridNumberAdapter;

import java.util.List;

import mvc.AbstractSource;

import org.json.JSONException;
import org.json.JSONObject;

public class AmModel extends AbstractSource {


    private String aNumber;

    public String getaNumber() {
        return aNumber;
    }

    public void setaNumber(String aNumber) {
        this.aNumber = aNumber;
    }

    public String getbNumber() {
        return bNumber;
    }

    public void setbNumber(String bNumber) {
        this.bNumber = bNumber;
    }

    public String getLuckNumber() {
        return luckNumber;
    }

    public void setLuckNumber(String luckNumber) {
        this.luckNumber = luckNumber;
    }

    private String bNumber;
    private String luckNumber;
    private List<AmItemModel> amItemModelList;

    public List<AmItemModel> getAmItemModelList() {
        return amItemModelList;
    }

    public void setAmItemModelList(List<AmItemModel> amItemModelList) {
        this.amItemModelList = amItemModelList;
    }

    public String getSerible() {
        return serible;
    }

    public void setSerible(String serible) {
        this.serible = serible;
    }

    private String serible;
    @Override
    public void initSource(String source) throws JSONException {
        JSONObject jsonObject = new JSONObject(source);
        setaNumber(jsonObject.getString("a"));
        setbNumber(jsonObject.getString("b"));
        // The lucky number combines GridNumberAdapter.LUNCK_NUMBER with the integer hitNum and is
        // stored as a string. getInt throws JSONException if hitNum is missing or not numeric.
        setLuckNumber(""+(GridNumberAdapter.LUNCK_NUMBER + jsonObject.getInt("hitNum")));
        setSerible(jsonObject.getString("expect"));
        AmItemModel amItemModel = new AmItemModel();
        // Parses the whole response a second time, this time for the openList array.
        amItemModel.initSource(source);
        setAmItemModelList(amItemModel.getList());
    }
}
