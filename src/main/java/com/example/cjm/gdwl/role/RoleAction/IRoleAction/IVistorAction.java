/*
 * Extends the shared role actions with login and register for visitors.
 */
package com.example.cjm.gdwl.role.RoleAction.IRoleAction;

public interface IVistorAction extends IRoleAction{
    void login();
    void register();
}
