// Stand-in for the AMap SDK (small replacement): the map's control and gesture switches, kept as set.
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControls = true, zoomGestures = true, rotateGestures = true, scrollGestures = true,
            tiltGestures = true, myLocationButton, scaleByMapCenter;

    public void setZoomControlsEnabled(boolean b) {
        zoomControls = b;
    }

    public void setZoomGesturesEnabled(boolean b) {
        zoomGestures = b;
    }

    public void setRotateGesturesEnabled(boolean b) {
        rotateGestures = b;
    }

    public void setScrollGesturesEnabled(boolean b) {
        scrollGestures = b;
    }

    public void setTiltGesturesEnabled(boolean b) {
        tiltGestures = b;
    }

    public void setAllGesturesEnabled(boolean b) {
        zoomGestures = rotateGestures = scrollGestures = tiltGestures = b;
    }

    public void setMyLocationButtonEnabled(boolean b) {
        myLocationButton = b;
    }

    public void setGestureScaleByMapCenter(boolean b) {
        scaleByMapCenter = b;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGestures;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGestures;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGestures;
    }

    public boolean isGestureScaleByMapCenter() {
        return scaleByMapCenter;
    }
}
