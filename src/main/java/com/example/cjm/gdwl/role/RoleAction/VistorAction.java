/*
 * Turns visitor presses into screen starts. login and register each start one activity from the
 * stored context, and sign and solidCard reuse login, so searchCar is the only action that keeps
 * the shared behaviour.
 */
package com.example.cjm.gdwl.role.RoleAction;

import android.content.Context;
import android.content.Intent;

import com.example.cjm.gdwl.Activity.UILoginActivity;
import com.example.cjm.gdwl.Activity.UIRegisterActivity;
import com.example.cjm.gdwl.role.RoleAction.IRoleAction.IVistorAction;

/**
 * Visitor actions. sign and solidCard are overridden to open the login screen instead of
 * SignActivity and SnatchActivity.
 */
public class VistorAction extends RoleBaseAction implements IVistorAction {
    public VistorAction(Context context) {
        super(context);
    }

    @Override
    public void login() {
        Intent intent = new Intent(context,UILoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void register() {
        Intent intent = new Intent(context,UIRegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void solidCard() {
        // Because this goes through login(), any later change to login also changes this action
        // and sign.
        login();
    }

    @Override
    public void sign() {
        login();
    }
}
