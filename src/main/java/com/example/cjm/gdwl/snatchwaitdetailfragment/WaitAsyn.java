/*
 * Handles clicks on the detail page: the back arrow closes the hosting Activity and the result
 * entry opens PrizeRecordActivity for the current commodity. initAsynSource must run before a
 * result click, since that path reads the stored WaitSource.
 */
package com.example.cjm.gdwl.snatchwaitdetailfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.cjm.gdwl.Activity.PrizeRecordActivity;
import com.example.cjm.gdwl.R;

import mvc.IEncoderAsyn;

/**
 * 待开奖异步处理类
 */

public class WaitAsyn implements IEncoderAsyn<WaitSource>,View.OnClickListener {
   /*异步模型*/
    private WaitSource asynModel;
    /**
     * Used both as an Activity to finish and as the context to start activities, so it must be an
     * Activity.
     */
    private Context context;

    public WaitAsyn(Context context){
        this.context=context;
    }




    @Override
    public void initAsynSource(WaitSource asynModel) {
        /*初始化异步模型*/
  this.asynModel=asynModel;
    }

    @Override
    public void start() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
             /*返回*/
            case R.id.image_back:
                ((Activity)(context)).finish();
                break;
         /*查看结果*/
            case R.id.price_result:
                Intent intent=new Intent(context,PrizeRecordActivity.class);
                intent.putExtra("typeID",asynModel.getCommodityId());
                context.startActivity(intent);

                break;

        }
    }
}
