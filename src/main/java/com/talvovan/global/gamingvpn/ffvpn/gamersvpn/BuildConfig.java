package com.talvovan.global.gamingvpn.ffvpn.gamersvpn;

// Generated class. Do not modify.
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talvovan.global.gamingvpn.ffvpn.gamersvpn";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.9";
}
