/*
 * Extends the base-view binder contract with setVistorAction and setVistorSource, which attach an
 * IVistorAction and the IVistorModel that supplies the data.
 */
package com.example.cjm.gdwl.role.RoleBinder.IRoleBinder;

import com.example.cjm.gdwl.role.RoleAction.IRoleAction.IVistorAction;
import com.example.cjm.gdwl.role.RoleModel.IRoleModel.IVistorModel;

public interface IVistorBinder extends IRoleBinder {

    void setVistorAction(IVistorAction vistorAction);

    void setVistorSource(IVistorModel vistorModel);

}
