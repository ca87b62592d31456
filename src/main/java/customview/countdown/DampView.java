/*
 * Makes a ScrollView stretch an attached ImageView while the content is pulled down from the very
 * top, growing its height by half the drag distance, and restores the height when the finger lifts
 * or the gesture is cancelled. Until setImageView is called, touches are handled as a plain
 * ScrollView.
 */
package customview.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * A ScrollView whose header image stretches while the top is pulled down, and springs back on
 * release.
 */
public class DampView extends ScrollView {
    private ImageView imageView;
    private int imageHeight;
    /**
     * -1 means no pull is under way; the first MOVE at the top records the touch y and the image's
     * height at that moment.
     */
    private float startY = -1;

    public DampView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imageView != null) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        if (startY < 0) {
                            startY = event.getY();
                            imageHeight = imageView.getHeight();
                        }
                        float pull = event.getY() - startY;
                        if (pull > 0) {
                            // E.g. a 200 px image dragged 120 px below the start becomes 260 px;
                            // the event is consumed so the ScrollView itself does not scroll.
                            params.height = imageHeight + (int) (pull / 2);
                            imageView.setLayoutParams(params);
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (startY >= 0) {
                        params.height = imageHeight;
                        imageView.setLayoutParams(params);
                        startY = -1;
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
