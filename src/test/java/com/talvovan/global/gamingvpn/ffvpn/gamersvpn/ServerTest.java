/*
 * Builds the server picker, checks its two lists' sizes and a few rows' flag and label, and
 * follows a row tap to MainActivity to see which server and profile it opens. choose taps a row,
 * takes the intent the picker started, and builds MainActivity from that intent, so MainActivity
 * sees exactly what the picker sent. The protocol shown comes from the chosen row, not from the
 * list it sits in.
 */
package com.talvovan.global.gamingvpn.ffvpn.gamersvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    private server picker;

    @Before
    public void openPicker() {
        picker = Robolectric.buildActivity(server.class).setup().get();
    }

    private MainActivity choose(int listId, int position) {
        ListView list = picker.findViewById(listId);
        // No row view is passed; the position and the id are the same index.
        list.performItemClick(null, position, position);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static void assertRow(ListView list, int position, int flag, String label, int flagId, int labelId) {
        // Builds the row straight from the adapter, without laying out the list, so rows off
        // screen can be checked too.
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(flag, shadowOf(((ImageView) row.findViewById(flagId)).getDrawable()).getCreatedFromResId());
        assertEquals(label, ((TextView) row.findViewById(labelId)).getText().toString());
    }

    @Test
    public void listsShowFourUdpAndTwentyOneTcpRows() {
        ListView udp = picker.findViewById(R.id.Udplistview);
        ListView tcp = picker.findViewById(R.id.Tcplistview);
        assertEquals(4, udp.getAdapter().getCount());
        assertEquals(21, tcp.getAdapter().getCount());
        assertRow(udp, 2, R.drawable.hong_kong_flag, "Hong Kon", R.id.myimg, R.id.mytxt);
        assertRow(tcp, 8, R.drawable.france_flag, "France-Bordeaux-TCP", R.id.tcpFlag, R.id.tcpText);
        // Row 18 of the TCP list is a UDP profile; choosingRowOpensMainScreenWithItsProfile opens
        // it and sees "UDP".
        assertRow(tcp, 18, R.drawable.france_flag, "France-Bordeaux-UDP", R.id.tcpFlag, R.id.tcpText);
    }

    @Test
    public void choosingRowOpensMainScreenWithItsProfile() {
        // The user id is saved and the picker rebuilt, since the picker from openPicker was built
        // before the id existed.
        picker.getSharedPreferences("Server", android.content.Context.MODE_PRIVATE).edit().putString("serverUserId", "gamer").commit();
        picker = Robolectric.buildActivity(server.class).setup().get();
        MainActivity main = choose(R.id.Tcplistview, 18);
        // Choosing a row also copies the saved user id into ServerData.
        assertEquals("gamer", ServerData._userId);
        assertEquals("FR-Bordeaux", ((TextView) main.findViewById(R.id.contry_text)).getText().toString());
        assertEquals("UDP", ((TextView) main.findViewById(R.id.ip_protocol)).getText().toString());
        assertTrue(main.config.contains("remote fr-bordeaux-udp."));
    }

    @Test
    public void malaysiaTcpRowShowsTcp() {
        // Row 3 of the UDP list opens a TCP profile.
        MainActivity main = choose(R.id.Udplistview, 3);
        assertEquals("TCP", ((TextView) main.findViewById(R.id.ip_protocol)).getText().toString());
        assertTrue(main.config.contains("\nproto tcp\n"));
    }

    @Test
    public void backOpensMainScreen() {
        // back is called with a null view, so it must not use its argument.
        picker.back(null);
        assertEquals(MainActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }
}
