// Stand-in for the AMap SDK (small replacement): a marker on the map; it keeps its position, icon and attached object.
// A tap is AMap.performMarkerClick(marker).
package com.amap.api.maps.model;

public class Marker {
    private final LatLng position;
    private final boolean draggable;
    private BitmapDescriptor icon;
    private Object object;
    private boolean removed;

    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        draggable = options.draggable;
    }

    public void remove() { removed = true; }
    public boolean isRemoved() { return removed; }
    public LatLng getPosition() { return position; }
    public boolean isDraggable() { return draggable; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setObject(Object object) { this.object = object; }
    public Object getObject() { return object; }
}
