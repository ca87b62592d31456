/*
 * Holds the panel view that every role binder writes to, so setBaseView must be called before a
 * subclass binds its actions.
 */
package com.example.cjm.gdwl.role.RoleBinder;

import com.example.cjm.gdwl.role.RoleBinder.IRoleBinder.IRoleBinder;
import com.example.cjm.gdwl.role.RoleView.IRoleView.IRoleBaseView;

public class RoleBaseBinder implements IRoleBinder {
    protected IRoleBaseView iRoleBaseView;
    public void setBaseView(IRoleBaseView iRoleBaseView) {
        this.iRoleBaseView = iRoleBaseView;
    }
}
