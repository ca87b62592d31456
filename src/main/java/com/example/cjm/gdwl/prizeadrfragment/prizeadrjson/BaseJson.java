/*
 * Parses one JSON text in the constructor and keeps the object, so subclasses read their fields
 * from jsonObject.
 */
package com.example.cjm.gdwl.prizeadrfragment.prizeadrjson;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseJson {
    protected JSONObject jsonObject;

    public  BaseJson(String jsonInfo) throws JSONException {
        jsonObject=new JSONObject(jsonInfo);
    }

    /**
     * Returns true when the value reads as the text null, which includes a JSON null. A missing
     * key throws JSONException.
     */
    public Boolean isNull(String jsonKey,JSONObject object) throws JSONException {
        String info=object.getString(jsonKey);
        if (info.equals("null")){
            return true;
        }
        else {
            return false;
        }
    }
}
