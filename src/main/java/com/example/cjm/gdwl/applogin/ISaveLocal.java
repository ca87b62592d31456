/*
 * save takes only a Context and may throw JSONException, while savePsw receives the password as an
 * argument.
 */
package com.example.cjm.gdwl.applogin;

import android.content.Context;

import org.json.JSONException;

/**
 *
 * 保存用户信息
 */
public interface ISaveLocal {
    void save(Context context) throws JSONException;
    void savePsw(Context context,String psw);
}
