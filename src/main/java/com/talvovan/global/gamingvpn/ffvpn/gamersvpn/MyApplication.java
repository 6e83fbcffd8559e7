package com.talvovan.global.gamingvpn.ffvpn.gamersvpn;

import android.app.Application;

/**
 * Starts the app-open ads when the process starts.
 */
public class MyApplication extends Application {
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
