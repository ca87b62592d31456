/*
 * Extends the base-view binder contract with setters that attach an ICargoAction and the
 * ICargoModel that serves as the cargo data source.
 */
package com.example.cjm.gdwl.role.RoleBinder.IRoleBinder;

import com.example.cjm.gdwl.role.RoleAction.IRoleAction.ICargoAction;
import com.example.cjm.gdwl.role.RoleModel.IRoleModel.ICargoModel;

public interface ICargoBinder extends IRoleBinder {

    void setCargoAction(ICargoAction cargoAction);

    void setCargoSource(ICargoModel cargoModel);
}
