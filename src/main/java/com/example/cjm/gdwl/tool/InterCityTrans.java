/*
 * One method: start a city request and report its result to the given callback.
 */
package com.example.cjm.gdwl.tool;

import com.lidroid.xutils.http.callback.RequestCallBack;

public interface InterCityTrans {
    void transCode(RequestCallBack requestCallBack);
}
