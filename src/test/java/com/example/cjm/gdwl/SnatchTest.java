/*
 * Exercises the snatch flow against BackendServer: the board of open rounds and its consent popup,
 * buying places, and a round's detail where buying the last place draws a winner. It also covers
 * the records pager and the draw detail with its calculation and past-winners screens. Each test
 * logs in a server user, builds screens with Robolectric and pumps the looper with
 * TestSupport.waitFor until server answers show. Started intents are followed by building the next
 * activity from them. Server state such as credit, hitValue and hitUserId is checked alongside
 * what the screens show.
 */
package com.example.cjm.gdwl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.cjm.gdwl.Activity.AmActivity;
import com.example.cjm.gdwl.Activity.PrizeAdressActivity;
import com.example.cjm.gdwl.Activity.PrizeRecordActivity;
import com.example.cjm.gdwl.Activity.RecordDetailActivity;
import com.example.cjm.gdwl.Activity.SnatchActivity;
import com.example.cjm.gdwl.Activity.SnatchRecordActivity;
import com.example.cjm.gdwl.Activity.WaitDetailActivity;
import com.example.cjm.gdwl.snatchrecorddetailfragment.GridNumberAdapter;
import com.example.cjm.gdwl.userFactory.IUser;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.userFactory.UserTypeEnum;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The h2000dp qualifier gives a 2000dp-tall screen. The tests compare getChildCount with adapter
 * counts, which holds only when every row is laid out on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SnatchTest {
    /**
     * Obtained through TestSupport.server, which resets its data before each test.
     */
    private BackendServer server;
    private IUser user;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // Starting an activity that is not declared in the manifest throws, failing the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        user = UserFactory.createUser(RuntimeEnvironment.getApplication());
    }

    private void loginAs(int id) {
        TestSupport.loginAs(server, id, UserTypeEnum.CAR);
        // Set to 1 for every login; the consent test resets it to 0 to get the popup, so the other
        // tests reach the board without one.
        user.setSolidCard(1);
    }

    private static ListView list(Activity activity, int id) throws Exception {
        // Waits for both the view and its adapter, since rows can only be counted once the adapter
        // is set.
        TestSupport.waitFor(() -> TestSupport.find(activity, id) != null
                && ((ListView) TestSupport.find(activity, id)).getAdapter() != null);
        return (ListView) TestSupport.find(activity, id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) TestSupport.find(activity, id)).getText().toString();
    }

    private int winner() {
        // Round 1, at index 0, is already drawn after reset; its hitUserId is the winner.
        return server.rounds().get(0).get("hitUserId").getAsInt();
    }

    @Test
    public void refusingTheConsentPopupClosesTheBoard() throws Exception {
        loginAs(1002);
        // 0 makes the board show the consent popup.
        user.setSolidCard(0);
        SnatchActivity board = Robolectric.buildActivity(SnatchActivity.class).setup().get();
        PopupWindow consent = TestSupport.popup();
        // Refusing consent must finish the board.
        consent.getContentView().findViewById(R.id.poup_no).performClick();
        TestSupport.waitFor(board::isFinishing);
    }

    @Test
    public void boardListsOpenRoundsAndBuyingTakesCreditAndPlaces() throws Exception {
        loginAs(1002);
        SnatchActivity board = Robolectric.buildActivity(SnatchActivity.class).setup().get();
        ListView rounds = list(board, R.id.list_measure);
        // Three open rounds, each laid out as a child row.
        TestSupport.waitFor(() -> rounds.getAdapter().getCount() == 3 && rounds.getChildCount() == 3);
        // The label followed by 1002's credit of 80.
        assertEquals("乐享币80", text(board, R.id.tv_credit));

        View row = rounds.getChildAt(2);
        // One tap on plus makes the buy button read 20 coins. Buying then takes 20, so the server
        // credit falls from 80 to 60 and the row's remaining count shows 8.
        row.findViewById(R.id.item_snatch_plus).performClick();
        assertEquals("20星辰币抢", ((TextView) row.findViewById(R.id.item_snatch_sign_people)).getText().toString());
        row.findViewById(R.id.item_snatch_sign_people).performClick();
        TestSupport.waitFor(() -> "购买成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(60, server.users.get(1002).credit);
        TestSupport.waitFor(() -> ((TextView) rounds.getChildAt(2).findViewById(R.id.item_snatch_residue)).getText().toString().equals("8人次"));
        // The app's stored credit follows the server to 60.
        assertEquals("60", user.getCredit());

        // Only the server's balance is zeroed while the app still holds 60, so the not-enough
        // toast reflects the server's balance.
        server.users.get(1002).credit = 0;
        rounds.getChildAt(1).findViewById(R.id.item_snatch_sign_people).performClick();
        TestSupport.waitFor(() -> "您的乐享币不够!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void itemDetailShowsPlacesAndParticipantsAndTheLastPlaceDraws() throws Exception {
        loginAs(1002);
        server.users.get(1003).credit = 50;
        // 1003 takes 9 places of round 2; buy returns 0 on each purchase these tests assert.
        assertEquals(0, server.buy(1003, 2, 9));
        SnatchActivity board = Robolectric.buildActivity(SnatchActivity.class).setup().get();
        ListView rounds = list(board, R.id.list_measure);
        TestSupport.waitFor(() -> rounds.getChildCount() == 3);
        // Tapping the first row starts WaitDetailActivity, which is built from that intent.
        rounds.getChildAt(0).findViewById(R.id.rel_snatch).performClick();
        Intent intent = TestSupport.nextStarted(board);
        WaitDetailActivity detail = Robolectric.buildActivity(WaitDetailActivity.class, intent).setup().get();
        ListView users = list(detail, R.id.list_measure);
        // The one participant is 1003, shown by phone.
        TestSupport.waitFor(() -> users.getAdapter().getCount() == 1);
        assertEquals("游戏点卡", text(detail, R.id.tv_title));
        assertEquals("13900000003", ((TextView) users.getChildAt(0).findViewById(R.id.userPhone)).getText().toString());

        // bt_pay buys the remaining place for 1002, which draws the round on the server.
        TestSupport.find(detail, R.id.bt_pay).performClick();
        TestSupport.waitFor(() -> server.rounds().get(1).has("hitValue"));
        TestSupport.waitFor(() -> "购买成功!".equals(ShadowToast.getTextOfLatestToast())); // the app's own answer, too
        int hit = server.rounds().get(1).get("hitValue").getAsInt();
        // 1003 holds nine places and 1002 the last one, so the winner must be 1002 only when
        // hitValue is 10 and 1003 otherwise.
        assertEquals(hit == 10 ? 1002 : 1003, server.rounds().get(1).get("hitUserId").getAsInt());
    }

    @Test
    public void recordsShowPendingWonAndLostWithTheirLinks() throws Exception {
        int winner = winner();
        loginAs(winner);
        server.users.get(winner).credit = 100;
        // The winner of round 1 buys one place of round 4, giving one pending record; round 1
        // itself is a won record.
        assertEquals(0, server.buy(winner, 4, 1));
        SnatchRecordActivity records = Robolectric.buildActivity(SnatchRecordActivity.class).setup().get();
        ViewPager pager = (ViewPager) records.findViewById(R.id.snatch_record_pager);
        // Page 1 of the pager is the won page.
        assertEquals("已中奖", pager.getAdapter().getPageTitle(1).toString());

        ListView pending = (ListView) pager.getChildAt(0).findViewById(R.id.refresh_listview);
        TestSupport.waitFor(() -> pending.getAdapter().getCount() == 1);
        // The second purchase shows only after the refresh callback runs, taking the pending count
        // from 1 to 2.
        assertEquals(0, server.buy(winner, 2, 1));
        TestSupport.refresh(pager.getChildAt(0).findViewById(R.id.refresh_swipe_ly));
        TestSupport.waitFor(() -> pending.getAdapter().getCount() == 2);
        ((TextView) ((android.widget.LinearLayout) records.findViewById(R.id.viewpager_tab)).getChildAt(1)).performClick();
        // Tapping tab 1 selects the won page, and the pager must have at least two page views.
        TestSupport.waitFor(() -> pager.getCurrentItem() == 1 && pager.getChildCount() >= 2);
        ListView won = null;
        // ViewPager child order need not follow page order, so the won list is found as the list
        // other than pending that holds one row with a tv_prize view.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView candidate = (ListView) pager.getChildAt(i).findViewById(R.id.refresh_listview);
            if (candidate != pending && candidate.getAdapter() != null && candidate.getAdapter().getCount() == 1
                    && candidate.getChildCount() == 1 && candidate.getChildAt(0).findViewById(R.id.tv_prize) != null) {
                won = candidate;
            }
        }
        ListView wonList = won;
        TestSupport.waitFor(() -> wonList != null);
        // tv_prize starts the claim screen with type INTIME, as used for round 1's credit prize.
        wonList.getChildAt(0).findViewById(R.id.tv_prize).performClick();
        Intent claim = TestSupport.nextStarted(records);
        assertEquals(PrizeAdressActivity.class.getName(), claim.getComponent().getClassName());
        assertEquals("INTIME", claim.getStringExtra("type"));
        // Tapping the row itself opens RecordDetailActivity.
        wonList.performItemClick(wonList.getChildAt(0), 0, 0);
        assertEquals(RecordDetailActivity.class.getName(), TestSupport.nextStarted(records).getComponent().getClassName());
    }

    @Test
    public void drawDetailCalculationAndPastWinners() throws Exception {
        loginAs(1001);
        JsonObject round = server.rounds().get(0);
        com.example.cjm.gdwl.snatchrecordfragment.fpricenoget.FNoGetModel noGet =
                new com.example.cjm.gdwl.snatchrecordfragment.fpricenoget.FNoGetModel();
        // Reward id "1" points the detail at round 1, which is already drawn.
        noGet.setRewardId("1");
        Intent intent = new Intent().putExtra("model", noGet);
        RecordDetailActivity detail = Robolectric.buildActivity(RecordDetailActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> TestSupport.find(detail, R.id.winnerLuckNumber) != null
                && text(detail, R.id.winnerLuckNumber).length() > 0);
        int hit = round.get("hitValue").getAsInt();
        // The shown lucky number is GridNumberAdapter.LUNCK_NUMBER plus the round's hitValue; a
        // hitValue of 3 must show LUNCK_NUMBER + 3.
        assertTrue(text(detail, R.id.winnerLuckNumber).contains("" + (GridNumberAdapter.LUNCK_NUMBER + hit)));
        assertTrue(text(detail, R.id.winnerPhone).contains(server.users.get(winner()).phone));
        GridView numbers = (GridView) TestSupport.find(detail, R.id.grid_enter_number);
        assertEquals(5, numbers.getAdapter().getCount());

        // winnerMethod opens AmActivity for the draw's calculation.
        TestSupport.find(detail, R.id.winnerMethod).performClick();
        Intent method = TestSupport.nextStarted(detail);
        assertEquals(AmActivity.class.getName(), method.getComponent().getClassName());
        AmActivity am = Robolectric.buildActivity(AmActivity.class, method).setup().get();
        TestSupport.waitFor(() -> TestSupport.find(am, R.id.tv_a_number) != null && text(am, R.id.tv_a_number).length() > 0);
        // The calculation screen shows the round's "a" value.
        assertTrue(text(am, R.id.tv_a_number).contains(round.get("a").getAsString()));
        // liner_group stays hidden until ck_display is checked, and then lists two entries.
        assertEquals(View.GONE, TestSupport.find(am, R.id.liner_group).getVisibility());
        ((CheckBox) TestSupport.find(am, R.id.ck_display)).setChecked(true);
        assertEquals(View.VISIBLE, TestSupport.find(am, R.id.liner_group).getVisibility());
        assertEquals(2, ((ListView) TestSupport.find(am, R.id.list_info)).getAdapter().getCount());

        // price_result opens the past-winners screen, which has one row for round 1.
        TestSupport.find(detail, R.id.price_result).performClick();
        Intent past = TestSupport.nextStarted(detail);
        assertEquals(PrizeRecordActivity.class.getName(), past.getComponent().getClassName());
        PrizeRecordActivity winners = Robolectric.buildActivity(PrizeRecordActivity.class, past).setup().get();
        ListView rows = list(winners, R.id.prize_list);
        assertEquals(1, rows.getAdapter().getCount());
        TestSupport.waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.winnerMethod).performClick();
        // The row's winnerMethod passes the round's id as the rewardID extra.
        assertEquals(round.get("id").getAsString(), TestSupport.nextStarted(winners).getStringExtra("rewardID"));
    }
}
