// Stand-in for Zego audio room SDK's ZegoAudioAux (not served by any registry): aux mixing switch and volume, no audio.
package com.zego.zegoavkit2.audioaux;

public class ZegoAudioAux {
    private boolean enabled;
    private int volume = 100;

    public boolean enableAux(boolean enable) {
        enabled = enable;
        return true;
    }

    public void setAuxVolume(int volume) {
        this.volume = volume;
    }
}
