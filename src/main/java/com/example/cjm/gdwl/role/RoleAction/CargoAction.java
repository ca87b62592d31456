/*
 * Gives the cargo role its one extra action. It reads the current user's cargo state on each
 * press, and a state of 1 shows a long toast instead of opening the image-picking screen.
 */
package com.example.cjm.gdwl.role.RoleAction;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.example.cjm.gdwl.Activity.PickImageActivity;
import com.example.cjm.gdwl.role.RoleAction.IRoleAction.ICargoAction;
import com.example.cjm.gdwl.userFactory.UserFactory;

public class CargoAction extends RoleBaseAction implements ICargoAction {


    public CargoAction(Context context) {
        super(context);
    }

    @Override
    public void beginCar() {
        // Every value other than 1 opens the picker.
        if (UserFactory.createUser(context).getCargoState() == 1) {
            Toast.makeText(context,"正在审核中",Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(context, PickImageActivity.class);
            context.startActivity(intent);
        }
    }
}
