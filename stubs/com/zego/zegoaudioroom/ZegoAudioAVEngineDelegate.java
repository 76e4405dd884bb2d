// Stand-in for Zego audio room SDK's ZegoAudioAVEngineDelegate (not served by any registry): engine start/stop events.
package com.zego.zegoaudioroom;

public interface ZegoAudioAVEngineDelegate {
    void onAVEngineStart();

    void onAVEngineStop();
}
