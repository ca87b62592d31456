/*
 * Maps the msg field of a JSON login response to a Chinese message for display. The five constants
 * are the server codes it recognises.
 */
package com.example.cjm.gdwl.applogin;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginStateImp implements ILoginState{
    protected String responseInfo;
    public static final String Success = "success";
    public static final String NoUser = "noUser";
    public static final String PswError = "pswError";
    public static final String NoPower = "noPower";
    public static final String FbLogin = "fbLogin";
    public LoginStateImp(String responseInfo) {
        this.responseInfo = responseInfo;
    }

    @Override
    public String getLoginState() throws JSONException {
        // Throws JSONException if the stored response is not a JSON object, or if the msg field
        // read next is missing.
        JSONObject jsonObject = new JSONObject(responseInfo);
        String loginState = jsonObject.getString("msg");
        if(loginState.equals(Success)){
            loginState = "用户登陆成功";
        }
        else if(loginState.equals(NoUser)){
            loginState = "用户为空";
        }
        else if(loginState.equals(PswError)){
            loginState = "密码错误";
        }
        else if(loginState.equals(NoPower)){
            loginState = "没有权限";
        }
        else if (loginState.equals(FbLogin)){
            loginState = "禁止登陆";
        }
        // A code outside the five constants, for example "other", is returned unchanged instead of
        // translated.
        return loginState;
    }
}
