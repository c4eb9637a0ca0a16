/*
 * Reads and writes the login token under the key "token" through SPUtils. getToken returns "" when
 * no token is stored.
 */
package com.bravofen.sh.app.util;

import com.bravofen.sh.app.App;

/**
 * 登录令牌的存取，Context 取自 App
 */
public class Prefs
{
    public static String getToken()
    {
        return (String) SPUtils.get(App.getContext(), "token", "");
    }

    public static void saveToken(String token)
    {
        SPUtils.put(App.getContext(), "token", token);
    }
}
