package com.example.cjm.gdwl.snatchrecordfragment.fpriceget;

import com.example.cjm.gdwl.Util.TransDateTime;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FGetEncoder {
    private List<FGetModel> fGetModelList;

    /**
     * Parses one page of the reply. The top-level "list" array and every key read below must be
     * present, or a JSONException drops the whole page.
     */
    public FGetEncoder(String s) throws JSONException {
        if (fGetModelList == null) {
            fGetModelList = new ArrayList<FGetModel>();
        } else {
            fGetModelList.clear();
        }
        JSONObject jsonObject = new JSONObject(s);
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        // An empty array gives an empty list, which FGet takes as the last page.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject itemJason = jsonArray.getJSONObject(i);
            FGetModel fGetModel = new FGetModel();
            fGetModel.setPrizeAllMan(itemJason.getInt("totalTimes"));
            // commodityId goes to prizeId, and the record's own id goes to prizeOfferId.
            fGetModel.setPrizeId(itemJason.getInt("commodityId"));
            fGetModel.setPrizeName(itemJason.getString("name"));
            fGetModel.setPrizeSelfMan(itemJason.getInt("times"));
            fGetModel.setPrizeSerial(itemJason.getString("sid"));
            fGetModel.setPrizeUrl(itemJason.getString("imgPath"));
            fGetModel.setPrizeDate(TransDateTime.transTime(itemJason.getString("actionTime")));
            fGetModel.setPrizePhone(itemJason.getString("hitMan"));
            fGetModel.setPrizeOfferId(itemJason.getString("id"));

            fGetModel.setRewardId(itemJason.getString("rewardId"));

            fGetModel.setCommodityType(itemJason.getString("commodityType"));

            fGetModel.setPrizeOfferState(itemJason.getString("offerState"));


            fGetModelList.add(fGetModel);
        }
    }

    public List<FGetModel> getModels() {
        return fGetModelList;
    }

}
