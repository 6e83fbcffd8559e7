/*
 * Runs SplashScreen against a JSON database file and an optional store version code, both given as
 * system properties, then checks what it saves in "Server", what it toasts and what it starts
 * next. launch sets the file, builds the activity and drains the main looper, since the database
 * answer is posted there and would otherwise be handled only after the checks. clearSettings
 * removes both properties after each test so one test's settings do not reach the next.
 */
package com.talvovan.global.gamingvpn.ffvpn.gamersvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private SplashScreen launch(String databaseFile) {
        System.setProperty("firebase.database.file", databaseFile);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static String nextActivity(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An intent with a component gives its class name; the store-listing intent has none, so
        // its URI is returned; null when nothing was started.
        return next == null ? null : next.getComponent() == null ? next.getDataString() : next.getComponent().getClassName();
    }

    @After
    public void clearSettings() {
        System.clearProperty("firebase.database.file");
        System.clearProperty("playcore.storeVersionCode");
    }

    @Test
    public void launchStoresAdmobNodeAndOpensMainScreen() {
        SplashScreen splash = launch("stubs/firebase-seed.json");
        assertEquals(MainActivity.class.getName(), nextActivity(splash));
        SharedPreferences prefs = splash.getSharedPreferences("Server", Activity.MODE_PRIVATE);
        assertEquals("gamer", prefs.getString("serverUserId", null));
        assertEquals("secret", prefs.getString("serverUserPassword", null));
        // Exactly four keys, one for each value of the Admob node; any other key written to
        // "Server" during launch would fail this.
        assertEquals(4, prefs.getAll().size());
    }

    @Test
    public void unreadableDatabaseToastsAndStays() {
        // A missing file makes the read fail, which the splash screen reports as a missing
        // connection and then stays.
        SplashScreen splash = launch("stubs/no-such-file.json");
        assertEquals("you have no internet connection !!", ShadowToast.getTextOfLatestToast());
        assertNull(nextActivity(splash));
    }

    @Test
    public void emptyBannerIdSkipsUpdateCheckAndMainScreen() throws Exception {
        File db = File.createTempFile("admob", ".json");
        // All four values are present but BannerAd is empty, and the splash screen then stops: no
        // update check and no next screen.
        Files.writeString(db.toPath(), "{\"Admob\":{\"IntersitalAd\":\"i\",\"BannerAd\":\"\",\"userName\":\"u\",\"Password\":\"p\"}}");
        assertNull(nextActivity(launch(db.getPath())));
    }

    @Test
    public void availableUpdateRunsImmediateFlowAndHandlesItsResults() {
        // Must exceed the installed versionCode for the update manager to report an update.
        System.setProperty("playcore.storeVersionCode", "10");
        SplashScreen splash = launch("stubs/firebase-seed.json");
        // The immediate update flow is started for result with request code 28.
        assertEquals(28, shadowOf(splash).getNextStartedActivityForResult().requestCode);
        // Clears the store-listing intent so nextActivity below sees only what the results start.
        shadowOf(splash).clearNextStartedActivities();

        // RESULT_OK only toasts, RESULT_FIRST_USER toasts and opens MainActivity, and
        // RESULT_CANCELED opens MainActivity without a checked toast.
        splash.onActivityResult(28, Activity.RESULT_OK, null);
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());
        splash.onActivityResult(28, Activity.RESULT_FIRST_USER, null);
        assertEquals("Download Canceled.", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), nextActivity(splash));
        splash.onActivityResult(28, Activity.RESULT_CANCELED, null);
        assertEquals(MainActivity.class.getName(), nextActivity(splash));

        // Nothing reports install states here, so the test calls the activity's listener itself
        // with DOWNLOADED.
        splash.listener.onStateUpdate(new InstallState() {
            @Override
            public int installStatus() {
                return InstallStatus.DOWNLOADED;
            }
        });
        // The snackbar is shown through posted work, so the looper is drained before its views are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView reload = splash.findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull(reload);
        assertEquals("Reload", reload.getText().toString());
        assertTrue(reload.getVisibility() == View.VISIBLE && reload.hasOnClickListeners());
    }
}
