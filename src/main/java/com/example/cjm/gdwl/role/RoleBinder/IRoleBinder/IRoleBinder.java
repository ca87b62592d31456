/*
 * Root binder contract, in which implementations receive the shared role view through setBaseView.
 */
package com.example.cjm.gdwl.role.RoleBinder.IRoleBinder;

import com.example.cjm.gdwl.role.RoleView.IRoleView.IRoleBaseView;

public interface IRoleBinder {

    void setBaseView(IRoleBaseView roleBaseView);
}
