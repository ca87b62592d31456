/*
 * Extends the shared role actions with one action for the cargo role.
 */
package com.example.cjm.gdwl.role.RoleAction.IRoleAction;

public interface ICargoAction extends IRoleAction {

    void beginCar();
}
