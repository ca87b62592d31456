/*
 * Handles clicks on the record detail screen: the back image finishes the hosting activity, and
 * the price result row opens the prize record screen for this record's commodity.
 */
package com.example.cjm.gdwl.snatchrecorddetailfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.cjm.gdwl.Activity.PrizeRecordActivity;
import com.example.cjm.gdwl.R;

import mvc.IEncoderAsyn;

public class RecordAsyn implements IEncoderAsyn<RecordSource> ,View.OnClickListener{
    private Context context;
    private RecordSource asynModel;

    public RecordAsyn(Context context){
        this.context=context;
    }
    @Override
    public void initAsynSource(RecordSource iSource) {
          asynModel=iSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The cast requires the context passed to the constructor to be an Activity.
            case R.id.imgBack:
                ((Activity) context).finish();
                    break;
            case R.id.price_result:
                Intent intent = new Intent(context, PrizeRecordActivity.class);
                // This reads asynModel, so initAsynSource must have run before this row is
                // clicked.
                intent.putExtra("typeID",asynModel.getCommodityId());
                context.startActivity(intent);
                    break;
        }
    }
}
