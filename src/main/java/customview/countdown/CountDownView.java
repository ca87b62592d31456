/*
 * A TextView that counts down. setTimeMillis stores the remaining time and a date format, then
 * start runs a background thread that, once a second, subtracts 1000 ms, reformats drawText and
 * asks for a redraw. onDraw paints drawText before the normal TextView content. setTimeMillis must
 * be called before start, since the thread reads both timeMillis and sdf.
 */
package customview.countdown;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CountDownView extends TextView {
    private String drawText = "";
    private Boolean isRefresh = true;
    private Long timeMillis;
    private SimpleDateFormat sdf;
    public CountDownView(Context context) {
        super(context);
    }
    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onDraw(Canvas canvas) {
       //init paint
        Paint pt = new Paint();
        pt.setColor(this.getCurrentTextColor());
        pt.setTextSize(this.getTextSize());
        int x = this.getLeft();
        int y = this.getTop();
        //put the text
        canvas.drawText(drawText,x,y,pt);
        super.onDraw(canvas);
    }
    public void setTimeMillis(Long timeMillis,SimpleDateFormat sdf){
        this.timeMillis=timeMillis;
        this.sdf = sdf;
    }

    public void  start( ){
      new Thread(new Runnable() {
          @Override
          public void run() {
              while (isRefresh) {
                  CountDownView.this.postInvalidateDelayed(1000);
                  timeMillis -= 1000;
                  // The loop stops once the remaining time is zero or below; e.g. 2500 ms steps to
                  // 1500, 500, then -500, which ends the loop, and the value is reset to 0 for the
                  // final frame.
                  isRefresh = timeMillis>0;
                  drawText = sdf.format(new Date(timeMillis));
                  try {
                      Thread.sleep(1000);
                  } catch (InterruptedException e) {
                      e.printStackTrace();
                  }
              }
              timeMillis = 0l;
              drawText = sdf.format(new Date (timeMillis));
              CountDownView.this.postInvalidate();
          }
      }).start();
    }


}
