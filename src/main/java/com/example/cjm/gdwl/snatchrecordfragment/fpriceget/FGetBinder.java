/*
 * Fills one list row's views from an FGetModel. It loads the prize image from the shop host plus
 * the model's image path, writes the counts, serial, name, date and phone, picks the state badge,
 * and attaches the given click listener to the prize text view.
 */
package com.example.cjm.gdwl.snatchrecordfragment.fpriceget;

import android.view.View;

import com.example.cjm.gdwl.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FGetBinder {
    private FGetHoldView fGetHoldView;
    private FGetModel fGetModel;


    public FGetBinder(FGetHoldView fGetHoldView, FGetModel fGetModel) {
        this.fGetHoldView = fGetHoldView;
        this.fGetModel = fGetModel;

    }

    public void binder(View.OnClickListener onClickListener) {
        ImageLoader.getInstance().displayImage("http://www.shop-host.example/" + fGetModel.getPrizeUrl(), fGetHoldView.getImagePrize());
        fGetHoldView.getTvAll().setText(fGetModel.getPrizeAllMan() + "人次");
        fGetHoldView.getTvSelf().setText(fGetModel.getPrizeSelfMan() + "人次");
        fGetHoldView.getTvSerial().setText("期号" + fGetModel.getPrizeSerial());
        fGetHoldView.getTvTitle().setText(fGetModel.getPrizeName());
        fGetHoldView.getTvDate().setText(fGetModel.getPrizeDate());
        fGetHoldView.getTvPhone().setText(fGetModel.getPrizePhone());

        fGetHoldView.getImageState().setImageResource(imageResID(fGetModel.getPrizeOfferState()));

        fGetHoldView.getTvPrize().setOnClickListener(onClickListener);
    }

    /**
     * Maps the offer state to a badge: "ACCEPTED" gives superscript_get, "SENDED" gives
     * superscript_send, and any other value keeps superscript_already.
     */
    private int imageResID(String prizeOfferState) {
        int resID = R.drawable.superscript_already;
        if (prizeOfferState.equals("ACCEPTED")) {
            resID = R.drawable.superscript_get;
        }
        if (prizeOfferState.equals("SENDED")) {
            resID = R.drawable.superscript_send;
        }


        return resID;
    }
}
