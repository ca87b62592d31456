/*
 * Drives the prize-claim screen, PrizeAdressActivity, against BackendServer for each prize type
 * picked by the intent's "type" extra: INTIME credit, CARD game account, POST goods and the OTHER
 * address form. It also covers the receive-address screen and recharge. Each test logs in a server
 * user through TestSupport.loginAs, opens screens with Robolectric and pumps the main looper with
 * TestSupport.waitFor until an answer shows. TestSupport.refuse points a scheme's proxy port at
 * port 1, so a test can force a network failure or prove that a request used https. Results are
 * checked on screen and in the server's users, rounds and orders.
 */
package com.example.cjm.gdwl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.example.cjm.gdwl.Activity.AppliyActivity;
import com.example.cjm.gdwl.Activity.PrizeAdressActivity;
import com.example.cjm.gdwl.Activity.ReciveAdressActivity;
import com.example.cjm.gdwl.Activity.homefragment.HomeActivity;
import com.example.cjm.gdwl.snatchrecordfragment.fpriceget.FGetModel;
import com.example.cjm.gdwl.userFactory.IUser;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.userFactory.UserTypeEnum;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PrizeTest {
    /**
     * Obtained through TestSupport.server, which resets the server's data, so credits and offers
     * changed by one test do not carry into the next.
     */
    private BackendServer server;
    /**
     * TestSupport.loginAs writes through its own UserFactory instance, and reads through this one
     * see those values. The first test relies on this when it takes the winner from getUserId.
     */
    private IUser user;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // Makes Robolectric throw when an activity that is not declared in the manifest is
        // started, so navigation to an undeclared screen fails the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        user = UserFactory.createUser(RuntimeEnvironment.getApplication());
    }

    private void loginAs(int id) {
        TestSupport.loginAs(server, id, UserTypeEnum.CAR);
    }

    /** Opens the claim screen for the user's offer in the round, as a won record's link does. */
    private Activity claim(int roundId, String type) throws Exception {
        // Round ids start at 1 while rounds() is a list, so round 1 sits at index 0.
        JsonObject round = server.rounds().get(roundId - 1);
        int winner = round.get("hitUserId").getAsInt();
        // The round's drawn winner is logged in before the screen opens, because the claim is made
        // as that user.
        loginAs(winner);
        // Stays empty if the winner has no offer in the round; if there are several, the last
        // match in the array is kept.
        String offerId = "";
        for (JsonElement offer : round.getAsJsonArray("offers")) {
            if (offer.getAsJsonObject().get("userId").getAsInt() == winner) {
                offerId = offer.getAsJsonObject().get("id").getAsString();
            }
        }
        FGetModel model = new FGetModel();
        // The model carries the round id as a string together with the offer id, as a won record's
        // link does; "type" selects the claim form.
        model.setRewardId("" + roundId);
        model.setPrizeOfferId(offerId);
        Intent intent = new Intent().putExtra("fGetModel", model).putExtra("type", type);
        return Robolectric.buildActivity(PrizeAdressActivity.class, intent).setup().get();
    }

    private static Button prizeButton(Activity activity) throws Exception {
        // The button may sit in a fragment added after creation. find looks in visible fragments
        // before the activity, so this waits until the button is reachable either way.
        TestSupport.waitFor(() -> TestSupport.find(activity, R.id.bt_up) != null);
        return (Button) TestSupport.find(activity, R.id.bt_up);
    }

    private int wonCardRound() {
        // 1002 gets 50 credit and buys 10 places of round 2, which gives the round a winner to
        // claim as. This purchase is the round's first offer, which later checks read at index 0.
        server.users.get(1002).credit = 50;
        server.buy(1002, 2, 10);
        return 2;
    }

    @Test
    public void aCreditPrizeIsClaimedOnceAndAddsItsCredit() throws Exception {
        Activity first = claim(1, "INTIME");
        // claim logged the winner in, so this is that winner's id.
        int winner = user.getUserId();
        // Balance before claiming; the claim must raise it by exactly 100.
        int credit = server.users.get(winner).credit;
        Button button = prizeButton(first);
        // Clicking only after the screen enables the button; on the repeat claim it stays
        // disabled.
        TestSupport.waitFor(button::isEnabled);
        try (AutoCloseable plainHttp = TestSupport.refuse("http")) { // the claim goes over https
            button.performClick();
            TestSupport.waitFor(first::isFinishing);
        }
        assertEquals("奖品领取成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(credit + 100, server.users.get(winner).credit);

        // A second screen for the same offer must show the already-claimed text on the button and
        // keep it disabled.
        Activity again = claim(1, "INTIME");
        Button locked = prizeButton(again);
        TestSupport.waitFor(() -> locked.getText().toString().equals("您已领奖，不能再领取了!"));
        assertFalse(locked.isEnabled());
    }

    @Test
    public void aGameCardNeedsTheAccount() throws Exception {
        int round = wonCardRound();
        try (AutoCloseable offline = TestSupport.refuse("https")) { // the offer cannot be read
            // With https refused the screen cannot read the offer and must show the
            // network-failure toast.
            claim(round, "CARD");
            TestSupport.waitFor(() -> "网络连接失败!".equals(ShadowToast.getTextOfLatestToast()));
        }
        // A fresh screen with https back can read the offer and enable the button.
        Activity game = claim(round, "CARD");
        Button button = prizeButton(game);
        TestSupport.waitFor(button::isEnabled);
        // The first click, with both fields empty, is refused with the empty-account toast.
        button.performClick();
        assertEquals("充值账号不能为空值", ShadowToast.getTextOfLatestToast());
        ((EditText) TestSupport.find(game, R.id.et_user)).setText("player01");
        ((EditText) TestSupport.find(game, R.id.et_area)).setText("一区");
        button.performClick();
        TestSupport.waitFor(game::isFinishing);
        // The account typed into et_user is stored on the server as the name in the offer's
        // address.
        JsonObject offer = server.rounds().get(1).getAsJsonArray("offers").get(0).getAsJsonObject();
        assertEquals("player01", offer.getAsJsonObject("address").get("name").getAsString());
    }

    @Test
    public void postedGoodsArePrefilledAndNeedEveryField() throws Exception {
        server.users.get(1002).credit = 200;
        // 1002 buys 20 places of round 3 with 200 credit, so round 3 has an offer to claim.
        server.buy(1002, 3, 20);
        // Set before the screen opens so the form can prefill from the stored user.
        user.setTrueName("赵师傅");
        Activity post = claim(3, "POST");
        Button button = prizeButton(post);
        TestSupport.waitFor(button::isEnabled);
        // The phone is prefilled from the stored user, which loginAs copied from server user 1002.
        assertEquals("13900000002", ((EditText) TestSupport.find(post, R.id.et_phone)).getText().toString());
        // Only the address is still empty, so this click shows that every field is required.
        button.performClick();
        assertEquals("不能有空值", ShadowToast.getTextOfLatestToast());
        ((EditText) TestSupport.find(post, R.id.et_adress)).setText("合肥市蜀山区1号");
        button.performClick();
        TestSupport.waitFor(post::isFinishing);
        // Index 2 is round 3; its first offer must now carry the typed address.
        JsonObject offer = server.rounds().get(2).getAsJsonArray("offers").get(0).getAsJsonObject();
        assertEquals("合肥市蜀山区1号", offer.getAsJsonObject("address").get("address").getAsString());
    }

    @Test
    public void otherPrizesUseTheAddressScreen() throws Exception {
        int round = wonCardRound();
        Activity failed = claim(round, "OTHER");
        // The OTHER type shows an address form in a fragment; waiting for et_adr means the form is
        // in place.
        TestSupport.waitFor(() -> TestSupport.find(failed, R.id.et_adr) != null);
        try (AutoCloseable offline = TestSupport.refuse("https")) {
            // With https refused, submitting must end in the network-failure toast.
            TestSupport.find(failed, R.id.bt_up).performClick();
            TestSupport.waitFor(() -> "网络连接失败!".equals(ShadowToast.getTextOfLatestToast()));
        }

        // A new screen repeats the claim with the network back; the failed attempt must not block
        // it.
        Activity other = claim(round, "OTHER");
        TestSupport.waitFor(() -> TestSupport.find(other, R.id.et_adr) != null);
        ((EditText) TestSupport.find(other, R.id.et_name)).setText("赵师傅");
        ((EditText) TestSupport.find(other, R.id.et_phone)).setText("13900000002");
        ((EditText) TestSupport.find(other, R.id.et_adr)).setText("芜湖市1号");
        try (AutoCloseable plainHttp = TestSupport.refuse("http")) { // the claim goes over https
            TestSupport.find(other, R.id.bt_up).performClick();
            TestSupport.waitFor(other::isFinishing);
        }
        assertEquals("已领奖,请等待收货!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theClaimScreenSurvivesRecreationAndAnAnswerAfterLeaving() throws Exception {
        Activity other = claim(wonCardRound(), "OTHER");
        // The fragment holding the form on the original screen, kept so it can be removed after
        // submitting.
        android.app.Fragment shown = other.getFragmentManager().findFragmentById(R.id.frame_demo);
        Activity recreated;
        synchronized (server) { // the first address answer comes after the screen was recreated
            recreated = Robolectric.buildActivity(PrizeAdressActivity.class, other.getIntent()).setup().recreate().get();
        }
        // Recreation must leave exactly one fragment in frame_demo, not a restored one plus a
        // newly added one.
        assertEquals(1, recreated.getFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.frame_demo).count());

        // The form is filled and submitted on the original screen, not the recreated one.
        TestSupport.waitFor(() -> TestSupport.find(other, R.id.et_adr) != null);
        ((EditText) TestSupport.find(other, R.id.et_name)).setText("赵师傅");
        ((EditText) TestSupport.find(other, R.id.et_phone)).setText("13900000002");
        ((EditText) TestSupport.find(other, R.id.et_adr)).setText("芜湖市1号");
        TestSupport.find(other, R.id.bt_up).performClick();
        // Removing the form's fragment right after the click makes the claim's answer arrive after
        // the form has gone; the success toast must still appear.
        other.getFragmentManager().beginTransaction().remove(shown).commitNow();
        TestSupport.waitFor(() -> "已领奖,请等待收货!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void receiveAddressIsSaved() throws Exception {
        loginAs(1002);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_mine).performClick();
        // In the mine tab, rel_adress must start ReciveAdressActivity, which is then built from
        // that intent.
        home.findViewById(R.id.rel_adress).performClick();
        Intent opened = TestSupport.nextStarted(home);
        assertEquals(ReciveAdressActivity.class.getName(), opened.getComponent().getClassName());
        Activity address = Robolectric.buildActivity(ReciveAdressActivity.class, opened).setup().get();
        ((EditText) TestSupport.find(address, R.id.recive_name)).setText("赵师傅");
        ((EditText) TestSupport.find(address, R.id.recive_phone)).setText("139000000");
        ((EditText) TestSupport.find(address, R.id.recive_adress)).setText("南京市1号");
        try (AutoCloseable offline = TestSupport.refuse("http", "https")) { // checked before anything is sent
            TestSupport.find(address, R.id.recive_save).performClick();
            // Both schemes are refused, so this toast can only come from a check made before any
            // request.
            TestSupport.waitFor(() -> "手机号码格式不对!".equals(ShadowToast.getTextOfLatestToast()));
        }
        ((EditText) TestSupport.find(address, R.id.recive_phone)).setText("13900000002");
        try (AutoCloseable plainHttp = TestSupport.refuse("http")) { // the address goes over https
            TestSupport.find(address, R.id.recive_save).performClick();
            TestSupport.waitFor(address::isFinishing);
        }
        assertEquals("地址上传成功!", ShadowToast.getTextOfLatestToast());
        // After upload, the address is also stored on the app's user.
        assertEquals("南京市1号", user.getReciveAdress());
    }

    @Test
    public void rechargeLeavesTheOrderUnpaidAndAddsNoCredit() throws Exception {
        loginAs(1002);
        // recreate() straight after setup checks that restoring the screen keeps a single fragment
        // in frame_demo.
        Activity recharge = Robolectric.buildActivity(AppliyActivity.class).setup().recreate().get();
        assertEquals(1, recharge.getFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.frame_demo).count());
        // 80 is user 1002's server credit, copied to the app by loginAs.
        assertEquals("80", ((TextView) TestSupport.find(recharge, R.id.tv_credit)).getText().toString());
        GridView amounts = (GridView) TestSupport.find(recharge, R.id.grid_money);
        // All eight amounts must be laid out as children before one can be tapped.
        TestSupport.waitFor(() -> amounts.getChildCount() == 8);
        // Position 4 is the fifth of the eight amounts; it must show 50 yuan and +500 credit.
        amounts.performItemClick(amounts.getChildAt(4), 4, 4);
        assertEquals("50元", ((TextView) TestSupport.find(recharge, R.id.tv_money)).getText().toString());
        assertEquals("+500", ((TextView) TestSupport.find(recharge, R.id.tv_add_credit)).getText().toString());
        TestSupport.find(recharge, R.id.bt_pay).performClick();
        // Payment does not complete, so the server's first order must be FAILED and 1002 must keep
        // its 80 credit.
        TestSupport.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("FAILED", server.orders.get(0).get("state").getAsString());
        assertEquals(80, server.users.get(1002).credit);
    }
}
