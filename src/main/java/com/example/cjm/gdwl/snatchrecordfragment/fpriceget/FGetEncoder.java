/*
 * Parses one server reply into FGetModel objects. The constructor reads the top-level "list" array
 * and maps each item's fields onto a new model, converting actionTime through TransDateTime, and
 * getModels returns the result.
 */
package com.example.cjm.gdwl.snatchrecordfragment.fpriceget;

import com.example.cjm.gdwl.Util.TransDateTime;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FGetEncoder {
    private List<FGetModel> fGetModelList;

    public FGetEncoder(String s) throws JSONException {
        if (fGetModelList == null) {
            fGetModelList = new ArrayList<FGetModel>();
        } else {
            fGetModelList.clear();
        }
        JSONObject jsonObject = new JSONObject(s);
        // getJSONArray and the getInt and getString calls throw JSONException for a missing key or
        // a value that cannot be read as the requested type, so one bad item fails the whole parse
        // and FGet's catch branch handles it.
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject itemJson = jsonArray.getJSONObject(i);
            FGetModel fGetModel = new FGetModel();
            fGetModel.setPrizeAllMan(itemJson.getInt("totalTimes"));
            fGetModel.setPrizeId(itemJson.getInt("commodityId"));
            fGetModel.setPrizeName(itemJson.getString("name"));
            fGetModel.setPrizeSelfMan(itemJson.getInt("times"));
            fGetModel.setPrizeSerial(itemJson.getString("sid"));
            fGetModel.setPrizeUrl(itemJson.getString("imgPath"));
            fGetModel.setPrizeDate(TransDateTime.transTime(itemJson.getString("actionTime")));
            fGetModel.setPrizePhone(itemJson.getString("hitMan"));
            fGetModel.setPrizeOfferId(itemJson.getString("id"));

            fGetModel.setRewardId(itemJson.getString("rewardId"));

            fGetModel.setCommodityType(itemJson.getString("commodityType"));

            fGetModel.setPrizeOfferState(itemJson.getString("offerState"));


            // Items keep the order of the JSON array, which becomes their order in the list.
            fGetModelList.add(fGetModel);
        }
    }

    public List<FGetModel> getModels() {
        return fGetModelList;
    }

}
