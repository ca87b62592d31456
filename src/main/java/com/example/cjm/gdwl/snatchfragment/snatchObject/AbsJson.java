/*
 * Parses a JSON string once, at construction, for subclasses to read; malformed text throws
 * JSONException.
 */
package com.example.cjm.gdwl.snatchfragment.snatchObject;

import org.json.JSONException;
import org.json.JSONObject;

public class AbsJson {
    protected JSONObject jsonObject;

    public AbsJson(String jsonString) throws JSONException {
        this.jsonObject = new JSONObject(jsonString);
    }
}
