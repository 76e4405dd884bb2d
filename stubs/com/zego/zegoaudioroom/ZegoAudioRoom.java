// Stand-in for Zego audio room SDK's ZegoAudioRoom (not served by any registry): an engine with no
// audio. Logging in to a room after initWithAppId calls back 0 (success) and starts the engine;
// publishing and playing report their state to the delegates the app set; mic, speaker and volume
// calls are kept as state. Remote streams come in through addRemoteStream/removeRemoteStream (a
// stand-in hook for the server stand-in and tests). Callbacks run at once on the calling thread.
package com.zego.zegoaudioroom;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ZegoAudioRoom {

    private static String userId;
    private static String userName;
    private static boolean useTestEnv;
    private static boolean verbose;
    private static int audioDeviceMode;
    private static ZegoAudioRoom current;

    private boolean initialized;
    private String roomId;
    private String customToken;
    private boolean manualPlay;
    private boolean manualPublish;
    private boolean publishing;
    private boolean micEnabled = true;
    private boolean speakerEnabled = true;
    private boolean loopback;
    private int loopbackVolume;
    private int captureVolume = 100;
    private int playVolume = 100;
    private int latencyMode;
    private final Map<String, Integer> streamVolumes = new HashMap<>();
    private final Map<String, ZegoAudioStream> remoteStreams = new LinkedHashMap<>();

    private ZegoAudioRoomDelegate roomDelegate;
    private ZegoAudioLivePublisherDelegate publisherDelegate;
    private ZegoAudioLivePlayerDelegate playerDelegate;
    private ZegoAudioLiveEventDelegate liveEventDelegate;
    private ZegoAudioLiveRecordDelegate recordDelegate;
    private ZegoAudioDeviceEventDelegate deviceDelegate;
    private ZegoAudioAVEngineDelegate engineDelegate;

    public static void setUser(String id, String name) {
        userId = id;
        userName = name;
    }

    public static void setUseTestEnv(boolean test) {
        useTestEnv = test;
    }

    public static void setVerbose(boolean value) {
        verbose = value;
    }

    public static void setAudioDeviceMode(int mode) {
        audioDeviceMode = mode;
    }

    public boolean initWithAppId(long appId, byte[] signKey, Context context) {
        initialized = true;
        current = this;
        return true;
    }

    public boolean unInit() {
        initialized = false;
        if (current == this) current = null;
        return true;
    }

    public boolean loginRoom(String roomId, ZegoLoginAudioRoomCallback callback) {
        if (!initialized || roomId == null) return false;
        this.roomId = roomId;
        if (engineDelegate != null) engineDelegate.onAVEngineStart();
        if (callback != null) callback.onLoginCompletion(0);
        return true;
    }

    public boolean logoutRoom() {
        if (publishing) stopPublish();
        remoteStreams.clear();
        roomId = null;
        if (engineDelegate != null) engineDelegate.onAVEngineStop();
        return true;
    }

    public boolean startPublish() {
        if (roomId == null) return false;
        publishing = true;
        if (publisherDelegate != null) publisherDelegate.onPublishStateUpdate(0, getPublishStreamId(), new HashMap<String, Object>());
        return true;
    }

    public boolean stopPublish() {
        publishing = false;
        return true;
    }

    /** The local stream's id: "s-" + user id, so the user id is the part after the first dash. */
    public String getPublishStreamId() {
        return "s-" + userId;
    }

    public boolean startPlay(String streamId) {
        if (roomId == null || streamId == null) return false;
        ZegoAudioStream stream = null;
        for (ZegoAudioStream s : remoteStreams.values()) {
            if (s.getStreamId().equals(streamId)) stream = s;
        }
        if (stream == null) return false;
        if (playerDelegate != null) playerDelegate.onPlayStateUpdate(0, stream);
        return true;
    }

    public void setManualPlay(boolean manual) { manualPlay = manual; }
    public void setManualPublish(boolean manual) { manualPublish = manual; }
    public boolean enableMic(boolean enable) { micEnabled = enable; return true; }
    public boolean enableSpeaker(boolean enable) { speakerEnabled = enable; return true; }
    public boolean enableAEC(boolean enable) { return true; }
    public boolean enableNoiseSuppress(boolean enable) { return true; }
    public void enableLoopback(boolean enable) { loopback = enable; }
    public void setLoopbackVolume(int volume) { loopbackVolume = volume; }
    public void setCaptureVolume(int volume) { captureVolume = volume; }
    public void setLatencyMode(int mode) { latencyMode = mode; }
    public void setUserStateUpdate(boolean update) { }
    public void setCustomToken(String token) { customToken = token; }

    public boolean setPlayVolume(int volume) {
        playVolume = volume;
        return true;
    }

    public boolean setPlayVolume(int volume, String streamId) {
        if (streamId == null) return false;
        streamVolumes.put(streamId, volume);
        return true;
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }

    public boolean isPublishing() {
        return publishing;
    }

    public void setAudioRoomDelegate(ZegoAudioRoomDelegate delegate) { roomDelegate = delegate; }
    public void setAudioPublisherDelegate(ZegoAudioLivePublisherDelegate delegate) { publisherDelegate = delegate; }
    public void setAudioPlayerDelegate(ZegoAudioLivePlayerDelegate delegate) { playerDelegate = delegate; }
    public void setAudioLiveEventDelegate(ZegoAudioLiveEventDelegate delegate) { liveEventDelegate = delegate; }
    public void setAudioRecordDelegate(ZegoAudioLiveRecordDelegate delegate) { recordDelegate = delegate; }
    public void setAudioDeviceEventDelegate(ZegoAudioDeviceEventDelegate delegate) { deviceDelegate = delegate; }
    public void setAudioAVEngineDelegate(ZegoAudioAVEngineDelegate delegate) { engineDelegate = delegate; }

    /** Stand-in hook, not an SDK call: another user starts publishing in the room the engine is in. */
    public static void addRemoteStream(String remoteUserId, String remoteUserName) {
        ZegoAudioRoom room = current;
        if (room == null || room.roomId == null) return;
        ZegoAudioStream stream = new ZegoAudioStream("s-" + remoteUserId, remoteUserId, remoteUserName);
        room.remoteStreams.put(remoteUserId, stream);
        if (room.roomDelegate != null) room.roomDelegate.onStreamUpdate(ZegoAudioStreamType.ZEGO_AUDIO_STREAM_ADD, stream);
        if (!room.manualPlay && room.playerDelegate != null) room.playerDelegate.onPlayStateUpdate(0, stream);
    }

    /** Stand-in hook, not an SDK call: another user stops publishing. */
    public static void removeRemoteStream(String remoteUserId) {
        ZegoAudioRoom room = current;
        if (room == null) return;
        ZegoAudioStream stream = room.remoteStreams.remove(remoteUserId);
        if (stream != null && room.roomDelegate != null) {
            room.roomDelegate.onStreamUpdate(ZegoAudioStreamType.ZEGO_AUDIO_STREAM_DELETE, stream);
        }
    }
}
