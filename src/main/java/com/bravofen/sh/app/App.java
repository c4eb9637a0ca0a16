package com.bravofen.sh.app;

import android.app.Application;
import android.content.Context;

import com.bravofen.sh.app.util.Prefs;

/**
 * 应用入口：把 Context 交给 Prefs，并供不带 Context 的工具类取用
 */
public class App extends Application
{
    private static App sInstance;

    @Override
    public void onCreate()
    {
        super.onCreate();
        sInstance = this;
        Prefs.init(this);
    }

    public static Context getContext()
    {
        return sInstance;
    }
}
