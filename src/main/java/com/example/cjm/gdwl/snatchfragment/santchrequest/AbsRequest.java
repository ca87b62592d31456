/*
 * Each startRequest call creates a fresh HttpUtils and an empty RequestParams, so subclasses must
 * call super before they add parameters and send.
 */
package com.example.cjm.gdwl.snatchfragment.santchrequest;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class AbsRequest implements IRequest {
    protected HttpUtils httpUtils;
    protected RequestParams requestParams;
    @Override
    public void startRequest(RequestCallBack requestCallBack) {
        httpUtils = new HttpUtils();
        requestParams = new RequestParams();
    }
}
