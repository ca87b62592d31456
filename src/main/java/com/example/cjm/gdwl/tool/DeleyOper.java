/*
 * Runs the subclass's asynExcute once, time milliseconds after start, through two Handlers created
 * on the thread that called start, so that thread must have a Looper.
 */
package com.example.cjm.gdwl.tool;

import android.os.Handler;
import android.os.Message;

public abstract class DeleyOper {

    public void start(int time){
        Handler handler = new Handler();
        handler.postDelayed( new DelayHandeler(),time);
    }

    public abstract  void asynExcute();

    private class DelayHandeler implements Runnable{
        Handler handler= new Handler(){
            @Override
            public void handleMessage(Message msg) {
                asynExcute();
                super.handleMessage(msg);
            }
        };
        @Override
        public void run() {
            // The message's what value of 1 is never read.
            handler.sendEmptyMessage(1);
        }

    }

}
