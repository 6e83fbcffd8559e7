/*
 * Works at two levels: the process lifecycle fires onStart when the app as a whole comes to the
 * front, and per-activity callbacks keep currentActivity pointing at the activity on screen.
 * onStart reads the ad unit id from the "Server" preferences and asks the ads SDK for a portrait
 * app-open ad. A loaded ad is shown over currentActivity if one is set, and a failed load is only
 * logged. The constructor has to run before any activity starts, or the first activity is never
 * recorded and its ad cannot be shown.
 */
package com.talvovan.global.gamingvpn.ffvpn.gamersvpn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Each time the app comes to the foreground, loads an app-open ad with the "IntersitalAd" id that
 * SplashScreen stored and shows it over the current activity. AppOpenManager_LifecycleAdapter
 * delivers onStart.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Tag of the failure log line; AppOpenManagerTest counts lines under this exact tag to see
     * that a request was made, so renaming it breaks that test.
     */
    private static final String LOG_TAG = "AppOpenManager";
    private final Application myApplication;
    /**
     * Set by every onActivityStarted and cleared by every onActivityDestroyed, whichever activity
     * is destroyed.
     */
    private Activity currentActivity;

    /**
     * Registers both callbacks at once; ProcessLifecycleOwner sends ON_START when the first
     * activity starts after all were stopped, not on each switch between activities.
     */
    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Each return to the foreground starts a new load; the ad is used only inside the callback and
     * is not kept for later.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Falls back to the empty default when the key has not been saved yet; the load is issued
        // either way.
        String adUnitId = myApplication.getSharedPreferences("Server", Context.MODE_PRIVATE).getString("IntersitalAd", "");
        // The callback captures adUnitId so the failure line names the unit, which is how the test
        // recognises its own request.
        AppOpenAd.load(myApplication, adUnitId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The ad can arrive after the activity was destroyed; with currentActivity
                        // null the ad is dropped.
                        if (currentActivity != null) {
                            ad.show(currentActivity);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // With the stub SDK and unit "unit-7" this logs "onAppOpenAdFailedToLoad:
                        // unit-7 No fill.".
                        Log.d(LOG_TAG, "onAppOpenAdFailedToLoad: " + adUnitId + " " + loadAdError.getMessage());
                    }
                });
    }

    /**
     * Required by ActivityLifecycleCallbacks; only the started and destroyed callbacks matter
     * here, so the others are empty.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The most recently started activity is the one the ad is drawn over.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        currentActivity = null;
    }
}
