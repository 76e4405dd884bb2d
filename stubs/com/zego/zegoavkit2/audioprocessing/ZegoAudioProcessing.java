// Stand-in for Zego audio room SDK's ZegoAudioProcessing (not served by any registry): keeps the voice settings, no audio.
package com.zego.zegoavkit2.audioprocessing;

public class ZegoAudioProcessing {
    private static boolean reverbEnabled;
    private static ZegoAudioReverbMode reverbMode;
    private static float voiceChangerParam;

    public static boolean enableReverb(boolean enable, ZegoAudioReverbMode mode) {
        reverbEnabled = enable;
        reverbMode = mode;
        return true;
    }

    public static boolean setVoiceChangerParam(float param) {
        voiceChangerParam = param;
        return true;
    }
}
