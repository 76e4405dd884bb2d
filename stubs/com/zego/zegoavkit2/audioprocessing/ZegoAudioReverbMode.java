// Stand-in for Zego audio room SDK's ZegoAudioReverbMode (not served by any registry).
package com.zego.zegoavkit2.audioprocessing;

public enum ZegoAudioReverbMode {
    SOFT_ROOM, LARGE_AUDITORIUM, CONCERT_HALL, VALLEY, RECORDING_STUDIO, BASEMENT, KTV, POPULAR, ROCK, VOCAL_CONCERT, WARM_CLUB
}
