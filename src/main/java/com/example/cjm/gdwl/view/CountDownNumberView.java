/*
 * A TextView that counts down once per second. start spawns a worker thread that lowers timeMillis
 * by 1000, formats the remainder with sdf into drawText and schedules a redraw, and onDraw copies
 * drawText into the view's text. The worker sets uiCode and clickCode to their running values and
 * back to idle when time runs out, and callers read them through getUiCode and getClickCode.
 */
package com.example.cjm.gdwl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CountDownNumberView extends TextView {

    public static int COLOR_GREY=0xff0000;
    public static int COLOR_BLUE=0x00ff00;
    public static String SDF_DATE="ss";
    public static int UI_PAUSE_CODE=1;
    public static int UI_RUN_CODE=2;
    public static int CLICK_ING=1;
    public static int CLICK_END=2;
    /**
     * 显示的文本
     */
    private String drawText="发送验证码";
    /**
     * 是否正在运行的状态码
     */
    private int uiCode=UI_PAUSE_CODE;
    private int clickCode=CLICK_END;
    /**
     * 时间格式
     */
    private SimpleDateFormat sdf;
    /**
     * 毫秒数
     */
    private Long timeMillis;
    /**
     * The text shown after the countdown ends; it is set by setTimeMillis.
     */
    private String defaultText;
    /**
     * 是否需要继续刷新
     */
    private Boolean isRefresh=true;
    public CountDownNumberView(Context context) {
        super(context);
    }

    public CountDownNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // Setting the text inside onDraw is how the worker's drawText reaches the screen, because
        // the worker only posts invalidations and never calls setText.
        setText(drawText);
        super.onDraw(canvas);
    }

    /**
     * 设置文本属性
     * @param timeMillis
     * @param sdf
     */
    public void setTimeMillis(Long timeMillis,SimpleDateFormat sdf,String defaultText){
        // Must be called before start, because the worker dereferences sdf and timeMillis. With
        // 60000 ms and "ss", the text runs 59秒, 58秒 … 00秒, then defaultText.
        this.timeMillis=timeMillis;
        this.sdf=sdf;
        this.defaultText=defaultText;
        isRefresh=true;
    }
    /**
     * Cuts the remaining time to one second, so the running loop's next decrement reaches 0, sets
     * isRefresh to false and ends the count on that pass.
     */
    public void uiReset(){
        timeMillis=1000L;
    }
    /**
     * 返回当前的状态码
     * @return
     */
    public int getUiCode(){
        return uiCode;
    }
    public int getClickCode(){
        return clickCode;
    }
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {

        super.setOnClickListener(onClickListener);
    }
    /**
     * 开始刷新
     */
    public void start(){
      // Each call starts a separate worker, and all workers share timeMillis, drawText, isRefresh
      // and the two codes.
      new Thread(new Runnable() {
          @Override
          public void run() {
              uiCode=UI_RUN_CODE;
              clickCode=CLICK_ING;
              while(isRefresh){
                  // Schedules a redraw one second ahead, about when this pass's sleep ends, so the
                  // text set below is painted then.
                  postInvalidateDelayed(1000);
                  timeMillis=timeMillis-1000L;
                  // The loop stops once the time reaches 0 or below; starting from 60000 ms that
                  // happens on the 60th pass.
                  isRefresh=timeMillis>0;
                  // "ss" takes the seconds field within a minute, so times above 59 s wrap: 61000
                  // ms shows "01秒".
                  drawText=sdf.format(new Date(timeMillis))+"秒";
                  try {
                      Thread.sleep(1000L);
                  } catch (InterruptedException e) {
                      e.printStackTrace();
                  }
              }
              timeMillis=0L;
              drawText=sdf.format(new Date(timeMillis));
              // Once the countdown stops, the view shows defaultText and both codes return to their
              // idle values.
              drawText=defaultText;
              uiCode=UI_PAUSE_CODE;
              clickCode=CLICK_END;
          }
      }).start();
    }

}
