/*
 * Drives one ZegoAudioRoom engine for a voice room. init() stores credentials and builds the
 * engine, login() joins a numeric room, startPublishAt() and stopSending() control the local
 * stream, and release() tears everything down. Remote streams are tracked by user id, as are
 * mutes. Failed plays are retried every 3 s by RetryPlayTask entries posted on the shared Handler.
 * RoomEventHandler and the reconnect classes reach private state through the static accessors.
 * Sound levels, sampled every 500 ms, become onSpeaking calls, and publish or reconnect failures
 * become onError codes 2 and 1.
 */
package app.audio;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.zego.zegoaudioroom.ZegoAudioAVEngineDelegate;
import com.zego.zegoaudioroom.ZegoAudioDeviceEventDelegate;
import com.zego.zegoaudioroom.ZegoAudioLiveEvent;
import com.zego.zegoaudioroom.ZegoAudioLiveEventDelegate;
import com.zego.zegoaudioroom.ZegoAudioLivePlayerDelegate;
import com.zego.zegoaudioroom.ZegoAudioLivePublisherDelegate;
import com.zego.zegoaudioroom.ZegoAudioLiveRecordDelegate;
import com.zego.zegoaudioroom.ZegoAudioRoom;
import com.zego.zegoaudioroom.ZegoAudioRoomDelegate;
import com.zego.zegoaudioroom.ZegoAudioStream;
import com.zego.zegoaudioroom.ZegoLoginAudioRoomCallback;
import com.zego.zegoavkit2.audioaux.ZegoAudioAux;
import com.zego.zegoavkit2.audioprocessing.ZegoAudioProcessing;
import com.zego.zegoavkit2.audioprocessing.ZegoAudioReverbMode;
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qm.ServerConfig;

public class ZegoAudioManager {
    /**
     * Same value as AUDIO_MODE_COMMUNICATION; setAudioDeviceMode matches it as its second case.
     */
    public static final int AUDIO_DEVICE_MODE_2 = 2;
    public static final int REVERB_OFF = 0;
    public static final int REVERB_SOFT_ROOM = 1;
    public static final int REVERB_CONCERT_HALL = 2;
    public static final int VOICE_CHANGER_NONE = 0;
    public static final int VOICE_CHANGER_1 = 1;
    public static final int VOICE_CHANGER_2 = 2;
    public static final int VOICE_CHANGER_3 = 3;
    /**
     * Fourth reverb choice, handled by setReverb alongside the three above.
     */
    public static final int REVERB_WARM_CLUB = 3;
    public static final int AUDIO_MODE_COMMUNICATION = 2;
    public static final int SAMPLE_RATE = 44100;
    public static final int AUDIO_MODE_DEFAULT = 1;
    /**
     * Created in stopPlayingAll() during init() and set to null by release(); most methods call it
     * without a null check, so they need init() first.
     */
    private ZegoAudioRoom cylaRa;
    private ZegoAudioAux audioAux;
    private String userId;
    private String userName;
    private Context context;
    private long appId;
    private byte[] appSignKey;
    /**
     * Joined as its decimal string; 0 after release() or after reconnects are exhausted.
     */
    private int roomId;
    /**
     * Index passed to startPublishAt(); -1 whenever not publishing (initially, on stop, on publish
     * failure, on release).
     */
    private int publishIndex = -1;
    /**
     * True only after a successful login(); ReconnectTask checks it before rejoining.
     */
    private boolean started;
    /**
     * Holds whether the last startPublish() request was accepted. It is cleared when publishing
     * fails or stops, but not by a disconnect.
     */
    private boolean publishing;
    /**
     * User id → stream id of remote streams, maintained by RoomEventHandler.onStreamUpdate.
     */
    private Map<String, String> userStreams = new HashMap<>();
    /**
     * User id → stream id of users muted through muteRemoteStream; isMuted() treats a null or
     * empty value as not muted.
     */
    private Map<String, String> mutedStreams = new HashMap<String, String>();
    /**
     * Pending play retries; scheduleRetryPlay keeps at most one per stream id.
     */
    private List<RetryPlayTask> retryPlayTasks = new ArrayList<RetryPlayTask>();
    /**
     * Receives onSpeaking and onError. The sound-level callbacks call it directly, so it should be
     * set before the engine starts.
     */
    private ZegoAudioManager.Listener listener;
    /**
     * Created in init() on the calling thread; all retry and reconnect tasks run on it.
     */
    public Handler handler;
    private int audioMode;
    private ZegoAudioAVEngineDelegate engineDelegate = new ZegoAudioAVEngineDelegate() {
        @Override
        public void onAVEngineStart() {
            // Sound levels are sampled only once the engine runs, so monitoring starts here.
            ZegoSoundLevelMonitor.getInstance().start();
        }

        @Override
        public void onAVEngineStop() {
        }
    };

    private ZegoAudioDeviceEventDelegate deviceDelegate = new ZegoAudioDeviceEventDelegate() {
        @Override
        public void onAudioDevice(String deviceName, int errorCode) {
        }
    };

    private ZegoAudioLiveRecordDelegate recordDelegate = new ZegoAudioLiveRecordDelegate() {
        @Override
        public void onAudioRecord(byte[] bytes, int dataLen, int sampleRate, int numberOfChannels, int bitDepth) {
        }
    };

    private ZegoAudioLiveEventDelegate liveEventDelegate = new ZegoAudioLiveEventDelegate() {
        @Override
        public void onAudioLiveEvent(ZegoAudioLiveEvent zegoAudioLiveEvent, HashMap<String, String> hashMap) {
        }
    };

    private ZegoAudioLivePlayerDelegate playerDelegate = new ZegoAudioLivePlayerDelegate() {
        @Override
        public void onRecvRemoteAudioFirstFrame(String s) {
        }

        @Override
        public void onRemoteMicStatusUpdate(String streamId, int status, int reason) {
        }

        @Override
        public void onPlayQualityUpdate(String s, ZegoPlayStreamQuality zegoPlayStreamQuality) {
        }

        @Override
        public void onPlayStateUpdate(int errorCode, ZegoAudioStream stream) {
            // Any non-zero play result queues a retry of that stream in 3 s.
            if (errorCode != 0) {
                scheduleRetryPlay(stream.getStreamId());
            }
        }
    };

    private ZegoAudioLivePublisherDelegate publisherDelegate = new ZegoAudioLivePublisherDelegate() {
        @Override
        public void onPublishStateUpdate(int errorCode, String s, HashMap<String, Object> hashMap) {
            if (errorCode != 0) {
                // 推流失败
                publishIndex = -1;
                // Cleared so isPublishing() and getPublishIndex() report no publish after an
                // asynchronous failure.
                publishing = false;
                if (listener != null) {
                    listener.onError(2);
                }
            }
        }

        @Override
        public void onPublishQualityUpdate(String s, ZegoPublishStreamQuality zegoPublishStreamQuality) {
        }
    };

    private ZegoAudioRoomDelegate roomDelegate = new RoomEventHandler(this);

    private IZegoSoundLevelCallback soundLevelCallback = new IZegoSoundLevelCallback() {

        @Override
        public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo zegoSoundLevelInfo) {
            // Stream ids are split on "-" and the second part is treated as the user id, e.g.
            // "room-42" → "42"; ids without a "-" are ignored.
            if (zegoSoundLevelInfo != null && zegoSoundLevelInfo.streamID != null && !zegoSoundLevelInfo.streamID.isEmpty()) {
                String[] ds = zegoSoundLevelInfo.streamID.split("-");
                if (ds.length < 2) {
                    return;
                }
                // Levels above 3 count as speaking. The local capture level is reported without
                // checking mutes.
                listener.onSpeaking(ds[1], zegoSoundLevelInfo.soundLevel > 3);
            }
        }

        @Override
        public void onSoundLevelUpdate(ZegoSoundLevelInfo[] zegoSoundLevelInfos) {
            for (ZegoSoundLevelInfo zegoSoundLevelInfo : zegoSoundLevelInfos) {
                if (zegoSoundLevelInfo != null && zegoSoundLevelInfo.streamID != null && !zegoSoundLevelInfo.streamID.isEmpty()) {
                    String[] s = zegoSoundLevelInfo.streamID.split("-");
                    if (s.length < 2) {
                        continue;
                    }
                    // A muted user is not reported at all, neither as speaking nor as silent.
                    if (!isMuted(s[1])) {
                        listener.onSpeaking(s[1], zegoSoundLevelInfo.soundLevel > 3);
                    }
                }
            }

        }
    };

    /**
     * 登录房间
     */
    private boolean loginRoom(String chatToke, ZegoLoginAudioRoomCallback callback) {
        // 重试播放任务清空
        cancelRetryPlayTasks();

        // 播放音量设置
        cylaRa.setPlayVolume(100);
        // 用户状态更新设置
        cylaRa.setUserStateUpdate(true);

        // 音频前处理设置
        // 是否开启伴奏混音, 默认否
        audioAux.enableAux(false);
        // 是否启用麦克风, 默认开启
        cylaRa.enableMic(true);
        // 是否开启扬声器, 默认开启
        cylaRa.enableSpeaker(true);
        // 接入者的 Token. 用于鉴权
        cylaRa.setCustomToken(chatToke);

        // Room id 1024 is sent as "1024". The return value only says whether the request was
        // accepted; the result arrives in callback.
        return cylaRa.loginRoom(roomId + "", callback);
    }

    private void scheduleRetryPlay(String streamId) {
        // check duplicate
        for (RetryPlayTask task : retryPlayTasks) {
            // A stream already waiting for a retry is left alone, so repeated play failures don't
            // stack tasks.
            if (task.streamId.equals(streamId)) {
                return;
            }
        }

        RetryPlayTask retryPlayTask = new RetryPlayTask(streamId);
        retryPlayTasks.add(retryPlayTask);
        handler.postDelayed(retryPlayTask, 3000L);
    }


    /**
     * Registers every delegate on the engine and hooks the sound-level monitor, which
     * engineDelegate starts once the engine runs.
     */
    private void setupDelegates() {
        cylaRa.setAudioRoomDelegate(roomDelegate);
        cylaRa.setAudioPublisherDelegate(publisherDelegate);
        //To receive the real-time streaming play status
        cylaRa.setAudioPlayerDelegate(playerDelegate);
        //To get Audio real-time event notification
        cylaRa.setAudioLiveEventDelegate(liveEventDelegate);
        //To receive the PCM audio data through callback
        cylaRa.setAudioRecordDelegate(recordDelegate);
        //Set the audio device event callback
        cylaRa.setAudioDeviceEventDelegate(deviceDelegate);
        // set avengine delegate
        cylaRa.setAudioAVEngineDelegate(engineDelegate);

        // Sample period of 500 ms, so onSpeaking fires about twice a second per stream.
        ZegoSoundLevelMonitor.getInstance().setCycle(500);
        ZegoSoundLevelMonitor.getInstance().setCallback(soundLevelCallback);
    }

    private void startPublish() {
        // Capture volume, noise suppression and echo cancellation are reapplied each time,
        // including on reconnect through restartPublish.
        cylaRa.setCaptureVolume(100);
        cylaRa.enableNoiseSuppress(true);
        cylaRa.enableAEC(true);

        // Only says whether the request was accepted; a later failure arrives in
        // publisherDelegate, which clears the flag again.
        publishing = cylaRa.startPublish();
    }

    private void stopPublishing() {
        cylaRa.stopPublish();
        // Unlike the direct stopPublish() in onDisconnect, this also clears the flags, so a
        // reconnect won't republish.
        publishing = false;
        publishIndex = -1;
    }

    /**
     * These static accessors let RoomEventHandler, ReconnectTask and ReconnectLoginCallback read
     * and change private state; each setter returns the value it was given.
     */
    public static boolean getStarted(ZegoAudioManager manager) {
        return manager.started;
    }

    public static boolean setStarted(ZegoAudioManager manager, boolean started) {
        manager.started = started;
        return started;
    }

    public static void requestRetryPlay(ZegoAudioManager manager, String streamId) {
        manager.scheduleRetryPlay(streamId);
    }

    public static ZegoAudioRoom getCylaRa(ZegoAudioManager manager) {
        return manager.cylaRa;
    }

    public static void stopRetryPlay(ZegoAudioManager manager, String streamId) {
        manager.cancelRetryPlay(streamId);
    }

    public static Map<String, String> getUserStreams(ZegoAudioManager manager) {
        return manager.userStreams;
    }

    public static List<RetryPlayTask> getRetryPlayTasks(ZegoAudioManager manager) {
        return manager.retryPlayTasks;
    }

    public static int setPublishIndex(ZegoAudioManager manager, int publishIndex) {
        manager.publishIndex = publishIndex;
        return publishIndex;
    }

    public static boolean isPublishingOf(ZegoAudioManager manager) {
        return manager.publishing;
    }

    public static boolean setPublishing(ZegoAudioManager manager, boolean publishing) {
        manager.publishing = publishing;
        return publishing;
    }

    public static ZegoAudioManager.Listener getListener(ZegoAudioManager manager) {
        return manager.listener;
    }

    public static void restartPublish(ZegoAudioManager manager) {
        manager.startPublish();
    }

    public static int setRoomIdOf(ZegoAudioManager manager, int roomId) {
        manager.roomId = roomId;
        return roomId;
    }

    private void cancelRetryPlayTasks() {
        for (RetryPlayTask task : retryPlayTasks) {
            // Unposts each task before clearing the list, so none runs afterwards.
            handler.removeCallbacks(task);
        }
        retryPlayTasks.clear();
    }

    private void cancelRetryPlay(String streamId) {
        for (RetryPlayTask task : retryPlayTasks) {
            if (task.streamId.equals(streamId)) {
                handler.removeCallbacks(task);
                // Breaking right after the removal keeps the for-each loop from throwing
                // ConcurrentModificationException on the changed list.
                retryPlayTasks.remove(task);
                break;
            }
        }
    }

    // Configures the SDK and creates the audio room engine
    private void stopPlayingAll() {
        // Static engine settings, applied before the engine instance is created and initialised.
        ZegoAudioRoom.setUser(userId, userName);
        ZegoAudioRoom.setUseTestEnv(ServerConfig.useTestEnv);
        ZegoAudioRoom.setVerbose(false);
        //设置音频设备模式
        if(audioMode == 1){
            // Only audioMode 1 selects mode 1; every other value, 0 included, falls through to
            // mode 2.
            ZegoAudioRoom.setAudioDeviceMode(1);
            Log.e("audioMode", "音频模式为：1");
        }else{
            ZegoAudioRoom.setAudioDeviceMode(2);
            Log.e("audioMode", "音频模式为：2");
        }

        cylaRa = new ZegoAudioRoom();
        // With manual publish on, the stream goes out only when startPublish() is called, not on
        // login.
        cylaRa.setManualPublish(true);
        ZegoLiveRoom.setConfig("audio_device_detect_headset=true");
        cylaRa.initWithAppId(appId, appSignKey, context);
        cylaRa
                .setLatencyMode(4);
        // Created after the engine is initialised; release() and the aux setters use it.
        audioAux = new ZegoAudioAux();

        setupDelegates();
    }


    public void release() {
        ZegoSoundLevelMonitor.getInstance().stop();
        // Needs init() to have run, since audioAux is used without a null check.
        audioAux.enableAux(false);

        // Clearing started makes any ReconnectTask still pending skip its login.
        started = false;
        publishing = false;
        cancelRetryPlayTasks();
        userStreams.clear();
        mutedStreams.clear();

        if (cylaRa != null) {
            cylaRa.logoutRoom();
            cylaRa.unInit();
            cylaRa = null;
        }
        // Restores the same idle values a fresh instance has.
        roomId = 0;
        publishIndex = -1;
        if (retryPlayTasks.size() > 0) {
            for (RetryPlayTask task : retryPlayTasks) {
                if (handler != null) {
                    handler.removeCallbacks(task);
                }
            }
        }
    }


    public void muteMic() {
        cylaRa.enableMic(false);
    }

    public void muteSpeaker() {
        // Mutes playback by volume rather than turning the speaker off; unmuteSpeaker restores
        // 100.
        cylaRa.setPlayVolume(0);
    }

    public void unmuteSpeaker() {
        cylaRa.setPlayVolume(100);
    }

    public void setAudioDeviceMode(int audioDeviceMode) {
        // Values other than 1 and 2 are ignored.
        switch (audioDeviceMode) {
            case AUDIO_MODE_DEFAULT:
                ZegoAudioRoom.setAudioDeviceMode(1);
                break;
            case AUDIO_DEVICE_MODE_2:
                ZegoAudioRoom.setAudioDeviceMode(2);
                break;
        }
    }

    public void setListener(ZegoAudioManager.Listener listener) {
        this.listener = listener;
    }

    public void setAuxVolume(int auxVolume) {
        audioAux.setAuxVolume(auxVolume);
    }

    public void setVoiceChanger(int voiceChanger) {
        // Maps each constant to an SDK parameter; unknown values leave the current setting
        // unchanged.
        switch (voiceChanger) {
            case VOICE_CHANGER_NONE:
                ZegoAudioProcessing.setVoiceChangerParam(0);
                break;
            case VOICE_CHANGER_1:
                ZegoAudioProcessing.setVoiceChangerParam(6);
                break;
            case VOICE_CHANGER_2:
                ZegoAudioProcessing.setVoiceChangerParam(-3);
                break;
            case VOICE_CHANGER_3:
                ZegoAudioProcessing.setVoiceChangerParam(4);
                break;
        }
    }

    public void setLoopbackVolume(int loopbackVolume) {
        cylaRa.setLoopbackVolume(loopbackVolume);
    }

    public void setReverb(int reverb) {
        // Unknown values leave the current reverb setting unchanged.
        switch (reverb) {
            case REVERB_OFF:
                ZegoAudioProcessing.enableReverb(false, ZegoAudioReverbMode.SOFT_ROOM);
                break;
            case REVERB_SOFT_ROOM:
                ZegoAudioProcessing.enableReverb(true, ZegoAudioReverbMode.SOFT_ROOM);
                break;
            case REVERB_CONCERT_HALL:
                ZegoAudioProcessing.enableReverb(true, ZegoAudioReverbMode.CONCERT_HALL);
                break;
            case REVERB_WARM_CLUB:
                ZegoAudioProcessing.enableReverb(true, ZegoAudioReverbMode.WARM_CLUB);
                break;
        }
    }

    public void setUser(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
        // Also stored, so a later init() builds the engine with this user.
        ZegoAudioRoom.setUser(userId, userName);
    }

    public boolean unmuteRemoteStream(String userId) {
        // Looks up the user's stream id; the mute entry is dropped only if the SDK accepts the
        // change.
        boolean ok = cylaRa.setPlayVolume(100, userStreams.get(userId));
        if (ok) {
            mutedStreams.remove(userId);
        }
        return ok;
    }

    public boolean muteRemoteStream(String userId) {
        boolean ok = cylaRa.setPlayVolume(0, userStreams.get(userId));
        if (ok) {
            // Records the stream id, so isMuted(userId) becomes true and onSoundLevelUpdate stops
            // reporting that user.
            mutedStreams.put(userId, userStreams.get(userId));
        }
        return ok;
    }

    public void stopSending() {
        stopPublishing();
    }

    public void startPublishAt(int index) {
        // Stored before publishing; a publish failure resets it to -1.
        publishIndex = index;
        startPublish();
    }

    public void unmuteMic() {
        cylaRa.enableMic(true);
    }

    public void enableAux(boolean enable) {
        audioAux.enableAux(enable);
    }

    public void enableLoopback(boolean enable) {
        cylaRa.enableLoopback(enable);
    }

    public void enableSpeaker(boolean enable) {
        cylaRa.enableSpeaker(enable);
    }

    public int getPublishIndex() {
        return publishIndex;
    }

    public int getRoomId() {
        return roomId;
    }

    public void init(Context context, long appId, byte[] appSignKey, String userId, String userName, int mode) {
        this.appId = appId;
        this.appSignKey = appSignKey;
        this.userId = userId;
        this.userName = userName;
        this.context = context;
        // new Handler() binds to the calling thread's Looper, so init() must run on a thread that
        // has one.
        this.handler = new Handler();
        this.audioMode = mode;

        // Builds and configures the engine from the values stored above.
        stopPlayingAll();
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isPublishing() {
        return publishing;
    }

    public boolean isMuted(String userId) {
        return !TextUtils.isEmpty(mutedStreams.get(userId));
    }

    public void login(int roomId, String token, @NonNull final ZegoAudioManager.LoginCallback callback) {
        // Stored first because loginRoom() reads roomId to build the room name.
        this.roomId = roomId;
        boolean ok = loginRoom(token, new ZegoLoginAudioRoomCallback() {
            @Override
            public void onLoginCompletion(int errorCode) {
                if (errorCode == 0) {
                    // Set only on success; the reconnect path relies on it.
                    started = true;
                    callback.onSuccess();
                } else {
                    callback.onFailure(errorCode);
                }
            }
        });
        if (!ok) {
            // The SDK refused the request outright, so failure is reported at once with -1.
            callback.onFailure(-1);
        }
    }

    public interface LoginCallback {
        void onSuccess();
        void onFailure(int zegoError);
    }

    /**
     * onError receives 1 when reconnecting gives up and 2 when publishing fails.
     */
    public interface Listener {
        void onSpeaking(String userId, boolean speaking);
        void onError(int zegoError);
    }

    /**
     * Retries playing one remote stream every 3 s until it starts or the task is cancelled.
     */
    public class RetryPlayTask implements Runnable {
        public String streamId;

        public RetryPlayTask(String streamId) {
            this.streamId = streamId;
        }

        @Override
        public void run() {
            // Manual play is enabled only around this call and switched off again afterwards.
            cylaRa.setManualPlay(true);
            boolean ok = cylaRa.startPlay(streamId);
            cylaRa.setManualPlay(false);

            if (ok) {
                retryPlayTasks.remove(this);
            } else {
                // Reposts itself on failure, so it keeps retrying until cancelRetryPlay,
                // cancelRetryPlayTasks or release() removes it.
                handler.postDelayed(this, 3000L);
            }
        }
    }
}
