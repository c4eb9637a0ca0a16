/*
 * Shows a short toast built on the application context instead of the caller's context; showToast
 * only forwards to show.
 */
package com.bravofen.sh.app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时 Toast，show 与 showToast 相同
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }
}
