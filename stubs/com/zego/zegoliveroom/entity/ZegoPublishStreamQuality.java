// Stand-in for Zego audio room SDK's ZegoPublishStreamQuality (not served by any registry): stream quality figures (none reported here).
package com.zego.zegoliveroom.entity;

public class ZegoPublishStreamQuality {
    public double rtt;
    public double pktLostRate;
    public int quality;
}
