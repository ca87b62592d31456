package com.example.cjm.gdwl.role.RoleAction;

import android.content.Context;
import android.content.Intent;

import com.example.cjm.gdwl.Activity.SearchCarActivity;
import com.example.cjm.gdwl.Activity.SignActivity;
import com.example.cjm.gdwl.Activity.SnatchActivity;
import com.example.cjm.gdwl.role.RoleAction.IRoleAction.IRoleAction;

/**
 * Shared actions for all roles. Each one starts an activity from context with no intent flags, so
 * context is expected to be an Activity. VistorAction overrides sign and solidCard.
 */
public class RoleBaseAction implements IRoleAction {
    protected Context context;

    public RoleBaseAction(Context context) {
        this.context = context;
    }

    @Override
    public void sign() {
        Intent intent = new Intent(context,SignActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void searchCar() {
        Intent intent = new Intent(context, SearchCarActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void solidCard() {
        Intent intent = new Intent(context,SnatchActivity.class);
        context.startActivity(intent);
    }
}
