// Stand-in for the SlidingMenu library's SlidingFragmentActivity (not served by any registry): the
// behind view is kept until setContentView, which puts both into one SlidingMenu.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
    private View behindView;
    private SlidingMenu slidingMenu;

    public void setBehindContentView(View view) {
        behindView = view;
    }

    @Override
    public void setContentView(View view) {
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setViews(behindView, view);
        super.setContentView(slidingMenu);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }
}
