/*
 * Builds the request that accepts a won reward. The constructor appends its endpoint to the
 * inherited base URL, then adds the user id, key, recipient phone, name and address, and the
 * reward and offer ids from a PrizeAdrModel as parameters. start() then sends them as a POST.
 */
package com.example.cjm.gdwl.prizeadrfragment.prizeadrrequest;

import com.example.cjm.gdwl.prizeadrfragment.PrizeAdrModel;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Params： userId, key, phone, name, address, rewardId, rewardOfferId
 */
public class AcceptRewardAction extends NetBaseAction {

    public AcceptRewardAction(String key,String userID, PrizeAdrModel prizeAdrModel, RequestCallBack requestCallBack) {
        super(requestCallBack);
        url+="acceptreward.action";
        requestParams.addQueryStringParameter("userId",userID);
        requestParams.addQueryStringParameter("key",key);
        requestParams.addQueryStringParameter("phone",prizeAdrModel.getRecPhone());
        requestParams.addQueryStringParameter("name",prizeAdrModel.getRecName());
        requestParams.addQueryStringParameter("address",prizeAdrModel.getRecAdr());
        // The empty-string prefix turns the id into the String that the parameter needs.
        requestParams.addQueryStringParameter("rewardId",""+prizeAdrModel.getPrizeId());
        requestParams.addQueryStringParameter("rewardOfferId",""+prizeAdrModel.getPrizeOfferId());
    }
}
