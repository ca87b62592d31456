/*
 * Creates a ProgressDialog with a please-wait message but does not show it. The caller must call
 * show().
 */
package com.example.cjm.gdwl.progerssbar;

import android.app.ProgressDialog;
import android.content.Context;

public class UIProgerssBar {
    public static ProgressDialog getAsynDialog(Context context) {
        ProgressDialog progerssDialog = new ProgressDialog(context);
        progerssDialog.setMessage("请稍后……");
        return progerssDialog;
    }

}
