/*
 * Collects name-value pairs as query-string parameters and later sends them in one POST to the URL
 * given at construction, with the caller's callback getting the result; only setText calls made
 * before setRequest are included.
 */
package com.example.cjm.gdwl.tool;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class UpServerInfo {
    private String url;
    private RequestParams requestParams=new RequestParams();

    public UpServerInfo(String url){
        this.url=url;
    }

    public void setText(String name,String value){
        requestParams.addQueryStringParameter(name,value);
    }

    public void setRequest(RequestCallBack requestCallBack){
        new HttpUtils().send(HttpRequest.HttpMethod.POST,url,requestParams,requestCallBack);
    }
}
