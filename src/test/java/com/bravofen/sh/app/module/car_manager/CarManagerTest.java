/*
 * Drives the real car-management screens against the StubServer: the list, the unbind action in
 * the swipe menu, and the add-car form with its plate keyboard and licence photo. Each test starts
 * with a newly registered, logged-in user, binds cars through the API or the UI, and checks both
 * the rendered rows and the cars the server recorded. Each helper runs the main looper after every
 * click or swipe, so server replies are applied before the next assertion.
 */
package com.bravofen.sh.app.module.car_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bravofen.sh.app.AppTestSupport;
import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.car_manager.activity.AddCarActivity;
import com.bravofen.sh.app.module.car_manager.activity.CarManageActivity;
import com.bravofen.sh.app.module.car_manager.bean.CarBean;
import com.bravofen.sh.app.view.ActionSheet;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

/** 车辆管理：列表、侧滑解绑、用车牌键盘和行驶证照片添加车辆，经由真实页面与替身服务器 */
@RunWith(RobolectricTestRunner.class)
public class CarManagerTest {
    // 4x4 蓝色 PNG
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR42mPQb3gLRwzEcQCR8hnBb2EIOwAAAABJRU5ErkJggg==");
    /**
     * A new instance is created for each test in setUp and stopped in tearDown, so no server, user
     * or EventBus carries over between tests.
     */
    private AppTestSupport app;

    @Before
    public void setUp() {
        app = AppTestSupport.startLoggedIn();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void listShowsMaskedPlatesTypesAndStatusAndHidesAddAtThreeCars() {
        assertEquals("200", AppTestSupport.bindCar("沪A12345", "0"));
        assertEquals("200", AppTestSupport.bindCar("京BD12345", "1"));
        ActivityController<CarManageActivity> list = Robolectric.buildActivity(CarManageActivity.class).setup();
        AppTestSupport.idle();
        CarManageActivity a = list.get();
        assertEquals("车辆管理", a.tvTabTitle.getText().toString());
        // Plate masking as this test expects it: the first character, a space, the letter and
        // three stars, then the last two characters of a 7-character plate (沪A12345 → 沪 A***45) or
        // the last three of an 8-character plate (京BD12345 → 京 B***345). Energy type "0" shows 燃油车
        // and "1" shows 新能源车, and a newly bound car shows 未审核.
        assertEquals("沪 A***45|燃油车|未审核\n京 B***345|新能源车|未审核\n", rows(a));
        assertEquals(View.VISIBLE, a.llCarManageAdd.getVisibility());

        assertEquals("200", AppTestSupport.bindCar("苏E88888", "0"));
        // The test relies on the resume to fetch the list again, which now holds three cars.
        list.pause().resume();
        AppTestSupport.idle();
        assertEquals(3, a.rvCarManageList.getAdapter().getItemCount());
        assertTrue(rows(a).endsWith("苏 E***88|燃油车|未审核\n"));
        // With three cars the add entry is hidden.
        assertEquals(View.GONE, a.llCarManageAdd.getVisibility());
    }

    @Test
    public void reviewedRejectedAndUnknownStatusesShowTheirText() {
        CarManageActivity a = Robolectric.buildActivity(CarManageActivity.class).setup().get();
        AppTestSupport.idle();
        CarBean reply = new Gson().fromJson("{\"code\":\"200\",\"collBody\":[{\"carNum\":\"沪A12345\",\"approvalStatus\":1},"
                + "{\"carNum\":\"沪B12345\",\"approvalStatus\":2},{\"carNum\":\"沪C12345\",\"approvalStatus\":7}]}", CarBean.class);
        // A hand-built reply goes straight to the contract's responseGetList and bypasses the
        // server. Status 1 shows 已审核, 2 shows 审核未通过, and an unlisted 7 leaves the status text
        // empty; cars with no energyType show as 燃油车.
        a.presenter.getContract().responseGetList(reply);
        AppTestSupport.idle();
        assertEquals("沪 A***45|燃油车|已审核\n沪 B***45|燃油车|审核未通过\n沪 C***45|燃油车|\n", rows(a));
    }

    @Test
    public void swipeUnbindConfirmRemovesTheCarOnTheServerAndTheRow() {
        assertEquals("200", AppTestSupport.bindCar("沪A12345", "0"));
        assertEquals("200", AppTestSupport.bindCar("沪B22222", "0"));
        assertEquals("200", AppTestSupport.bindCar("沪C33333", "1"));
        CarManageActivity a = Robolectric.buildActivity(CarManageActivity.class).setup().get();
        AppTestSupport.idle();
        assertEquals(View.GONE, a.llCarManageAdd.getVisibility());

        // Child 1 is the second bound car, 沪B22222, and it is the one this test removes.
        SwipeMenuLayout row = (SwipeMenuLayout) a.rvCarManageList.getChildAt(1);
        swipeLeft(a.rvCarManageList, row);
        assertTrue(row.isRightMenuOpen());
        // The click goes to the parent of the 解绑 text, which is the menu item view.
        click((View) find(row, "解绑").getParent());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog sends the unbind. The server's remaining cars keep their original
        // order, and with fewer than three cars the add entry shows again.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("沪 A***45|燃油车|未审核\n沪 C***33|新能源车|未审核\n", rows(a));
        assertEquals(View.VISIBLE, a.llCarManageAdd.getVisibility());
        JsonArray cars = serverCars();
        assertEquals(2, cars.size());
        assertEquals("沪A12345", cars.get(0).getAsJsonObject().get("carNum").getAsString());
        assertEquals("沪C33333", cars.get(1).getAsJsonObject().get("carNum").getAsString());
    }

    @Test
    public void addCarWithKeyboardTypesEngineAndLicencePhotoShowsItInTheList() throws Exception {
        ActivityController<CarManageActivity> list = Robolectric.buildActivity(CarManageActivity.class).setup();
        AppTestSupport.idle();
        click(list.get().llCarManageAdd);
        Intent started = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AddCarActivity.class.getName(), started.getComponent().getClassName());
        // Pausing the list here lets the later resume() refresh it, as returning from the add
        // screen would.
        list.pause();
        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class, started).setup().get();
        assertEquals("添加车辆", add.tvTabTitle.getText().toString());

        click(add.findViewById(R.id.btn_add_car_save));
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());

        // Picks the new-energy type, so the server records energyType 1; the large model picked
        // below is recorded as carModel "1".
        click(add.btnTypeNewResource);
        type(add, "沪AD12345");
        assertEquals("沪AD12345", add.inputViewAddCar.getNumber());
        // The plate keyboard is expected to close once all eight characters are entered.
        assertTrue(!add.mPopupKeyboard.isShown());
        click(add.btnModelBig);
        add.etAddCarEngineNumber.setText("EN-778899");
        // After the pick, the add icon hides and the delete icon shows. The preview image loads on
        // another thread, which is why the await below is needed.
        pickPhoto(add, image("licence.png", PNG));
        assertEquals(View.GONE, add.ivCarVehicleLicenseAdd.getVisibility());
        assertEquals(View.VISIBLE, add.ivCarVehicleLicenseDelete.getVisibility());
        AppTestSupport.await(() -> add.ivCarVehicleLicense.getDrawable() != null);
        assertNotNull(add.ivCarVehicleLicense.getDrawable());

        // Saving sends the uploaded file's id as paperId, which is checked below against the first
        // file the server recorded.
        click(add.findViewById(R.id.btn_add_car_save));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        JsonObject car = serverCars().get(0).getAsJsonObject();
        assertEquals("沪AD12345", car.get("carNum").getAsString());
        assertEquals(1, car.get("energyType").getAsInt());
        assertEquals("1", car.get("carModel").getAsString());
        assertEquals("EN-778899", car.get("engineCode").getAsString());
        JsonObject file = app.server.user(AppTestSupport.PHONE).getAsJsonArray("files").get(0).getAsJsonObject();
        assertEquals(file.get("id").getAsString(), car.get("paperId").getAsString());

        // Resuming the paused list fetches it again; this 8-character plate shows its last three
        // characters.
        list.resume();
        AppTestSupport.idle();
        assertEquals("沪 A***345|新能源车|未审核\n", rows(list.get()));
    }

    @Test
    public void aDeletedPhotoOrAFailedUploadSendsNoFileId() throws Exception {
        AddCarActivity deleted = Robolectric.buildActivity(AddCarActivity.class).setup().get();
        type(deleted, "沪A11111");
        pickPhoto(deleted, image("one.png", PNG));
        assertEquals(View.VISIBLE, deleted.ivCarVehicleLicenseDelete.getVisibility());
        // Deleting the picked photo brings back the add icon, so this car is saved without a file
        // id.
        click(deleted.ivCarVehicleLicenseDelete);
        assertEquals(View.VISIBLE, deleted.ivCarVehicleLicenseAdd.getVisibility());
        assertEquals(View.GONE, deleted.ivCarVehicleLicenseDelete.getVisibility());
        click(deleted.findViewById(R.id.btn_add_car_save));
        assertTrue(deleted.isFinishing());

        AddCarActivity failed = Robolectric.buildActivity(AddCarActivity.class).setup().get();
        type(failed, "沪A22222");
        pickPhoto(failed, image("two.png", PNG));
        // Uploading an empty file fails and also drops the photo picked before it. The form falls
        // back to the add icon, so this car is saved without a file id too.
        pickPhoto(failed, image("empty.png", new byte[0]));
        assertEquals(View.VISIBLE, failed.ivCarVehicleLicenseAdd.getVisibility());
        assertEquals(View.GONE, failed.ivCarVehicleLicenseDelete.getVisibility());
        click(failed.findViewById(R.id.btn_add_car_save));
        assertTrue(failed.isFinishing());

        JsonArray cars = serverCars();
        assertEquals(2, cars.size());
        assertEquals("", cars.get(0).getAsJsonObject().get("paperId").getAsString());
        assertEquals("", cars.get(1).getAsJsonObject().get("paperId").getAsString());
    }

    @Test
    public void carInfoOfABoundCarIsFetchedWithoutClosingThePage() {
        assertEquals("200", AppTestSupport.bindCar("沪A12345", "0"));
        AddCarActivity edit = Robolectric.buildActivity(AddCarActivity.class, new Intent().putExtra("carNumber", "沪A12345")).setup().get();
        // The toast count is taken before the call, so the comparison below shows that the reply
        // raised no toast.
        int toasts = ShadowToast.shownToastCount();
        // 取车辆详情：请求要能发出，回答交给车辆详情处理，而不是当作绑定结果关掉页面
        edit.presenter.getContract().getCarInfo();
        AppTestSupport.idle();
        assertFalse(edit.isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** 替身服务器记下的、已登录用户绑定的车辆 */
    private JsonArray serverCars() {
        // Reads the StubServer's record of the logged-in user; the swipe test shows these cars are
        // listed in the order they were bound.
        return app.server.user(AppTestSupport.PHONE).getAsJsonArray("cars");
    }

    /** 每行：车牌|类型|审核状态 */
    private static String rows(CarManageActivity a) {
        StringBuilder sb = new StringBuilder();
        // Only rows the RecyclerView has laid out as children are read, so this matches the
        // adapter only while every row fits on screen.
        for (int i = 0; i < a.rvCarManageList.getChildCount(); i++) {
            View row = a.rvCarManageList.getChildAt(i);
            sb.append(text(row, R.id.tv_car_number)).append('|').append(text(row, R.id.tv_car_type)).append('|')
                    .append(text(row, R.id.tv_car_approve_status)).append('\n');
        }
        return sb.toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** 在行上向左滑动，露出右侧菜单 */
    private static void swipeLeft(ViewGroup list, View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() * 0.9f;
        // Ten moves of 6% of the width each carry the finger from 90% to 30% of the width over 300
        // ms, a 60% drag to the left. The up event follows at 330 ms, at the middle height of the
        // row.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            x -= list.getWidth() * 0.06f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x, y, 0));
        // Lets one second pass on Robolectric's clock so the menu has settled by the time the
        // looper runs.
        SystemClock.sleep(1000);
        AppTestSupport.idle();
    }

    /** 点开车牌键盘，逐个按键输入 */
    private static void type(AddCarActivity add, String plate) {
        // Clicking the plate input opens the popup keyboard, and each character is then pressed on
        // the key view whose text equals it. A character with no key makes find return null and
        // the click fail.
        click(add.inputViewAddCar);
        for (char c : plate.toCharArray()) {
            click(find(add.mPopupKeyboard.getKeyboardView(), String.valueOf(c)));
        }
    }

    /** 选行驶证照片：动作表选“相册”，再以所选文件回答图片选择 */
    private static void pickPhoto(Activity add, String path) {
        click(add.findViewById(R.id.rl_car_vehicle_license_add));
        ActionSheet sheet = (ActionSheet) ShadowDialog.getLatestDialog();
        click(find(sheet.mValueView, "相册"));
        // The gallery pick is started for a result. Answering that intent with RESULT_OK and a
        // select_result list holding one path plays the picker's reply.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        Intent result = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(path)));
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, result);
        AppTestSupport.idle();
    }

    private static void click(View v) {
        // Running the looper after each click applies posted work, such as server replies, and
        // re-arms ButterKnife's click guard.
        v.performClick();
        AppTestSupport.idle();
    }

    private static String image(String name, byte[] data) throws Exception {
        // The file goes into the app's cache directory and replaces any earlier file of that name;
        // the picker reply carries its absolute path.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), data);
        return f.getAbsolutePath();
    }

    /**
     * Searches depth-first in child order and returns the first TextView, including root itself,
     * whose text equals the string, or null if there is none.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

}
