/*
 * Robolectric tests for the map search screen. setUp starts the app test support and primes the
 * shadow geocoder with two fixed addresses, so typing a keyword yields exactly two rows. Each step
 * opens a fresh activity through open and drives it with searchAndPick, then checks the result
 * intent and the history that later instances load. tearDown idles the main looper before stopping
 * support, so no queued work crosses into the next test.
 */
package com.bravofen.sh.app.module.map_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Address;
import android.view.View;

import com.amap.api.services.core.GeocoderBridge;
import com.bravofen.sh.app.AppTestSupport;
import com.bravofen.sh.app.module.map_search.activity.MapSearchActivity;
import com.bravofen.sh.app.module.map_search.adapter.MapSearchHistoryAdapter;
import com.bravofen.sh.app.module.map_search.bean.MapSearchBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Locale;

/** 地图搜索：关键字列出地点，点选返回并记入历史，空框显示历史，清空 */
@RunWith(RobolectricTestRunner.class)
public class MapSearchActivityTest {
    private AppTestSupport support;

    @Before
    public void setUp() {
        // start() returns the handle that tearDown must stop.
        support = AppTestSupport.start();
        // The geocoder is shadowed, so a lookup returns these two addresses in this order whatever
        // the keyword is; index 1 is always 人民公园.
        shadowOf(GeocoderBridge.geocoder(RuntimeEnvironment.getApplication()))
                .setFromLocation(Arrays.asList(place("人民广场", 31.2317, 121.4726), place("人民公园", 31.2335, 121.4701)));
    }

    @After
    public void tearDown() {
        // ButterKnife 的防连点开关要靠主线程队列复位，留到下一个测试会吞掉第一次点击
        AppTestSupport.idle();
        support.stop();
    }

    private static Address place(String name, double lat, double lng) {
        Address a = new Address(Locale.SIMPLIFIED_CHINESE);
        a.setFeatureName(name);
        a.setAdminArea("上海市");
        a.setSubLocality("黄浦区");
        a.setAddressLine(0, "人民大道");
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }

    private static MapSearchActivity open() {
        // setup runs create, start and resume; idle then drains queued work such as the history
        // load before rows are counted.
        MapSearchActivity a = Robolectric.buildActivity(MapSearchActivity.class).setup().get();
        AppTestSupport.idle();
        return a;
    }

    private static int rows(MapSearchActivity a) {
        return a.rvMapSearch.getAdapter().getItemCount();
    }

    /** 输入关键字，点第 index 个地点 */
    private static MapSearchBean.ItemBean searchAndPick(MapSearchActivity a, int index) {
        // Returns the "bean" extra of the result intent. A row click must finish the activity with
        // RESULT_OK, and while search rows show, the clear-history link stays hidden.
        a.etMapSearch.setText("人民");
        AppTestSupport.idle();
        assertEquals(2, rows(a));
        assertEquals(View.GONE, a.tvSearchHistoryClean.getVisibility());
        // View holders exist only after idle has laid out the list.
        a.rvMapSearch.findViewHolderForAdapterPosition(index).itemView.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return (MapSearchBean.ItemBean) shadowOf(a).getResultIntent().getSerializableExtra("bean");
    }

    @Test
    public void pickedPlaceIsReturnedAndKeptOnceInTheHistoryUntilCleaned() {
        MapSearchActivity a = open();
        assertEquals(0, rows(a));
        MapSearchBean.ItemBean picked = searchAndPick(a, 1);
        assertEquals("人民公园", picked.getName());
        assertEquals("上海市黄浦区人民大道", picked.getAddress());
        // A delta of 0 requires the coordinates to pass through unchanged.
        assertEquals(31.2335, picked.getLat(), 0);
        assertEquals(121.4701, picked.getLng(), 0);

        // 同一坐标再选一次，历史里仍只有一条
        searchAndPick(open(), 1);
        // A third instance reads the history written by the two picks; a single row shows that the
        // same coordinate is stored once.
        MapSearchActivity b = open();
        assertEquals(1, rows(b));
        assertEquals(View.VISIBLE, b.tvSearchHistoryClean.getVisibility());
        assertEquals("人民公园", ((MapSearchHistoryAdapter.ViewHolder) b.rvMapSearch.findViewHolderForAdapterPosition(0))
                .tvSearchName.getText().toString());

        // The clear takes effect at once, with no idle needed.
        b.tvSearchHistoryClean.performClick();
        assertEquals(0, rows(b));
        // 清空后再输入又删掉：空框显示（空的）历史，而不是刚才的地点
        b.etMapSearch.setText("人民");
        AppTestSupport.idle();
        b.etMapSearch.setText("");
        AppTestSupport.idle();
        assertEquals(0, rows(b));
        // A fresh instance confirms that the cleared history persists beyond this activity.
        assertEquals(0, rows(open()));
    }
}
