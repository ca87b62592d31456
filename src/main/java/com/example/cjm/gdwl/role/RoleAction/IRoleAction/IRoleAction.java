package com.example.cjm.gdwl.role.RoleAction.IRoleAction;

/**
 * Actions every role has, bound to the sign, search and soild views.
 */
public interface IRoleAction {
    void sign();
    void searchCar();
    void soildCard();
}
