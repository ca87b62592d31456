/*
 * Adds to the IdImp id reader an int read from the "normal" field of the same JSONObject, throwing
 * JSONException when absent or not convertible.
 */
package brilelin.httpmodel.datasource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 正常的数据
 */

public class NomalImp extends IdImp implements INormal {

    public NomalImp(JSONObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public int getNormal() throws JSONException {
        return jsonObject.getInt("normal");
    }


}
