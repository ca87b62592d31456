package com.example.cjm.gdwl.role.RoleView;

import android.view.View;

/**
 * Adds nothing; the Vistor role reuses every RoleBaseView lookup.
 */
public class VistorView extends  RoleBaseView {

    public VistorView(View rootView) {
        super(rootView);
    }
}
