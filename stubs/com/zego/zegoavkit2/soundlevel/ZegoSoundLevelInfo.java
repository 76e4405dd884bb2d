// Stand-in for Zego audio room SDK's ZegoSoundLevelInfo (not served by any registry).
package com.zego.zegoavkit2.soundlevel;

public class ZegoSoundLevelInfo {
    public String streamID;
    public float soundLevel;
}
