package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

/**
 * Stand-in for Play Core's in-app update client, whose counterpart, the Play Store app, is not
 * here. The store's version code is the system property "playcore.storeVersionCode" (none by
 * default): an update is available, immediate one allowed, only when it is newer than the
 * installed versionCode. The update flow opens the package's store listing for result.
 */
public class AppUpdateManager {
    private final Context context;

    AppUpdateManager(Context context) {
        this.context = context;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        boolean newer = Integer.getInteger("playcore.storeVersionCode", installed) > installed;
        return new Task<>(new AppUpdateInfo(newer ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (!info.isUpdateTypeAllowed(updateType)) {
            return false;
        }
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())), requestCode);
        return true;
    }

    /** No download runs here, so no install state is ever reported to the listener. */
    public void registerListener(InstallStateUpdatedListener listener) {
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
    }

    public Task<Void> completeUpdate() {
        return new Task<>(null);
    }
}
