package com.pandaflix;

import android.app.Application;
import android.content.Context;

import di.Injector;

public class EasyPlexApp extends Application {

    // The application context, for code that has no context of its own.
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        Injector.getSettings(this).applyTheme();
    }
}
