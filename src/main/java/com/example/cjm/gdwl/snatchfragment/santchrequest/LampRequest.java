/*
 * Posts the user ID and key as query-string parameters to a fixed endpoint and hands the response
 * to the caller's callback. The super call runs first to create the client and params used here.
 */
package com.example.cjm.gdwl.snatchfragment.santchrequest;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class LampRequest extends AbsRequest {
    protected String key;
    protected String userID;

    public LampRequest(String key, String userID) {
        this.key = key;
        this.userID = userID;
    }

    @Override
    public void startRequest(RequestCallBack requestCallBack) {
        super.startRequest(requestCallBack);
        String url = "http://www.shop.example/lampstring.action";
        requestParams.addQueryStringParameter("userId",userID);
        requestParams.addQueryStringParameter("key",key);
        httpUtils.send(HttpRequest.HttpMethod.POST,url,requestParams,requestCallBack);
    }
}
