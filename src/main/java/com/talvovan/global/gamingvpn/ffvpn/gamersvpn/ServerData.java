/*
 * Static fields hold the selected server's display name, profile asset name, credentials, protocol
 * label and flag drawable, which MainActivity reads.
 */
package com.talvovan.global.gamingvpn.ffvpn.gamersvpn;

public class ServerData {


    public static String _contryName="Selete contry";
    public static  String _OvpnFilename="SG-UDP.ovpn";
    public static  String _userId="";
    public static  String _password="";
    public static  String _protocol="UDP";
    public static  int _flag_contry;

}
