/*
 * Fills the record detail views from a parsed RecordSource and wires their clicks. The view
 * holder, the source and the RecordAsyn are injected first, and binder() then reads all three, so
 * it must be called last. Most clicks go to the RecordAsyn, but the method text gets its own
 * listener that opens AmActivity with the reward id.
 */
package com.example.cjm.gdwl.snatchrecorddetailfragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.cjm.gdwl.Activity.AmActivity;
import com.example.cjm.gdwl.snatchuseradpfragment.UserAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import mvc.IEncoderBinder;

public class RecordBinder implements IEncoderBinder<RecordHoldView,RecordSource,RecordAsyn>{
    private RecordHoldView recordHoldView;
    private RecordSource recordSource;
    private RecordAsyn asyn;
    private Context context;

    public RecordBinder(Context context){
        this.context=context;
    }

    @Override
    public void injectView(RecordHoldView iView) {
         this.recordHoldView=iView;
    }

    @Override
    public void injectSource(RecordSource iSource) {
         this.recordSource=iSource;
    }

    @Override
    public void binder() {
        // This passes the asyn field as the listener, so asyn() must be called before binder(); if
        // the field is still unset, null is passed through as the listener.
        recordHoldView.getImageBack().setOnClickListener(asyn);
        recordHoldView.getRelaPriceResult().setOnClickListener(asyn);
        recordHoldView.getTvPriceMethod().setOnClickListener(asyn);
        // The source's image path is appended to the fixed host prefix before loading.
        ImageLoader.getInstance().displayImage("http://www.prizeshop.example/"+recordSource.getImageUrl(),recordHoldView.getImagePhoto());
        recordHoldView.getTvTitle().setText(recordSource.getThingTitle());
        recordHoldView.getTvPricePhone().setText(recordSource.getWinnerPhone());
        // Counts are shown with a unit suffix appended to the raw string.
        recordHoldView.getTvPricedNum().setText(recordSource.getWinnerEnterNumber()+"人次");
        recordHoldView.getTvPriceSerialNumber().setText(recordSource.getWinnerSerible());
        recordHoldView.getTvPriceDate().setText(recordSource.getWinnerDate());
        recordHoldView.getTvPriceLunckNumber().setText(recordSource.getWinnerLuckNumber());
        recordHoldView.getTvEnterNum().setText(recordSource.getUserEnterNumber()+"人次");

        // Adapters are set only when the source has a list; otherwise the grid or list keeps the
        // adapter it already had.
        if(recordSource.getUserGridNumber()!=null) {
            recordHoldView.getGridNumber().setAdapter(new GridNumberAdapter(context, recordSource.getUserGridNumber()));
        }
        if(recordSource.getUserItemSource()!=null) {
            recordHoldView.getListUser().setAdapter(new UserAdapter(context, recordSource.getUserItemSource()));
        }
        // A view holds one click listener, so this replaces the RecordAsyn listener set on the
        // same view above.
        recordHoldView.getTvPriceMethod().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, AmActivity.class);
                intent.putExtra("rewardID", recordSource.getRewardID());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void asyn(RecordAsyn iAsyn) {
              asyn=iAsyn;
    }
}
