/*
 * Declares one getter for a parsed JSONObject, throwing JSONException.
 */
package brilelin.httpmodel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析json对象
 */

public interface IObject  {
    JSONObject getObject() throws JSONException;
}
