// Stand-in for Zego audio room SDK's ZegoAudioDeviceEventDelegate (not served by any registry): audio device events (none here).
package com.zego.zegoaudioroom;

public interface ZegoAudioDeviceEventDelegate {
    void onAudioDevice(String deviceName, int errorCode);
}
