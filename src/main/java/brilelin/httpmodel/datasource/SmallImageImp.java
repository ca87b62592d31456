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
        String smallImg;
        // Each getter reads its key on every call. A missing key throws JSONException rather than
        // returning null.
        smallImg = jsonObject.getString("smallImg");
        return smallImg;
    }

    @Override
    public String getLargeImg() throws JSONException {
        String imgpath;
        // The large image path is read from the imgPath key.
        imgpath = jsonObject.getString("imgPath");
        return imgpath;
    }

    @Override
    public String getInfo() throws JSONException {
        String info;
        info = jsonObject.getString("info");
        return info;
    }
}
