/*
 * Builds the home and mine pages in one frame and shows one at a time, according to the tab the
 * user picked. onResume rebuilds both pages, binds them through the factories, shows the mail and
 * sign-in states stored for the user, restores the chosen tab and then asks the server for fresh
 * states. Each server answer is written to the user returned by UserFactory, and then both states
 * are shown again through showStates.
 */
package com.example.cjm.gdwl.Activity.homefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.cjm.gdwl.Activity.homefragment.homeview.HomeBaseView;
import com.example.cjm.gdwl.Activity.homefragment.homeview.HomeFactory;
import com.example.cjm.gdwl.Activity.homefragment.mineview.MineBaseView;
import com.example.cjm.gdwl.Activity.homefragment.mineview.MineFactory;
import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.tool.UpServerInfo;
import com.example.cjm.gdwl.userFactory.EmailEnum;
import com.example.cjm.gdwl.userFactory.IUser;
import com.example.cjm.gdwl.userFactory.SignTypeEnum;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import swipback.BaseActivity;

/**
 * The main screen: the home page and the mine page, switched by the tab bar. Both pages are built
 * again on each return, since login, logout and role changes happen in the screens it opens.
 */
public class HomeActivity extends BaseActivity {
    private FrameLayout content;
    private TextView tabHome, tabMine;
    private View homePage, minePage;
    private HomeBaseView homeView;
    private MineBaseView mineView;
    /**
     * The tab chosen last; it survives the page rebuild in onResume, so coming back to the screen
     * keeps the mine page if it was open.
     */
    private boolean mineShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        content = (FrameLayout) findViewById(R.id.home_content);
        tabHome = (TextView) findViewById(R.id.tab_home);
        tabMine = (TextView) findViewById(R.id.tab_mine);
        tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(false);
            }
        });
        tabMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without this, each resume would stack another pair of pages in the frame.
        content.removeAllViews();
        // Inflated with the frame as parent but not attached, then added below, so the layout
        // params come from the frame.
        homePage = LayoutInflater.from(this).inflate(R.layout.home_page, content, false);
        minePage = LayoutInflater.from(this).inflate(R.layout.mine_page, content, false);
        content.addView(homePage);
        content.addView(minePage);
        homeView = HomeFactory.initView(homePage, this);
        mineView = MineFactory.initView(minePage, this);
        IUser user = UserFactory.createUser(this);
        showStates(user.getEmailState(), user.getSignState());
        // Must follow the inflation, since showPage sets visibility on the new page views; on the
        // first resume mineShown is false, so the home page shows.
        showPage(mineShown);
        // Runs last, so the stored states are already on screen while the server is asked.
        checkStates();
    }

    private void showPage(boolean mine) {
        mineShown = mine;
        homePage.setVisibility(mine ? View.GONE : View.VISIBLE);
        minePage.setVisibility(mine ? View.VISIBLE : View.GONE);
        tabHome.setSelected(!mine);
        tabMine.setSelected(mine);
    }

    /**
     * The mine page receives only the mail state; the sign state goes to the home page alone.
     */
    private void showStates(EmailEnum emailEnum, SignTypeEnum signTypeEnum) {
        homeView.setEmailState(emailEnum);
        mineView.setEmailState(emailEnum);
        homeView.setSignState(signTypeEnum);
    }

    private UpServerInfo request(String action) {
        // The action becomes the path, so "mailchecknum" is requested as mailchecknum.action, with
        // userId and key added as parameters.
        UpServerInfo upServerInfo = new UpServerInfo("http://www.app-server.example/" + action + ".action?");
        upServerInfo.setText("userId", "" + UserFactory.createUser(this).getUserId());
        upServerInfo.setText("key", Md5Util.getKey(this));
        return upServerInfo;
    }

    /**
     * Asks for the unread mail count and whether today's sign-in is still open, stores both and
     * shows them; on a failure the stored states stay.
     */
    private void checkStates() {
        // The two requests run independently; whichever answers second shows both latest values,
        // since each reads the other state back from the stored user.
        request("mailchecknum").setRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                try {
                    int num = new JSONObject(responseInfo.result.toString()).getInt("num");
                    IUser user = UserFactory.createUser(HomeActivity.this);
                    // Any count above zero marks the mail unread; zero or less marks it read.
                    user.setEmailState(num > 0 ? EmailEnum.UNREAD : EmailEnum.Read);
                    showStates(user.getEmailState(), user.getSignState());
                } catch (JSONException e) {
                    // A reply without an integer num is only logged, and the screen keeps its
                    // current state.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // the stored state stays shown
            }
        });
        request("signcheck").setRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                try {
                    // signed 1 means today's sign-in is still open: the marker shows.
                    int signed = new JSONObject(responseInfo.result.toString()).getInt("signed");
                    IUser user = UserFactory.createUser(HomeActivity.this);
                    // Any signed value other than 1, including 0, stores UNREAD.
                    user.setSignState(signed == 1 ? SignTypeEnum.Read : SignTypeEnum.UNREAD);
                    showStates(user.getEmailState(), user.getSignState());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // the stored state stays shown
            }
        });
    }
}
