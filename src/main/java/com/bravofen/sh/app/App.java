package com.bravofen.sh.app;

import android.app.Application;

import com.bravofen.sh.app.util.Prefs;

/**
 * 应用入口：把 Context 交给 Prefs
 */
public class App extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        Prefs.init(this);
    }
}
