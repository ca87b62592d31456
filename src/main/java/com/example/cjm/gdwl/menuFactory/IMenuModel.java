/*
 * Loads menu data, possibly from a server, then returns it.
 */
package com.example.cjm.gdwl.menuFactory;

public interface IMenuModel {

    void loadInfo(Boolean isLoadServer);

    MenuInfoModel getLoadInfo();
}
