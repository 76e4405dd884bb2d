// Stand-in for Zego audio room SDK's ZegoLiveRoom (not served by any registry): only the global config setter.
package com.zego.zegoliveroom;

public class ZegoLiveRoom {
    private static String config;

    public static void setConfig(String value) {
        config = value;
    }
}
