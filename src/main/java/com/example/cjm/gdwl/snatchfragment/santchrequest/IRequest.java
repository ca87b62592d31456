/*
 * Contract for starting an HTTP request that reports to an xUtils callback.
 */
package com.example.cjm.gdwl.snatchfragment.santchrequest;

import com.lidroid.xutils.http.callback.RequestCallBack;

public interface IRequest {
    void startRequest(RequestCallBack requestCallBack);
}
