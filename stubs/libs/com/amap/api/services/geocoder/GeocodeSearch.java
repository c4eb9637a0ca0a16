// Stand-in for the AMap SDK (small replacement): reverse geocoding handed on to android.location.Geocoder
// (getFromLocation, through GeocoderBridge); the result reaches the listener on the main thread
// with code 1000 (found), or null and 1900 when nothing was found or the Geocoder failed.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.GeocoderBridge;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final int SUCCESS = 1000;
    public static final int FAILED = 1900;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) { this.context = context; }
    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        GeocoderBridge.query(context, null, query.getPoint(), 1, found -> {
            RegeocodeResult result = found == null || found.isEmpty() ? null
                    : new RegeocodeResult(query, new RegeocodeAddress(found.get(0)));
            if (listener != null) {
                listener.onRegeocodeSearched(result, result != null ? SUCCESS : FAILED);
            }
        });
    }
}
