// Stand-in for the AMap SDK (small replacement): a marker on the map; it keeps its attached object.
// A tap is AMap.performMarkerClick(marker).
package com.amap.api.maps.model;

public class Marker {
    private Object object;
    private boolean removed;

    public Marker(MarkerOptions options) { }

    public void remove() { removed = true; }
    public boolean isRemoved() { return removed; }
    public void setIcon(BitmapDescriptor icon) { }
    public void setObject(Object object) { this.object = object; }
    public Object getObject() { return object; }
}
