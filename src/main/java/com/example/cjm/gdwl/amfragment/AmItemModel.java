/*
 * Serves both as one record (date, number, phone) and as the parser that builds the list of
 * records from a response's openList array. AmModel passes the whole response to initSource and
 * then takes getList().
 */
package com.example.cjm.gdwl.amfragment;

import java.util.ArrayList;
import java.util.List;

import mvc.AbstractSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AmItemModel extends AbstractSource {
    private List<AmItemModel> amItemModelList;
    @Override
    public void initSource(String source) throws JSONException {
        // A fresh list is made on each call, so parsing again replaces the records instead of
        // appending to them.
        amItemModelList = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(source);
        JSONArray jsonArray = jsonObject.getJSONArray("openList");
        for (int i = 0;i < jsonArray.length() ; i ++)
        {
            // Reuses jsonObject for the current element.
            jsonObject = jsonArray.getJSONObject(i);
            AmItemModel amItemModel = new AmItemModel();
            // Each element must have the string fields value, time and phone; a missing one throws
            // JSONException and stops the loop.
            amItemModel.setItemNumber(jsonObject.getString("value"));
            amItemModel.setItemDate(jsonObject.getString("time"));
            amItemModel.setItemPhone(jsonObject.getString("phone"));
            amItemModelList.add(amItemModel);

        }
    }
    /**
     * Null until initSource has run.
     */
    public List<AmItemModel> getList(){
        return amItemModelList;
    }
    private String itemDate;

    public String getItemDate() {
        return itemDate;
    }

    public void setItemDate(String itemDate) {
        this.itemDate = itemDate;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getItemPhone() {
        return itemPhone;
    }

    public void setItemPhone(String itemPhone) {
        this.itemPhone = itemPhone;
    }

    private String itemNumber;
    private String itemPhone;
}
