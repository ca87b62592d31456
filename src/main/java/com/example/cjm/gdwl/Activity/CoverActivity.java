/*
 * Splash screen that, after a delay, tries to log in silently with the phone and password already
 * stored for the current user, then opens HomeActivity. A login response with the success code is
 * saved locally through SaveImp. Any other code, a JSON parse error or a network failure still
 * leads to HomeActivity, so the splash screen never waits forever.
 */
package com.example.cjm.gdwl.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.example.cjm.gdwl.Activity.homefragment.HomeActivity;
import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.applogin.INormal;
import com.example.cjm.gdwl.applogin.ISaveLocal;
import com.example.cjm.gdwl.applogin.IUserLogin;
import com.example.cjm.gdwl.applogin.LoginImp;
import com.example.cjm.gdwl.applogin.NormalImp;
import com.example.cjm.gdwl.applogin.SaveImp;
import com.example.cjm.gdwl.tool.DeleyOper;
import com.example.cjm.gdwl.tool.VesionInit;
import com.example.cjm.gdwl.userFactory.IUser;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;

public class CoverActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cover_layout);
        // login runs through DeleyOper after the delay given to start, letting the cover layout
        // show first.
        new DeleyOper() {
            @Override
            public void asynExcute() {
                login();
            }
        }.start(500);
    }

    private void login() {
        //获取当前User
        IUser user = UserFactory.createUser(this);
        // Appending "" turns the stored phone value into the String that LoginImp expects.
        IUserLogin iUserLogin = new LoginImp(user.getPhone() + "",user.getPsw(), VesionInit.getVersion(this));
        iUserLogin.login(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                String response = responseInfo.result.toString();
                Log.e("response", response);
                INormal normal = new NormalImp(response);
                try {
                    // Only the success code saves the response; any other code skips saving but
                    // still moves on.
                    if (normal.getNormal() == NormalImp.ALY_SUCCESS_LOGIN_CODE) {
                        ISaveLocal iSaveLocal = new SaveImp(response);
                        iSaveLocal.save(CoverActivity.this);
                    }
                    toMainActivity();
                } catch (JSONException e) {
                    toMainActivity();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure is treated like a failed login: the user reaches the home
                // screen without a saved session.
                toMainActivity();
            }
        });
    }

    /**
     * startActivity comes before finish, so HomeActivity opens and the splash screen leaves the
     * back stack.
     */
    void toMainActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition is called right after super.finish, which makes it apply to
        // this exit transition, including the one started by toMainActivity.
        this.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
