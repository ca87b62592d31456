package com.example.cjm.gdwl.role.RoleAction.IRoleAction;

/**
 * Actions every role has, bound to the sign, search and solid card views.
 */
public interface IRoleAction {
    void sign();
    void searchCar();
    void solidCard();
}
