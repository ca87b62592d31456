package brilelin.httpmodel.datasource;

import org.json.JSONException;

/**
 * 得到图片的多种地址的接口
 */

public interface IsmallImage extends Iid {

        //得到小图片地址
        String getSmallImg() throws JSONException;

        //得到大图片地址
        String getLargeImg() throws JSONException;

        //得到备注信息
        String getInfo() throws JSONException;
}
