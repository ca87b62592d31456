/*
 * Builds a SnatchEnity for each object in the list array of a parsed response, copying the image
 * path, name, serial, IDs, total count, unit price and remaining count. Any missing field throws
 * JSONException, which aborts the whole list.
 */
package com.example.cjm.gdwl.snatchfragment.snatchObject;

import com.example.cjm.gdwl.snatchfragment.SnatchEnity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SnatchEnityJson extends AbsJson implements IJson<List<SnatchEnity>> {

    public SnatchEnityJson(String json) throws JSONException {
        super(json);
    }

    @Override
    public List<SnatchEnity> getEnity() throws JSONException {
        List<SnatchEnity> snatchEnityList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        for(int index = 0; index < jsonArray.length(); index ++){
            SnatchEnity snatchEnity = new SnatchEnity();
            JSONObject js = jsonArray.getJSONObject(index);
            // Each entry starts with a chosen count of 1, the minimum that the adapter's minus
            // button allows.
            snatchEnity.setSignCommitNumber(1);
            snatchEnity.setSnatchUri("http://www.shop.example/" + js.getString("imgPath"));
            snatchEnity.setSnatchTitle(js.getString("name"));
            snatchEnity.setSnatchSerial(js.getString("sid"));
            snatchEnity.setSignCommodityId(js.getInt("commodityId"));
            int totalTimes = js.getInt("totalTimes");
            snatchEnity.setShouldNumber(totalTimes);
            snatchEnity.setSignUnitMonery(js.getInt("unit"));
            snatchEnity.setSnatchID(js.getInt("id"));
            int times = js.getInt("times");
            snatchEnity.setShouldResidue(times);
            // The signed count is total minus remaining, e.g. totalTimes 100 and times 30 give 70
            // signed and 30 remaining.
            snatchEnity.setSignNumber(totalTimes-times);
            snatchEnityList.add(snatchEnity);
        }
        return snatchEnityList;
    }
}
