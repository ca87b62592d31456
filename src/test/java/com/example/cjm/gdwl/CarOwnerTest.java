/*
 * Exercises the car-owner flows under Robolectric against the BackendServer from TestSupport:
 * applying to become a car owner, the car list with its detail, photo and audit actions, adding a
 * car, replacing a car photo, and listing, deleting and adding routes. Gallery and crop answers
 * are simulated by taking the intent a screen started and delivering a result for it. Popups and
 * dialogs are driven through Robolectric's shadows. Each test logs a user in with
 * TestSupport.loginAs before building its screen, then reads the outcome back from the server's
 * lists and records and from the stored user.
 */
package com.example.cjm.gdwl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.cjm.gdwl.Activity.AddCarActivity;
import com.example.cjm.gdwl.Activity.AuditResultActivity;
import com.example.cjm.gdwl.Activity.CarListActivity;
import com.example.cjm.gdwl.Activity.DetailActivity2;
import com.example.cjm.gdwl.Activity.PickImageActivity;
import com.example.cjm.gdwl.Activity.Add_RoadActivity;
import com.example.cjm.gdwl.Activity.Road_ContentActivity;
import com.example.cjm.gdwl.Activity.UpLoadImgActivity;
import com.example.cjm.gdwl.mapFactory.MapFactroy;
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

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import provincecity.ProvinceInfo;

@RunWith(RobolectricTestRunner.class)
public class CarOwnerTest {
    private BackendServer server;
    private IUser user;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // A UserImp for the application context, used to read what the screens stored.
        user = UserFactory.createUser(RuntimeEnvironment.getApplication());
    }

    /** A picture file as a gallery hands it back. */
    private static Intent picked() throws Exception {
        // A real 40x30 PNG is written so that code decoding the picked file gets valid image data.
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    private static void answer(Activity activity, Intent result) throws Exception {
        // The result is delivered for the request intent the activity started, as onActivityResult
        // would receive it.
        Intent request = TestSupport.nextStarted(activity);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }

    private static void chooseGallery() throws Exception {
        // Waits for the picture-source dialog and takes item 1 as the gallery choice, which
        // picked() then answers.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
    }

    @Test
    public void aCargoOwnerAsksToBecomeACarOwner() throws Exception {
        BackendServer.User cargo = server.register("13800000041", "x");
        // A cargo user is logged in and a province and city are stored before the screen opens.
        TestSupport.loginAs(server, cargo.id, UserTypeEnum.CARGO);
        MapFactroy.creatImap(RuntimeEnvironment.getApplication()).setProvince("安徽省");
        MapFactroy.creatImap(RuntimeEnvironment.getApplication()).setCity("合肥市");
        PickImageActivity pick = Robolectric.buildActivity(PickImageActivity.class).setup().get();
        // Confirming without a head picture is refused with the first toast.
        pick.findViewById(R.id.beDriver_Confirm_btn).performClick();
        assertEquals("请先上传头像", ShadowToast.getTextOfLatestToast());

        pick.findViewById(R.id.beDriver_userImage_image).performClick();
        // The head picture takes two results in order: the picked file, then a crop result
        // carrying a 150x150 bitmap under "data".
        answer(pick, picked());
        Intent crop = new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888));
        answer(pick, crop);
        // Two toasts by now means the refusal plus one after the head picture; the licence picture
        // below brings the count to three.
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 2);
        pick.findViewById(R.id.beDriver_Licence_image).performClick();
        chooseGallery();
        answer(pick, picked());
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("图片上传成功！", ShadowToast.getTextOfLatestToast());
        ((EditText) pick.findViewById(R.id.beDriver_trueName_edit)).setText("孙师傅");
        pick.findViewById(R.id.beDriver_livePlace_text).performClick();
        // The place picker is one RecyclerView that first lists provinces; tapping a province
        // refills it with that province's cities, two here, and tapping a city completes the
        // choice.
        RecyclerView places = (RecyclerView) TestSupport.popup().getContentView().findViewById(R.id.recyle_view);
        TestSupport.tapRow(places, "江苏省");
        TestSupport.waitFor(() -> places.getAdapter().getItemCount() == 2);
        TestSupport.tapRow(places, "苏州市");
        pick.findViewById(R.id.beDriver_Confirm_btn).performClick();
        TestSupport.waitFor(pick::isFinishing);

        // Success shows in three places: the screen finishes, the stored user's cargo state
        // becomes 1, and the server record holds UNVERIFY with the entered name and province.
        assertEquals("提交审核中……", ShadowToast.getTextOfLatestToast());
        assertEquals(1, user.getCargoState());
        assertEquals("UNVERIFY", cargo.state);
        assertEquals("孙师傅", cargo.trueName);
        assertEquals("江苏省", cargo.province);
    }

    @Test
    public void myCarsOpenDetailsPhotosAndAuditResult() throws Exception {
        TestSupport.loginAs(server, 1002, UserTypeEnum.CAR);
        // The server cars are staged: entry 1 gets state 0, entry 2 gets state 2, and a copy of
        // entry 2 with id 4 and state 3 is appended.
        server.cars.get(1).addProperty("state", 0);
        server.cars.get(2).addProperty("state", 2);
        com.google.gson.JsonObject button = server.cars.get(2).deepCopy();
        button.addProperty("id", 4);
        button.addProperty("state", 3);
        server.cars.add(button);
        CarListActivity cars = Robolectric.buildActivity(CarListActivity.class).setup().get();
        ListView list = (ListView) cars.findViewById(R.id.car_list);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        list.setSelection(2); // the add-car row (state 3) is drawn too
        TestSupport.waitFor(() -> list.getLastVisiblePosition() == 2);
        // Scrolling back to the top after the last row was bound makes getChildAt(0) the first row
        // again.
        list.setSelection(0);
        TestSupport.waitFor(() -> list.getFirstVisiblePosition() == 0);

        // Row 0 is the car with id 2: its preview opens DetailActivity2 with carID "2" and its
        // add-photo view starts a screen with UPLOAD_CARID "2".
        list.getChildAt(0).findViewById(R.id.car_list_item_preview).performClick();
        Intent detail = TestSupport.nextStarted(cars);
        assertEquals(DetailActivity2.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("carID"));
        list.getChildAt(0).findViewById(R.id.car_img_add).performClick();
        assertEquals("2", TestSupport.nextStarted(cars).getStringExtra("UPLOAD_CARID"));
        // Row 0's audit only shows a toast, while row 1's opens AuditResultActivity with
        // AUDIT_RESULT FAIL, whose title is then checked on the built screen.
        list.getChildAt(0).findViewById(R.id.car_list_item_audit).performClick();
        assertEquals("正在审核中……", ShadowToast.getTextOfLatestToast());
        list.getChildAt(1).findViewById(R.id.car_list_item_audit).performClick();
        Intent audit = TestSupport.nextStarted(cars);
        assertEquals("FAIL", audit.getStringExtra("AUDIT_RESULT"));

        AuditResultActivity result = Robolectric.buildActivity(AuditResultActivity.class, audit).setup().get();
        assertEquals("审核失败！", ((TextView) result.findViewById(R.id.audit_title)).getText().toString());
    }

    @Test
    public void addACarChecksThePlateAndShowsItUnderReview() throws Exception {
        TestSupport.loginAs(server, 1001, UserTypeEnum.CAR);
        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.edit_plate_num)).setText("88888");
        add.findViewById(R.id.bt_add_car).performClick();
        assertEquals("必填项不能为空", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tv_plate_area).performClick();
        PopupWindow plate = TestSupport.popup();
        ((ListView) plate.getContentView().findViewById(R.id.poup_area_list)).performItemClick(null, 0, 0);
        ((ListView) plate.getContentView().findViewById(R.id.poup_word_list)).performItemClick(null, 1, 1);
        plate.getContentView().findViewById(R.id.poup_car_bt).performClick();
        assertEquals("皖B", ((TextView) add.findViewById(R.id.tv_plate_area)).getText().toString());
        // Type, length and weight each pick their third entry; the loop waits for each popup to
        // close so the next iteration does not act on one still showing.
        int[] pickers = {R.id.tv_car_type, R.id.tv_car_len, R.id.tv_car_weight};
        for (int picker : pickers) {
            add.findViewById(picker).performClick();
            PopupWindow popup = TestSupport.popup();
            ((ListView) popup.getContentView().findViewById(R.id.poup_car_list)).performItemClick(null, 2, 2);
            popup.getContentView().findViewById(R.id.poup_car_bt).performClick();
            TestSupport.waitFor(() -> !popup.isShowing());
        }
        add.findViewById(R.id.bt_add_car).performClick();
        TestSupport.waitFor(add::isFinishing);

        assertEquals("添加成功，审核中", ShadowToast.getTextOfLatestToast());
        // The new car is the fourth server entry, with the plate made of prefix and number, length
        // 4200 from the length choice, and state 0.
        com.google.gson.JsonObject car = server.cars.get(3);
        assertEquals("皖B88888", car.get("plateNum").getAsString());
        assertEquals(4200, car.get("length").getAsInt());
        assertEquals(0, car.get("state").getAsInt());
    }

    @Test
    public void carPhotoSlotIsReplacedAndConfirmed() throws Exception {
        TestSupport.loginAs(server, 1001, UserTypeEnum.CAR);
        Intent intent = new Intent().putExtra("UPLOAD_CARID", "1");
        UpLoadImgActivity upload = Robolectric.buildActivity(UpLoadImgActivity.class, intent).setup().get();
        // The wait ends once the edit text shows the label the screen loads for car 1.
        TestSupport.waitFor(() -> ((EditText) upload.findViewById(R.id.upload_edit)).getText().toString().equals("车头"));
        // Slot 1 is replaced with a gallery picture, which is uploaded before confirming.
        upload.findViewById(R.id.upload_small1).performClick();
        chooseGallery();
        answer(upload, picked());
        TestSupport.waitFor(() -> "图片上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        upload.findViewById(R.id.upload_confirm_btn).performClick();
        int[] posted = new int[1];
        // cancelAll is used only to count: its filter visits each queued Volley request, counts
        // those tagged ADDCARIMG and returns false so that nothing is cancelled.
        com.example.cjm.gdwl.Application.Before.getHttpQueues().cancelAll(request -> {
            posted[0] += "ADDCARIMG".equals(request.getTag()) ? 1 : 0;
            return false;
        });
        assertEquals(1, posted[0]); // the four empty slots post nothing
        TestSupport.waitFor(upload::isFinishing);

        assertEquals("添加图片成功", ShadowToast.getTextOfLatestToast());
        // Car 0 ends with two images, and the new one is stored under an upload/ path.
        com.google.gson.JsonArray images = server.cars.get(0).getAsJsonArray("imgList");
        assertEquals(2, images.size());
        assertTrue(images.get(1).getAsJsonObject().get("imgPath").getAsString().startsWith("upload/"));
    }

    @Test
    public void routesAreListedDeletedAndAddedWithinFive() throws Exception {
        ProvinceInfo.getProvinceInfo();
        TestSupport.loginAs(server, 1002, UserTypeEnum.CAR);
        for (int id = 3; id <= 4; id++) {
            com.google.gson.JsonObject line = server.lines.get(1).deepCopy();
            line.addProperty("id", id);
            server.lines.add(line);
        }
        Add_RoadActivity routes = Robolectric.buildActivity(Add_RoadActivity.class).setup().get();
        ListView list = (ListView) routes.findViewById(R.id.roadsList);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        list.setSelection(2); // the add-car row (state 3) is drawn too
        TestSupport.waitFor(() -> list.getLastVisiblePosition() == 2);
        list.setSelection(0);
        TestSupport.waitFor(() -> list.getFirstVisiblePosition() == 0);
        // Rows 0 and 1 are deleted one after the other; only the route with id 4 should remain, as
        // the check after the wait shows.
        for (int row = 0; row < 2; row++) { // both deletes are confirmed before either answer
            list.getChildAt(row).findViewById(R.id.roadline_delete_btn).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("4", ((com.example.cjm.gdwl.model.Road_Item) list.getAdapter().getItem(0)).getId());
        // Deleting the last row leaves an empty list and a single line on the server.
        list.getChildAt(0).findViewById(R.id.roadline_delete_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(1, server.lines.size());

        routes.findViewById(R.id.add_road_image).performClick();
        Intent intent = TestSupport.nextStarted(routes);
        // The add screen is built from the intent the add button started.
        Road_ContentActivity add = Robolectric.buildActivity(Road_ContentActivity.class, intent).setup().get();
        add.findViewById(R.id.add_road_start_tv).performClick();
        RecyclerView places = (RecyclerView) TestSupport.popup().getContentView().findViewById(R.id.recyle_view);
        TestSupport.tapRow(places, "安徽省");
        TestSupport.waitFor(() -> places.getAdapter().getItemCount() == 2);
        TestSupport.tapRow(places, "芜湖市");
        add.findViewById(R.id.add_road_end_tv).performClick();
        // The end picker is a new popup; waiting until its RecyclerView differs from the start
        // picker's keeps the taps below off the old list.
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recyle_view) != places);
        RecyclerView ends = (RecyclerView) TestSupport.popup().getContentView().findViewById(R.id.recyle_view);
        // The chosen name is listed as a province and again as its only city, so the same text is
        // tapped twice.
        TestSupport.tapRow(ends, "上海市");
        TestSupport.waitFor(() -> ends.getAdapter().getItemCount() == 1);
        TestSupport.tapRow(ends, "上海市");
        ((EditText) add.findViewById(R.id.add_road_moneyEdit)).setText("700");
        add.findViewById(R.id.add_road_confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(add::isFinishing);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        // The new route is stored at server index 1, with fromCity held as the number 102.
        assertEquals(102, server.lines.get(1).get("fromCity").getAsInt());

        // Opened with ROAD_COUNT 5, the add screen refuses to confirm, and the toast is read at
        // once without waiting for a request.
        Road_ContentActivity full = Robolectric.buildActivity(Road_ContentActivity.class,
                new Intent().putExtra(Add_RoadActivity.ROAD_COUNT, 5)).setup().get();
        full.findViewById(R.id.add_road_confirm).performClick();
        assertEquals("您已经添加了5条了哦！", ShadowToast.getTextOfLatestToast());
    }
}
