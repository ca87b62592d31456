/*
 * Runs the login, registration, settings and feedback screens under Robolectric against the
 * BackendServer that TestSupport hands out. Each test checks the toasts, dialogs and started
 * activities, the users, codes and feedback the server recorded, and what UserFactory reads back
 * afterwards. Each TestSupport.refuse handle is opened in try-with-resources, so whatever it
 * blocks ends as soon as its block closes and the later steps run normally.
 */
package com.example.cjm.gdwl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.cjm.gdwl.Activity.QuesResponseActivity;
import com.example.cjm.gdwl.Activity.SettingActivity;
import com.example.cjm.gdwl.Activity.UILoginActivity;
import com.example.cjm.gdwl.Activity.UIRegisterActivity;
import com.example.cjm.gdwl.Activity.WebActivity;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.userFactory.IUser;
import com.example.cjm.gdwl.view.CountDownNumberView;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.userFactory.UserTypeEnum;
import com.example.cjm.gdwl.webviewfragment.WebFragment;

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
public class AccountTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // checkActivities(true) makes Robolectric throw when a screen starts an activity the
        // manifest does not declare, so every navigation checked below also proves its target is
        // declared.
        server = TestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * Casts the found view without a check, so an id that names anything but an EditText fails the
     * test with ClassCastException.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loginWithSmsCodeStoresTheProfile() throws Exception {
        // The account starts with the hash of another password; the wait below passes only once
        // the stored hash equals the MD5 of the code the server recorded for this phone.
        server.register("13800000002", Md5Util.MD5("old"));
        UILoginActivity login = Robolectric.buildActivity(UILoginActivity.class).setup().get();
        type(login, R.id.edit_phone, "13800000002");
        // Tapping the countdown view asks the server for a code for the typed phone.
        login.findViewById(R.id.tv_count).performClick();
        TestSupport.waitForQueuedAnswer();
        try (AutoCloseable plainHttp = TestSupport.refuse("http")) { // the reset and the login go over https
            TestSupport.waitFor(() -> server.findByPhone("13800000002").pswMd5.equals(Md5Util.MD5(String.valueOf(server.codes.get("13800000002")))));
            type(login, R.id.edit_verify, server.codes.get("13800000002"));
            // Login counts as successful once the screen finishes; the stored profile is checked
            // after the block.
            login.findViewById(R.id.bt_login).performClick();
            TestSupport.waitFor(login::isFinishing);
        }

        // createUser builds a new UserImp each time, so these values come from what UserImp reads
        // for this context, not from an object the login screen held.
        IUser user = UserFactory.createUser(login);
        assertEquals(UserTypeEnum.CARGO, user.getType());
        assertEquals("13800000002", user.getPhone());
    }

    @Test
    public void loginRulesAndUnknownPhoneOffersRegistration() throws Exception {
        UILoginActivity login = Robolectric.buildActivity(UILoginActivity.class).setup().get();
        type(login, R.id.edit_phone, "12800000000");
        // A number starting with 12 is refused before any request is made: the toast is read at
        // once, with no wait.
        login.findViewById(R.id.tv_count).performClick();
        assertEquals("你输入的手机号码格式有误!", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.bt_login).performClick();
        assertEquals("输入内容不能为空!", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edit_phone, "13900000009");
        // A well-formed number the server does not know leads to a dialog, and its negative button
        // opens the register screen.
        login.findViewById(R.id.tv_count).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(UIRegisterActivity.class.getName(), TestSupport.nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void registerChecksThePhoneThenRegistersAndLogsIn() throws Exception {
        // This number is registered first, so the register screen's availability check must reject
        // it.
        server.register("13800000003", Md5Util.MD5("x"));
        UIRegisterActivity register = Robolectric.buildActivity(UIRegisterActivity.class).setup().get();
        type(register, R.id.edit_phone, "13800000003");
        register.findViewById(R.id.tv_number).performClick();
        TestSupport.waitFor(() -> "该号码已注册,请重新输入!".equals(ShadowToast.getTextOfLatestToast()));
        // After the rejection the phone field stays editable and the countdown view returns to
        // UI_PAUSE_CODE, so another number can be tried.
        assertTrue(register.findViewById(R.id.edit_phone).isEnabled());
        CountDownNumberView count = (CountDownNumberView) register.findViewById(R.id.tv_number);
        TestSupport.waitFor(() -> count.getUiCode() == CountDownNumberView.UI_PAUSE_CODE);

        type(register, R.id.edit_phone, "13800000004");
        register.findViewById(R.id.tv_number).performClick();
        // A free number passes the check and the server records a code for it, which is typed back
        // in as a user would.
        TestSupport.waitFor(() -> server.codes.containsKey("13800000004"));
        type(register, R.id.edit_verify, server.codes.get("13800000004"));
        // This invite code must reach the new server record as shareCode.
        type(register, R.id.edit_invite, "A1");
        try (AutoCloseable plainHttp = TestSupport.refuse("http")) { // the registration and the login go over https
            register.findViewById(R.id.bt_register).performClick();
            TestSupport.waitFor(register::isFinishing);
        }

        assertEquals("A1", server.findByPhone("13800000004").shareCode);
        assertEquals("13800000004", UserFactory.createUser(register).getPhone());
    }

    @Test
    public void registerFailuresAreShownAndUnlockThePhone() throws Exception {
        UIRegisterActivity register = Robolectric.buildActivity(UIRegisterActivity.class).setup().get();
        CountDownNumberView count = (CountDownNumberView) register.findViewById(R.id.tv_number);
        type(register, R.id.edit_phone, "13800000006");
        try (AutoCloseable offline = TestSupport.refuse("http")) { // the phone check fails
            register.findViewById(R.id.tv_number).performClick();
            TestSupport.waitFor(() -> "网络连接失败!".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertTrue(register.findViewById(R.id.edit_phone).isEnabled());
        TestSupport.waitFor(() -> count.getUiCode() == CountDownNumberView.UI_PAUSE_CODE);

        // Clearing the toasts first keeps the wait below from being met by the previous failure
        // toast.
        ShadowToast.reset();
        register.findViewById(R.id.tv_number).performClick();
        TestSupport.waitForQueuedAnswer();
        try (AutoCloseable offline = TestSupport.refuse("http")) { // the phone is free, sending the code fails
            TestSupport.waitFor(() -> "网络连接失败!".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertTrue(register.findViewById(R.id.edit_phone).isEnabled());
        assertTrue(server.codes.isEmpty());

        // A code is typed by hand because none was sent; with the registration request failing,
        // the screen must stay open.
        type(register, R.id.edit_verify, "123456");
        ShadowToast.reset();
        try (AutoCloseable offline = TestSupport.refuse("https")) { // the registration cannot be sent
            register.findViewById(R.id.bt_register).performClick();
            TestSupport.waitFor(() -> "网络连接失败!".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertFalse(register.isFinishing());
    }

    @Test
    public void registerProtocolOpensThePolicyPage() throws Exception {
        UIRegisterActivity register = Robolectric.buildActivity(UIRegisterActivity.class).setup().get();
        register.findViewById(R.id.protocl_liner).performClick();
        // The web screen is built from the very intent the register screen started, so its title
        // and loaded URL check what that screen passed on.
        Intent intent = shadowOf(register).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        assertEquals(WebFragment.PROTOCOL_TITLE, ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(WebFragment.PROTOCOL_URL, shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        web.findViewById(R.id.llBack).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void settingsShowVersionAndExitReturnsToVisitor() throws Exception {
        IUser user = UserFactory.createUser(RuntimeEnvironment.getApplication());
        // A car owner with a password is stored before the screen is built, so exit has a state to
        // reset.
        user.setType(UserTypeEnum.CAR);
        user.setPsw("123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The version row must show V1.0 as soon as the screen is set up, with no server answer
        // awaited.
        assertEquals("V1.0", ((TextView) setting.findViewById(R.id.now_version)).getText().toString());

        setting.findViewById(R.id.question_response).performClick();
        assertEquals(QuesResponseActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        setting.findViewById(R.id.tv_exit).performClick();
        assertEquals(UserTypeEnum.VISTOR, user.getType());
        assertEquals("-1", user.getPsw());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void feedbackNeedsContentThenIsStored() throws Exception {
        // The id is stored before the screen is built: BaseActivity's onCreate copies the user id
        // into userID once, so a later change would not be seen.
        int id = server.register("13800000005", Md5Util.MD5("p")).id;
        UserFactory.createUser(RuntimeEnvironment.getApplication()).setUserId(id);
        QuesResponseActivity feedback = Robolectric.buildActivity(QuesResponseActivity.class).setup().get();
        // Submitting with neither type nor content set is refused at once.
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("反馈类型与反馈内容都不能为空", ShadowToast.getTextOfLatestToast());

        feedback.findViewById(R.id.tv_type).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the type dialog is chosen; it is the type the server must later hold as
        // msgType.
        shadowOf(dialog).clickOnItem(1);
        type(feedback, R.id.edit_ques, "列表加载慢");
        try (AutoCloseable offline = TestSupport.refuse("http")) { // the feedback cannot be sent
            // With the send blocked, the failure toast appears and the screen stays open for
            // another try.
            feedback.findViewById(R.id.tv_submit).performClick();
            TestSupport.waitFor(() -> "意见反馈失败!".equals(ShadowToast.getTextOfLatestToast()));
        }
        synchronized (server) { // the answer takes a second
            // The click is made while this thread holds the server's monitor, which is released
            // only after the sleep.
            feedback.findViewById(R.id.tv_submit).performClick();
            Thread.sleep(1000);
        }
        TestSupport.waitFor(feedback::isFinishing);

        assertEquals("意见反馈成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("bug提交", server.feedbacks.get(0).get("msgType").getAsString());
        assertFalse(server.feedbacks.isEmpty());
    }
}
