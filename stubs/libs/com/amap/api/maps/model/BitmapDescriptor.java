// Stand-in for the AMap SDK (small replacement): a marker icon; nothing draws it.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    BitmapDescriptor(Bitmap bitmap) { }
}
