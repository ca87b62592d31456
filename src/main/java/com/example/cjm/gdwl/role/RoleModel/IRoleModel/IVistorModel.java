/*
 * Vistor-role data contract, giving a display name plus register and login button images and
 * labels.
 */
package com.example.cjm.gdwl.role.RoleModel.IRoleModel;

public interface IVistorModel  extends IRoleModel{
    String getName();

    int getRegisterRes();

    int getLoginRes();

        String getRegisterName();

    String getLoginName();

}
