/*
 * Unread-state values for IEmailObj, installed by EmailPolicy.unRead; each getter returns 0, the
 * same as the read state.
 */
package statepolicy.emailpolicy.IEmail;

import android.content.Context;

public class UnReadEmail implements IEmailObj {

    protected Context context;

    public UnReadEmail(Context context) {
        this.context = context;
    }

    @Override
    public int getEmailIcon() {
        return 0;
    }

    @Override
    public int getEmailNumber() {
        return 0;
    }

    @Override
    public int getMenuIcon() {
        return 0;
    }
}
