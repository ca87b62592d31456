/*
 * Contract for starting registration; the server's reply reaches the caller only through the given
 * callback.
 */
package com.example.cjm.gdwl.applogin;

import com.lidroid.xutils.http.callback.RequestCallBack;

public interface IRegister {
    void register(RequestCallBack requestCallBack);
}
