/*
 * Checks start-up. CoverActivity must start HomeActivity, and what home shows depends on whether a
 * stored phone and password match a server user. One test registers a verified car owner and
 * stores its credentials; home then shows the owner's name and rel_car opens CarListActivity. The
 * other starts with nothing stored and expects the visitor name and the login screen.
 */
package com.example.cjm.gdwl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;


import com.example.cjm.gdwl.Activity.CarListActivity;
import com.example.cjm.gdwl.Activity.CoverActivity;
import com.example.cjm.gdwl.Activity.UILoginActivity;
import com.example.cjm.gdwl.Activity.homefragment.HomeActivity;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.userFactory.IUser;
import com.example.cjm.gdwl.userFactory.UserFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // Starting an activity that is not declared in the manifest throws, failing the test.
        shadowOf(app).checkActivities(true);
    }

    /**
     * Builds the home screen from the intent the cover screen starts, after checking that it
     * targets HomeActivity.
     */
    private HomeActivity start() throws Exception {
        CoverActivity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();
        Intent next = TestSupport.nextStarted(cover);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    @Test
    public void storedCarOwnerLogsInSilentlyAndSeesCarOwnerPages() throws Exception {
        // The server keeps the MD5 of "4321", while the app stores the plain password below.
        BackendServer.User owner = server.register("13800000001", Md5Util.MD5("4321"));
        // Type 1, the VERIFY state and a true name give home the car-owner data that the
        // assertions expect.
        owner.userTypeId = 1;
        owner.state = "VERIFY";
        owner.trueName = "张师傅";
        IUser user = UserFactory.createUser(app);
        user.setPhone("13800000001");
        user.setPsw("4321");

        HomeActivity home = start();

        assertEquals("张师傅", ((TextView) home.findViewById(R.id.me_name)).getText().toString());
        // rel_car leads a logged-in car owner to the car list.
        home.findViewById(R.id.rel_car).performClick();
        assertEquals(CarListActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void freshInstallReachesVisitorPages() throws Exception {
        HomeActivity home = start();

        assertEquals("游客", ((TextView) home.findViewById(R.id.me_name)).getText().toString());
        // With no user stored, rel_car sends the visitor to the login screen instead.
        home.findViewById(R.id.rel_car).performClick();
        assertEquals(UILoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
