/*
 * Copies one FNoGetModel's fields into the views of a FNoGetHoldView; FNoGetAdapter creates one
 * per getView call and calls binder() once.
 */
package com.example.cjm.gdwl.snatchrecordfragment.fpricenoget;

import com.nostra13.universalimageloader.core.ImageLoader;

public class FNoGetBinder {

    private FNoGetHoldView fNoGetHoldView;
    private FNoGetModel fNoGetModel;

    public FNoGetBinder(FNoGetHoldView fNoGetHoldView, FNoGetModel fNoGetModel) {
        this.fNoGetHoldView = fNoGetHoldView;
        this.fNoGetModel = fNoGetModel;
    }

    public void binder(){
        // Every view is overwritten on each call, because recycled rows would otherwise still show
        // the previous record. The counts are turned into strings first, since
        // TextView.setText(int) would treat a bare int as a resource id.
        ImageLoader.getInstance().displayImage("http://www.prizeshop.example/" + fNoGetModel.getPrizeUrl(), fNoGetHoldView.getImagePrize());
        fNoGetHoldView.getTvAll().setText(fNoGetModel.getPrizeAllMan() + "人次");
        fNoGetHoldView.getTvSelf().setText(fNoGetModel.getPrizeSelfMan()+"人次");
        fNoGetHoldView.getTvSerial().setText("期号" + fNoGetModel.getPrizeSerial());
        fNoGetHoldView.getTvTitle().setText(fNoGetModel.getPrizeName());
        fNoGetHoldView.getTvDate().setText(fNoGetModel.getPrizeDate());
        fNoGetHoldView.getTvPhone().setText(fNoGetModel.getPrizePhone());
    }
}
