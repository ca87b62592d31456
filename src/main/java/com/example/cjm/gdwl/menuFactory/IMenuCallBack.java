/*
 * Extends item-click handling, so one implementer handles list clicks and each named menu action.
 */
package com.example.cjm.gdwl.menuFactory;

import android.widget.AdapterView;

public interface IMenuCallBack extends AdapterView.OnItemClickListener{
    void carManager();

    void selfInfo();

    void toBeCarPick();

    void help();

    void login();

    void search();

    void email();

    void setting();

    void hostPage();
}
