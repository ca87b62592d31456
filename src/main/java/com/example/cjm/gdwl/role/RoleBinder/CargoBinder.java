/*
 * Fills the shared role panel for the cargo role and wires its clicks. setCargoSource stores the
 * model, and setCargoAction copies the model's name, button labels and drawables into the base
 * view, then binds each view's click to an ICargoAction call. The base view and the model must be
 * set first, because setCargoAction uses both straight away.
 */
package com.example.cjm.gdwl.role.RoleBinder;

import android.view.View;

import com.example.cjm.gdwl.role.RoleAction.IRoleAction.ICargoAction;
import com.example.cjm.gdwl.role.RoleBinder.IRoleBinder.ICargoBinder;
import com.example.cjm.gdwl.role.RoleModel.IRoleModel.ICargoModel;

import ontouchlistener.CargoLeftOntouchListener;
import ontouchlistener.CargoRightOntouchListener;

public class CargoBinder extends RoleBaseBinder implements ICargoBinder {

    /**
     * Null until setCargoSource is called; its values are read once, while the listeners are
     * installed.
     */
    private ICargoModel iCargoModel;

    public void setCargoSource(ICargoModel iCargoSource) {
        this.iCargoModel = iCargoSource;
    }
    public void setCargoAction(final ICargoAction iCargoAction) {
        iRoleBaseView.getNameTv().setText(iCargoModel.getName());
        iRoleBaseView.getLeftButton().setText(iCargoModel.getSearchCarName());
        iRoleBaseView.getRightButton().setText(iCargoModel.getbeCarName());
        // A touch listener that consumes events would stop the click listeners set below from
        // firing.
        iRoleBaseView.getLeftButton().setOnTouchListener(new CargoLeftOntouchListener());
        iRoleBaseView.getRightButton().setOnTouchListener(new CargoRightOntouchListener());
        iRoleBaseView.getLeftButton().setBackgroundResource(iCargoModel.getSearchCarRes());
        iRoleBaseView.getRightButton().setBackgroundResource(iCargoModel.getbeCarRes());
        iRoleBaseView.getSearchView().setImageResource(iCargoModel.getSearchRes());
        iRoleBaseView.getSignView().setImageResource(iCargoModel.getSignRes());
        iRoleBaseView.getSignView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iCargoAction.sign();
            }
        });
        iRoleBaseView.getSearchView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iCargoAction.searchCar();
            }
        });
        // The left button and the search view both call searchCar, so both open the same screen.
        iRoleBaseView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iCargoAction.searchCar();
            }
        });
        iRoleBaseView.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With CargoAction, this shows a toast instead of opening a screen while the
                // user's cargo state is 1.
                iCargoAction.beginCar();
            }
        });
        iRoleBaseView.getSolidView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iCargoAction.solidCard();
            }
        });

    }
}
