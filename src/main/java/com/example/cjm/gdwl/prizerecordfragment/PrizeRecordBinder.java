/*
 * Fills one prize-record row. binder() casts the inherited view and source to the record types and
 * copies the source's strings into the row's text views. It also makes the method view open
 * AmActivity with the record's id.
 */
package com.example.cjm.gdwl.prizerecordfragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.cjm.gdwl.Activity.AmActivity;

import mvc.AbstractBinder;

public class PrizeRecordBinder extends AbstractBinder{
    private PrizeRecordHoldView prizeRecordHoldView;
    private PrizeRecordSource prizeRecordSource;
    private Context context;

    public PrizeRecordBinder(Context context) {
        this.context = context;
    }

    @Override
    public void binder() {
        // The casts assume the injected view and source are a PrizeRecordHoldView and a
        // PrizeRecordSource. Any other type throws ClassCastException.
        prizeRecordHoldView = (PrizeRecordHoldView) iEncoderView;
        prizeRecordSource = (PrizeRecordSource) iEncoderSource;

        prizeRecordHoldView.getTvUser().setText(prizeRecordSource.getBuyPhone());
        // Appends the 人次 suffix, so a times value of 3 shows as 3人次.
        prizeRecordHoldView.getTvBuyNumber().setText(prizeRecordSource.getBuyNumber()+"人次");

        prizeRecordHoldView.getTvSerible().setText(prizeRecordSource.getBuySerible());
        prizeRecordHoldView.getTvDate().setText(prizeRecordSource.getBuyDate());
        prizeRecordHoldView.getTvLuckNumber().setText(prizeRecordSource.getBuyLuckNumber());


        prizeRecordHoldView.getTvMethod().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AmActivity.class);
                // The id travels under the key rewardID, so the started activity must read it
                // under that exact name.
                intent.putExtra("rewardID", prizeRecordSource.getRewardID());
                context.startActivity(intent);
            }
        });
    }
}
