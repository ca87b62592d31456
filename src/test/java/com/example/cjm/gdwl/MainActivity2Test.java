/*
 * Robolectric tests cover the main screen for a visitor and for a car owner: the role panel, the
 * side menu with its unread-mail marks, the promo popup, the default location, city-name lookup,
 * and the update download. start builds MainActivity2 and waits until the name and the side-menu
 * adapter are filled, and started gives the class name of the next activity that was launched.
 * Roles are set on the IUser from UserFactory before start, and the server supplies users, mail
 * and the latest version.
 */
package com.example.cjm.gdwl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.cjm.gdwl.Activity.CarListActivity;
import com.example.cjm.gdwl.Activity.MainActivity2;
import com.example.cjm.gdwl.Activity.SearchCarActivity;
import com.example.cjm.gdwl.Activity.UILoginActivity;
import com.example.cjm.gdwl.Activity.UIRegisterActivity;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.mapFactory.MapFactroy;
import com.example.cjm.gdwl.tool.CityTrans;
import com.example.cjm.gdwl.userFactory.IUser;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.userFactory.UserTypeEnum;
import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    private BackendServer server;
    private IUser user;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        user = UserFactory.createUser(RuntimeEnvironment.getApplication());
    }

    private MainActivity2 start() throws Exception {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The name and the side-menu adapter fill asynchronously, so the method waits for both
        // before any test reads the screen.
        TestSupport.waitFor(() -> ((TextView) main.findViewById(R.id.text_view_truename)).getText().length() > 0
                && ((ListView) main.findViewById(R.id.sidebar_list)).getAdapter() != null);
        return main;
    }

    private static String started(MainActivity2 main) throws Exception {
        return TestSupport.nextStarted(main).getComponent().getClassName();
    }

    private void loginAsCarOwner() {
        // The password is put through Md5Util.MD5 before registering. The new id, the CAR role and
        // a display name are then stored on the user the screen reads.
        BackendServer.User owner = server.register("13800000011", Md5Util.MD5("p"));
        user.setUserId(owner.id);
        user.setType(UserTypeEnum.CAR);
        user.setTrueName("李师傅");
    }

    @Test
    public void rolePanelFollowsTheStoredRole() throws Exception {
        MainActivity2 visitor = start();
        assertEquals("游客", ((TextView) visitor.findViewById(R.id.text_view_truename)).getText().toString());
        visitor.findViewById(R.id.main_add_car_btn1).performClick();
        // A visitor sees 游客, and the add-car button leads to registration.
        assertEquals(UIRegisterActivity.class.getName(), started(visitor));

        loginAsCarOwner();
        MainActivity2 car = start();
        assertEquals("李师傅", ((TextView) car.findViewById(R.id.text_view_truename)).getText().toString());
        assertEquals("车辆管理", ((Button) car.findViewById(R.id.main_add_car_btn1)).getText().toString());
        // For a car owner the same button reads 车辆管理 and opens the car list, and the sign icon
        // uses the signin_btn_weidu resource.
        assertEquals(R.drawable.signin_btn_weidu,
                shadowOf(((ImageView) car.findViewById(R.id.sign_bt)).getDrawable()).getCreatedFromResId());
        car.findViewById(R.id.main_add_car_btn1).performClick();
        assertEquals(CarListActivity.class.getName(), started(car));
        car.findViewById(R.id.main_search1).performClick();
        assertEquals(SearchCarActivity.class.getName(), started(car));
    }

    @Test
    public void sideMenuShowsRoleRowsAndUnreadMail() throws Exception {
        loginAsCarOwner();
        // A mail carrying only the owner's userId is enough to make the unread dot visible and
        // switch the menu icon to menu_weidu.
        JsonObject mail = new JsonObject();
        mail.addProperty("userId", user.getUserId());
        server.addMail(mail);
        MainActivity2 main = start();
        TestSupport.waitFor(() -> main.findViewById(R.id.unred_dot).getVisibility() == View.VISIBLE);
        assertEquals(R.mipmap.menu_weidu,
                shadowOf(((ImageView) main.findViewById(R.id.main_menu)).getDrawable()).getCreatedFromResId());

        main.findViewById(R.id.main_menu).performClick();
        assertTrue(main.getSlidingMenu().isMenuShowing());
        assertEquals("李师傅", ((TextView) main.findViewById(R.id.menu_name)).getText().toString());
        ListView rows = (ListView) main.findViewById(R.id.sidebar_list);
        // A car owner's side menu has five rows, and position 2 opens the car list.
        assertEquals(5, rows.getAdapter().getCount());
        rows.performItemClick(null, 2, 2);
        assertEquals(CarListActivity.class.getName(), started(main));
    }

    @Test
    public void visitorMenuRowsFollowTheirPositions() throws Exception {
        MainActivity2 main = start();
        ListView rows = (ListView) main.findViewById(R.id.sidebar_list);
        // In the visitor menu, position 1 opens login and position 0 starts MainActivity2 again.
        rows.performItemClick(null, 1, 1);
        assertEquals(UILoginActivity.class.getName(), started(main));
        rows.performItemClick(null, 0, 0);
        assertEquals(MainActivity2.class.getName(), started(main));
    }

    @Test
    public void promoPopupClosesAndItsIconOpensLoginForAVisitor() throws Exception {
        MainActivity2 main = start();
        // The promo popup appears some time after start, so the test waits until it is both
        // present and showing.
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.image_icon).performClick();
        // Tapping the popup's icon closes the popup and, for a visitor, opens login.
        assertFalse(popup.isShowing());
        assertEquals(UILoginActivity.class.getName(), started(main));
    }

    @Test
    public void noLocationFixKeepsTheDefaultCityAndCityNamesResolve() throws Exception {
        start();
        // Without a location fix the map code stays "0".
        assertEquals("0", MapFactroy.creatImap(RuntimeEnvironment.getApplication()).getCode());

        // A one-element array lets the anonymous callback store its result, because a local it
        // captures must be effectively final.
        String[] answer = new String[1];
        new CityTrans("芜湖市").transCode(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                answer[0] = responseInfo.result.toString();
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
        TestSupport.waitFor(() -> answer[0] != null);
        // The lookup for 芜湖市 answers with a JSON body holding cityId "102".
        assertEquals("{\"cityId\":\"102\"}", answer[0]);
    }

    @Test
    public void newerVersionOffersTheDownload() throws Exception {
        // A server latest version of 2.0 makes the start show the update dialog. External storage
        // is mounted because the package is written to huiyunApk/huiyun.apk under that directory.
        server.latestVersion = "2.0";
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        start();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("立即更新", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        java.io.File apk = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "huiyunApk/huiyun.apk");
        try (AutoCloseable plainHttp = TestSupport.refuse("http")) { // the package comes over https
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            // The wait ends only once bytes have reached the file, which needs the download to
            // complete while plain http is refused.
            TestSupport.waitFor(() -> apk.length() > 0);
        }
    }

    @Test
    public void aDownloadCutShortIsNotInstalled() throws Exception {
        // A loopback socket on a free port, with a backlog of 1, serves a single request.
        java.net.ServerSocket cut = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try (java.net.Socket client = cut.accept()) {
                client.getInputStream().read(new byte[4096]);
                // The reply announces a chunk of 0x3e8, that is 1000 bytes, but sends only the 4
                // bytes "part" before the socket closes, which cuts the download short.
                client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n3e8\r\npart".getBytes());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }).start();
        java.io.File apk = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "huiyun.apk");
        // The task downloads from the local port into the cache directory.
        android.os.AsyncTask<?, ?, ?> task = new com.example.cjm.gdwl.Util.VersionAsyncTask(null, apk.getPath(),
                new android.widget.ProgressBar(RuntimeEnvironment.getApplication()), RuntimeEnvironment.getApplication())
                .execute(new java.net.URL("http://127.0.0.1:" + cut.getLocalPort() + "/huiyun.apk"));
        TestSupport.waitFor(() -> task.getStatus() == android.os.AsyncTask.Status.FINISHED);
        // After the task finishes, no file is left and no activity has been started.
        assertFalse(apk.exists());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        cut.close();
    }
}
