/*
 * Holds one row of the UDP server list: an int drawable resource id for the flag image and the
 * display name, both settable after construction.
 */
package com.talvovan.global.gamingvpn.ffvpn.gamersvpn;

public class UpdServerData {
    int Image;
    String Name;

    public UpdServerData(int image, String name) {
        Image = image;
        Name = name;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
