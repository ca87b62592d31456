/*
 * Parses the stored response string and returns its integer normal field, throwing JSONException
 * if the field is absent or not numeric.
 */
package com.example.cjm.gdwl.applogin;

import org.json.JSONException;
import org.json.JSONObject;

public class NormalImp implements INormal{
    /**
     * Both codes equal 1, so a normal value of 1 matches either constant.
     */
    public static int SUCCESS_CODE = 1;
    public static int ALY_SUCCESS_LOGIN_CODE = 1;
    protected String responseInfo;
    public NormalImp(String responseInfo) {
        this.responseInfo = responseInfo;
    }
    @Override
    public int getNormal() throws JSONException {
        JSONObject jsonObject = new JSONObject(responseInfo);
        return jsonObject.getInt("normal");
    }
}
