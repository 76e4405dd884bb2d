// Stand-in for Zego audio room SDK's ZegoAudioLiveRecordDelegate (not served by any registry): recorded audio frames (none here).
package com.zego.zegoaudioroom;

public interface ZegoAudioLiveRecordDelegate {
    void onAudioRecord(byte[] data, int dataLen, int sampleRate, int numberOfChannels, int bitDepth);
}
