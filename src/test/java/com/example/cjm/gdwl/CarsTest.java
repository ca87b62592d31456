/*
 * Robolectric tests drive the car search list, the waybill tab, the car detail screen, the photo
 * pager and the comment screens against the BackendServer set up in setUp. Each test builds its
 * activities directly, clicks views, and then polls a condition until the asynchronous loads
 * settle. Most of those conditions are row counts taken through rows. When a screen starts another
 * one, the test takes that intent from the started-activity queue and builds the next activity
 * from it, which is how detail leads on to comments or photos. The synchronized blocks on the
 * server make a user action happen while a request is still outstanding.
 */
package com.example.cjm.gdwl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.cjm.gdwl.Activity.AddCommentActivity;
import com.example.cjm.gdwl.Activity.CommentActivity;
import com.example.cjm.gdwl.Activity.DetailActivity2;
import com.example.cjm.gdwl.Activity.SearchCarActivity;
import com.example.cjm.gdwl.Activity.UILoginActivity;
import com.example.cjm.gdwl.Activity.wishlist.WishDetailActivity;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.userFactory.UserTypeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import piclist.PicListActivity;
import provincecity.ProvinceInfo;

@RunWith(RobolectricTestRunner.class)
public class CarsTest {
    /**
     * The backend whose cars and comments lists the tests seed before acting and read back
     * afterwards.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // With activity checking on, Robolectric makes startActivity throw when no declared
        // activity matches the intent, so every screen a test expects to open must resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** The rows of the list in the shown screen or tab. */
    private static int rows(Activity activity, int listId) {
        ListView list = (ListView) TestSupport.find(activity, listId);
        // The method returns -1 while the list has no adapter yet, so a wait for a count such as 1
        // keeps polling instead of failing on a null adapter.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /**
     * Opens the detail screen for carId with a fixed type name and returns only after the
     * contact-name view has text, which is the sign that the detail data has arrived.
     */
    private DetailActivity2 detail(String carId) throws Exception {
        Intent intent = new Intent().putExtra("carID", carId).putExtra("carTypeName", "厢式车");
        DetailActivity2 detail = Robolectric.buildActivity(DetailActivity2.class, intent).setup().get();
        TestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.detail_car_people)).getText().length() > 0);
        return detail;
    }

    @Test
    public void findCarsNarrowsByTypeAndStartCity() throws Exception {
        ProvinceInfo.getProvinceInfo();
        // The first car gets a JSON null bigImg, so the search list is exercised with a car that
        // lacks that image value.
        server.cars.get(0).add("bigImg", com.google.gson.JsonNull.INSTANCE);
        SearchCarActivity search;
        PopupWindow types;
        synchronized (server) { // the first page is still on its way when the type is picked
            search = Robolectric.buildActivity(SearchCarActivity.class).setup().get();
            search.findViewById(R.id.liner_type).performClick();
            types = TestSupport.popup();
            ListView typeList = (ListView) types.getContentView().findViewById(R.id.poup_car_list);
            // Position 2 is the third type row, and the assertion below shows that it is 平板车. The
            // row is only marked here, and the change takes effect when poup_car_bt is clicked.
            typeList.performItemClick(null, 2, 2);
            types.getContentView().findViewById(R.id.poup_car_bt).performClick();
        }
        // With that type applied, one car remains in the list.
        TestSupport.waitFor(() -> rows(search, R.id.search_car_listview) == 1);
        assertEquals("平板车", ((TextView) search.findViewById(R.id.search_car_type_sp)).getText().toString());

        search.findViewById(R.id.liner_type).performClick();
        types = TestSupport.popup();
        ((ListView) types.getContentView().findViewById(R.id.poup_car_list)).performItemClick(null, 1, 1);
        types.getContentView().findViewById(R.id.poup_car_bt).performClick();
        TestSupport.waitFor(() -> rows(search, R.id.search_car_listview) == 2);
        search.findViewById(R.id.search_car_tv_start).performClick();
        RecyclerView places = (RecyclerView) TestSupport.popup().getContentView().findViewById(R.id.recyle_view);
        TestSupport.tapRow(places, "安徽省");
        // Tapping a province swaps the picker's rows for that province's cities, and the test
        // expects two of them before it taps 合肥市.
        TestSupport.waitFor(() -> places.getAdapter().getItemCount() == 2);
        TestSupport.tapRow(places, "合肥市");
        TestSupport.waitFor(() -> rows(search, R.id.search_car_listview) == 2);
        assertEquals("合肥市", ((TextView) search.findViewById(R.id.search_car_tv_start)).getText().toString());
    }

    @Test
    public void moreCarsLoadAtTheBottomOfTheListAndRefreshReloads() throws Exception {
        // Nine copies of the first car with ids 10 to 18 make the list longer than one page. The
        // first load shows 10 rows, and the next page brings the total to 12.
        for (int i = 0; i < 9; i++) {
            com.google.gson.JsonObject car = server.cars.get(0).deepCopy();
            car.addProperty("id", 10 + i);
            server.cars.add(car);
        }
        SearchCarActivity search = Robolectric.buildActivity(SearchCarActivity.class).setup().get();
        TestSupport.waitFor(() -> rows(search, R.id.search_car_listview) == 10);
        ListView list = (ListView) TestSupport.find(search, R.id.search_car_listview);
        // The list is not scrolled by user input, so the last row is selected and an idle scroll
        // state is sent straight to the list's scroll listener to act as reaching the bottom.
        list.setSelection(9);
        TestSupport.waitFor(() -> list.getLastVisiblePosition() == 9);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestSupport.waitFor(() -> rows(search, R.id.search_car_listview) == 12);

        // After one more car is added, a refresh shows 10 rows again rather than 13, which proves
        // that refresh reloads the first page instead of appending to the list.
        server.cars.add(server.cars.get(0).deepCopy());
        TestSupport.refresh(TestSupport.find(search, R.id.search_car_refreshlayout));
        TestSupport.waitFor(() -> rows(search, R.id.search_car_listview) == 10);
    }

    @Test
    public void waybillTabListsOthersWaybillsAndOpensOne() throws Exception {
        // After recreate the fragment manager must hold exactly two fragments with id
        // fragment_search, and the assertion fails on any other count after rebuilding.
        SearchCarActivity search = Robolectric.buildActivity(SearchCarActivity.class).setup().recreate().get();
        assertEquals(2, search.getFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fragment_search).count());
        search.findViewById(R.id.liner_check).performClick();
        TestSupport.waitFor(() -> rows(search, R.id.search_car_listview) == 2);
        ListView list = (ListView) TestSupport.find(search, R.id.search_car_listview);
        // Clicking the second waybill row opens WishDetailActivity with that waybill's id, "1", as
        // a string extra.
        list.performItemClick(null, 1, 1);
        Intent opened = TestSupport.nextStarted(search);
        assertEquals(WishDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("id"));

        TestSupport.find(search, R.id.loc_start).performClick();
        RecyclerView places = (RecyclerView) TestSupport.popup().getContentView().findViewById(R.id.recyle_view);
        TestSupport.tapRow(places, "安徽省");
        TestSupport.waitFor(() -> places.getAdapter().getItemCount() == 2);
        // The refresh and the city tap both happen while the reload is outstanding, and the final
        // single row shows that the city filter wins over the refresh's result.
        synchronized (server) { // a reload is still on its way when the city is picked
            TestSupport.refresh(TestSupport.find(search, R.id.search_car_refreshlayout));
            TestSupport.tapRow(places, "合肥市");
        }
        TestSupport.waitFor(() -> rows(search, R.id.search_car_listview) == 1);
    }

    @Test
    public void carDetailsHideThePhoneFromVisitorsAndDialForUsers() throws Exception {
        // With no user type set, the detail screen shows area and contact name, but the load
        // button sends the visitor to login.
        DetailActivity2 visitor = detail("1");
        assertEquals("皖A", ((TextView) visitor.findViewById(R.id.detail_car_area)).getText().toString());
        assertEquals("王师傅", ((TextView) visitor.findViewById(R.id.detail_car_people)).getText().toString());
        assertEquals(View.VISIBLE, visitor.findViewById(R.id.detail_car_tv_load).getVisibility());
        visitor.findViewById(R.id.detail_car_tv_load).performClick();
        assertEquals(UILoginActivity.class.getName(), TestSupport.nextStarted(visitor).getComponent().getClassName());

        // Setting the stored user to CARGO before reopening the detail makes the phone number
        // visible.
        UserFactory.createUser(RuntimeEnvironment.getApplication()).setType(UserTypeEnum.CARGO);
        DetailActivity2 cargo = detail("1");
        assertEquals("13900000001", ((TextView) cargo.findViewById(R.id.detail_car_tv_phone)).getText().toString());
        // No activity handles ACTION_CALL here, so activity checking is switched off before the
        // dial click, or startActivity would throw.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        cargo.findViewById(R.id.detail_img_phone).performClick();
        Intent call = TestSupport.nextStarted(cargo);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    @Test
    public void headPictureOpensThePhotosOnePageEach() throws Exception {
        DetailActivity2 detail = detail("1");
        detail.findViewById(R.id.car_head_picture).performClick();
        Intent intent = TestSupport.nextStarted(detail);
        // The intent the head picture started is used to build the photo screen, so the pager gets
        // its two pages from the extras that detail passed.
        PicListActivity photos = Robolectric.buildActivity(PicListActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) photos.findViewById(R.id.viewpager_fragment);
        assertEquals(2, pager.getAdapter().getCount());
        // The title view exists only once a page fragment has made its view, so the test waits for
        // it before reading 车头.
        TestSupport.waitFor(() -> photos.findViewById(R.id.info_title) != null);
        assertEquals("车头", ((TextView) photos.findViewById(R.id.info_title)).getText().toString());
    }

    @Test
    public void commentsAreListedAndSentFromTheDetailScreen() throws Exception {
        // A registered user id is stored so that comments are sent as a known user.
        int id = server.register("13800000021", "x").id;
        UserFactory.createUser(RuntimeEnvironment.getApplication()).setUserId(id);
        DetailActivity2 detail = detail("1");
        detail.findViewById(R.id.detail_evlution_number).performClick();
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, TestSupport.nextStarted(detail)).setup().get();
        // The comment list starts with one entry, and sending one from this screen makes it two.
        TestSupport.waitFor(() -> rows(comments, R.id.comment_listview) == 1);
        ((EditText) comments.findViewById(R.id.comment_send_edit)).setText("车况不错");
        comments.findViewById(R.id.comment_send_btn).performClick();
        TestSupport.waitFor(() -> rows(comments, R.id.comment_listview) == 2);

        detail.findViewById(R.id.detail_add_comment).performClick();
        AddCommentActivity add = Robolectric.buildActivity(AddCommentActivity.class, TestSupport.nextStarted(detail)).setup().get();
        ((EditText) add.findViewById(R.id.add_comment_edit)).setText("价格公道");
        // While http is refused, submitting fails with the failure toast, and the typed text stays
        // in the field so the same comment can be sent again.
        try (AutoCloseable offline = TestSupport.refuse("http")) { // the comment cannot be sent and is kept
            add.findViewById(R.id.add_comment_sumbit).performClick();
            TestSupport.waitFor(() -> "添加评论失败".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals("价格公道", ((EditText) add.findViewById(R.id.add_comment_edit)).getText().toString());
        add.findViewById(R.id.add_comment_sumbit).performClick();
        TestSupport.waitFor(add::isFinishing);
        assertEquals("添加评论成功", ShadowToast.getTextOfLatestToast());
        // The count is 3: one seeded comment, one sent from the comment screen, and this one at
        // index 2.
        assertEquals(3, server.comments.size());
        assertTrue(server.comments.get(2).get("content").getAsString().equals("价格公道"));
    }
}
