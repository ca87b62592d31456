// Stand-in for the SlidingMenu library (not served by any registry): a behind view on the left
// that showMenu/showContent/toggle show and hide, with the content shifted aside while it shows.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    private View behind;
    private View content;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_FULLSCREEN;
    private int behindOffset;
    private int shadowWidth;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setViews(View behind, View content) {
        this.behind = behind;
        this.content = content;
        addView(behind);
        addView(content);
        behind.setVisibility(GONE);
    }

    /**
     * Mode and touch mode are stored but never read, so no drag opens this menu and the show calls
     * jump at once, while the library opens on a drag and slides.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void showMenu() {
        int width = Math.max(0, getWidth() - behindOffset);
        LayoutParams params = new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        behind.setLayoutParams(params);
        behind.setVisibility(VISIBLE);
        content.setTranslationX(width + shadowWidth);
    }

    public void showContent() {
        behind.setVisibility(GONE);
        content.setTranslationX(0);
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }

    public boolean isMenuShowing() {
        return behind.getVisibility() == VISIBLE;
    }
}
