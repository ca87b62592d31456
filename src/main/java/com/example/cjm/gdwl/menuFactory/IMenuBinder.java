/*
 * Binds a menu view to a data model and a callback.
 */
package com.example.cjm.gdwl.menuFactory;

public interface IMenuBinder {

    void setView(IMenuView view);

    void setDataSource(IMenuModel model);

    void binder(IMenuCallBack callBack);
}
