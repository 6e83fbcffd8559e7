package com.google.android.play.core.install;

/**
 * Stand-in (see AppUpdateManager).
 */
public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
