/*
 * Fills the shared role panel for visitors. setVistorSource stores the model, and setVistorAction
 * writes the model's name, register and login labels and drawables into the base view, then sends
 * each view's click to an IVistorAction call. The base view and the model must both be set before
 * setVistorAction, which reads them at once. The left button becomes register and the right button
 * becomes login.
 */
package com.example.cjm.gdwl.role.RoleBinder;

import android.view.View;

import com.example.cjm.gdwl.role.RoleAction.IRoleAction.IVistorAction;
import com.example.cjm.gdwl.role.RoleBinder.IRoleBinder.IVistorBinder;
import com.example.cjm.gdwl.role.RoleModel.IRoleModel.IVistorModel;

import ontouchlistener.VistorLeftOntochListener;
import ontouchlistener.VistorRightOntouchListener;

public class VistorBinder extends RoleBaseBinder implements IVistorBinder {

    /**
     * Null until setVistorSource is called, and read only during setVistorAction.
     */
    private IVistorModel iVistorModel;

    public void setVistorSource(IVistorModel iVistorModel) {
        this.iVistorModel = iVistorModel;
    }

    public void setVistorAction(final IVistorAction iVistorAction) {
        iRoleBaseView.getNameTv().setText(iVistorModel.getName());
        iRoleBaseView.getLeftButton().setText(iVistorModel.getRegisterName());
        // Here each button's touch listener is set right after its label, before the drawables,
        // unlike the other binders; the end state is the same.
        iRoleBaseView.getLeftButton().setOnTouchListener(new VistorLeftOntochListener());
        iRoleBaseView.getRightButton().setText(iVistorModel.getLoginName());
        iRoleBaseView.getRightButton().setOnTouchListener(new VistorRightOntouchListener());
        iRoleBaseView.getLeftButton().setBackgroundResource(iVistorModel.getRegisterRes());
        iRoleBaseView.getRightButton().setBackgroundResource(iVistorModel.getLoginRes());
        iRoleBaseView.getSearchView().setImageResource(iVistorModel.getSearchRes());
        iRoleBaseView.getSignView().setImageResource(iVistorModel.getSignRes());
        // With VistorAction, the sign view, the solid view and the right button all open the login
        // screen.
        iRoleBaseView.getSignView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iVistorAction.sign();
            }
        });
        iRoleBaseView.getSearchView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // VistorAction does not override searchCar, so visitors reach the same search
                // screen as the other roles.
                iVistorAction.searchCar();
            }
        });
        iRoleBaseView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iVistorAction.register();
            }
        });
        iRoleBaseView.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iVistorAction.login();
            }
        });
        iRoleBaseView.getSolidView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iVistorAction.solidCard();
            }
        });
    }
}
