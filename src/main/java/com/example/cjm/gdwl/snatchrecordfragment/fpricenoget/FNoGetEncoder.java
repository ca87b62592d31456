/*
 * Parses one server reply into a list of FNoGetModel in its constructor, reading the array under
 * "list" and mapping ten fields of each element; getModelList then returns that list.
 */
package com.example.cjm.gdwl.snatchrecordfragment.fpricenoget;

import com.example.cjm.gdwl.Util.TransDateTime;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FNoGetEncoder {

    private List<FNoGetModel> fNoGetModelList;

    public FNoGetEncoder(String result)throws JSONException{
        if(fNoGetModelList==null)fNoGetModelList=new ArrayList<>();
        else fNoGetModelList.clear();
        // The reply must be a JSON object holding a "list" array; anything else throws
        // JSONException to the caller.
        JSONObject jsonObject=new JSONObject(result);
        JSONArray jsonArray=jsonObject.getJSONArray("list");
        // Each get call throws if its key is absent or its value can't be converted, so one bad
        // element rejects the whole reply; an empty array gives an empty, non-null list.
        for(int i=0;i<jsonArray.length();i++){
            jsonObject=jsonArray.getJSONObject(i);
            FNoGetModel fNoGetModel=new FNoGetModel();
            fNoGetModel.setPrizeAllMan(jsonObject.getInt("totalTimes"));
            fNoGetModel.setPrizeId(jsonObject.getInt("commodityId"));
            fNoGetModel.setPrizeName(jsonObject.getString("name"));
            fNoGetModel.setPrizeSelfMan(jsonObject.getInt("times"));
            fNoGetModel.setPrizeSerial(jsonObject.getString("sid"));
            fNoGetModel.setPrizeUrl(jsonObject.getString("imgPath"));
            // actionTime goes through TransDateTime.transTime before it is stored, so prizeDate
            // holds that output and not the raw value.
            fNoGetModel.setPrizeDate(TransDateTime.transTime(jsonObject.getString("actionTime")));
            fNoGetModel.setPrizePhone(jsonObject.getString("hitMan"));
            fNoGetModel.setPrizeOfferId(jsonObject.getString("id"));
            fNoGetModel.setRewardId(jsonObject.getString("rewardId"));

            fNoGetModelList.add(fNoGetModel);
        }
    }

    public List<FNoGetModel> getModelList(){
        return fNoGetModelList;
    }


}
