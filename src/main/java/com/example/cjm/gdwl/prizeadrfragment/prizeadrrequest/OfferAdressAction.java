/*
 * Prepares a POST to the offer-address endpoint carrying userId, key and the model's offer id, and
 * sends it when start() runs.
 */
package com.example.cjm.gdwl.prizeadrfragment.prizeadrrequest;

import com.example.cjm.gdwl.prizeadrfragment.PrizeAdrModel;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Params： userId, key, offerId
 */


public class OfferAdressAction extends NetBaseAction {

    public OfferAdressAction(String key, String userID, PrizeAdrModel prizeAdrModel, RequestCallBack requestCallBack) {
        super(requestCallBack);
        url += "offeraddress.action";
        requestParams.addQueryStringParameter("userId", userID);
        requestParams.addQueryStringParameter("key", key);
        // Passed without conversion, unlike the ids in AcceptRewardAction.
        requestParams.addQueryStringParameter("offerId", prizeAdrModel.getPrizeOfferId());

    }
}
