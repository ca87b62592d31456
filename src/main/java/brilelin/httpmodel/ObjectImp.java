/*
 * Parses the whole JSON text with the parent's getObject, then returns the nested object stored
 * under key, throwing JSONException if it is missing or not an object. Each call parses the text
 * again. The constructor takes key before json, the reverse of ArrayImp's order.
 */
package brilelin.httpmodel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 具有进行解析Json具体Object名的Object类
 */

public class ObjectImp extends RootObjectImp implements IObject {

    protected String key;

    public ObjectImp(String key, String json) {
        super(json);
        this.key=key;
    }


    @Override
    public JSONObject getObject() throws JSONException {
        //通过对象名key进行解析，获取指定对象
        return super.getObject().getJSONObject(key);
    }
}
