// Stand-in for the AMap SDK (small replacement): how the own-position dot behaves; LOCATION_TYPE_SHOW = one fix, no camera move.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    private long interval = 2000;
    private int type = LOCATION_TYPE_SHOW;

    public MyLocationStyle interval(long interval) { this.interval = interval; return this; }
    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }
    public long getInterval() { return interval; }
    public int getMyLocationType() { return type; }
}
