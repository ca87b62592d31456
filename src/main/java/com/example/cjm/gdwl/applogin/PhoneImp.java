/*
 * Posts the phone number held since construction to the phone-check endpoint over HTTP. The result
 * is handled entirely in the caller's callback.
 */
package com.example.cjm.gdwl.applogin;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class PhoneImp implements IPhone {
    protected String phone;

    public PhoneImp(String phone) {
        this.phone = phone;
    }

    @Override
    public void phoneCheck(RequestCallBack reqCallBack) {
        // A fresh client with a 2000 ms connection timeout is built on each call, so separate
        // calls share no client state.
        HttpUtils httpUtils = new HttpUtils(2000);
        String url = "http://www.backend.example/phonecheck.action?";
        RequestParams reqParam = new RequestParams();
        reqParam.addQueryStringParameter("phone", phone);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, reqParam, reqCallBack);
    }
}
