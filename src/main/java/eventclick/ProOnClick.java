package eventclick;

import android.view.View;

/**
 *  click listener that marks itself as running on the first click
 */
public class ProOnClick implements View.OnClickListener {

    private Boolean isRun =false;
    @Override
    public void onClick(View view) {
        // Only the first click changes state; isRun stays true until setRun resets it.
        if(!getRun()){
            setRun(true);
        }
    }

    public Boolean getRun() {
        return isRun;
    }

    public void setRun(Boolean run) {
        isRun = run;
    }
}
