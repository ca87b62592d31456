/*
 * Parses a server reply of the form {"list":[...]} into FWaitModel objects inside the constructor,
 * and getListModel returns them; FWait's success callback builds one per reply.
 */
package com.example.cjm.gdwl.snatchrecordfragment.fpricewait;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FWaitEncoder {
    List<FWaitModel> waitModelList;
    public FWaitEncoder(String data) throws JSONException {
        if(waitModelList==null){
            waitModelList=new ArrayList<>();
        }else{
            waitModelList.clear();
        }
        JSONObject jsonObject=new JSONObject(data);
        // A missing "list" key, or any entry missing one of the keys read below, throws
        // JSONException and aborts the whole parse; an empty array gives an empty list, not null.
        JSONArray jsonArray=jsonObject.getJSONArray("list");
        for(int i=0;i<jsonArray.length();i++){
            JSONObject object=jsonArray.getJSONObject(i);
            FWaitModel fWaitModel=new FWaitModel();
            //添加数据
            //设置总人次
            fWaitModel.setPrizeAllMan(object.getInt("totalTimes"));
            //设置unid号
            fWaitModel.setPrizeId(object.getInt("commodityId"));
            //设置name
            fWaitModel.setPrizeName(object.getString("name"));
            //设置剩余人次
            fWaitModel.setPrizeRemainMan(object.getInt("totalTimes") - object.getInt("curTimes"));
            //设置self
            fWaitModel.setPrizeSelfMan(object.getInt("times"));
            //设置已参与人次
            fWaitModel.setPrizeSignMan(object.getInt("curTimes"));


            fWaitModel.setPrizeSerial(object.getString("sid"));
            fWaitModel.setPrizeUrl(object.getString("imgPath"));
            //添加offerId
            fWaitModel.setPrizeOfferId(object.getString("id"));
            //添加rewardId
            fWaitModel.setRewardId(object.getString("rewardId"));
            waitModelList.add(fWaitModel);
        }
    }
    /**
     * Returns the internal list itself, so the caller holds the same object.
     */
    public List<FWaitModel>getListModel(){
        return waitModelList;
    }
}
