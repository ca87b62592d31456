/*
 * Posts a purchase for one SnatchEnity: the user ID and key, plus the entity's snatch ID,
 * commodity ID, total credit and chosen count. The values are read when startRequest runs, so any
 * change to the entity's count made before then is what gets sent.
 */
package com.example.cjm.gdwl.snatchfragment.santchrequest;

import com.example.cjm.gdwl.snatchfragment.SnatchEnity;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class RewardOfferRequest extends AbsRequest {
    protected String userID;
    protected String key;
    protected SnatchEnity snatchEnity;

    public RewardOfferRequest(String userID, String key,SnatchEnity snatchEnity) {
        this.userID = userID;
        this.key = key;
        this.snatchEnity = snatchEnity;
    }

    @Override
    public void startRequest(RequestCallBack requestCallBack) {
        super.startRequest(requestCallBack);
        String url = "http://www.shop.example/rewardoffer.action?";
        requestParams.addQueryStringParameter("userId",userID);
        requestParams.addQueryStringParameter("key",key);
        requestParams.addQueryStringParameter("rewardId",""+snatchEnity.getSnatchID());
        requestParams.addQueryStringParameter("commodityId",""+snatchEnity.getSignCommodityId());
        // Credit is unit price times chosen count, the same product shown on the adapter's button,
        // e.g. unit 10 and 3 times sends 30.
        requestParams.addQueryStringParameter("credit",""+snatchEnity.getSignUnitMonery()*snatchEnity.getSignCommitNumber());
        requestParams.addQueryStringParameter("times",""+snatchEnity.getSignCommitNumber());
        httpUtils.send(HttpRequest.HttpMethod.POST, url, requestParams, requestCallBack);
    }
}
