/*
 * Formats a date with a caller-supplied SimpleDateFormat pattern and the default locale, creating
 * a fresh formatter on each call.
 */
package com.bravofen.sh.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class TimeUtil {

    /**
     * 按 pattern 格式化，如 "yyyy-MM-dd" 得到 "1990-03-05"
     */
    public static String getFormattedDateStringWithoutMilliseconds(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
