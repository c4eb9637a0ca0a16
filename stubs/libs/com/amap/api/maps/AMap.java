// Stand-in for the AMap SDK (small replacement): the map's model, without drawing. It keeps the camera, the
// markers, the settings and the listeners: moveCamera fires OnCameraChangeListener (onCameraChange,
// then onCameraChangeFinish); performMapClick / performMarkerClick are the taps; with the own
// position enabled, an AMapLocationClient (Android's last known location) feeds OnMyLocationChange.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final Context context;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    /** Starts over Beijing (Tiananmen), zoom 10. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.908692, 116.397477), 10);
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private AMapLocationClient myLocationClient;
    private boolean trafficEnabled;

    AMap(Context context) { this.context = context; }
    public UiSettings getUiSettings() { return uiSettings; }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public CameraPosition getCameraPosition() { return camera; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map (those not removed), in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // Unlike the AMap SDK, whose getMapScreenMarkers gives only the markers inside the visible
        // area, this stub ignores the camera. It returns every marker not removed, pruning removed
        // ones from its list as it goes.
        for (Iterator<Marker> it = markers.iterator(); it.hasNext(); ) {
            if (it.next().isRemoved()) {
                it.remove();
            }
        }
        return new ArrayList<Marker>(markers);
    }

    /** A tap on a marker; returns what the listener returns (false without one). */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** A tap on the map at latLng. */
    public void performMapClick(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    /** Starts (or stops) own-position fixes; LOCATION_TYPE_SHOW takes one fix. */
    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            stopMyLocation();
            return;
        }
        if (myLocationClient != null) {
            return;
        }
        myLocationClient = new AMapLocationClient(context);
        myLocationClient.setLocationOption(new AMapLocationClientOption().setInterval(myLocationStyle.getInterval()));
        myLocationClient.setLocationListener(location -> {
            if (location.getErrorCode() == 0) {
                if (myLocationListener != null) {
                    myLocationListener.onMyLocationChange(location);
                }
                if (myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_SHOW && myLocationClient != null) {
                    myLocationClient.stopLocation();
                }
            }
        });
        myLocationClient.startLocation();
    }

    /**
     * This stub only stores the flag. The SDK's call also shows the traffic layer on the map.
     */
    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }
    public boolean isTrafficEnabled() { return trafficEnabled; }

    void stopMyLocation() {
        if (myLocationClient != null) {
            myLocationClient.onDestroy();
            myLocationClient = null;
        }
    }
}
