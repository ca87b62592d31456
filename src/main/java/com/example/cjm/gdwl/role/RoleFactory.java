/*
 * Builds the role panel for whichever user type UserFactory reports for the context. creat picks
 * one set of view, model, action and binder and initializes the view. It then hands the view, the
 * model and the action to the binder in that order, so the binder's action setter can fill the
 * panel and install the click listeners. Nothing is returned, and all the effect lands on the
 * views inside createView.
 */
package com.example.cjm.gdwl.role;

import android.content.Context;
import android.view.View;

import com.example.cjm.gdwl.role.RoleAction.CarAction;
import com.example.cjm.gdwl.role.RoleAction.CargoAction;
import com.example.cjm.gdwl.role.RoleAction.IRoleAction.ICarAction;
import com.example.cjm.gdwl.role.RoleAction.IRoleAction.ICargoAction;
import com.example.cjm.gdwl.role.RoleAction.IRoleAction.IVistorAction;
import com.example.cjm.gdwl.role.RoleAction.VistorAction;
import com.example.cjm.gdwl.role.RoleBinder.CarBinder;
import com.example.cjm.gdwl.role.RoleBinder.CargoBinder;
import com.example.cjm.gdwl.role.RoleBinder.IRoleBinder.ICarBinder;
import com.example.cjm.gdwl.role.RoleBinder.IRoleBinder.ICargoBinder;
import com.example.cjm.gdwl.role.RoleBinder.IRoleBinder.IVistorBinder;
import com.example.cjm.gdwl.role.RoleBinder.VistorBinder;
import com.example.cjm.gdwl.role.RoleModel.CarModel;
import com.example.cjm.gdwl.role.RoleModel.CargoModel;
import com.example.cjm.gdwl.role.RoleModel.IRoleModel.ICarModel;
import com.example.cjm.gdwl.role.RoleModel.IRoleModel.ICargoModel;
import com.example.cjm.gdwl.role.RoleModel.IRoleModel.IVistorModel;
import com.example.cjm.gdwl.role.RoleModel.VistorModel;
import com.example.cjm.gdwl.role.RoleView.CarView;
import com.example.cjm.gdwl.role.RoleView.CargoView;
import com.example.cjm.gdwl.role.RoleView.IRoleView.IRoleBaseView;
import com.example.cjm.gdwl.role.RoleView.VistorView;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.userFactory.UserTypeEnum;

public class RoleFactory {


    /**
     * signState is handed to the model unchanged. The binder is not kept here; it stays reachable
     * only through the listeners it installs.
     */
    public static void creat(View createView, Context context, int signState) {

        // If getType returned null, the switch would throw a NullPointerException instead of
        // reaching default.
        UserTypeEnum usertype = UserFactory.createUser(context).getType();

        // Every case declares locals with different names because all the cases share one switch
        // scope, so repeated names would not compile.
        switch (usertype) {
            case VISTOR:
                IRoleBaseView iRoleBaseView = new VistorView(createView);
                // The view is initialized before the binder receives it, and the binder reads its
                // child views as soon as setVistorAction runs.
                iRoleBaseView.initView();

                IVistorModel iVistorModel = new VistorModel(context,signState);
                IVistorAction iVistorAction = new VistorAction(context);
                IVistorBinder iVistorBinder = new VistorBinder();
                // setBaseView comes first because setVistorAction writes into that view
                // immediately.
                iVistorBinder.setBaseView(iRoleBaseView);
                iVistorBinder.setVistorSource(iVistorModel);
                iVistorBinder.setVistorAction(iVistorAction);
                break;
            case CAR:

                // Car users get CarView, with the car-management and route buttons.
                IRoleBaseView iRoleBaseView2 = new CarView(createView);
                iRoleBaseView2.initView();

                ICarModel iCarModel = new CarModel(context,signState);
                ICarAction iCarAction = new CarAction(context);
                ICarBinder iCarBinder = new CarBinder();
                iCarBinder.setBaseView(iRoleBaseView2);
                iCarBinder.setCarSource(iCarModel);
                iCarBinder.setCarAction(iCarAction);
                break;

            case CARGO:
                IRoleBaseView iRoleBaseView3 = new CargoView(createView);
                iRoleBaseView3.initView();


                ICargoModel iCargoModel = new CargoModel(context,signState);
                ICargoAction iCargoAction = new CargoAction(context);
                ICargoBinder iCargoBinder = new CargoBinder();
                iCargoBinder.setBaseView(iRoleBaseView3);
                iCargoBinder.setCargoSource(iCargoModel);
                // This branch differs from the others only in its classes; its right button goes
                // to beginCar, whose result depends on the user's cargo state.
                iCargoBinder.setCargoAction(iCargoAction);
                break;

            // Any other type falls back to the visitor panel, built the same way as for VISTOR.
            default:
                // This copies the VISTOR branch with suffixed names, so a change to one branch has
                // to be repeated in the other to keep them alike.
                IRoleBaseView iRoleBaseView4 = new VistorView(createView);
                iRoleBaseView4.initView();
                IVistorModel iVistorModel4 = new VistorModel(context,signState);
                IVistorAction iVistorAction4 = new VistorAction(context);
                IVistorBinder iVistorBinder4 = new VistorBinder();
                iVistorBinder4.setBaseView(iRoleBaseView4);
                // the model must be set before the action, which reads it
                iVistorBinder4.setVistorSource(iVistorModel4);
                iVistorBinder4.setVistorAction(iVistorAction4);
                break;

        }


    }


}
