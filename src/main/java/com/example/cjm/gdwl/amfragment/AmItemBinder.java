/*
 * Writes one AmItemModel's date, number and phone into the three text views of an AmItemHoldView.
 * AmListAdapter creates one binder per row, injects the view and source, then calls binder().
 */
package com.example.cjm.gdwl.amfragment;

import mvc.AbstractBinder;

public class AmItemBinder extends AbstractBinder {
    private AmItemHoldView amItemHoldView;
    private AmItemModel amItemModel;

    @Override
    public void binder() {
        this.amItemHoldView = (AmItemHoldView)iEncoderView;
        this.amItemModel = (AmItemModel)iEncoderSource;
        amItemHoldView.getTvDate().setText(amItemModel.getItemDate());
        amItemHoldView.getTvNumber().setText(amItemModel.getItemNumber());
        amItemHoldView.getTvPhone().setText(amItemModel.getItemPhone());
    }
}
