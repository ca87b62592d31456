/*
 * Cargo-role data contract, giving a display name plus a drawable id and a label for each of two
 * buttons.
 */
package com.example.cjm.gdwl.role.RoleModel.IRoleModel;

public interface ICargoModel  extends IRoleModel{
    String getName();

    int getSearchCarRes();

    int getbeCarRes();

    String getSearchCarName();

    String getbeCarName();
}
