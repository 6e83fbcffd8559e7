package com.google.android.gms.ads.initialization;

/**
 * Stand-in (see MobileAds).
 */
public interface InitializationStatus {
}
