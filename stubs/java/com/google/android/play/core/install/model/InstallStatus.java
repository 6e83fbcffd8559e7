package com.google.android.play.core.install.model;

/**
 * Stand-in (see AppUpdateManager).
 */
public final class InstallStatus {
    /**
     * Only DOWNLOADED exists in this stub; Play Core has more statuses, such as INSTALLED and
     * FAILED.
     */
    public static final int DOWNLOADED = 11;
}
