package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Locale;

/**
 * Stand-in for the OpenVPN engine's thread (see OpenVpnApi). It sends the "connectionState"
 * broadcasts: WAIT, AUTH, then CONNECTED, or DISCONNECTED when the server would refuse an empty
 * user name; while connected, once a second, the duration and its own traffic counters (no packet
 * passes through it). stop(), on any instance, ends the running tunnel.
 */
public class OpenVPNThread {
    private static Context context;
    private static Handler handler;
    private static Runnable status;
    private static long byteIn, byteOut;

    public static void start(Context starter, boolean refused) {
        new OpenVPNThread().stop();
        context = starter.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        send(new Intent("connectionState").putExtra("state", "WAIT"));
        send(new Intent("connectionState").putExtra("state", "AUTH"));
        if (refused) {
            send(new Intent("connectionState").putExtra("state", "DISCONNECTED"));
            return;
        }
        send(new Intent("connectionState").putExtra("state", "CONNECTED"));
        long connectedAt = SystemClock.elapsedRealtime();
        status = new Runnable() {
            @Override
            public void run() {
                long seconds = (SystemClock.elapsedRealtime() - connectedAt) / 1000;
                send(new Intent("connectionState")
                        .putExtra("duration", String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60))
                        .putExtra("lastPacketReceive", String.valueOf(seconds))
                        .putExtra("byteIn", byteIn + " B")
                        .putExtra("byteOut", byteOut + " B"));
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(status, 1000);
    }

    public void stop() {
        if (status != null) {
            handler.removeCallbacks(status);
            status = null;
            send(new Intent("connectionState").putExtra("state", "DISCONNECTED"));
        }
    }

    private static void send(Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
