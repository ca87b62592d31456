/*
 * Posts a commodity-list query carrying the user ID, key and query value as query-string
 * parameters, and delivers the response to the given callback. The super call must come first,
 * since it creates the client and params used below.
 */
package com.example.cjm.gdwl.snatchfragment.santchrequest;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class CommodityListRequest extends AbsRequest {
    protected String userID;
    protected String key;
    protected String queryValue;

    public CommodityListRequest(String userID, String key, String queryValue) {
        this.userID = userID;
        this.key = key;
        this.queryValue = queryValue;
    }

    @Override
    public void startRequest(RequestCallBack requestCallBack) {
        super.startRequest(requestCallBack);
        String url = "http://www.shop.example/commoditylist.action?";
        requestParams.addQueryStringParameter("userId",userID);
        requestParams.addQueryStringParameter("key",key);
        requestParams.addQueryStringParameter("queryValue",queryValue);
        httpUtils.send(HttpRequest.HttpMethod.POST,url,requestParams,requestCallBack);
    }
}
