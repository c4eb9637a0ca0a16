/*
 * Static helpers that read trimmed text from input views and tell whether the default display's
 * real size is larger than its usable area.
 */
package com.bravofen.sh.app.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

public class ViewUtils {
    /**
     * Leading and trailing whitespace is trimmed, so a field holding only spaces gives an empty
     * string.
     */
    public static String getValue(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String getValue(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * The navigation bar is shown when the real screen size exceeds the usable display size.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isNavigationBarShow(WindowManager windowManager) {
        // The real metrics include areas the system reserves, while getMetrics gives only the
        // usable area, so any difference between the two means something takes screen space.
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        // Either axis counts: real height 2340 against usable height 2210 gives 130 > 0, so true,
        // while equal sizes on both axes give false.
        return (realHeight - displayHeight) > 0 || (realWidth - displayWidth) > 0;
    }
}
