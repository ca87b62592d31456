/*
 * Base request descriptor: holds a base URL and empty xUtils RequestParams that subclasses extend
 * with an endpoint name and query parameters; getUrl logs the URL at error level.
 */
package com.example.cjm.gdwl.httpparam;

import android.util.Log;

import com.lidroid.xutils.http.RequestParams;

public class BaseRequstParam implements RequestInfo {

    protected String url = "http://www.api.example/";
    protected RequestParams requestParams = new RequestParams();


    public  BaseRequstParam(){


    }

    @Override
    public String  getUrl(){
        Log.e("baseRequest",url);
        return url;
    }

    @Override
    public RequestParams getRequestParam(){
        return requestParams;
    }

}
