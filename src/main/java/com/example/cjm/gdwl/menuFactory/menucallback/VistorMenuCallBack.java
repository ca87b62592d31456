/*
 * Handles taps on the visitor menu. Each row position runs one of the inherited actions hostPage,
 * login or help.
 */
package com.example.cjm.gdwl.menuFactory.menucallback;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

/**
 * @Description: 游客menu的回调
 */
public class VistorMenuCallBack extends MenuBaseCallBack {
    public VistorMenuCallBack(Context context) {
        super(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow VistorMenuModel's three rows: home, login, help.
        switch (position) {
            case 0:
                hostPage();
                break;
            case 1:
                login();
                break;
            case 2:
                help();
                break;
            // Any other position does nothing, so an extra menu row stays inert until a case is
            // added.
            default:
                break;
        }
    }
}
