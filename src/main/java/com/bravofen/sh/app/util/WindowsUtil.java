/*
 * Shared helper that measures views and reads the usable window size. getInstance creates the
 * instance once and stores the Context in a static field, and that context is what
 * getWindowDisplay uses later. The width and height helpers measure a view with no size limit from
 * any parent. setScrollTop makes a view take focus.
 */
package com.bravofen.sh.app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class WindowsUtil {

    public static Context context;
    public static WindowsUtil windowsUtil;

    /**
     * Each constructor call replaces the static context, including for the instance getInstance
     * already returned.
     */
    public WindowsUtil(Context context) {
        WindowsUtil.context = context;
    }

    public static WindowsUtil getInstance(Context context) {
        // Only the first call's context is kept, and contexts passed on later calls are ignored.
        if (windowsUtil == null) {
            windowsUtil = new WindowsUtil(context);
        }
        return windowsUtil;
    }

    /**
     * UNSPECIFIED on both axes gives the view's wanted size with no parent limit, and the call
     * replaces the view's earlier measured sizes.
     */
    public int getViewHeight(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredHeight();
    }

    public int getViewWidth(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredWidth();
    }

    /**
     * These metrics are the usable display size, which can be smaller than the real screen.
     */
    public DisplayMetrics getWindowDisplay(){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public int getWindowX() {
        return getWindowDisplay().widthPixels;
    }

    public int getWindowY() {
        return getWindowDisplay().heightPixels;
    }

    public void setScrollTop(View view){
        // Both focus flags are set first so that requestFocus can succeed even in touch mode.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }
}
