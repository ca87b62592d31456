/*
 * Extends the base-view binder contract with setters that attach an ICarAction and the ICarModel
 * that serves as the car data source.
 */
package com.example.cjm.gdwl.role.RoleBinder.IRoleBinder;

import com.example.cjm.gdwl.role.RoleAction.IRoleAction.ICarAction;
import com.example.cjm.gdwl.role.RoleModel.IRoleModel.ICarModel;

public interface ICarBinder extends IRoleBinder {

    void setCarAction(ICarAction carAction);

    void setCarSource(ICarModel carModel);

}
