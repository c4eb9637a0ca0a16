package com.bravofen.sh.app.util;

import android.content.Context;

/**
 * 登录令牌的存取，Context 由 App 启动时给出
 */
public class Prefs
{
    private static Context sContext;

    public static void init(Context context)
    {
        sContext = context.getApplicationContext();
    }

    public static String getToken()
    {
        return (String) SPUtils.get(sContext, "token", "");
    }

    public static void saveToken(String token)
    {
        SPUtils.put(sContext, "token", token);
    }
}
