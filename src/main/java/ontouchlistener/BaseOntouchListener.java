/*
 * Gives a view pressed feedback: on DOWN it shows the subclass's downResource and on UP or CANCEL
 * its upResource, both through show, which sets the background here and which a subclass can
 * override; MOVE and other actions change nothing.
 */
package ontouchlistener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps the view's background while it is pressed. Returns false so that onClick still fires.
 */
public abstract class BaseOntouchListener implements View.OnTouchListener {
    protected abstract int downResource();

    protected abstract int upResource();

    protected void show(View v, int resource) {
        v.setBackgroundResource(resource);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                show(v, downResource());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                show(v, upResource());
                break;
        }
        return false;
    }
}
