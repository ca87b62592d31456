package brilelin.httpmodel.datasource;

import org.json.JSONException;

/**
 * 得到正常的信息的接口
 */

public  interface INormal extends Iid {
        //得到normal字段
        int getNormal() throws JSONException;

}
