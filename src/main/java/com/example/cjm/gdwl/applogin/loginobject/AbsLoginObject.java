/*
 * Parses JSON text once on construction and keeps the object for subclasses; malformed text throws
 * JSONException.
 */
package com.example.cjm.gdwl.applogin.loginobject;

import org.json.JSONException;
import org.json.JSONObject;

public class AbsLoginObject {
    protected JSONObject jsonObject= null;
    public  AbsLoginObject(String json) throws JSONException {
         jsonObject = new
                 JSONObject(json);
    }
}
