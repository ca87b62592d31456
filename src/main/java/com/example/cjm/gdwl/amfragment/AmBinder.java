/*
 * Fills an AmHoldView from an AmModel: the lucky, A and B numbers, the serial text, and a list
 * adapter over the item records. It then wires the checkbox that toggles the detail group. Callers
 * inject the view and the source before calling binder().
 */
package com.example.cjm.gdwl.amfragment;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import mvc.AbstractBinder;

public class AmBinder extends AbstractBinder {
    private Context context;
    private AmModel amModel;
    private AmHoldView amHoldView;
    public AmBinder(Context context){
        this.context = context;
    }

    @Override
    public void binder() {
        // Both casts expect the caller to have injected an AmModel and an AmHoldView; any other
        // types throw ClassCastException here.
        this.amModel = (AmModel)iEncoderSource;
        this.amHoldView = (AmHoldView)iEncoderView;
        amHoldView.getTvLuckNumber().setText(amModel.getLuckNumber());
        amHoldView.getTvANumber().setText(amModel.getaNumber());
        amHoldView.getTvBNumber().setText(amModel.getbNumber());
        AmListAdapter amListAdapter = new AmListAdapter(context,amModel.getAmItemModelList());
        amHoldView.getListInfo().setAdapter(amListAdapter );
        amHoldView.getTvSerible().setText(amModel.getSerible());
        // The listener goes on before setChecked(false), so a box that starts checked fires it and
        // hides the group, while an unchecked box fires nothing.
        amHoldView.getCkDisplay().setOnCheckedChangeListener(checkedChangeListener);
        amHoldView.getCkDisplay().setChecked(false);

    }

    /**
     * Uses amHoldView, which binder() sets first.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked){
                amHoldView.getLinerGroup().setVisibility(View.VISIBLE);
            }else {
                amHoldView.getLinerGroup().setVisibility(View.GONE);
            }
        }
    };
}
