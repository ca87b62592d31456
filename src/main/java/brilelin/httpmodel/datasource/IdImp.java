/*
 * Wraps an already parsed JSONObject, shared with subclasses through the protected field, and
 * reads its int "id", throwing JSONException when absent or not convertible.
 */
package brilelin.httpmodel.datasource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 得到具有id的类
 */

public class IdImp implements Iid {

    //解析后的json对象
    protected JSONObject jsonObject;

    public IdImp(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    public int getID() throws JSONException {
        return jsonObject.getInt("id");
    }
}
