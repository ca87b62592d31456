/*
 * Receives the result of an xUtils HTTP request; on failure, it shows a long toast with a
 * connection-failure message through the context given at construction.
 */
package com.example.cjm.gdwl.snatchfragment.request;

import android.content.Context;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class BuyRequest extends RequestCallBack{
    private Context context;

    public BuyRequest(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Toast.makeText(context,"网络连接失败",Toast.LENGTH_LONG).show();
    }
}
