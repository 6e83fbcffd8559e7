package de.blinkt.openvpn;

import android.content.Context;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNThread;

import java.util.regex.Pattern;

/**
 * Stand-in for the OpenVPN client library, which is not served; the VPN engine and its servers
 * are not rebuilt here. A profile without a remote line is refused; any other tunnel is run by
 * OpenVPNThread, which reports its states as the library does.
 */
public class OpenVpnApi {
    public static void startVpn(Context context, String config, String name, String user, String password) throws RemoteException {
        if (!Pattern.compile("^remote\\s", Pattern.MULTILINE).matcher(config).find()) {
            throw new RemoteException("profile " + name + " names no remote");
        }
        OpenVPNThread.start(context, Pattern.compile("^auth-user-pass", Pattern.MULTILINE).matcher(config).find() && user.isEmpty());
    }
}
