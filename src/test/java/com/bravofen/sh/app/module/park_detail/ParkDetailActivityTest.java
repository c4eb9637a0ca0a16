/*
 * Robolectric tests for the park detail screen. The activity is built from an intent carrying
 * code, lat, lng and an optional name, and the remaining fields show only after idle lets it load
 * the park from the test server. The first test checks the fields and the charge list, then opens
 * navigation through the map-app sheet and previews the header picture. The second test covers a
 * park with no charge list and no electronic payment.
 */
package com.bravofen.sh.app.module.park_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravofen.sh.app.AppTestSupport;
import com.bravofen.sh.app.module.park_detail.activity.ParkDetailActivity;
import com.bravofen.sh.app.module.preview.activity.PreviewHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 车场详情：服务器字段、收费列表、电子支付；导航选地图 App；头图预览 */
@RunWith(RobolectricTestRunner.class)
public class ParkDetailActivityTest {
    private AppTestSupport support;

    @Before
    public void setUp() {
        support = AppTestSupport.start();
    }

    @After
    public void tearDown() {
        // ButterKnife 的防连点开关要靠主线程队列复位，留到下一个测试会吞掉第一次点击
        AppTestSupport.idle();
        support.stop();
    }

    /** 点导航，再点表单中的一项 */
    private static void pickMapApp(ParkDetailActivity a, String item) {
        // R is fully qualified because this file does not import it.
        a.findViewById(com.bravofen.sh.app.R.id.iv_park_detail_guide).performClick();
        AppTestSupport.idle();
        // pickInSheet chooses an item by its visible text.
        AppTestSupport.pickInSheet(item);
    }

    @Test
    public void showsTheParkThenOpensTheMapAppAndThePicture() {
        // P1001 has a charge list and electronic payment; lat and lng are strings and come back as
        // dlat and dlon in the route URI.
        Intent intent = new Intent().putExtra("code", "P1001").putExtra("lat", "31.2317")
                .putExtra("lng", "121.4726").putExtra("name", "人民广场地下停车场");
        ParkDetailActivity a = Robolectric.buildActivity(ParkDetailActivity.class, intent).setup().get();
        // Loaded fields are bound only after idle.
        AppTestSupport.idle();

        assertEquals("车场详情", a.tvTabTitle.getText().toString());
        assertEquals("人民广场地下停车场", a.tvParkDetailName.getText().toString());
        assertEquals("黄浦区人民大道120号", a.tvParkDetailAddress.getText().toString());
        assertEquals("15 分钟", a.yfParkDetailFreeTime.tvValue.getText().toString());
        assertEquals("¥ 80", a.yfParkDetailTopMoney.tvValue.getText().toString());
        assertEquals("地上20个 / 地下300个", a.yfParkDetailTotalNumber.tvValue.getText().toString());
        assertEquals("电子支付", a.yfParkDetailPayType.tvValue.getText().toString());
        assertEquals(View.VISIBLE, a.tvParkDetailPayOnline.getVisibility());
        // 有收费列表时收费标准一栏留空，列表逐行显示时段与金额
        assertEquals("", a.yfParkDetailChargeStandard.tvValue.getText().toString());
        assertEquals(View.VISIBLE, a.rvParkDetailChargeStandard.getVisibility());
        assertEquals(3, a.rvParkDetailChargeStandard.getAdapter().getItemCount());
        // Row 1 of the charge list is the per-hour line: child 0 holds the period and child 1 the
        // amount.
        ViewGroup row = (ViewGroup) a.rvParkDetailChargeStandard.getChildAt(1);
        assertEquals("每小时", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("10元", ((TextView) row.getChildAt(1)).getText().toString());

        // 未装高德地图：提示安装；装上后打开它的路线规划
        pickMapApp(a, "高德地图");
        // While the package is absent, the pick only raises a toast and starts nothing.
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // Installing the package in the shadow package manager makes the same pick launch an
        // intent aimed at it.
        shadowOf(a.getPackageManager()).installPackage(gaode);
        pickMapApp(a, "高德地图");
        Intent route = shadowOf(a).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The data string is the failure message, so a mismatch prints the whole URI.
        assertTrue(route.getDataString(), route.getDataString().contains("dlat=31.2317&dlon=121.4726"));

        a.rivParkDetailHeader.performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewHomeActivity.class.getName(), preview.getComponent().getClassName());
        // The expected URL is built from the server's base URL plus the relative path, so it holds
        // whatever address the server was given.
        assertEquals(support.server.baseUrl() + "pic/3A7BD5.png", preview.getStringExtra("picUrl"));
    }

    @Test
    public void aParkWithoutChargeListShowsNoneAndNoOnlinePayment() {
        // No name extra is passed here, so the name shown below must come from the loaded park.
        Intent intent = new Intent().putExtra("code", "P1003").putExtra("lat", "31.2195").putExtra("lng", "121.4747");
        ParkDetailActivity a = Robolectric.buildActivity(ParkDetailActivity.class, intent).setup().get();
        AppTestSupport.idle();

        assertEquals("新天地马当路停车位", a.tvParkDetailName.getText().toString());
        assertEquals("暂无", a.yfParkDetailChargeStandard.tvValue.getText().toString());
        assertEquals("非电子支付", a.yfParkDetailPayType.tvValue.getText().toString());
        // The online-pay link follows the pay type and is hidden when payment is not electronic.
        assertEquals(View.GONE, a.tvParkDetailPayOnline.getVisibility());
    }
}
