package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Stand-in (see AppUpdateManager): whether the store has a newer version; any update type is
 * allowed when it has.
 */
public class AppUpdateInfo {
    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
