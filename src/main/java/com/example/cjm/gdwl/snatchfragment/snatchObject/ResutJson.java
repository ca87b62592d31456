/*
 * Reads the integer result field from a parsed response; a missing or non-numeric field throws
 * JSONException.
 */
package com.example.cjm.gdwl.snatchfragment.snatchObject;

import org.json.JSONException;

public class ResutJson extends AbsJson implements IJson<Integer>{
    public ResutJson(String jsonString) throws JSONException {
        super(jsonString);
    }

    @Override
    public Integer getEnity() throws JSONException {
        return jsonObject.getInt("result");
    }
}
