/*
 * Read-state values for IEmailObj, installed by EmailPolicy.read; each getter returns 0.
 */
package statepolicy.emailpolicy.IEmail;

import android.content.Context;

public class ReadEmail implements IEmailObj {
    protected Context context;
    public ReadEmail(Context context){
        this.context  = context;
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
