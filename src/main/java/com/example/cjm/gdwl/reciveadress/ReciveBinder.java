/*
 * Connects the address form to its data. binder() copies the source into the three edit texts and
 * installs a save handler. The handler writes the trimmed texts back into the same source and
 * hands it to the uploader.
 */
package com.example.cjm.gdwl.reciveadress;

import android.view.View;

import mvc.IEncoderBinder;

public class ReciveBinder implements IEncoderBinder<ReciveHoldView, ReciveSource, ReciveAsyn> {

    private ReciveHoldView reciveHoldView;
    private ReciveAsyn asyn;
    private ReciveSource reciveSource;

    @Override
    public void injectView(ReciveHoldView iView) {
        this.reciveHoldView = iView;
    }

    @Override
    public void injectSource(ReciveSource iSource) {
        this.reciveSource = iSource;
    }

    @Override
    public void binder() {

        reciveHoldView.getEditAdress().setText(reciveSource.getAdress());
        reciveHoldView.getEditName().setText(reciveSource.getName());
        reciveHoldView.getEditPhone().setText(reciveSource.getPhone());


        reciveHoldView.getBtSave().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source object is shared with the fragment and is overwritten in place on
                // each click.
                reciveSource.setAdress(reciveHoldView.getEditAdress().getText().toString().trim());
                reciveSource.setName(reciveHoldView.getEditName().getText().toString().trim());
                reciveSource.setPhone(reciveHoldView.getEditPhone().getText().toString().trim());
                // asyn(...) must be called before the first click; otherwise asyn is null here.
                asyn.initAsynSource(reciveSource);
                asyn.start();
            }
        });
    }

    @Override
    public void asyn(ReciveAsyn asyn) {
        this.asyn = asyn;
    }
}
