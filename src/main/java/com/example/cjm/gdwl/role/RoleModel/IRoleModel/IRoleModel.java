package com.example.cjm.gdwl.role.RoleModel.IRoleModel;

/**
 * Drawable ids shared by every role: sign, search and solid card images.
 */
public interface IRoleModel {

    int getSignRes();

    int getSearchRes();

    int getSolidRes();
}
