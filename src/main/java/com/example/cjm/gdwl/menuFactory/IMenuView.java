/*
 * Exposes a menu's widget holder after setView has been given its root view.
 */
package com.example.cjm.gdwl.menuFactory;

import android.view.View;

public interface IMenuView {
    MenuViewModel getMenuViewModel();

    void setView(View menuView);
}
