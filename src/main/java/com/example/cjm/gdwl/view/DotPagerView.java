/*
 * Builds an auto-advancing ViewPager banner inside a given layout, with one indicator dot per URL.
 * The constructor fills the pager and the dots, then initLb starts a loop: runnable sleeps three
 * seconds on a worker thread and messages handler, which advances the page when isRun is true and
 * starts runnable again. Every page change, automatic or swiped, goes through
 * onPageChangeListener, which highlights the matching dot, syncs currentItem and reports the index
 * to the subclass's pagerPos.
 */
package com.example.cjm.gdwl.view;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.example.cjm.gdwl.R;

import java.util.ArrayList;
import java.util.List;

public abstract class DotPagerView {
   private View dotPagerView;
   private FragmentActivity context;
    private int marginBottom;
  ViewPager viewPager;
   /**
    * Starts false, so no page advances until setRunState(true) is called.
    */
   private Boolean isRun=false;
  List<View> linerDot;
   /**
    * The handler increments this without wrapping and reduces only the value passed to
    * setCurrentItem modulo totalSize; onPageSelected then resets it to the real index.
    */
   private int  currentItem;
    private int totalSize;
    public DotPagerView(View dotPagerView, int marginBottom, FragmentActivity context, List<String> urls) {
        this.dotPagerView = dotPagerView;
        this.context = context;
        this.marginBottom=marginBottom;
        // initPager must run before initLb, because initLb reads linerDot's size.
        initPager(urls);
        initLb();
    }
    private void initLb(){
       currentItem=0;
        totalSize=linerDot.size();
        // Starts the tick chain. Each tick sleeps 3 s on a fresh thread and the handler starts the
        // next one, so ticks continue even while isRun is false, until the activity is destroyed.
        new Thread(runnable).start();

    }

    public  void setRunState(Boolean isRun){
        this.isRun=isRun;
    }
    private void initPager(List<String> urls){
        viewPager=(ViewPager)dotPagerView.findViewById(R.id.in_viewpager);
        LinearLayout liner=(LinearLayout)dotPagerView.findViewById(R.id.liner_dot);
        linerDot=new ArrayList<>();
        for(int i=0;i<urls.size();i++){
            View dot=new View(context);
            // Each dot is 12 by 12 pixels with 15-pixel side margins; the caller's marginBottom
            // sets the gap below it.
            LinearLayout.LayoutParams linerP=new LinearLayout.LayoutParams(12, 12);
            linerP.setMargins(15, 0, 15,marginBottom);
            dot.setLayoutParams(linerP);
            dot.setBackground(context.getResources().getDrawable(R.drawable.draw_dot_normal));
            linerDot.add(dot);
            liner.addView(dot);
        }
        // The first dot starts selected because onPageSelected has not fired for page 0; this
        // needs at least one URL.
        linerDot.get(0).setBackground(context.getResources().getDrawable(R.drawable.draw_dot_select));
        GuidePagerAdapter guidePagerAdapter=new GuidePagerAdapter(context.getSupportFragmentManager(),urls);
       viewPager.setAdapter(guidePagerAdapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);

    }
   public abstract void pagerPos(int currentItem);

    /**
     * Created during construction, so it is bound to the constructing thread's Looper, and
     * setCurrentItem runs on that thread.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
             if(isRun){
                 // Example with three pages: currentItem 2 becomes 3, and the pager moves to 3 % 3
                 // = 0, the first page.
                 currentItem++;
                 viewPager.setCurrentItem(currentItem%totalSize);
             }

            // The check comes before re-arming, so the loop stops starting new threads once the
            // activity is destroyed.
            if (!context.isDestroyed()) {
                new Thread(runnable).start();
            }
            super.handleMessage(msg);
        }
    };

    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            try {
                // Sleeps on the worker thread, not the UI thread; an interrupt skips the message,
                // so no further tick is started and the loop ends.
                Thread.sleep(3000l);
                handler.sendEmptyMessage(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    };
    ViewPager.OnPageChangeListener onPageChangeListener=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
           // Every dot is reset before one is selected, so exactly one dot is highlighted; the
           // index i must stay below the dot count.
           for(int j=0;j<linerDot.size();j++){
               linerDot.get(j).setBackground(context.getResources().getDrawable(R.drawable.draw_dot_normal));
           }
              linerDot.get(i).setBackground(context.getResources().getDrawable(R.drawable.draw_dot_select));
            // Syncing here lets the next automatic tick continue from the page the user swiped to.
            currentItem=i;
            pagerPos(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };
}
