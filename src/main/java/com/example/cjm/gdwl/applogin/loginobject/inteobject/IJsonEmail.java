/*
 * Both getters may throw JSONException, so callers must handle a missing or malformed field.
 */
package com.example.cjm.gdwl.applogin.loginobject.inteobject;

import org.json.JSONException;

public interface IJsonEmail {
   //得到短信的手机号码
    String getPhone() throws JSONException;
    //得到验证码
    String getNum() throws JSONException;

}
