package com.google.android.play.core.install.model;

/**
 * Stand-in (see AppUpdateManager).
 */
public final class AppUpdateType {
    /**
     * Only IMMEDIATE exists in this stub; Play Core also defines FLEXIBLE.
     */
    public static final int IMMEDIATE = 1;
}
