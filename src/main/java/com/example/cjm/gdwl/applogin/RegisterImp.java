/*
 * Sends a registration POST over HTTPS carrying the phone, an MD5 of verifyCode and an invite
 * code, all captured in the constructor. The outcome is handled only by the callback.
 */
package com.example.cjm.gdwl.applogin;

import com.example.cjm.gdwl.Util.Md5Util;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class RegisterImp implements IRegister {
    protected String userPhone,verifyCode,inviteCode;

    public RegisterImp(String userPhone, String verifyCode, String inviteCode) {
        this.userPhone = userPhone;
        this.verifyCode = verifyCode;
        this.inviteCode = inviteCode;
    }

    @Override
    public void register( RequestCallBack requestCallBack) {
        String url = "https://www.backend.example/androidreg.action?";
        HttpUtils httpUtils = new HttpUtils(2000);
        RequestParams reqParam = new RequestParams();
        reqParam.addQueryStringParameter("phone",userPhone);
        // verifyCode is hashed and sent as pswMd5, so it serves as the account password and must
        // be passed unhashed.
        reqParam.addQueryStringParameter("pswMd5", Md5Util.MD5(verifyCode));
        // The invite code is forwarded as shareCode exactly as given, with no check for null or
        // empty.
        reqParam.addQueryStringParameter("shareCode",inviteCode);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, reqParam, requestCallBack);
    }
}
