/*
 * Contract for turning a stored server response into a login-state message, throwing JSONException
 * on malformed data.
 */
package com.example.cjm.gdwl.applogin;

import org.json.JSONException;

public interface ILoginState {
    String getLoginState() throws JSONException;
}
