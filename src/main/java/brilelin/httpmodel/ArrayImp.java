/*
 * Parses the stored JSON text through the inherited getObject and returns the array under
 * listName; a missing key or a non-array value throws JSONException.
 */
package brilelin.httpmodel;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 具有进行解析json数组
 */
public class ArrayImp extends RootObjectImp implements IArray {

    //需要解析的数组名
    private String listName;

    //小图片列表字符串
    public static String IMGLIST = "imgList";

    public ArrayImp(String json, String listName) {
        super(json);
        this.listName = listName;
    }


    @Override
    public JSONArray getArray() throws JSONException {
        return getObject().getJSONArray(listName);
    }
}
