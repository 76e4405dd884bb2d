// Stand-in for Zego audio room SDK's ZegoAudioRoomDelegate (not served by any registry): room events.
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

public interface ZegoAudioRoomDelegate {
    void onKickOut(int reason, String roomId, String customReason);

    void onTokenWillExpired(String roomId, int remainTimeInSecond);

    void onDisconnect(int errorCode, String roomId);

    void onUserUpdate(ZegoUserState[] userStates, int updateType);

    void onUpdateOnlineCount(String roomId, int onlineCount);

    void onRecvBigRoomMessage(String roomId, ZegoBigRoomMessage[] messages);

    void onRecvCustomCommand(String userId, String userName, String content, String roomId);

    void onRecvRoomMessage(String roomId, ZegoRoomMessage[] messages);

    void onStreamUpdate(ZegoAudioStreamType type, ZegoAudioStream stream);

    void onStreamExtraInfoUpdated(ZegoAudioStream[] streams, String roomId);
}
