// Stand-in for the AMap SDK (small replacement): place suggestions handed on to android.location.Geocoder
// (getFromLocationName, up to 10, through GeocoderBridge); places in the query's city come
// first. The list reaches the listener on the main thread with code 1000, or an empty list and
// 1900 when the Geocoder failed.
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;

import com.amap.api.services.core.GeocoderBridge;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A tip's name is the Geocoder's feature name or, failing that, the typed keyword, and a null or
 * empty city keeps the Geocoder's order; the SDK instead takes names and order from AMap's own
 * place search.
 */
public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) { this.listener = listener; }

    public void requestInputtipsAsyn() {
        GeocoderBridge.query(context, query.getKeyword(), null, 10, found -> {
            List<Tip> tips = new ArrayList<Tip>();
            List<Tip> others = new ArrayList<Tip>();
            for (Address a : found == null ? new ArrayList<Address>() : found) {
                String district = join(a.getAdminArea(), a.getLocality(), a.getSubLocality());
                String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                String address = line != null ? line : join(a.getThoroughfare(), a.getSubThoroughfare());
                String name = a.getFeatureName() != null ? a.getFeatureName() : query.getKeyword();
                LatLonPoint point = a.hasLatitude() && a.hasLongitude()
                        ? new LatLonPoint(a.getLatitude(), a.getLongitude()) : null;
                boolean inCity = query.getCity() != null && !query.getCity().isEmpty()
                        && district.contains(query.getCity());
                (inCity ? tips : others).add(new Tip(name, district, address, point));
            }
            tips.addAll(others);
            if (listener != null) {
                listener.onGetInputtips(tips, found != null ? 1000 : 1900);
            }
        });
    }

    private static String join(String... parts) {
        StringBuilder b = new StringBuilder();
        for (String p : parts) {
            if (p != null && b.indexOf(p) < 0) {
                b.append(p);
            }
        }
        return b.toString();
    }
}
