// Stand-in for ImageSelector's version helper (small replacement): is this Android 10 (Q) or later.
package com.donkingliang.imageselector.utils;

import android.os.Build;

public class VersionUtils {
    public static boolean isAndroidQ() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q; }
}
