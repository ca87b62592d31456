/*
 * Reads an SMS phone number and a verification code as the string values of the keys phone and num
 * in the JSON that the base class parsed at construction. A missing key makes getString throw
 * JSONException.
 */
package com.example.cjm.gdwl.applogin.loginobject.newobject;

import com.example.cjm.gdwl.applogin.loginobject.AbsLoginObject;
import com.example.cjm.gdwl.applogin.loginobject.inteobject.IJsonEmail;

import org.json.JSONException;

public class JsonEmail extends AbsLoginObject implements IJsonEmail{

    public JsonEmail(String json) throws JSONException {
        super(json);
    }

    @Override
    public String getPhone() throws JSONException {
        return jsonObject.getString("phone");
    }

    @Override
    public String getNum() throws JSONException {
        return jsonObject.getString("num");
    }
}
