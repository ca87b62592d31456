/*
 * A TextView that cycles through a list of strings by scrolling. When the Scroller is idle,
 * computeScroll makes the next string drawText and startScroll scrolls the content by about the
 * view height over three seconds. While a scroll runs, computeScroll applies the current offset
 * and posts another frame. onDraw copies drawText into the text, and nothing moves until
 * initSource supplies a non-empty list.
 */
package com.example.cjm.gdwl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import java.util.List;

public class RunHorseView extends TextView {
    private Scroller mScroller = null;
    public RunHorseView(Context context) {
        super(context);
        mScroller = new Scroller(context, new AccelerateInterpolator());
    }
    private List<String> listSource;
    private int size;

    String drawText="";
    public RunHorseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context, new AccelerateInterpolator());
    }

    public RunHorseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context, new AccelerateInterpolator());
    }

    /**
     * 初始化错误的数据源
     * @param listSource
     */
    public void initSource(List<String> listSource){
        this.listSource=listSource;
        // A null list gives size 0, which keeps computeScroll idle.
        if(listSource!=null){
            size=listSource.size();
        }else{
            size=0;
        }
    }
    int  index=0;
    /**
     * 刷新UI界面
     */
    @Override
    protected void onDraw(Canvas canvas) {
        setText(drawText);
        super.onDraw(canvas);

    }
    public  void  computeScroll(){
     if(listSource!=null && size>0){
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        } else {
            drawText=listSource.get(index);
            startScroll();
            index++;
            // Wraps to 0; with three strings the index runs 0, 1, 2, 0.
            index=index%size;
        }
        super.computeScroll();
       }
    }


    public void startScroll(){
        // Example: a height of 100 px and a text size of 40 px give dy = 100 - 40/2 = 80.
        int dy=getHeight()-(int)getTextSize()/2;
        mScroller.startScroll(0, 0, 0,dy, 3000);
        invalidate();//这里必须调用invalidate()才能保证computeScroll()会被调用，否则不一定会刷新界面，看不到滚动效果
    }
}
