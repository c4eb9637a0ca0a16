// Stand-in for the AMap SDK (small replacement): the bridge of the search stand-ins to
// android.location.Geocoder. Both searches use one Geocoder per application (a test feeds it with
// shadowOf(GeocoderBridge.geocoder(context)).setFromLocation(..)); a query runs on RxJava's io
// scheduler and its addresses (null on failure) reach the callback on the main thread.
package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

import io.reactivex.schedulers.Schedulers;

public final class GeocoderBridge {
    public interface Callback {
        void onResult(List<Address> found);
    }

    private static Geocoder geocoder;
    private static Context owner;

    public static synchronized Geocoder geocoder(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (geocoder == null || owner != app) {
            owner = app;
            geocoder = new Geocoder(app, Locale.SIMPLIFIED_CHINESE);
        }
        return geocoder;
    }

    /** Looks up name (when not null) or else the point; at most max addresses. */
    public static void query(Context context, final String name, final LatLonPoint point, final int max, final Callback callback) {
        final Geocoder g = geocoder(context);
        final Handler main = new Handler(Looper.getMainLooper());
        Schedulers.io().scheduleDirect(() -> {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Geocoder.GeocodeListener listener = new Geocoder.GeocodeListener() {
                        @Override
                        public void onGeocode(List<Address> found) { main.post(() -> callback.onResult(found)); }

                        @Override
                        public void onError(String message) { main.post(() -> callback.onResult(null)); }
                    };
                    if (name != null) {
                        g.getFromLocationName(name, max, listener);
                    } else {
                        g.getFromLocation(point.getLatitude(), point.getLongitude(), max, listener);
                    }
                } else {
                    final List<Address> found = name != null ? g.getFromLocationName(name, max)
                            : g.getFromLocation(point.getLatitude(), point.getLongitude(), max);
                    main.post(() -> callback.onResult(found));
                }
            } catch (Exception e) {
                main.post(() -> callback.onResult(null));
            }
        });
    }
}
