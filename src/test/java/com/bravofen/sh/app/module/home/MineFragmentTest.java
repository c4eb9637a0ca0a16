/*
 * Tests the home tab at index 2 against the test server started by AppTestSupport. Each test
 * starts the server logged in or as a guest, may change server state through the API, then opens
 * home and takes the tab. Clicks go through click, clickRow or clickGrid. Each idles the main
 * looper and then pops the next started activity from HomeActivity's shadow, and assertOpens
 * compares that intent's class name. tearDown idles once more, so pending main-thread work runs
 * before the server stops.
 */
package com.bravofen.sh.app.module.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

import com.bravofen.sh.app.AppTestSupport;
import com.bravofen.sh.app.module.car_manager.activity.AddCarActivity;
import com.bravofen.sh.app.module.car_manager.activity.CarManageActivity;
import com.bravofen.sh.app.module.electronic_invoice.activity.ElectronicInvoiceActivity;
import com.bravofen.sh.app.module.home.activity.HomeActivity;
import com.bravofen.sh.app.module.home.fragment.MineFragment;
import com.bravofen.sh.app.module.login.activity.LoginActivity;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowActivity;
import com.bravofen.sh.app.module.my_order.activity.MyOrderActivity;
import com.bravofen.sh.app.module.personal_info.activity.PersonalInfoActivity;
import com.bravofen.sh.app.module.preview.activity.PreviewHomeActivity;
import com.bravofen.sh.app.module.resident_cert.activity.ResidentCertActivity;
import com.bravofen.sh.app.module.setting.activity.SettingActivity;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.Prefs;
import com.bravofen.sh.app.view.YanField;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

/** 我的 tab：昵称与车牌绑定状态；各行与宫格打开各自页面，未登录先去登录 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private AppTestSupport support;
    private HomeActivity home;
    private MineFragment mine;

    @After
    public void tearDown() {
        AppTestSupport.idle();
        support.stop();
    }

    private void open() {
        home = HomeScreens.openHome();
        // The cast to MineFragment fixes this tab's place as index 2 in the presenter's fragment
        // list.
        mine = HomeScreens.tab(home, 2);
    }

    /** 点一下，返回打开的页面 */
    private Intent click(View view) {
        view.performClick();
        AppTestSupport.idle();
        // getNextStartedActivity removes the intent it returns, so each click sees only its own
        // launch. It gives null when nothing was started.
        return shadowOf(home).getNextStartedActivity();
    }

    private Intent clickRow(YanField row) {
        return click(row.contentView);
    }

    private Intent clickGrid(int position) {
        // There is no item view, so null is passed, and position is used as the item id as well.
        // The tests only use positions 0 to 3.
        mine.gvMineOperate.performItemClick(null, position, position);
        AppTestSupport.idle();
        return shadowOf(home).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent started) {
        // If the click started nothing, started is null and this throws NullPointerException.
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void showsTheNameAndAnUnboundPlateWithTheAddButton() throws Exception {
        support = AppTestSupport.startLoggedIn();
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("token", Prefs.getToken());
        map.put("name", "小明");
        // blockingFirst waits for the server's answer, so the name is stored before open() builds
        // the home screen that shows it.
        CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class).updatePersonalInfo(map).blockingFirst();
        open();

        assertEquals("小明", mine.tvMineName.getText().toString());
        assertEquals("未绑定车牌", mine.tvMineIsBind.getText().toString());
        assertEquals(View.VISIBLE, mine.tvMineAddCar.getVisibility());
        assertOpens(AddCarActivity.class, click(mine.tvMineAddCar));
    }

    @Test
    public void aBoundPlateHidesTheAddButton() {
        support = AppTestSupport.startLoggedIn();
        AppTestSupport.bindCar("沪B67890", "0");
        open();

        assertEquals("已绑定车牌", mine.tvMineIsBind.getText().toString());
        assertEquals(View.GONE, mine.tvMineAddCar.getVisibility());
    }

    @Test
    public void eachRowAndGridItemOpensItsScreen() throws Exception {
        support = AppTestSupport.startLoggedIn();
        open();

        assertOpens(PersonalInfoActivity.class, click(mine.tvMineEdit));
        assertOpens(MyOrderActivity.class, clickRow(mine.yfMineParkRecord));
        // This row starts an ACTION_VIEW intent for a web address rather than an app screen, so
        // the test checks the action and host instead of a class.
        Intent pay = clickRow(mine.yfMineWantPayRight);
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("m.pp.cn", pay.getData().getHost());
        assertOpens(ElectronicInvoiceActivity.class, clickRow(mine.yfMineElectronicInvoice));
        assertOpens(CarManageActivity.class, clickRow(mine.yfMineCarManage));
        assertOpens(LongBorrowActivity.class, clickRow(mine.yfMineLongBorrowManage));
        assertOpens(ResidentCertActivity.class, clickRow(mine.yfMineResidentCertification));
        Intent appointment = clickRow(mine.yfMineParkAppointment);
        assertOpens(PreviewHomeActivity.class, appointment);
        // The token is URL-encoded as UTF-8 in the query, so the expected string encodes it the
        // same way.
        assertEquals("https://web-h5.example/park-lot?token=" + URLEncoder.encode(Prefs.getToken(), "utf-8"),
                appointment.getStringExtra("url"));
        // Only the title extra is checked for this row. Its target class is not asserted.
        assertEquals("邀请好友", clickRow(mine.yfMineInviteFriend).getStringExtra("title"));
        assertOpens(SettingActivity.class, clickRow(mine.yfMineSetting));

        // Grid items 0 to 3 open the same screens as the order, car, long rental and resident rows
        // above.
        assertOpens(MyOrderActivity.class, clickGrid(0));
        assertOpens(CarManageActivity.class, clickGrid(1));
        assertOpens(LongBorrowActivity.class, clickGrid(2));
        assertOpens(ResidentCertActivity.class, clickGrid(3));
    }

    @Test
    public void aGuestIsSentToLogin() {
        support = AppTestSupport.start();
        open();

        // As a guest the label still reads unbound, but the add button is GONE, whereas it is
        // VISIBLE for a logged-in user with no plate.
        assertEquals("未绑定车牌", mine.tvMineIsBind.getText().toString());
        assertEquals(View.GONE, mine.tvMineAddCar.getVisibility());
        // For a guest, each of these clicks starts LoginActivity instead of its own screen.
        assertOpens(LoginActivity.class, click(mine.tvMineEdit));
        assertOpens(LoginActivity.class, clickRow(mine.yfMineSetting));
        assertOpens(LoginActivity.class, clickGrid(1));
    }
}
