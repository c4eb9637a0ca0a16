/*
 * Stores values in one private preferences file: a Boolean as a boolean, anything else as its
 * toString text. Values are read back according to the type of the default value.
 */
package com.bravofen.sh.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，类型由默认值决定
 */
public class SPUtils
{
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context)
    {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value)
    {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean)
        {
            editor.putBoolean(key, (Boolean) value);
        }
        else
        {
            // A null value becomes putString(null), which Android treats as removing the key. For
            // example, put(ctx, "n", 5) stores "5".
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue)
    {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Boolean)
        {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // A default other than a Boolean must be a String or null, or this cast throws
        // ClassCastException. Reading a key stored as a boolean with a String default also throws.
        return sp.getString(key, (String) defaultValue);
    }
}
