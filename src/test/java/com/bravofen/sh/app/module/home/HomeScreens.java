/*
 * Helpers shared by the home tab tests. They put a GPS fix in the shadow LocationManager, grant
 * location and storage permissions through the shadow application, and open HomeActivity with the
 * "showSecret" pref already false. openHome runs those steps before building the activity, so the
 * activity's setup sees them, and then idles the main looper. tab, row and text read the opened
 * screens: a fragment from the presenter's list, a list row built by the list's own adapter, and a
 * TextView's text.
 */
package com.bravofen.sh.app.module.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.sh.app.AppTestSupport;
import com.bravofen.sh.app.module.home.activity.HomeActivity;
import com.bravofen.sh.app.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** 首页三个 tab 的测试共用：位置、授权、打开首页、绑车、列表的一行 */
public final class HomeScreens {
    /** 人民广场：种子里的五个车场都在 10 公里内 */
    static final double LAT = 31.2317, LNG = 121.4726;

    private HomeScreens() {
    }

    static void locateAt(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // The fix is stamped with the current time instead of keeping Location's default time of
        // 0.
        l.setTime(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** 隐私已同意、权限已给、人在人民广场时打开首页 */
    public static HomeActivity openHome() {
        // The pref is written before setup(), which takes the activity through create, start and
        // resume.
        SPUtils.put(RuntimeEnvironment.getApplication(), "showSecret", false);
        grantPermissions();
        locateAt(LAT, LNG);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.idle();
        return home;
    }

    @SuppressWarnings("unchecked")
    public static <F> F tab(HomeActivity home, int position) {
        // The cast is unchecked, so the caller's target type decides F. A wrong position fails
        // with ClassCastException where the result is assigned, not here.
        return (F) home.presenter.mFragments.get(position);
    }

    /** 列表第 position 行，由列表自己的 adapter 建好并绑定 */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // The holder is made fresh for the row's view type, not looked up in the list, so the row
        // exists even if the RecyclerView never laid it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
