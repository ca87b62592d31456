/*
 * Contract for a phone-number check whose outcome is delivered through the passed xUtils callback.
 */
package com.example.cjm.gdwl.applogin;

import com.lidroid.xutils.http.callback.RequestCallBack;

public interface IPhone {
    void phoneCheck(RequestCallBack reqCallBack);
}
