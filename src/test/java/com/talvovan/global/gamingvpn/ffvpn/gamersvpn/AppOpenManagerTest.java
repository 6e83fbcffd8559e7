/*
 * Checks that bringing the app to the foreground makes AppOpenManager request an ad with the
 * stored unit id. The request is seen through the failure line AppOpenManager logs, since the stub
 * SDK fails every load at once.
 */
package com.talvovan.global.gamingvpn.ffvpn.gamersvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    private static long adRequests() {
        // Counts only lines that carry the unit id, so other log lines under the tag are ignored.
        return ShadowLog.getLogsForTag("AppOpenManager").stream().filter(log -> log.msg.contains("unit-7")).count();
    }

    @Test
    public void comingToForegroundRequestsAppOpenAd() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes at once, so the id is there before onStart reads it.
        app.getSharedPreferences("Server", Context.MODE_PRIVATE).edit().putString("IntersitalAd", "unit-7").commit();
        // Starts ProcessLifecycleOwner; without it ON_START never reaches AppOpenManager.
        Robolectric.setupContentProvider(InitializationProvider.class);
        assertEquals(0, adRequests());
        Robolectric.buildActivity(server.class).setup();
        assertTrue(adRequests() > 0);
    }
}
