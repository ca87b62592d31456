/*
 * Copies a PrizeAdrModel into the widgets of a PrizeAdrHoldView, wires the back and submit
 * buttons, and locks or unlocks the form by the model's canEditor flag. binder() can run many
 * times, and each run re-reads the model. Callers therefore change the model first and then call
 * binder() again.
 */
package com.example.cjm.gdwl.prizeadrfragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.example.cjm.gdwl.R;

import mvc.AbstractBinder;

public class PrizeAdrBinder extends AbstractBinder {
    private Context context;
    private PrizeAdrHoldView prizeAdrHoldView;
    private PrizeAdrModel prizeAdrModel;
    private PrizeAdrAsyn prizeAdrAsyn;

    public PrizeAdrBinder(Context context) {
        this.context = context;
    }

    @Override
    public void binder() {
        // binder() needs injectView, injectSource and asyn to have been called first, as
        // PrizeAdrFragment does.
        prizeAdrHoldView = (PrizeAdrHoldView) iEncoderView;
        prizeAdrModel= (PrizeAdrModel) iEncoderSource;
        prizeAdrAsyn= (PrizeAdrAsyn) asyn;

        prizeAdrHoldView.getEditPhone().setText(prizeAdrModel.getRecPhone());
        prizeAdrHoldView.getEditName().setText(prizeAdrModel.getRecName());
        prizeAdrHoldView.getEditAdr().setText(prizeAdrModel.getRecAdr());
        prizeAdrHoldView.getTvSerible().setText(prizeAdrModel.getRecSerible());

        // context must be an Activity, because the back image casts it and finishes it.
        prizeAdrHoldView.getAuditBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
            }
        });
        prizeAdrHoldView.getBtUp().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edited text is written back into the model before start(), because
                // PrizeAdrAsyn reads the values it sends from the model.
                prizeAdrModel.setRecPhone(prizeAdrHoldView.getEditPhone().getText().toString());
                prizeAdrModel.setRecName(prizeAdrHoldView.getEditName().getText().toString());
                prizeAdrModel.setRecAdr(prizeAdrHoldView.getEditAdr().getText().toString());
                prizeAdrAsyn.start();
            }
        });

        // getCanEditor returns a Boolean that is unboxed here, so it must be set before the first
        // binder(); the fragment sets it to false up front.
        if (!prizeAdrModel.getCanEditor()){
            prizeAdrHoldView.noEditor();
            prizeAdrHoldView.getBtUp().setText("已领奖,请等待收货!");
            prizeAdrHoldView.getBtUp().setBackgroundResource(R.drawable.roadline_issue_btn_gray);
            // Setting clickable to false keeps the submit listener from firing while the form is
            // locked.
            prizeAdrHoldView.getBtUp().setClickable(false);
        }
        else {
            prizeAdrHoldView.canEnable();
            prizeAdrHoldView.getBtUp().setText("确认地址,并领奖!");
            prizeAdrHoldView.getBtUp().setBackgroundResource(R.drawable.add_car_bt);
            prizeAdrHoldView.getBtUp().setClickable(true);
        }

        prizeAdrHoldView.getRelGroup().setVisibility(View.GONE);
    }
}
