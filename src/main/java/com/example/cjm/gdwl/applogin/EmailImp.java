/*
 * Posts the phone number given at construction to the message-sending endpoint, together with a
 * key computed by Md5Util from the stored Context. Success or failure reaches the caller only
 * through the xUtils callback passed in.
 */
package com.example.cjm.gdwl.applogin;

import android.content.Context;

import com.example.cjm.gdwl.Util.Md5Util;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class EmailImp implements IEmail{
    protected String phone;
    private Context context;
    public EmailImp(Context context, String phone) {
        this.context = context;
        this.phone = phone;
    }
    @Override
    public void sendEmail(RequestCallBack requestCallBack) {
        // The argument 2000 is the xUtils connection timeout in milliseconds. A new client is
        // built on every call.
        HttpUtils httpUtils = new HttpUtils(2000);
        String url = "http://www.backend.example/androidsendmsg.action?";
        RequestParams reqParam = new RequestParams();
        // The values are added as query-string parameters, so they travel in the URL even though
        // the method is POST.
        reqParam.addQueryStringParameter("key",Md5Util.getKey(context));
        reqParam.addQueryStringParameter("phone",phone);
        httpUtils.send(HttpRequest.HttpMethod.POST,url,reqParam,requestCallBack);
    }
}
