/*
 * Runs the main VPN screen. It loads the OpenVPN profile of the server held in ServerData from the
 * app assets, starts the tunnel through OpenVpnApi when the button is pressed, and shows tunnel
 * progress from local broadcasts on the "connectionState" action. Each broadcast goes first to
 * setStatus, which switches the labels, spinner and image for the reported state. It then goes to
 * updateConnectionStatus, which shows duration and byte counts, refreshes the public address with
 * a Volley request, and stops the tunnel when the device reports no network. The vpnStart flag is
 * set only by setStatus, and it decides whether the button connects or disconnects.
 */
package com.talvovan.global.gamingvpn.ffvpn.gamersvpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.VpnService;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.OpenVPNThread;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * Wraps the device network check that runs before connecting and on each status update.
     */
    private  CheckInternetConnection connection;
    /**
     * Collects the profile text read in onCreate, which is passed unchanged to
     * OpenVpnApi.startVpn.
     */
    public  String config="";
    /**
     * Becomes true after a CONNECTED broadcast and false again after DISCONNECTED. ConnectBtn
     * reads it to choose between stopping and starting.
     */
    public  boolean vpnStart;
    /**
     * Used here only to call stop, which ends the running tunnel, either from the button or when
     * the network is lost.
     */
    private OpenVPNThread vpnThread=new OpenVPNThread();
    /**
     * Created on the first myip call and reused afterwards, so repeated status broadcasts share
     * one queue.
     */
    private RequestQueue queue;

 ImageView  _connect_img,_contry_flag;
    TextView _connect_text,_contry_text,_ip_text,_connect_time,_download_text,_upload_text,_protocol_text,_connect_btn_text;
    LinearLayout _mylayout;
    ProgressBar _connetloading;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The initialization result is ignored, and the banner request below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView= findViewById(R.id.adView);

        final AdRequest adRequest = new AdRequest.Builder().build();

                mAdView.loadAd(adRequest);

        // Also registered in onResume. onPause removes the receiver, so the screen reacts to
        // status only while it is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,new IntentFilter("connectionState"));

        connection=new CheckInternetConnection();

        getSupportActionBar().hide();

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // Lets content draw behind the system bars. The navigation bar is hidden and comes back
        // briefly when the user swipes.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, decorView);
        windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.navigationBars());
        windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);


        _connect_text=findViewById(R.id.connect_text);
        _connect_time=findViewById(R.id.connect_time);
        _connect_btn_text=findViewById(R.id.connect_btn_text);
        _contry_text=findViewById(R.id.contry_text);
        _download_text=findViewById(R.id.downloadtext);
        _upload_text=findViewById(R.id.uploadText);
        _ip_text=findViewById(R.id.ip_text);
        _protocol_text=findViewById(R.id.ip_protocol);
        _connect_img=findViewById(R.id.connectImg);
        _contry_flag=findViewById(R.id.contry_flag);
        _mylayout=findViewById(R.id.mylayout);
        _connetloading=findViewById(R.id.loadinganimation);



            // prepare returns null once the user has granted VPN permission. Otherwise the consent
            // screen is launched with request code 1, so it appears at start-up rather than at the
            // first connect.
            Intent intent = VpnService.prepare(MainActivity.this);
            Log.v("CHECKSTATE", "start");
            if (intent != null) {
                startActivityForResult(intent, 1);
            }



            if(ServerData._contryName!=""){
                _contry_text.setText(ServerData._contryName);
                _contry_flag.setImageResource(ServerData._flag_contry);
                _protocol_text.setText(ServerData._protocol);

                // load the selected .ovpn profile from assets
                InputStream is;
                // Each line is appended with a newline, so a file holding "client" and "dev tun"
                // yields "client\ndev tun\n". If the asset cannot be opened or read, the exception
                // is dropped and config keeps the lines read so far, which may be none.
                try {

                    is = getAssets().open(ServerData._OvpnFilename);

                    InputStreamReader isr = new InputStreamReader(is);

                    BufferedReader reader = new BufferedReader(isr);

                    String line;

                    while ((line = reader.readLine()) != null) {

                        config += line + "\n";
                    }
                    reader.close();

                } catch (Exception e) {
                    // checking if we get any exception.
                }


            }




    }



    /**
     * Click handler for the connect button. While connected it only stops the tunnel and leaves
     * the UI to the later DISCONNECTED broadcast. Otherwise it shows the spinner and, when the
     * network is up, starts at once if permission is already held or asks for it first.
     */
    public void ConnectBtn(View v){

        if(vpnStart){
            vpnThread.stop();
        }else {
                _connetloading.setVisibility(View.VISIBLE);
              _connect_btn_text.setVisibility(View.GONE);
                _connect_text.setText("Connecting...");
                if(getInternetStatus()){

                    Intent intent = VpnService.prepare(MainActivity.this);
                    if (intent == null) {
                        startVpn();
                    }else startActivityForResult(intent,1);
                }else {
                    // Without a network the spinner is removed and the button label comes back.
                    showToast("you have no internet connection !!");
                    _connetloading.setVisibility(View.GONE);
                    _connect_btn_text.setVisibility(View.VISIBLE);
                    _connect_text.setText("Disconnect");
                }


        }

    }


    //toast method
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
/**
 * Called from updateConnectionStatus on every status broadcast, so the shown address is refreshed
 * while the tunnel runs. The screen's one request queue is stopped in onDestroy.
 */
public void myip(){
    // Lazy creation keeps a single queue for this activity, and onDestroy stops it.
    if (queue == null) queue = Volley.newRequestQueue(this);  // this = context
    // A system property can override the endpoint; if it is not set, the default service is
    // queried.
    String url = System.getProperty("myip.url", "https://myip.wtf/json");

    JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, url, null,
            new Response.Listener<JSONObject>()
            {
                @Override
                public void onResponse(JSONObject response) {

                        // response
                    try {
                        // The address field of the JSON reply is logged and shown. If the field is
                        // missing, a JSONException is printed and the label keeps its previous
                        // text.
                        Log.d("myapp", "The response is" +response.getString("YourFuckingIPAddress"));
                        _ip_text.setText(response.getString("YourFuckingIPAddress"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            },
            new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or HTTP failures are only logged, so the previous address stays on
                    // screen.
                    Log.d("myapp", "Something went wrong");


                }
            }
    );
    queue.add(getRequest);

}




    /**
     * Passes the loaded profile, the server name and the credentials from ServerData to the
     * OpenVPN library. A RemoteException resets the screen to the same disconnected look that
     * setStatus applies for DISCONNECTED.
     */
    protected void startVpn() {
        try {
            OpenVpnApi.startVpn(this,config,ServerData._contryName,ServerData._userId,ServerData._password);

        } catch (RemoteException e) {
            e.printStackTrace();
            Toast.makeText(this, "NO NETWORK", Toast.LENGTH_SHORT).show();
            showToast(config);
            _connect_btn_text.setVisibility(View.VISIBLE);
            _connect_btn_text.setText("Connect");
            _connetloading.setVisibility(View.GONE);
            _connect_text.setText("Disconnect");
            _mylayout.setVisibility(View.GONE);
            _connect_time.setVisibility(View.GONE);
            _connect_img.setBackgroundResource(R.drawable.not_connect_img);

        }
    }




    /**
     * Called for every broadcast, even one without counters. In that case the receiver's
     * placeholders are shown, for example "00:00:00" as the duration.
     */
    public void updateConnectionStatus(String duration,String lastPacketReceive,String byteIn,String byteOut){
        _connect_time.setText(duration);
        _download_text.setText(byteIn);
        _upload_text.setText(byteOut);
        // Sends one address request per broadcast.
        myip();
        // If the network check fails while a status arrives, the tunnel is stopped.
        if (getInternetStatus()) {

        }else {
            vpnThread.stop();
        }
    }

    /**
     * A null or unknown state changes nothing. Only CONNECTED and DISCONNECTED change vpnStart and
     * the layout; the in-between states just write their name into the status label.
     */
    public void setStatus(String connectionState) {
        if(connectionState!= null)
            switch (connectionState) {
                case "DISCONNECTED":
                    vpnStart=false;
                    _connect_btn_text.setVisibility(View.VISIBLE);
                    _connect_btn_text.setText("Connect");
                    _connetloading.setVisibility(View.GONE);
                    _connect_text.setText("Disconnect");
                    _mylayout.setVisibility(View.GONE);
                    _connect_time.setVisibility(View.GONE);
                    _connect_img.setBackgroundResource(R.drawable.not_connect_img);
                    break;
                case "CONNECTED":
                    vpnStart=true;
                    _connect_btn_text.setVisibility(View.VISIBLE);
                    _connect_btn_text.setText("Disconnect");
                    _connetloading.setVisibility(View.GONE);
                    _connect_text.setText("Connected");
                    _mylayout.setVisibility(View.VISIBLE);
                    _connect_time.setVisibility(View.VISIBLE);
                    _connect_img.setBackgroundResource(R.drawable.connct_right_img);
                    break;
                case "WAIT":
                    _connect_text.setText("WAIT");
                    break;
                case "AUTH":
                    _connect_text.setText("AUTH");
                    break;
                case "RECONNECTING":
                    _connect_text.setText("RECONNECTING");
                    break;
                case "NONETWORK":
                    _connect_text.setText("NONETWORK");
                    break;
            }

    }

    /**
     * Delegates to CheckInternetConnection.netCheck with this activity as the context.
     */
    public boolean getInternetStatus(){
        return connection.netCheck(this);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,new IntentFilter("connectionState"));
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the shared request queue if myip ever created it.
        if (queue != null) queue.stop();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    BroadcastReceiver  broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // State and counters are in separate try blocks, so an exception while applying the
            // state still lets the counters update.
            try{
                setStatus(intent.getStringExtra("state"));
            }catch (Exception e){
                e.printStackTrace();
            }
            try{

                String duration = intent.getStringExtra("duration");
                String lastPacketReceive = intent.getStringExtra("lastPacketReceive");
                String byteIn = intent.getStringExtra("byteIn");
                String byteOut = intent.getStringExtra("byteOut");
                // Missing extras fall back to placeholders, so the labels never receive null.
                if (duration == null) duration = "00:00:00";
                if (lastPacketReceive == null) lastPacketReceive = "0";
                if (byteIn == null) byteIn = " ";
                if (byteOut == null) byteOut = " ";
                updateConnectionStatus(duration, lastPacketReceive, byteIn, byteOut);

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };

    public void SeleteServer(View v){
        // Opens the server activity on top of this screen.
        Intent intent = new Intent(MainActivity.this, server.class);
        startActivity(intent);
    }

    public void star(View v) {
        // Builds the store details address from this app's package name and hands it to whatever
        // app handles ACTION_VIEW.
        String url = "http://play.google.com/store/apps/details?id=" + getPackageName();
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }
}
