/*
 * Builds a login request from the phone, password and version captured at construction and posts
 * it over HTTPS. Handling of the response is left to the callback. Only an MD5 of the password is
 * sent, never the plain value.
 */
package com.example.cjm.gdwl.applogin;

import com.example.cjm.gdwl.Util.Md5Util;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class LoginImp implements IUserLogin{
    protected String phone,verify,version;

    public LoginImp(String phone, String verify,String version) {
        this.phone = phone;
        this.verify = verify;
        this.version = version;
    }

    @Override
    public void login(RequestCallBack requestCallBack) {
        String url = "https://www.backend.example/androidlogin.action?";
        // 2000 is the connection timeout in milliseconds. A new client is created for each login
        // call.
        HttpUtils httpUtils = new HttpUtils(2000);
        RequestParams reqParams = new RequestParams();
        reqParams.addQueryStringParameter("userName",phone);
        // Hashing happens here, so callers must pass the unhashed password; a value that is
        // already hashed would be hashed a second time.
        reqParams.addQueryStringParameter("pswMd5", Md5Util.MD5(verify));
        reqParams.addQueryStringParameter("version",version);
        httpUtils.send(HttpRequest.HttpMethod.POST,url,reqParams,requestCallBack);
    }
}
