/*
 * Reacts to audio-room events for one ZegoAudioManager; only disconnects and stream updates have
 * any effect. A disconnect stops publishing, sets a budget of three retries and posts a
 * ReconnectTask on the manager's Handler after 3 s. ReconnectLoginCallback then reads and
 * decrements that budget through the static accessors. Stream updates keep the manager's
 * user-to-stream map current and cancel any pending play retry for a removed stream.
 */
package app.audio;

import com.zego.zegoaudioroom.ZegoAudioRoomDelegate;
import com.zego.zegoaudioroom.ZegoAudioStream;
import com.zego.zegoaudioroom.ZegoAudioStreamType;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

/**
 * 音频房间事件监听
 */
public class RoomEventHandler implements ZegoAudioRoomDelegate {

    /**
     * Room id from the last onDisconnect; ReconnectTask passes it to loginRoom as the room to
     * rejoin.
     */
    private String disconnectMessage;
    /**
     * Retries left after a failed reconnect login; ReconnectLoginCallback gives up when it is 0.
     */
    private int reconnectCount;
    public final ZegoAudioManager manager;
    /**
     * One task instance, reused for every attempt, so each retry reposts the same Runnable.
     */
    private Runnable reconnectTask;

    public RoomEventHandler(ZegoAudioManager manager) {
        this.manager = manager;
        this.reconnectTask = new ReconnectTask(this);
    }

    public static String getDisconnectMessage(RoomEventHandler handler) {
        return handler.disconnectMessage;
    }

    public static int getReconnectCount(RoomEventHandler handler) {
        return handler.reconnectCount;
    }

    public static int decrementReconnectCount(RoomEventHandler handler) {
        // Post-decrement: returns the value from before the decrement.
        return handler.reconnectCount--;
    }

    public static Runnable getReconnectTask(RoomEventHandler handler) {
        return handler.reconnectTask;
    }

    @Override
    public void onKickOut(int reason, String roomId, String customReason) {
    }

    @Override
    public void onTokenWillExpired(String roomId, int remainTimeInSecond) {
    }

    @Override
    public void onDisconnect(int errorCode, String roomId) {
        // 停止推流断线重连成功后需要重新推流
        ZegoAudioManager.getCylaRa(manager).stopPublish();
        // Reset on every disconnect. Trace: attempt 1 fails at 3 → 2, attempt 2 at 2 → 1, attempt
        // 3 at 1 → 0, and attempt 4 fails at 0 and gives up. That makes four logins, 3 s apart.
        reconnectCount = 3;

        disconnectMessage = roomId;
        // Uses the Handler that init() creates, so the manager must have been initialised.
        manager.handler.postDelayed(reconnectTask, 3000L);
    }

    @Override
    public void onUserUpdate(ZegoUserState[] zegoUserStates, int updateType) {
    }

    @Override
    public void onUpdateOnlineCount(String roomId, int onlineCount) {
    }

    @Override
    public void onRecvBigRoomMessage(String s, ZegoBigRoomMessage[] zegoBigRoomMessages) {
    }

    @Override
    public void onRecvCustomCommand(String s, String s1, String s2, String s3) {
    }

    @Override
    public void onRecvRoomMessage(String s, ZegoRoomMessage[] zegoRoomMessages) {
    }

    /**
     * Keeps the user to stream id mapping up to date as remote streams are added or removed.
     */
    @Override
    public void onStreamUpdate(ZegoAudioStreamType zegoAudioStreamType, ZegoAudioStream zegoAudioStream) {
        // Remote streams are keyed by user id, so a user has at most one tracked stream.
        if (zegoAudioStreamType == ZegoAudioStreamType.ZEGO_AUDIO_STREAM_DELETE) {
            // Cancels any pending play retry for the stream first, so it is not restarted after
            // removal.
            ZegoAudioManager.stopRetryPlay(manager, zegoAudioStream.getStreamId());
            ZegoAudioManager.getUserStreams(manager).remove(zegoAudioStream.getUserId());
        } else {
            // Every non-delete update type lands here and overwrites any earlier stream id for
            // that user.
            ZegoAudioManager.getUserStreams(manager).put(zegoAudioStream.getUserId(), zegoAudioStream.getStreamId());
        }
    }

    @Override
    public void onStreamExtraInfoUpdated(ZegoAudioStream[] zegoAudioStreams, String s) {
    }
}
