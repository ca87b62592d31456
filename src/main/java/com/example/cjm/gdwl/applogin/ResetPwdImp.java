/*
 * Posts a password-reset request built from the phone, password hash, key and user id supplied by
 * the caller. The reply goes to the callback.
 */
package com.example.cjm.gdwl.applogin;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class ResetPwdImp implements IResetPwd {
    protected String phone,mdPwd,key,userID;

    public ResetPwdImp(String phone, String mdPwd, String key, String userID) {
        this.phone = phone;
        this.mdPwd = mdPwd;
        this.key = key;
        this.userID = userID;
    }

    @Override
    public void resetPwd(RequestCallBack requestCallBack) {
        String url = "https://www.backend.example/androidresetpsw.action?";
        RequestParams reqParam = new RequestParams();
        reqParam.addQueryStringParameter("phone", phone);
        // Unlike login and registration, nothing is hashed here, so the caller must already pass
        // the MD5 value.
        reqParam.addQueryStringParameter("pswMd5", mdPwd);
        reqParam.addQueryStringParameter("key", key);
        reqParam.addQueryStringParameter("userId",userID);
        // The default HttpUtils constructor is used, so the library's default timeout applies
        // instead of the 2000 ms set elsewhere.
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST,url,reqParam,requestCallBack);
    }
}
