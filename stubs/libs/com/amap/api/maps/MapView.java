// Stand-in for the AMap SDK (small replacement): the map view. It draws nothing (a plain light area); it
// holds the AMap and keeps the lifecycle state; the camera goes into the saved state and back.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final AMap map;
    private boolean resumed;

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xEE, 0xEC, 0xE4));
        map = new AMap(context);
    }

    public AMap getMap() { return map; }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap_lat")) {
            map.restoreCamera(new CameraPosition(new LatLng(savedInstanceState.getDouble("amap_lat"),
                    savedInstanceState.getDouble("amap_lng")), savedInstanceState.getFloat("amap_zoom")));
        }
    }

    public void onResume() { resumed = true; }
    public void onPause() { resumed = false; }

    public void onDestroy() {
        resumed = false;
        map.stopMyLocation();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        outState.putDouble("amap_lat", c.target.latitude);
        outState.putDouble("amap_lng", c.target.longitude);
        outState.putFloat("amap_zoom", c.zoom);
    }

    public boolean isResumed() { return resumed; }
}
