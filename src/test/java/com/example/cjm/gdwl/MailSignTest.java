/*
 * Robolectric tests cover the mail list and mail detail, daily sign-in credit, the money-task
 * shortcuts, and sharing. They run against the BackendServer and the IUser that setUp takes from
 * UserFactory. Each test logs in with a server user id and a role through TestSupport.loginAs
 * before it builds a screen, and it changes the same IUser to switch roles partway through. Read
 * and unread mail state is observed on the home screen by the resource id that the email icon
 * drawable was created from.
 */
package com.example.cjm.gdwl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.cjm.gdwl.Activity.AddCarActivity;
import com.example.cjm.gdwl.Activity.EmailActivity;
import com.example.cjm.gdwl.Activity.EmailDetailActivity;
import com.example.cjm.gdwl.Activity.MoneyTaskActivity;
import com.example.cjm.gdwl.Activity.PickImageActivity;
import com.example.cjm.gdwl.Activity.SignActivity;
import com.example.cjm.gdwl.Activity.UILoginActivity;
import com.example.cjm.gdwl.Activity.homefragment.HomeActivity;
import com.example.cjm.gdwl.userFactory.IUser;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.userFactory.UserTypeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MailSignTest {
    private BackendServer server;
    /**
     * This is the stored user that the screens read. Tests set its id, type and cargo state, and
     * check its credit.
     */
    private IUser user;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        user = UserFactory.createUser(RuntimeEnvironment.getApplication());
    }

    /**
     * The method returns the resource id the home email icon was built from. The tests expect
     * home_email_icon_h while unread mail exists and home_email_icon once all mail is read.
     */
    private static int emailIcon(HomeActivity home) {
        return shadowOf(((ImageView) home.findViewById(R.id.image_email)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void readingAMailMarksItReadAndClearsTheUnreadIcon() throws Exception {
        // Activity checking is on only for this test and for the money-task test, so opening the
        // mail detail must resolve to a declared activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        TestSupport.loginAs(server, 1001, UserTypeEnum.CAR);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitFor(() -> emailIcon(home) == R.mipmap.home_email_icon_h);

        EmailActivity mail = Robolectric.buildActivity(EmailActivity.class).setup().get();
        ListView list = (ListView) mail.findViewById(R.id.email_list);
        // User 1001 has two mails, so the wait needs both an adapter and two row views before it
        // reads row 0.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("新运单", ((TextView) list.getChildAt(0).findViewById(R.id.item_email_title)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_email_state).getVisibility());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent opened = TestSupport.nextStarted(mail);
        EmailDetailActivity detail = Robolectric.buildActivity(EmailDetailActivity.class, opened).setup().get();
        assertEquals("钱老板", ((TextView) detail.findViewById(R.id.email_detail_name)).getText().toString());
        assertEquals("合肥到广州有新的运单。", ((TextView) detail.findViewById(R.id.email_detail_content)).getText().toString());
        // Opening list row 0 marks server mail index 1 as read, so the list order is the reverse
        // of the server's stored order for these two mails.
        TestSupport.waitFor(() -> server.mails.get(1).get("readed").getAsInt() == 1);
        detail.findViewById(R.id.email_detail_delete).performClick();
        TestSupport.waitFor(detail::isFinishing);
        // Deleting from the detail screen finishes it and leaves one mail on the server.
        assertEquals(1, server.mails.size());
        // The remaining mail is marked read on the server directly, so a freshly built home screen
        // has no unread mail and shows the plain icon.
        server.mails.get(0).addProperty("readed", 1);

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitFor(() -> emailIcon(again) == R.mipmap.home_email_icon);
    }

    @Test
    public void signingInAddsCreditOnceADay() throws Exception {
        TestSupport.loginAs(server, 1002, UserTypeEnum.CAR);
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        // The sign button is enabled only after the screen has loaded, and at that point the
        // credit reads 80.
        TestSupport.waitFor(() -> sign.findViewById(R.id.tv_sign).isEnabled());
        assertEquals("慧运币:80", ((TextView) sign.findViewById(R.id.tv_number)).getText().toString());
        sign.findViewById(R.id.tv_sign).performClick();
        TestSupport.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // Signing adds 10, which takes the credit from 80 to 90. The new value appears on the
        // screen, in the stored user as the string "90", and as a disabled button.
        assertEquals("慧运币:90", ((TextView) sign.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("90", user.getCredit());
        assertFalse(sign.findViewById(R.id.tv_sign).isEnabled());

        // A second sign screen on the same day keeps the button disabled, and the server credit
        // stays at 90, so the credit is not added twice.
        SignActivity again = Robolectric.buildActivity(SignActivity.class).setup().get();
        TestSupport.waitFor(() -> ((TextView) again.findViewById(R.id.tv_number)).getText().length() > 0);
        assertFalse(again.findViewById(R.id.tv_sign).isEnabled());
        assertEquals(90, server.users.get(1002).credit);
    }

    @Test
    public void moneyTasksOpenWhatTheyNameForTheUserType() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        TestSupport.loginAs(server, 1002, UserTypeEnum.CAR);
        // As a car owner, the sign and add-car rows open their screens, and the become-owner row
        // only shows a toast.
        MoneyTaskActivity car = Robolectric.buildActivity(MoneyTaskActivity.class).setup().get();
        car.findViewById(R.id.liner_sign).performClick();
        assertEquals(SignActivity.class.getName(), TestSupport.nextStarted(car).getComponent().getClassName());
        car.findViewById(R.id.liner_add_car).performClick();
        assertEquals(AddCarActivity.class.getName(), TestSupport.nextStarted(car).getComponent().getClassName());
        car.findViewById(R.id.liner_be_car).performClick();
        assertEquals("您已经是车主了!", ShadowToast.getTextOfLatestToast());

        TestSupport.loginAs(server, 1003, UserTypeEnum.CARGO);
        // As a cargo user, add-car is refused with a toast, and become-owner opens image picking.
        MoneyTaskActivity cargo = Robolectric.buildActivity(MoneyTaskActivity.class).setup().get();
        cargo.findViewById(R.id.liner_add_car).performClick();
        assertEquals("请先成为车主", ShadowToast.getTextOfLatestToast());
        cargo.findViewById(R.id.liner_be_car).performClick();
        assertEquals(PickImageActivity.class.getName(), TestSupport.nextStarted(cargo).getComponent().getClassName());
        // The same screen gives the under-review toast after cargoState is set to 1 without being
        // rebuilt, so it reads the state at click time.
        user.setCargoState(1);
        cargo.findViewById(R.id.liner_be_car).performClick();
        assertEquals("正在审核中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareHandsTheLinkToTheChooserAndAVisitorIsAskedFirst() throws Exception {
        TestSupport.loginAs(server, 1002, UserTypeEnum.CAR);
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        sign.findViewById(R.id.choice_lv_right).performClick();
        // The share row starts a chooser wrapping an ACTION_SEND whose text ends with the
        // logged-in id, 1002.
        Intent chooser = TestSupport.nextStarted(sign);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("shareId=1002"));

        // An id of -1 and the VISTOR type make the stored user a visitor. Sharing then asks in a
        // dialog, and its positive button opens login.
        user.setUserId(-1);
        user.setType(UserTypeEnum.VISTOR);
        MoneyTaskActivity visitor = Robolectric.buildActivity(MoneyTaskActivity.class).setup().get();
        visitor.findViewById(R.id.liner_share).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(UILoginActivity.class.getName(), TestSupport.nextStarted(visitor).getComponent().getClassName());
    }
}
