// Stand-in for Zego audio room SDK's ZegoAudioLiveEventDelegate (not served by any registry).
package com.zego.zegoaudioroom;

import java.util.HashMap;

public interface ZegoAudioLiveEventDelegate {
    void onAudioLiveEvent(ZegoAudioLiveEvent event, HashMap<String, String> info);
}
