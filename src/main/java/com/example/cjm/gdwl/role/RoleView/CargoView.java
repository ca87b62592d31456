/*
 * Cargo-role view that adds nothing to RoleBaseView, so it binds exactly the same widgets.
 */
package com.example.cjm.gdwl.role.RoleView;

import android.view.View;

public class CargoView extends  RoleBaseView {

    public CargoView(View rootView) {
        super(rootView);
    }
}
