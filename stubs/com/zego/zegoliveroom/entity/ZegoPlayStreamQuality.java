// Stand-in for Zego audio room SDK's ZegoPlayStreamQuality (not served by any registry): stream quality figures (none reported here).
package com.zego.zegoliveroom.entity;

public class ZegoPlayStreamQuality {
    public double rtt;
    public double pktLostRate;
    public int quality;
}
