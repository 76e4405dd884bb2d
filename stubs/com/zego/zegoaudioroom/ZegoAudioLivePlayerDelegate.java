// Stand-in for Zego audio room SDK's ZegoAudioLivePlayerDelegate (not served by any registry): play state of remote streams.
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;

public interface ZegoAudioLivePlayerDelegate {
    void onPlayStateUpdate(int stateCode, ZegoAudioStream stream);

    void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality quality);

    void onRecvRemoteAudioFirstFrame(String streamId);

    void onRemoteMicStatusUpdate(String streamId, int status, int reason);
}
