/*
 * Authenticated request to the lampstring endpoint with no parameters beyond userId and key.
 */
package com.example.cjm.gdwl.httpparam;

import android.content.Context;

public class RunHorseParam extends KeyBaseRequestParam {

    public RunHorseParam(Context context) {
        super(context);
        url += "lampstring.action";
    }
}
