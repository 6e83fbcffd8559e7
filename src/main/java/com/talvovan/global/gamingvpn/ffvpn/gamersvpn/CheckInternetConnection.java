/*
 * Asks ConnectivityManager for the active network and reports true only when one exists and is
 * connected, so having no network at all gives false rather than an exception.
 */
package com.talvovan.global.gamingvpn.ffvpn.gamersvpn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells MainActivity whether the device has a connected network.
 */
public class CheckInternetConnection {

    public boolean netCheck(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
