/*
 * Same getObject signature as IObject, but unrelated to it by inheritance.
 */
package brilelin.httpmodel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析Json的接口
 */

public interface IRootObject {
    JSONObject getObject() throws JSONException;
}
