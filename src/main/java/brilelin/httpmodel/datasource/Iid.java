package brilelin.httpmodel.datasource;

import org.json.JSONException;

/**
 * 信息的id接口
 *
 */

public  interface Iid {

        //得到id
        int getID() throws JSONException;
}
