/*
 * Exercises the second home tab, which lists parks near the map centre, using the park data
 * prepared by AppTestSupport; the assertions expect five parks within range of the default fix.
 * setUp starts the support, opens the home screen through HomeScreens and takes tab 1. Each test
 * then clicks views, runs pending work with click or idle, and checks the fragment's mBeans list,
 * its RecyclerView adapter, the map's markers and the icons of the filter toggles. The tests cover
 * entry from the home tab (also after the views are rebuilt), sort and filter cycling, traffic,
 * recentring, an empty area, a late reply, marker selection and a place picked through search.
 */
package com.bravofen.sh.app.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.bravofen.sh.app.AppTestSupport;
import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.home.activity.HomeActivity;
import com.bravofen.sh.app.module.home.bean.CarParkBean;
import com.bravofen.sh.app.module.home.fragment.AroundFragment;
import com.bravofen.sh.app.module.home.fragment.HomeFragment;
import com.bravofen.sh.app.module.map_search.activity.MapSearchActivity;
import com.bravofen.sh.app.module.map_search.bean.MapSearchBean;
import com.bravofen.sh.app.module.park_detail.activity.ParkDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** 周边 tab：地图中心附近的车场，排序与筛选、路况、回到定位，点标记，列表，地点搜索，首页入口 */
@RunWith(RobolectricTestRunner.class)
public class AroundFragmentTest {
    /**
     * Handle returned by start; tearDown drains pending work before stopping it.
     */
    private AppTestSupport support;
    private HomeActivity home;
    private AroundFragment around;

    @Before
    public void setUp() {
        support = AppTestSupport.start();
        home = HomeScreens.openHome();
        around = HomeScreens.tab(home, 1);
    }

    @After
    public void tearDown() {
        AppTestSupport.idle();
        support.stop();
    }

    private void click(View view) {
        // Pending work is run after each click, so list refreshes and map updates are in place for
        // the next assertion.
        view.performClick();
        AppTestSupport.idle();
    }

    private String firstPark() {
        // The head of the current list shows which sort order is in effect.
        return around.mBeans.get(0).getName();
    }

    private static int icon(ImageView view) {
        // Gives the resource id the drawable was created from, so toggle icons can be compared
        // with R.mipmap constants.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homesAroundEntryOpensThisTabWithTheListAndTheListButtonReopensIt() {
        HomeFragment homeTab = HomeScreens.tab(home, 0);
        // Tapping the home tab's around entry must switch the tab bar to index 1 and open the list
        // panel with all five parks and markers.
        click(homeTab.contentView.findViewById(R.id.ll_home_around));

        assertEquals(1, home.ctlHome.getCurrentTab());
        assertTrue(around.isVisible());
        assertEquals(View.VISIBLE, around.llAroundList.getVisibility());
        assertEquals(5, around.rvAroundPark.getAdapter().getItemCount());
        assertEquals(5, around.aMap.getMapScreenMarkers().size());

        // Hiding the panel by hand shows that the list button alone brings it back, together with
        // its close button.
        around.llAroundList.setVisibility(View.GONE);
        click(around.ivAroundList);
        assertEquals(View.VISIBLE, around.llAroundList.getVisibility());
        assertEquals(View.VISIBLE, around.ivAroundListClose.getVisibility());
    }

    @Test
    public void tabsWhoseViewsAreMadeAgainStillTakeTheHomeEntry() {
        HomeFragment homeTab = HomeScreens.tab(home, 0);
        // 界面销毁后重建，fragment 还是原来那个
        for (Fragment tab : new Fragment[]{homeTab, around}) {
            // Detaching and attaching rebuilds the views but keeps the same fragment objects, so
            // the home entry has to reach the around tab's new views rather than the ones that
            // were thrown away.
            home.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
            home.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        }
        AppTestSupport.idle();

        click(homeTab.contentView.findViewById(R.id.ll_home_around));
        assertEquals(View.VISIBLE, around.llAroundList.getVisibility());
        assertEquals(5, around.rvAroundPark.getAdapter().getItemCount());
    }

    @Test
    public void sortTabsFiltersTrafficAndRecentre() {
        // 默认按价格，再按距离
        assertEquals("新天地马当路停车位", firstPark());
        // Distance order puts the park at the default fix first, replacing the price-ordered head.
        click(around.rbAroundDistance);
        assertEquals("人民广场地下停车场", firstPark());

        // 车场类型：全部 -> 0 -> 10 -> 全部
        View parkType = around.contentView.findViewById(R.id.ll_around_park_type);
        // Each tap moves the type filter one step; the expected counts 3, 2 and 5 with yellow,
        // blue and gray icons pin down that cycle, and the marker count follows the filtered list.
        click(parkType);
        assertEquals(3, around.mBeans.size());
        assertEquals(R.mipmap.ic_around_yellow_park, icon(around.ivAroundParkType));
        click(parkType);
        assertEquals(2, around.mBeans.size());
        assertEquals(2, around.aMap.getMapScreenMarkers().size());
        assertEquals(R.mipmap.ic_around_blue_park, icon(around.ivAroundParkType));
        click(parkType);
        assertEquals(5, around.mBeans.size());
        assertEquals(R.mipmap.ic_around_gray_park, icon(around.ivAroundParkType));

        // 只看可电子支付的
        click(around.contentView.findViewById(R.id.ll_around_epay_type));
        // The type filter is back to all after the third tap, so 4 of the 5 parks remain once
        // e-pay is required.
        assertEquals(4, around.mBeans.size());
        assertEquals(R.mipmap.ic_around_epay, icon(around.ivAroundEpayType));

        View traffic = around.contentView.findViewById(R.id.ll_around_not_show_situation);
        // The same view switches traffic on and then off again.
        click(traffic);
        assertTrue(around.aMap.isTrafficEnabled());
        click(traffic);
        assertFalse(around.aMap.isTrafficEnabled());

        // Moving the camera away first gives the location button something to undo; the target
        // must come back to the HomeScreens fix within 1e-9.
        around.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.30, 121.50), 12));
        AppTestSupport.idle();
        click(around.contentView.findViewById(R.id.ll_around_location));
        assertEquals(HomeScreens.LAT, around.aMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(HomeScreens.LNG, around.aMap.getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void anAreaWithoutParksKeepsNoneOfTheLastOnes() {
        // 地图挪到北京：10 公里内一个车场也没有
        around.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.9087, 116.3975), 15));
        AppTestSupport.idle();

        // No markers remain, so the earlier parks were replaced by the empty result rather than
        // kept.
        assertEquals(0, around.aMap.getMapScreenMarkers().size());
        // With nothing to list, the list button answers with a toast.
        click(around.ivAroundList);
        assertEquals("无停车场信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyThatComesAfterTheTabIsGoneIsDropped() {
        // 换成按距离排序，回复到来之前 tab 已经关掉
        around.rbAroundDistance.performClick();
        home.getSupportFragmentManager().beginTransaction().remove(around).commitNow();
        AppTestSupport.idle();

        // The list still holds the five parks in price order, so the late reply was not applied to
        // the removed fragment.
        assertEquals(5, around.mBeans.size());
        assertEquals("新天地马当路停车位", firstPark());
    }

    @Test
    public void aMarkerNarrowsTheListAndLoadMoreBringsAllBack() {
        Marker xintiandi = null;
        for (Marker m : around.aMap.getMapScreenMarkers()) {
            // Each marker carries its park bean as its object, which is how the one with code
            // P1003 is found.
            if ("P1003".equals(((CarParkBean.BodyBean.ChildrenBean) m.getObject()).getCode())) {
                xintiandi = m;
            }
        }
        // The marker click must be handled; afterwards the list narrows to that single park, the
        // sort tabs hide and the panel opens.
        assertTrue(around.aMap.performMarkerClick(xintiandi));
        AppTestSupport.idle();
        assertEquals(1, around.rvAroundPark.getAdapter().getItemCount());
        assertEquals(View.GONE, around.rgAroundTab.getVisibility());
        assertEquals(View.VISIBLE, around.llAroundList.getVisibility());

        View row = HomeScreens.row(around.rvAroundPark, 0);
        // The free-space label is the prefix joined to the bean's spaces value.
        assertEquals("空余泊位" + around.mBeans.get(0).getSpaces(), HomeScreens.text(row, R.id.tv_around_park_rest));
        // The detail screen is started from the host activity with the park code in the code
        // extra.
        row.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ParkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P1003", detail.getStringExtra("code"));

        // Load more restores the full five-park list and shows the sort tabs again.
        click(around.llAroundLoadMore);
        assertEquals(5, around.rvAroundPark.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, around.rgAroundTab.getVisibility());
    }

    @Test
    public void homesSearchEntryPicksAPlaceAndTheMapMovesThere() {
        HomeFragment homeTab = HomeScreens.tab(home, 0);
        // The home tab's search bar switches to the around tab and starts the map search screen
        // for a result.
        click(homeTab.llHomeSearch);
        assertEquals(1, home.ctlHome.getCurrentTab());

        ShadowActivity.IntentForResult search = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MapSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        MapSearchBean.ItemBean place = new MapSearchBean.ItemBean();
        place.setName("静安寺");
        place.setLat(31.2236);
        place.setLng(121.4453);
        // The chosen place is delivered to the home activity under the bean extra and must reach
        // the around tab's search field and camera.
        shadowOf(home).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("bean", place));
        AppTestSupport.idle();

        assertEquals("静安寺", around.etAroundSearch.getText().toString());
        assertEquals(31.2236, around.aMap.getCameraPosition().target.latitude, 1e-9);
        // 车场按搜到的地点重新查询：静安寺广场停车库就在那里
        String distance = null;
        for (CarParkBean.BodyBean.ChildrenBean park : around.mBeans) {
            if ("P1004".equals(park.getCode())) {
                distance = park.getDistance();
            }
        }
        // The distance is the string held by the bean, so the exact text "0" is compared.
        assertEquals("0", distance);
    }
}
