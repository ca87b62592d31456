/*
 * Reads string fields from the JSONObject held by IdImp: getSmallImg reads "smallImg", getLargeImg
 * reads "imgPath" rather than a key matching its name, and getInfo reads "info". Each throws
 * JSONException when its key is missing.
 */
package brilelin.httpmodel.datasource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 具有小图片的信息
 */

public class SmallImageImp extends IdImp implements IsmallImage {

    public SmallImageImp(JSONObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public String getSmallImg() throws JSONException {
        return jsonObject.getString("smallImg");
    }

    @Override
    public String getLargeImg() throws JSONException {
        return jsonObject.getString("imgPath");
    }

    @Override
    public String getInfo() throws JSONException {
        return jsonObject.getString("info");
    }
}
