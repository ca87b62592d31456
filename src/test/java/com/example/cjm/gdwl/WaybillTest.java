/*
 * Drives the app's waybill screens under Robolectric against the in-memory backend, checking what
 * the user sees and what the server stores. setUp registers a fresh cargo-owner user, puts that id
 * and type into the app's user store, and adds one waybill owned by that user, so each test starts
 * with one own waybill beside the seed ones. The tests work the list, add and detail activities
 * through their views, wait on background loads with TestSupport.waitFor, and then check the
 * started intents, the latest toast or dialog, and the server's lists.
 */
package com.example.cjm.gdwl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.cjm.gdwl.Activity.wishlist.WishAddActivity;
import com.example.cjm.gdwl.Activity.wishlist.WishDetailActivity;
import com.example.cjm.gdwl.Activity.wishlist.WishListActivity;
import com.example.cjm.gdwl.mapFactory.MapFactroy;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.userFactory.UserTypeEnum;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import provincecity.ProvinceInfo;

@RunWith(RobolectricTestRunner.class)
public class WaybillTest {
    private BackendServer server;
    private int userId;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // With checkActivities on, starting an Intent that no declared activity matches throws, so
        // a wrong target fails the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        userId = server.register("13800000031", "x").id;
        UserFactory.createUser(RuntimeEnvironment.getApplication()).setUserId(userId);
        UserFactory.createUser(RuntimeEnvironment.getApplication()).setType(UserTypeEnum.CARGO);
        // A copy of the first seed waybill, given id 7 and this user's id, becomes the one row the
        // list is expected to show; with two seed waybills the server then holds three.
        JsonObject own = server.waybills.get(0).deepCopy();
        own.addProperty("id", 7);
        own.addProperty("userId", userId);
        server.waybills.add(own);
    }

    private static int rows(WishListActivity list) {
        return ((ListView) list.findViewById(R.id.search_car_listview)).getAdapter().getCount();
    }

    @Test
    public void myWaybillsListOpenAndDelete() throws Exception {
        WishListActivity list = Robolectric.buildActivity(WishListActivity.class).setup().get();
        // The list loads in the background, so the test polls until the own waybill has arrived
        // before tapping it.
        TestSupport.waitFor(() -> rows(list) == 1);
        ListView listView = (ListView) list.findViewById(R.id.search_car_listview);
        listView.performItemClick(null, 0, 0);
        assertEquals("7", TestSupport.nextStarted(list).getStringExtra("id"));

        // A long press opens a confirm dialog whose positive button deletes, so rows drop to 0 and
        // the server goes from 3 waybills to 2.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> rows(list) == 0);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.waybills.size());
    }

    @Test
    public void postAWaybillNeedsTheEndCityThenShowsInTheList() throws Exception {
        ProvinceInfo.getProvinceInfo();
        // The current location set here is what the add screen shows as its start city, as checked
        // below.
        MapFactroy.creatImap(RuntimeEnvironment.getApplication()).setCity("合肥市");
        MapFactroy.creatImap(RuntimeEnvironment.getApplication()).setCode("101");
        ActivityController<WishListActivity> controller = Robolectric.buildActivity(WishListActivity.class).setup();
        WishListActivity list = controller.get();
        TestSupport.waitFor(() -> rows(list) == 1);
        list.findViewById(R.id.audit_add).performClick();
        Intent intent = TestSupport.nextStarted(list);
        assertEquals(WishAddActivity.class.getName(), intent.getComponent().getClassName());
        WishAddActivity add = Robolectric.buildActivity(WishAddActivity.class, intent).setup().get();
        assertEquals("合肥市", ((TextView) add.findViewById(R.id.tv_loc_start)).getText().toString());
        // Pushing before an end city is chosen must be refused with the required-fields toast.
        add.findViewById(R.id.tv_push).performClick();
        assertEquals("必填项不能为空!", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.liner_loc_end).performClick();
        RecyclerView places = (RecyclerView) TestSupport.popup().getContentView().findViewById(R.id.recyle_view);
        TestSupport.tapRow(places, "广东省");
        // Tapping a province reloads the list with that province's cities, and waiting for exactly
        // 2 rows keeps the next tap from landing before the cities arrive.
        TestSupport.waitFor(() -> places.getAdapter().getItemCount() == 2);
        TestSupport.tapRow(places, "深圳市");
        add.findViewById(R.id.tv_more).performClick();
        ((EditText) add.findViewById(R.id.edit_money)).setText("900");
        add.findViewById(R.id.tv_push_2).performClick();
        TestSupport.waitFor(add::isFinishing);
        assertEquals("数据上传成功!", ShadowToast.getTextOfLatestToast());

        // Cycling the list activity through stop and restart makes it load again, now showing the
        // own waybill and the new one.
        controller.pause().stop().restart().start().resume();
        TestSupport.waitFor(() -> rows(list) == 2);
        // Index 3 is the new waybill: the two seed entries come first, then the one from setUp,
        // then this post.
        assertEquals("深圳市", server.cityName(server.waybills.get(3).get("toCityId").getAsInt()));
    }

    @Test
    public void waybillDetailShowsTheFieldsCountsClicksAndDials() throws Exception {
        Intent intent = new Intent().putExtra("id", "1");
        WishDetailActivity detail;
        // While the block runs, plain http is refused, so the detail must be fetched over https;
        // closing the resource at the end of the block lets http through again.
        try (AutoCloseable plainHttp = TestSupport.refuse("http")) { // the detail comes over https
            detail = Robolectric.buildActivity(WishDetailActivity.class, intent).setup().get();
            TestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.look_number)).getText().length() > 0);
        }
        // The key from Md5Util must not appear in any logged message.
        String key = com.example.cjm.gdwl.Util.Md5Util.getKey(detail);
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(key));
        }
        assertEquals("合肥市", ((TextView) detail.findViewById(R.id.wishlist_loc_start)).getText().toString());
        assertEquals("1次", ((TextView) detail.findViewById(R.id.look_number)).getText().toString());
        assertEquals("矿产", ((TextView) detail.findViewById(R.id.thing_type)).getText().toString());
        assertEquals("4.2米", ((TextView) detail.findViewById(R.id.car_len)).getText().toString());
        assertEquals("1.5吨", ((TextView) detail.findViewById(R.id.car_weight)).getText().toString());
        assertEquals("600元", ((TextView) detail.findViewById(R.id.car_money)).getText().toString());

        // No declared activity handles the tel: intent, so the check switched on in setUp is
        // turned off before the phone icon is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        detail.findViewById(R.id.image_phone).performClick();
        assertEquals("tel:13900000003", TestSupport.nextStarted(detail).getDataString());
    }
}
