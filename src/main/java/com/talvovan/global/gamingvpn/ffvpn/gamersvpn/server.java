/*
 * Shows two lists of VPN servers and turns a tap on a row into a saved server choice. onCreate
 * fills the lists through udpServerCall and TcpServerCall, each pairing an ArrayList with its
 * adapter and a click listener, then loads the user id and password from the "Server" preferences.
 * A click maps the row position to a fixed config file name, display name, protocol and flag.
 * severSelect stores these with the credentials before starting MainActivity. The credentials are
 * shared through two fields that the listeners read only at click time.
 */
package com.talvovan.global.gamingvpn.ffvpn.gamersvpn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;

public class server extends AppCompatActivity {
    DatabaseReference rrr;
    /**
     * Filled in onCreate from the "Server" preferences and passed to severSelect on every click;
     * both are empty strings when the keys are absent.
     */
    String _userID, _userPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        getSupportActionBar().hide();

        // Setting up the lists before the credentials are loaded works because the listeners read
        // _userID and _userPassword when a row is tapped, not when they are registered.
        udpServerCall();
        TcpServerCall();
        SharedPreferences prefs = getSharedPreferences("Server", MODE_PRIVATE);
        // SplashScreen writes these keys under the same preferences name; the empty default covers
        // the case where they were never saved.
        _userID = prefs.getString("serverUserId", "");
        _userPassword = prefs.getString("serverUserPassword", "");
    }

    /**
     * Builds the four-row list in Udplistview; each row's position is the index it was added at,
     * which the switch below relies on.
     */
    void udpServerCall() {
        ListView listView = findViewById(R.id.Udplistview);
        ArrayList<UpdServerData> data = new ArrayList<>();
        // Each entry pairs a flag drawable with the label shown; the label is only for display and
        // is not the name severSelect receives.
        data.add(new UpdServerData(R.drawable.sg_flag, "Singapore-fast gaming"));
        data.add(new UpdServerData(R.drawable.malaysia, "Malaysia-fast gaming"));
        data.add(new UpdServerData(R.drawable.hong_kong_flag, "Hong Kon"));
        data.add(new UpdServerData(R.drawable.malaysia, "Malaysia-TCP"));


        // R.layout.upd_serverlist must contain the myimg and mytxt views that UpdServerAdapter
        // looks up, or getView fails.
        UpdServerAdapter serverAdapter = new UpdServerAdapter(this, R.layout.upd_serverlist, data);
        listView.setAdapter(serverAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 3 match the rows added above in order; a position with no case
                // does nothing, so a new row needs its own case.
                switch (position) {
                    case 0:
                        // Worked example: tapping the first row stores SG-UDP.ovpn, the name
                        // Singapore-fast gaming, protocol UDP and the sg_flag drawable, then opens
                        // MainActivity.
                        severSelect("SG-UDP.ovpn", _userID, _userPassword, "Singapore-fast gaming", "UDP", R.drawable.sg_flag);
                        break;

                    case 1:
                        severSelect("MY-Kuala Lumpur-UDP.ovpn", _userID, _userPassword, "Malasia-fast gaming", "UDP", R.drawable.malaysia);
                        break;
                    case 2:
                        severSelect("HK-Hong Kong-UDP.ovpn", _userID, _userPassword, "Hong kong", "UDP", R.drawable.hong_kong_flag);
                        break;
                    case 3:
                        // The protocol string follows each row's config file rather than the list
                        // it sits in, so this row passes TCP.
                        severSelect("MY-Kuala Lumpur-TCP.ovpn", _userID, _userPassword, "Malaysia", "TCP", R.drawable.malaysia);
                        break;
                }
            }
        });


    }

    /**
     * Builds the 21-row list in Tcplistview the same way, with its own adapter, row layout and
     * listener.
     */
    public void TcpServerCall() {
        ListView listView = findViewById(R.id.Tcplistview);

        ArrayList<TcpServerData> data = new ArrayList<>();
        // Rows 0 to 10 use TCP configs and rows 11 to 20 use UDP configs, matching the label
        // suffixes.
        data.add(new TcpServerData(R.drawable.uk_flag, "UK-Birmingham-TCP"));
        data.add(new TcpServerData(R.drawable.us_flag, "United Stated-Ashburn-TCP"));
        data.add(new TcpServerData(R.drawable.us_flag, "United Stated-Atlanta-TCP"));
        data.add(new TcpServerData(R.drawable.ca_flag, "Canada -Montreal-TCP"));
        data.add(new TcpServerData(R.drawable.sg_flag, "singapore-TCP"));
        data.add(new TcpServerData(R.drawable.india_flag, "India-Virtual-TCP"));
        data.add(new TcpServerData(R.drawable.australia_flag, "AU-Adelaide-TCP"));
        data.add(new TcpServerData(R.drawable.netherlands_flag, "netherlands-Amsterdam-TCP"));
        data.add(new TcpServerData(R.drawable.france_flag, "France-Bordeaux-TCP"));
        data.add(new TcpServerData(R.drawable.brazil_flag, "Brazil-Sao Paulo-TCP"));
        data.add(new TcpServerData(R.drawable.mexico_flag, "Mexico-Guadalajara-TCP"));
        data.add(new TcpServerData(R.drawable.us_flag, "United-Ashburn-UDP"));
        data.add(new TcpServerData(R.drawable.us_flag, "United-Atlanta-UDP"));
        data.add(new TcpServerData(R.drawable.ca_flag, "Canada -Montreal-UDP"));
        data.add(new TcpServerData(R.drawable.uk_flag, "UK-Birmingham-UDP"));
        data.add(new TcpServerData(R.drawable.india_flag, "India-Virtual-UDP"));
        data.add(new TcpServerData(R.drawable.australia_flag, "AU-Adelaide-UDP"));
        data.add(new TcpServerData(R.drawable.netherlands_flag, "netherlands-Amsterdam-UDP"));
        data.add(new TcpServerData(R.drawable.france_flag, "France-Bordeaux-UDP"));
        data.add(new TcpServerData(R.drawable.brazil_flag, "Brazil-Sao Paulo-UDP"));
        data.add(new TcpServerData(R.drawable.mexico_flag, "Mexico-Guadalajara-UDP"));

        // R.layout.tcp_serverlist must provide tcpFlag and tcpText for TcpServerAdapter.
        TcpServerAdapter serverAdapter = new TcpServerAdapter(this, R.layout.tcp_serverlist, data);
        listView.setAdapter(serverAdapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each case index equals the row's position in data, so inserting or reordering a
                // row means moving the cases to match. For example, position 11, the first UDP
                // row, maps to US-Ashburn-UDP.ovpn.
                switch (position) {
                    case 0:
                        // The country name passed here is shorter than the list label and drops
                        // the protocol suffix; only this value is stored in ServerData, not the
                        // label.
                        severSelect("UK-Birmingham-TCP.ovpn", _userID, _userPassword, "UK-Birmingham", "TCP", R.drawable.uk_flag);
                        break;
                    case 1:
                        severSelect("US-Ashburn-TCP.ovpn", _userID, _userPassword, "US-Ashburn", "TCP", R.drawable.us_flag);
                        break;
                    case 2:
                        severSelect("US-Atlanta-TCP.ovpn", _userID, _userPassword, "US-Atlanta", "TCP", R.drawable.us_flag);
                        break;
                    case 3:
                        severSelect("CA-Montreal-TCP.ovpn", _userID, _userPassword, "CA-Montreal", "TCP", R.drawable.ca_flag);
                        break;
                    case 4:
                        severSelect("SG-TCP.ovpn", _userID, _userPassword, "singapore", "TCP", R.drawable.sg_flag);
                        break;
                    case 5:
                        severSelect("IN-Virtual-TCP.ovpn", _userID, _userPassword, "IN-Virtual", "TCP", R.drawable.india_flag);
                        break;
                    case 6:
                        severSelect("AU-Adelaide-TCP.ovpn", _userID, _userPassword, "AU-Adelaide-", "TCP", R.drawable.australia_flag);
                        break;
                    case 7:
                        severSelect("NL-Amsterdam-TCP.ovpn", _userID, _userPassword, "NL-Amsterdam", "TCP", R.drawable.netherlands_flag);
                        break;
                    case 8:
                        severSelect("FR-Bordeaux-TCP.ovpn", _userID, _userPassword, "FR-Bordeaux", "TCP", R.drawable.france_flag);
                        break;
                    case 9:
                        severSelect("BR-Sao Paulo-TCP.ovpn", _userID, _userPassword, "BR-Sao Paulo", "TCP", R.drawable.brazil_flag);
                        break;
                    case 10:
                        severSelect("MX-Guadalajara-TCP.ovpn", _userID, _userPassword, "MX-Guadalajara", "TCP", R.drawable.mexico_flag);
                        break;
                    case 11:
                        severSelect("US-Ashburn-UDP.ovpn", _userID, _userPassword, "US-Ashburn", "UDP", R.drawable.us_flag);
                        break;
                    case 12:
                        severSelect("US-Atlanta-UDP.ovpn", _userID, _userPassword, "US-Atlanta", "UDP", R.drawable.us_flag);
                        break;
                    case 13:
                        severSelect("CA-Montreal-UDP.ovpn", _userID, _userPassword, "CA-Montreal", "UDP", R.drawable.ca_flag);
                        break;
                    case 14:
                        severSelect("UK-Birmingham-UDP.ovpn", _userID, _userPassword, "UK-Birmingham", "UDP", R.drawable.uk_flag);
                        break;
                    case 15:
                        severSelect("IN-Virtual-UDP.ovpn", _userID, _userPassword, "IN-Virtual", "UDP", R.drawable.india_flag);
                        break;
                    case 16:
                        severSelect("AU-Adelaide-UDP.ovpn", _userID, _userPassword, "AU-Adelaide", "UDP", R.drawable.australia_flag);
                        break;
                    case 17:
                        severSelect("NL-Amsterdam-UDP.ovpn", _userID, _userPassword, "NL-Amsterdam", "UDP", R.drawable.netherlands_flag);
                        break;
                    case 18:
                        severSelect("FR-Bordeaux-UDP.ovpn", _userID, _userPassword, "FR-Bordeaux", "UDP", R.drawable.france_flag);
                        break;
                    case 19:
                        severSelect("BR-Sao Paulo-UDP.ovpn", _userID, _userPassword, "BR-Sao Paulo", "UDP", R.drawable.brazil_flag);
                        break;
                    case 20:
                        severSelect("MX-Guadalajara-UDP.ovpn", _userID, _userPassword, "MX-Guadalajara", "UDP", R.drawable.mexico_flag);
                        break;
                }
            }
        });
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The View parameter matches the signature Android needs for a layout onClick handler; it
     * opens MainActivity without changing ServerData.
     */
    public void back(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Writes the choice into static ServerData fields before starting MainActivity, which is
     * expected to read them there.
     */
    void severSelect(String ovpnFilename, String userName, String userPassword, String contryName, String protocol, int flag) {
        // All six fields are overwritten on each call, so a later tap replaces the whole earlier
        // choice, including credentials that may be empty strings.
        ServerData._OvpnFilename = ovpnFilename;
        ServerData._contryName = contryName;
        ServerData._userId = userName;
        ServerData._password = userPassword;
        ServerData._flag_contry = flag;
        ServerData._protocol = protocol;

        // A new MainActivity is started on each selection; this activity is not finished here.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
