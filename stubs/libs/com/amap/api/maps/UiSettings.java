// Stand-in for the AMap SDK (small replacement): the map's control and gesture switches. The stand-in map
// is not drawn and takes no gestures, so the switches are accepted and change nothing.
package com.amap.api.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean b) { }
    public void setZoomGesturesEnabled(boolean b) { }
    public void setRotateGesturesEnabled(boolean b) { }
    public void setScrollGesturesEnabled(boolean b) { }
    public void setTiltGesturesEnabled(boolean b) { }
    public void setAllGesturesEnabled(boolean b) { }
    public void setMyLocationButtonEnabled(boolean b) { }
    public void setGestureScaleByMapCenter(boolean b) { }
}
