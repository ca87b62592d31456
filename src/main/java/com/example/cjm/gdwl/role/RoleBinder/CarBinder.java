/*
 * Fills the shared role panel for the car role and wires its clicks. setCarSource stores the
 * model. setCarAction then copies labels and drawables from that model into the views taken from
 * iRoleBaseView, adds touch listeners to both buttons, and sends each click to one ICarAction
 * method. setBaseView and setCarSource must both run before setCarAction, or the first view or
 * model call there throws a NullPointerException.
 */
package com.example.cjm.gdwl.role.RoleBinder;

import android.view.View;

import com.example.cjm.gdwl.role.RoleAction.IRoleAction.ICarAction;
import com.example.cjm.gdwl.role.RoleBinder.IRoleBinder.ICarBinder;
import com.example.cjm.gdwl.role.RoleModel.IRoleModel.ICarModel;

import ontouchlistener.CarLeftOntouchListener;
import ontouchlistener.CarRightOntouchListener;

public class CarBinder extends RoleBaseBinder implements ICarBinder {

    /**
     * Null until setCarSource is called, and read only while setCarAction runs, not when a click
     * happens.
     */
    private ICarModel iCarModel;

    public void setCarSource(ICarModel iCarModel) {
        this.iCarModel = iCarModel;
    }

    public void setCarAction(final ICarAction iCarAction) {
        iRoleBaseView.getNameTv().setText(iCarModel.getName());
        iRoleBaseView.getLeftButton().setText(iCarModel.getCarManageName());
        iRoleBaseView.getRightButton().setText(iCarModel.getCarLineName());
        // Each button gets both a touch listener and a click listener, and a click fires only if
        // the touch listener does not consume the events.
        iRoleBaseView.getLeftButton().setOnTouchListener(new CarLeftOntouchListener());
        iRoleBaseView.getRightButton().setOnTouchListener(new CarRightOntouchListener());
        iRoleBaseView.getLeftButton().setBackgroundResource(iCarModel.getCarManageRes());
        iRoleBaseView.getRightButton().setBackgroundResource(iCarModel.getCarLineRes());
        iRoleBaseView.getSearchView().setImageResource(iCarModel.getSearchRes());
        iRoleBaseView.getSignView().setImageResource(iCarModel.getSignRes());
        iRoleBaseView.getSignView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iCarAction.sign();
            }
        });
        iRoleBaseView.getSearchView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iCarAction.searchCar();
            }
        });
        iRoleBaseView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iCarAction.carManager();
            }
        });
        iRoleBaseView.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iCarAction.addLine();
            }
        });
        iRoleBaseView.getSolidView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iCarAction.solidCard();
            }
        });
    }
}
