/*
 * Drives MainActivity under Robolectric with a local IP service and a server chosen through
 * ServerData's static fields, then reads the outcome from views, toasts, started intents and the
 * public fields config and vpnStart. openMainScreen sets all inputs before building the activity,
 * and stopTunnelAndService undoes them after each test. Status reaches the screen as local
 * "connectionState" broadcasts; since they and most view updates are posted to the main looper,
 * every action is followed by idle before anything is asserted.
 */
package com.talvovan.global.gamingvpn.ffvpn.gamersvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sun.net.httpserver.HttpServer;

import de.blinkt.openvpn.core.OpenVPNThread;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import stubs.MyIpServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer ipService;
    private MainActivity main;

    @Before
    public void openMainScreen() throws Exception {
        // Port 0 lets the system pick a free port, read back for the URL.
        ipService = MyIpServer.start(0);
        System.setProperty("myip.url", "http://127.0.0.1:" + ipService.getAddress().getPort() + "/json");
        // Set before setup because the screen shows these values once built, as
        // showsSelectedServerAndLoadsItsProfile checks.
        ServerData._contryName = "singapore";
        ServerData._OvpnFilename = "SG-TCP.ovpn";
        ServerData._protocol = "TCP";
        ServerData._flag_contry = R.drawable.sg_flag;
        ServerData._userId = "gamer";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopTunnelAndService() {
        // Runs after every test whatever its result, so a tunnel or server started in one test
        // does not carry into the next.
        new OpenVPNThread().stop();
        ipService.stop(0);
        System.clearProperty("myip.url");
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(main).sendBroadcast(intent);
        // LocalBroadcastManager delivers through the main looper, so the views change only after
        // idle.
        idle();
    }

    private void connect() {
        // VpnService.prepare then returns null, the sign that consent is already given, so
        // ConnectBtn does not wait for a consent screen.
        ShadowVpnService.setPrepareResult(null);
        main.ConnectBtn(null);
        idle();
    }

    private void setNetwork(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // false clears the active network, so CheckInternetConnection reports no connection; true
        // puts back the current one.
        shadowOf(manager).setActiveNetworkInfo(connected ? manager.getActiveNetworkInfo() : null);
    }

    @Test
    public void showsSelectedServerAndLoadsItsProfile() {
        // On creation the screen starts an activity for result with request code 1; only the code
        // is checked.
        assertEquals(1, shadowOf(main).getNextStartedActivityForResult().requestCode);
        assertEquals("singapore", text(R.id.contry_text));
        assertEquals("TCP", text(R.id.ip_protocol));
        assertEquals(R.drawable.sg_flag, shadowOf(((ImageView) main.findViewById(R.id.contry_flag)).getDrawable()).getCreatedFromResId());
        // Checks the profile by its first line and its proto line, not in full.
        assertTrue(main.config.startsWith("client\n") && main.config.contains("\nproto tcp\n"));
    }

    @Test
    public void connectThenDisconnect() {
        connect();
        assertTrue(main.vpnStart);
        assertEquals("Connected", text(R.id.connect_text));
        assertEquals("Disconnect", text(R.id.connect_btn_text));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mylayout).getVisibility());

        // Advances the clock two seconds, so the timer reads 00:00:02 and, with no traffic, the
        // download counter still shows 0 B.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00:02", text(R.id.connect_time));
        assertEquals("0 B", text(R.id.downloadtext));

        main.ConnectBtn(null);
        idle();
        assertFalse(main.vpnStart);
        // After disconnecting the status text reads "Disconnect" while the button label is back to
        // "Connect".
        assertEquals("Disconnect", text(R.id.connect_text));
        assertEquals("Connect", text(R.id.connect_btn_text));
        assertEquals(View.GONE, main.findViewById(R.id.mylayout).getVisibility());
    }

    @Test
    public void connectWithoutNetworkToasts() {
        // Network is removed before the tap, so the connect attempt stops at the connectivity
        // check.
        setNetwork(false);
        main.ConnectBtn(null);
        idle();
        assertEquals("you have no internet connection !!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.vpnStart);
    }

    @Test
    public void refusedProfileShowsNoNetworkAndDisconnectedLayout() {
        // A profile of only "client" is refused when connecting, which brings the NO NETWORK toast
        // and the disconnected layout.
        main.config = "client\n";
        connect();
        assertTrue(ShadowToast.showedToast("NO NETWORK"));
        assertEquals("Connect", text(R.id.connect_btn_text));
        assertEquals(View.GONE, main.findViewById(R.id.loadinganimation).getVisibility());
    }

    @Test
    public void statusBroadcastsReachTheViews() {
        // Each state string is shown exactly as sent.
        for (String state : new String[]{"WAIT", "AUTH", "RECONNECTING", "NONETWORK"}) {
            broadcast(new Intent("connectionState").putExtra("state", state));
            assertEquals(state, text(R.id.connect_text));
        }
        // A broadcast without "state" updates time and counters and leaves the last state,
        // NONETWORK, on screen.
        broadcast(new Intent("connectionState").putExtra("duration", "01:02:03").putExtra("byteIn", "5 kB").putExtra("byteOut", "7 kB"));
        assertEquals("01:02:03", text(R.id.connect_time));
        assertEquals("5 kB", text(R.id.downloadtext));
        assertEquals("7 kB", text(R.id.uploadText));
        assertEquals("NONETWORK", text(R.id.connect_text));
    }

    @Test
    public void networkLostDuringUpdateStopsTunnel() {
        connect();
        // Network lost, then a traffic update: handling the update finds no network and stops the
        // tunnel.
        setNetwork(false);
        broadcast(new Intent("connectionState").putExtra("byteIn", "1 B"));
        assertFalse(main.vpnStart);
        assertEquals("Disconnect", text(R.id.connect_text));
    }

    @Test
    public void publicAddressComesFromIpService() throws Exception {
        // Counts Volley dispatcher threads first; one request queue adds four, the limit checked
        // at the end.
        long dispatchers = volleyDispatchers();
        broadcast(new Intent("connectionState").putExtra("state", "WAIT"));
        // Up to 100 rounds of 50 ms, about five seconds: the answer comes on a Volley thread and
        // reaches the view through the main looper.
        for (int i = 0; i < 100 && text(R.id.ip_text).isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("127.0.0.1", text(R.id.ip_text));
        Thread.sleep(500); // onResume registered the receiver a second time: a second answer may follow
        idle();

        // A path other than /json makes the request fail; the view is preset so any write to it
        // would show.
        System.setProperty("myip.url", "http://127.0.0.1:" + ipService.getAddress().getPort() + "/missing");
        ((TextView) main.findViewById(R.id.ip_text)).setText("unchanged");
        broadcast(new Intent("connectionState"));
        Thread.sleep(500);
        idle();
        assertEquals("unchanged", text(R.id.ip_text));
        assertTrue(volleyDispatchers() - dispatchers <= 4); // one request queue for the screen
    }

    private static long volleyDispatchers() {
        // Counts live threads of that class in the whole JVM, so threads left by earlier tests are
        // included, hence the difference taken above.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
    }

    @Test
    public void starOpensStoreListing() {
        main.star(null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store listing is opened as a plain http link with the app's package id.
        assertEquals("http://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID, intent.getDataString());
    }
}
