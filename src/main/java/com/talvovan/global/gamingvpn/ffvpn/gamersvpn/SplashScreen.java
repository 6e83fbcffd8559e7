package com.talvovan.global.gamingvpn.ffvpn.gamersvpn;

import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Launch screen: loads the "Admob" node from Firebase into the "Server" preferences, then runs an
 * immediate Play in-app update check before opening MainActivity.
 */
public class SplashScreen extends AppCompatActivity {
    DatabaseReference databaseRef;
    String interstitialAdId, bannerAdId, userId, Password;
    private AppUpdateManager appUpdateManager;
    private final int UPDATE_CODE = 28;
    /**
     * Shows the reload bar once a download has finished; it is registered only after the update
     * check in inAppUpdate starts.
     */
    InstallStateUpdatedListener listener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // After the update is downloaded, show a notification
            // and request user confirmation to restart the app.
            popUp();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        getSupportActionBar().hide();

        CallFirebaseData();
    }

    /**
     * Blocks the calling thread until the ping process exits, so call it off the main thread; any
     * exception, including a missing ping binary, counts as offline.
     */
    public boolean internetIsConnected() {
        boolean result;
        try {
            String command = "ping -c 1 google.com";
            result = (Runtime.getRuntime().exec(command).waitFor() == 0);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public void showToast(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens MainActivity when no immediate update is available or allowed, or when the flow can't
     * start; otherwise the Play update flow takes over and its outcome arrives in onActivityResult.
     */
    private void inAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Task that delivers the current update information.
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo result) {
                if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, SplashScreen.this, UPDATE_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        Home();
                    }
                } else {
                    // No update needed, continue to the main screen
                    Home();
                }
            }
        });
        appUpdateManager.registerListener(listener);
    }

    /**
     * The bar stays up until tapped, and completeUpdate restarts the app to install the downloaded
     * update. Any exception while building it is swallowed, so no bar appears.
     */
    private void popUp() {
        try {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "", BaseTransientBottomBar.LENGTH_INDEFINITE);
            snackbar.setAction("Reload", view -> appUpdateManager.completeUpdate());
            snackbar.setTextColor(Color.parseColor("#FF0000"));
            snackbar.show();
        } catch (Exception exception) {
        }
    }

    void CallFirebaseData() {
        databaseRef = FirebaseDatabase.getInstance().getReference().child("Admob");
        // Read once, so a later server-side edit doesn't rerun the update check.
        databaseRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // getValue() returns null for a missing child, so any of these four keys being
                // absent throws here.
                interstitialAdId = dataSnapshot.child("IntersitalAd").getValue().toString();
                bannerAdId = dataSnapshot.child("BannerAd").getValue().toString();
                userId = dataSnapshot.child("userName").getValue().toString();
                Password = dataSnapshot.child("Password").getValue().toString();

                SharedPreferences.Editor editor = getSharedPreferences("Server", MODE_PRIVATE).edit();
                // Clearing first means only these four keys remain in "Server" after the commit.
                editor.clear();
                editor.putString("IntersitalAd", interstitialAdId);
                editor.putString("BannerAd", bannerAdId);
                editor.putString("serverUserId", userId);
                editor.putString("serverUserPassword", Password);
                // commit writes synchronously, so server reads these values from the same file.
                editor.commit();
                SharedPreferences prefs = getSharedPreferences("Server", MODE_PRIVATE);
                // The update check runs only when both ad ids are non-empty.
                String Interad = prefs.getString("IntersitalAd", interstitialAdId);
                String banner = prefs.getString("BannerAd", bannerAdId);

                if (!Interad.isEmpty() && !banner.isEmpty()) {
                    inAppUpdate();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                showToast("you have no internet connection !!");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK only shows a toast, and the app continues once the listener's bar is tapped. A
        // plain cancel falls through to Home. Any other code, such as a failed flow, shows
        // "Download Canceled." and opens Home too.
        if (requestCode == UPDATE_CODE) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Downloading...", Toast.LENGTH_LONG).show();
            } else if (resultCode != RESULT_CANCELED) {
                Toast.makeText(this, "Download Canceled.", Toast.LENGTH_LONG).show();
                Home();
            } else {
                Home();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (appUpdateManager != null) appUpdateManager.unregisterListener(listener);
        super.onDestroy();
    }

    void Home() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
