// Stand-in for the AMap SDK (small replacement): the options of a new marker (nothing draws it, so they are not kept).
package com.amap.api.maps.model;

public class MarkerOptions {
    public MarkerOptions position(LatLng position) { return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { return this; }
    public MarkerOptions draggable(boolean draggable) { return this; }
}
