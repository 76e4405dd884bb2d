// Stand-in for Zego audio room SDK's ZegoLoginAudioRoomCallback (not served by any registry): 0 = logged in.
package com.zego.zegoaudioroom;

public interface ZegoLoginAudioRoomCallback {
    void onLoginCompletion(int errorCode);
}
