package com.google.android.play.core.appupdate;

import android.content.Context;

/**
 * Stand-in (see AppUpdateManager).
 */
public class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context.getApplicationContext());
    }
}
