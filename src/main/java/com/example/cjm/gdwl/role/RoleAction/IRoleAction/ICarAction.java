/*
 * Extends the shared role actions with car management and route adding.
 */
package com.example.cjm.gdwl.role.RoleAction.IRoleAction;

public interface ICarAction extends IRoleAction {
    void carManager();
    void addLine();
}
