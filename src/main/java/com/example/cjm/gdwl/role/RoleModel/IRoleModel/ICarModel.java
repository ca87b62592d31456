/*
 * Car-role data contract, giving a display name plus a drawable id and a label for each of two
 * buttons.
 */
package com.example.cjm.gdwl.role.RoleModel.IRoleModel;

public interface ICarModel extends IRoleModel {

    String getName();

    int getCarManageRes();

    int getCarLineRes();

    String getCarManageName();

    String getCarLineName();

}
