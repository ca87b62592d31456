/*
 * Adds userId and key to the query of every subclass; this constructor runs before theirs, so both
 * come before any endpoint-specific parameters.
 */
package com.example.cjm.gdwl.httpparam;

import android.content.Context;

import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.userFactory.UserFactory;

public class KeyBaseRequestParam extends BaseRequstParam{

    public KeyBaseRequestParam(Context context){
        super();
        // Concatenating with an empty string turns the user id into text.
        requestParams.addQueryStringParameter("userId",""+UserFactory.createUser(context).getUserId());
        requestParams.addQueryStringParameter("key",Md5Util.getKey(context));
    }
}
