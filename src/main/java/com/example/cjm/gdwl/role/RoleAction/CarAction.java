/*
 * Sends the car role's two extra panel actions to screens. Each one builds an explicit Intent for
 * a single activity and starts it from the context held by the base class.
 */
package com.example.cjm.gdwl.role.RoleAction;

import android.content.Context;
import android.content.Intent;

import com.example.cjm.gdwl.Activity.Add_RoadActivity;
import com.example.cjm.gdwl.Activity.CarListActivity;
import com.example.cjm.gdwl.role.RoleAction.IRoleAction.ICarAction;

/**
 * Car role actions; sign, searchCar and solidCard come from RoleBaseAction unchanged.
 */
public class CarAction extends RoleBaseAction implements ICarAction {

    public CarAction(Context context) {
        super(context);
    }

    @Override
    public void carManager() {
        Intent intent = new Intent(context,CarListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void addLine() {
        // Nothing about the user is checked before the route-adding screen opens.
        Intent intent = new Intent(context, Add_RoadActivity.class);
        context.startActivity(intent);
    }
}
