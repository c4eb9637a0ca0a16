/*
 * Tests the first home tab as a guest and as a logged-in user with one bound car. Each test starts
 * AppTestSupport itself, so the login state can differ. The helpers run AppTestSupport.idle before
 * reading the next started activity, and pauseAndResume lowers the tab to STARTED and back to
 * RESUMED to repeat its resume path. Checks cover the nearby count, markers and camera, the
 * recommended list and its navigation sheet, location across resumes, a reply after removal, car
 * cards, the unpaid badge, the function grid with its login gating and the banner.
 */
package com.bravofen.sh.app.module.home;

import static com.bravofen.sh.app.module.home.HomeScreens.row;
import static com.bravofen.sh.app.module.home.HomeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.bravofen.sh.app.AppTestSupport;
import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.car_manager.activity.AddCarActivity;
import com.bravofen.sh.app.module.home.activity.HomeActivity;
import com.bravofen.sh.app.module.home.bean.HomeFuncBean;
import com.bravofen.sh.app.module.home.fragment.HomeFragment;
import com.bravofen.sh.app.module.login.activity.LoginActivity;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowActivity;
import com.bravofen.sh.app.module.my_order.activity.MyOrderActivity;
import com.bravofen.sh.app.module.park_detail.activity.ParkDetailActivity;
import com.bravofen.sh.app.module.preview.activity.PreviewHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/** 首页 tab：附近车场与推荐、绑定车辆与添加、待支付角标、功能宫格、轮播图 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Assigned by each test, because guest and logged-in runs need different start calls; tearDown
     * stops it.
     */
    private AppTestSupport support;
    private HomeActivity home;

    @After
    public void tearDown() {
        AppTestSupport.idle();
        support.stop();
    }

    private Intent next() {
        // Idling first lets a click's queued work start its activity; the result is null when
        // nothing was started.
        AppTestSupport.idle();
        return shadowOf(home).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    /** 首页 tab 暂停后又恢复，如去了别的页面再回来（onPause 再 onResume） */
    private void pauseAndResume(HomeFragment f) {
        // Capping at STARTED pauses the resumed fragment without stopping it, and raising the cap
        // to RESUMED runs its resume again; commitNow applies both at once.
        home.getSupportFragmentManager().beginTransaction().setMaxLifecycle(f, Lifecycle.State.STARTED).commitNow();
        home.getSupportFragmentManager().beginTransaction().setMaxLifecycle(f, Lifecycle.State.RESUMED).commitNow();
    }

    @Test
    public void showsTheParksAroundTheFixAndOpensARecommendedOne() {
        support = AppTestSupport.start();
        home = HomeScreens.openHome();
        HomeFragment f = HomeScreens.tab(home, 0);

        // The nearby count is shown as text, and the camera sits on the HomeScreens fix at zoom
        // 15.
        assertEquals("5", f.tvNearParkNumber.getText().toString());
        assertEquals(5, f.aMap.getMapScreenMarkers().size());
        assertEquals(HomeScreens.LAT, f.aMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(15f, f.aMap.getCameraPosition().zoom, 0f);

        assertEquals(3, f.rvHomeRecommend.getAdapter().getItemCount());
        View nearest = row(f.rvHomeRecommend, 0);
        assertEquals("人民广场地下停车场", text(nearest, R.id.tv_home_recommend_title));
        // The first row is the park at the fix itself, hence the zero-metre label.
        assertEquals("距0.0米", text(nearest, R.id.tv_home_recommend_distance));
        assertEquals(View.VISIBLE, nearest.findViewById(R.id.tv_home_recommend_pay_online).getVisibility());
        nearest.performClick();
        Intent detail = next();
        assertOpens(ParkDetailActivity.class, detail);
        assertEquals("P1001", detail.getStringExtra("code"));
        // The coordinates travel as strings, so the exact text 31.2317 is expected.
        assertEquals("31.2317", detail.getStringExtra("lat"));

        // 导航：没装高德时提示，装了就把目的地交给它
        nearest.findViewById(R.id.iv_home_recommend_guide).performClick();
        AppTestSupport.pickInSheet("高德地图");
        // next() returning null confirms no intent went out while the package is missing.
        assertEquals(null, next());
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // Installing a package under that name in the shadow package manager is enough for the
        // second attempt to launch it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        nearest.findViewById(R.id.iv_home_recommend_guide).performClick();
        AppTestSupport.pickInSheet("高德地图");
        Intent navi = next();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        // The URI carries the park's lat and lng as dlat and dlon.
        assertTrue(navi.getDataString(), navi.getDataString().contains("dlat=31.2317&dlon=121.4726"));
    }

    @Test
    public void eachResumeLocatesOnceWithItsOwnClient() {
        support = AppTestSupport.start();
        home = HomeScreens.openHome();
        HomeFragment f = HomeScreens.tab(home, 0);

        // 两次离开又回来，都在定位结果到来之前；之后人到了静安寺
        pauseAndResume(f);
        pauseAndResume(f);
        AppTestSupport.idle();
        HomeScreens.locateAt(31.2236, 121.4453);
        // Five seconds of looper time give any client still running the chance to report the
        // Jing'an fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // 每次回来只定一次位：没有留下的定位客户端还在跑，把地图带过去
        assertEquals(HomeScreens.LAT, f.aMap.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void leavingBeforeTheNearbyParksArriveDoesNotCrash() {
        support = AppTestSupport.start();
        home = HomeScreens.openHome();
        HomeFragment f = HomeScreens.tab(home, 0);
        // 回调里抛出的异常（设备上即闪退）由 RxJava 交出，记在这里
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver go into this list, so a failing callback fails the
        // assertion below.
        RxJavaPlugins.setErrorHandler(crashes::add);

        // 回到首页 tab，定位结果到来，附近车场的请求发出；回复到来之前首页关掉了
        pauseAndResume(f);
        // runOneTask runs only the next main-looper task, so the request is sent but its reply is
        // still pending when the fragment is removed.
        shadowOf(Looper.getMainLooper()).runOneTask();
        home.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        AppTestSupport.idle();

        // Comparing with an empty list prints any collected throwables in the failure message.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void showsTheBoundCarsTheBadgeTheGridAndTheBanner() {
        support = AppTestSupport.startLoggedIn();
        // The car is bound before the home screen opens, so the first load already includes it.
        AppTestSupport.bindCar("沪A12345", "1");
        home = HomeScreens.openHome();
        HomeFragment f = HomeScreens.tab(home, 0);

        // 一辆车加一张添加卡片
        assertEquals(2, f.vpCarManage.getAdapter().getCount());
        // The plate is shown masked: 沪A12345 becomes 沪 A***45, keeping the province, the letter
        // and the last two characters.
        assertEquals("沪 A***45", text(f.vpCarManage, R.id.tv_home_car_number));
        assertEquals("新能源车", text(f.vpCarManage, R.id.tv_home_car_type));
        f.vpCarManage.findViewById(R.id.ll_home_add_car).performClick();
        assertOpens(AddCarActivity.class, next());

        // 在场或待支付的记录数，点开“我要支付”列表
        assertEquals(View.VISIBLE, f.rlHomeUnDone.getVisibility());
        // Only a positive count is checked, not a particular number.
        assertTrue(Integer.parseInt(f.tvHomeUnDone.getText().toString()) > 0);
        f.rlHomeUnDone.performClick();
        Intent orders = next();
        assertOpens(MyOrderActivity.class, orders);
        assertTrue(orders.getBooleanExtra("isPay", false));

        String[] names = {"缴费服务", "长租管理", "违章查询", "车场信息查询"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((HomeFuncBean) f.mgvHomeOperate.getAdapter().getItem(i)).getName());
        }
        // With a null view, performItemClick still calls the grid's item listener with the given
        // position and id.
        f.mgvHomeOperate.performItemClick(null, 0, 0);
        assertTrue(next().getBooleanExtra("isPay", false));
        f.mgvHomeOperate.performItemClick(null, 1, 1);
        assertOpens(LongBorrowActivity.class, next());
        f.mgvHomeOperate.performItemClick(null, 2, 2);
        Intent page = next();
        assertOpens(PreviewHomeActivity.class, page);
        assertEquals("违章查询", page.getStringExtra("title"));
        // The web entries open the preview screen with their title and address as extras.
        assertEquals("https://m.jiaoguan.com/", page.getStringExtra("url"));
        f.mgvHomeOperate.performItemClick(null, 3, 3);
        assertEquals("车场信息查询", next().getStringExtra("title"));

        // 首页位置的三张图
        assertEquals(View.VISIBLE, f.llBannerHome.getVisibility());
        assertEquals(3, f.bannerHome.getRealCount());
    }

    @Test
    public void aGuestGetsTheAddCardAndTheLoginForGatedEntries() {
        support = AppTestSupport.start();
        home = HomeScreens.openHome();
        HomeFragment f = HomeScreens.tab(home, 0);

        // A guest sees only the add card and no badge; adding a car and the pay entry lead to
        // login, while long-term rental opens directly and the banner still has three images.
        assertEquals(1, f.vpCarManage.getAdapter().getCount());
        assertEquals(View.GONE, f.rlHomeUnDone.getVisibility());
        f.vpCarManage.findViewById(R.id.ll_home_add_car).performClick();
        assertOpens(LoginActivity.class, next());
        f.mgvHomeOperate.performItemClick(null, 0, 0);
        assertOpens(LoginActivity.class, next());
        f.mgvHomeOperate.performItemClick(null, 1, 1);
        assertOpens(LongBorrowActivity.class, next());
        assertEquals(3, f.bannerHome.getRealCount());
    }
}
