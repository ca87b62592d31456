package swipback;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.userFactory.UserFactory;

/**
 * Base of the app's screens: the context, the request key and the user id of the stored user.
 */
public class BaseActivity extends FragmentActivity {
    protected Context context;
    protected String key;
    protected String userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        key = Md5Util.getKey(this);
        userID = "" + UserFactory.createUser(this).getUserId();
        super.onCreate(savedInstanceState);
    }
}
