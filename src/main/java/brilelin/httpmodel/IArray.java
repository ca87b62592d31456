/*
 * Extends IObject with a getter for a parsed JSON array.
 */
package brilelin.httpmodel;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 得到解析的数组的接口
 */

public interface IArray extends IObject{
     JSONArray getArray() throws JSONException;
}
