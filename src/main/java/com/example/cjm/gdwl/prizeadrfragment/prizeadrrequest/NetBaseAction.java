/*
 * Base class for the request actions. The constructor creates an HttpUtils client and an empty
 * RequestParams and keeps the callback. Subclasses append their endpoint to url and add
 * parameters, and start() sends everything as one POST.
 */
package com.example.cjm.gdwl.prizeadrfragment.prizeadrrequest;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class NetBaseAction implements INetStart {
    HttpUtils httpUtils;
    RequestCallBack requestCallBack;
    String url = "https://www.prize-shop.example/";
    RequestParams requestParams;


    public NetBaseAction(RequestCallBack requestCallBack) {
        httpUtils = new HttpUtils();
        requestParams = new RequestParams();
        this.requestCallBack = requestCallBack;
    }


    @Override
    public void start() {
        httpUtils.send(HttpRequest.HttpMethod.POST, url, requestParams, requestCallBack);
    }
}
