// Stand-in for the AMap SDK (small replacement): a reverse-geocode question (point, radius in metres,
// coordinate type; the platform Geocoder uses only the point).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) { this.point = point; }
    public LatLonPoint getPoint() { return point; }
}
