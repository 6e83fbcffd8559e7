package com.google.android.play.core.install;

/**
 * Stand-in (see AppUpdateManager): the progress of an update's install.
 */
public abstract class InstallState {
    public abstract int installStatus();
}
