package ontouchlistener;

import android.view.View;
import android.widget.ImageView;

/**
 * Swaps the image while it is pressed. Returns false so that onClick still fires.
 */
public abstract class BaseImageOntouchListener extends BaseOntouchListener {
    @Override
    protected void show(View v, int resource) {
        ((ImageView) v).setImageResource(resource);
    }
}
