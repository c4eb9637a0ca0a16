// Stand-in for the AMap SDK (small replacement): the address found for a point, made from an
// android.location.Address: the formatted address and its district.
package com.amap.api.services.geocoder;

import android.location.Address;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String district;

    RegeocodeAddress(Address a) {
        String d = first(a.getSubLocality(), a.getLocality(), a.getAdminArea());
        StringBuilder parts = new StringBuilder();
        for (String p : new String[]{a.getAdminArea(), a.getLocality(), a.getSubLocality(),
                a.getThoroughfare(), a.getSubThoroughfare(), a.getFeatureName()}) {
            if (p != null && parts.indexOf(p) < 0) {
                parts.append(p);
            }
        }
        String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
        district = d;
        // The address line when it names the district, else the parts from province down.
        formatAddress = line != null && line.contains(d) ? line : parts.toString();
    }

    private static String first(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    public String getFormatAddress() { return formatAddress; }
    public String getDistrict() { return district; }
}
