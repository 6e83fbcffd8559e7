/*
 * Starts a local IP service, points the app at it and at a database file through system
 * properties, then builds the activity the launcher would start. follow builds each activity the
 * previous one started, and show lets pending work settle, then prints every visible TextView of
 * the screen. The scripted taps (server row, first list row, Connect) run only if the splash
 * screen opened another screen.
 */
package com.talvovan.global.gamingvpn.ffvpn.gamersvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import stubs.MyIpServer;

/**
 * The start command (see README): launches the app under Robolectric as Android's launcher does,
 * with the stand-ins of stubs/, follows it to the main screen and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the URL.
        HttpServer ipService = MyIpServer.start(0);
        System.setProperty("myip.url", "http://127.0.0.1:" + ipService.getAddress().getPort() + "/json");
        // Keeps a database file given on the command line and uses the seed file otherwise.
        System.setProperty("firebase.database.file", System.getProperty("firebase.database.file", "stubs/firebase-seed.json"));
        // Needed before any activity so the process lifecycle, and with it AppOpenManager,
        // receives its events.
        Robolectric.setupContentProvider(InitializationProvider.class);

        // Resolves the start activity from the manifest's launcher entry instead of naming a
        // class.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity splash = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        show(splash);
        Activity main = follow(splash);
        // null when the splash screen started nothing, as when the database file cannot be read;
        // the run then ends after printing the splash screen.
        if (main != null) {
            System.out.println("-- the user taps the server");
            ((View) main.findViewById(R.id.contry_text).getParent()).performClick();
            // Tapping the server row started the picker; its UDP list gives the row to pick.
            ListView list = follow(main).findViewById(R.id.Udplistview);
            System.out.println("-- the user picks the first row");
            list.performItemClick(null, 0, 0);
            // The list's context is the picker, whose pick started MainActivity again.
            main = follow((Activity) list.getContext());
            System.out.println("-- the user allows the VPN and taps Connect");
            // VpnService.prepare then returns null, meaning consent is already given, so Connect
            // needs no dialog.
            ShadowVpnService.setPrepareResult(null);
            ((View) main.findViewById(R.id.connectImg).getParent()).performClick();
            show(main);
        }
        ipService.stop(0);
    }

    /** Builds the activity that this one started and shows what it shows. */
    private static Activity follow(Activity activity) throws Exception {
        // Takes the next queued intent and removes it from the shadow's queue, so a second call
        // does not see it again.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Activity started = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        show(started);
        return started;
    }

    private static void show(Activity activity) throws InterruptedException {
        // Forty rounds of 50 ms, about two seconds of both clock and real time: idleFor runs due
        // main-thread work, and the sleep gives background threads such as the HTTP call time to
        // finish.
        for (int wait = 0; wait < 40; wait++) { // let the database, the store and the IP service answer
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so hidden text is not printed.
        if (view instanceof TextView && view.isShown()) {
            // Views with an id are prefixed by its entry name, e.g. "   contry_text: singapore";
            // views without one print text alone.
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println("   " + name + ((TextView) view).getText());
        }
        // Depth-first in child order, so output follows the layout tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
