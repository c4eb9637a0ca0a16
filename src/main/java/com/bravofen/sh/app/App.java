/*
 * Stores the Application instance in a static field when the app is created, and hands it out as a
 * Context to code that has none.
 */
package com.bravofen.sh.app;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口：供不带 Context 的工具类（Prefs、MapUtil）取用
 */
public class App extends Application
{
    /**
     * Stays null until onCreate runs, so getContext returns null if it is called earlier.
     */
    private static App sInstance;

    @Override
    public void onCreate()
    {
        super.onCreate();
        sInstance = this;
    }

    public static Context getContext()
    {
        return sInstance;
    }
}
