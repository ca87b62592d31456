/*
 * Builds a new UserImp for the given context on every call.
 */
package com.example.cjm.gdwl.userFactory;

import android.content.Context;

public class UserFactory {
    public static IUser createUser(Context context){
        return new UserImp(context);
    }
}
