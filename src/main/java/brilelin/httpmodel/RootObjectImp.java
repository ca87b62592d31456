/*
 * Keeps the raw JSON text and builds a new JSONObject from it on every getObject call, so nothing
 * is cached and malformed text throws JSONException each time.
 */
package brilelin.httpmodel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析json类
 */

public class RootObjectImp implements IRootObject {

    //json解析
    protected String json;


    public RootObjectImp(String json) {
        this.json = json;
    }

    @Override
    public JSONObject getObject() throws JSONException {
        return new JSONObject(json);
    }
}
