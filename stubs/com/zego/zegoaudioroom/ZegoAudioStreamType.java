// Stand-in for Zego audio room SDK's ZegoAudioStreamType (not served by any registry).
package com.zego.zegoaudioroom;

public enum ZegoAudioStreamType {
    ZEGO_AUDIO_STREAM_ADD, ZEGO_AUDIO_STREAM_DELETE
}
