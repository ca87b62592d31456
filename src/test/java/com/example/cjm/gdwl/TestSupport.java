package com.example.cjm.gdwl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the stand-in server on the proxy port and lets requests and the main looper run. */
public final class TestSupport {
    private TestSupport() {
    }

    public static BackendServer server() throws Exception {
        BackendServer server = BackendServer.start(Integer.parseInt(System.getProperty("http.proxyPort")));
        server.reset();
        return server;
    }

    /** Runs the main looper, advancing its clock, until the condition holds (30 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Points the proxy port of each scheme named ("http", "https") at a closed port until the handle is closed, so
     * requests by that scheme fail.
     */
    public static AutoCloseable refuse(String... schemes) {
        java.util.Map<String, String> saved = new java.util.HashMap<>();
        for (String scheme : schemes) {
            saved.put(scheme + ".proxyPort", System.setProperty(scheme + ".proxyPort", "1"));
        }
        return () -> saved.forEach(System::setProperty);
    }

    /** Waits, without running the main looper, until a background answer is queued on it. */
    public static void waitForQueuedAnswer() throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for a popup to show and returns it. */
    public static PopupWindow popup() throws Exception {
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Lays out a picker's rows and taps the one with the text. */
    public static void tapRow(RecyclerView recycler, String text) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView row = (TextView) recycler.getChildAt(i).findViewById(R.id.item_text);
            if (row.getText().toString().equals(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The view with the id in the shown screen: a fragment that is not hidden, else the activity. */
    public static View find(Activity activity, int id) {
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            View root = fragment.getView();
            if (!fragment.isHidden() && root != null && root.findViewById(id) != null) {
                return root.findViewById(id);
            }
        }
        return activity.findViewById(id);
    }

    /** Stores the server's user as the app's logged-in user. */
    public static void loginAs(BackendServer server, int id, com.example.cjm.gdwl.userFactory.UserTypeEnum type) {
        com.example.cjm.gdwl.userFactory.IUser user =
                com.example.cjm.gdwl.userFactory.UserFactory.createUser(RuntimeEnvironment.getApplication());
        BackendServer.User stored = server.users.get(id);
        user.setUserId(id);
        user.setType(type);
        user.setPhone(stored.phone);
        user.setTrueName(stored.trueName);
        user.setCredit("" + stored.credit);
    }

    /** Pulls the refresh layout down, as the user does. */
    public static void refresh(View refreshLayout) throws Exception {
        java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout)).onRefresh();
    }
}
