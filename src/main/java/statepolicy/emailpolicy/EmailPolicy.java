/*
 * Picks email display values by state. getEmailPolicy reads the user's email state from
 * UserFactory, switches a new EmailPolicy to read or unread, and returns it as an IEmailObj. The
 * three getters forward to whichever ReadEmail or UnReadEmail object the last state call
 * installed.
 */
package statepolicy.emailpolicy;

import android.content.Context;

import com.example.cjm.gdwl.userFactory.EmailEnum;
import com.example.cjm.gdwl.userFactory.UserFactory;

import statepolicy.EmailState;
import statepolicy.emailpolicy.IEmail.IEmailObj;
import statepolicy.emailpolicy.IEmail.ReadEmail;
import statepolicy.emailpolicy.IEmail.UnReadEmail;

public class EmailPolicy implements EmailState,IEmailObj{

    /**
     * Null until read or unRead runs, so the getters need one of those called first, as
     * getEmailPolicy does.
     */
    private IEmailObj iEmailObj;
    private Context context;
    public static IEmailObj getEmailPolicy(Context context){
        EmailPolicy emailPolicy  = new EmailPolicy(context);
        EmailEnum emailEnum = UserFactory.createUser(context).getEmailState();
        if(emailEnum== EmailEnum.Read){
            emailPolicy.read();
        }else {
            emailPolicy.unRead();
        }
        return emailPolicy;
    }

    public EmailPolicy(Context context){
        this.context = context;
    }

    @Override
    public void unRead() {
        iEmailObj = new UnReadEmail(this.context);
    }

    @Override
    public void read() {
        iEmailObj = new ReadEmail(this.context);
    }

    @Override
    public int getEmailIcon() {
        return iEmailObj.getEmailIcon();
    }

    @Override
    public int getEmailNumber() {
        return iEmailObj.getEmailNumber();
    }

    @Override
    public int getMenuIcon() {
        return iEmailObj.getMenuIcon();
    }
}
