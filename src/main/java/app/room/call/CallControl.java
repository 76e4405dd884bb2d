package app.room.call;

import android.os.Bundle;

import com.brarito.guigui.base.activity.BaseActivity;

import app.gift.LantaRenManager;

/**
 * Constants grouped by prefix; values are unique only within a prefix, so LEVEL_HIGH, MODE_VIDEO
 * and STATE_ACTIVE all equal 2 and must not be compared across groups.
 */
public interface CallControl {
    public static final int LEVEL_HIGH = 2;
    public static final int LEVEL_LOW = 1;
    public static final int MODE_AUDIO = 1;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_SPEAKER = 3;
    public static final int MODE_VIDEO = 2;
    /**
     * STATE_IDLE through STATE_ENDED run 0 to 3 in call order, so an ordered comparison on these
     * values follows the call's progress.
     */
    public static final int STATE_ACTIVE = 2;
    public static final int STATE_ENDED = 3;
    public static final int STATE_IDLE = 0;
    public static final int STATE_RINGING = 1;

    void cancelTimer();

    void clearState();

    void endCall();

    long getCallDuration();

    int getMemberLimit();

    long getRemainingTime();

    void initialize(BaseActivity activity);

    boolean isRunning();

    /**
     * The bundle is read for "token" and "firstTips"; the outcome is reported through the
     * callback.
     */
    void joinRoom(int roomId, int callType, Bundle bundle, LantaRenManager.JoinResultCallback callback);

    void release();

    void resetTimer();

    void resume();

    void resumeIfPaused();

    void sendNotice(int callType);

    void sendSignal(int callType);

    void setCameraMode(int role);

    void setEffect(int id);

    void setMode(int mode);

    void setMuted(boolean muted);

    void setRateLimit(int rate, boolean save);

    void setRoomId(String roomId);

    void setSpeaker(int callType);

    void setStartTime(long time);

    void setVolume(int mode);

    void startSession();

    void startVideo();

    void stopPlayback();

    void stopVideo();
    /*
     * The names the room manager and the sound dialogs call, each on the engine call it stands
     * for: the outgoing (speaker-shield) mode is the audio device mode, mic volume the loopback
     * volume, voice effect type the voice changer, effect volume the reverb, capture the
     * loopback switch, pause/resume playback the speaker, ban/open a user's voice the remote
     * stream of that user.
     */
    default void setOutgoingMode(int mode) {
        setVolume(mode);
    }

    default void setMicVolume(int volume) {
        setSpeaker(volume);
    }

    default void setVoiceEffectType(int type) {
        setEffect(type);
    }

    default void setVoiceEffectVolume(int volume) {
        setCameraMode(volume);
    }

    default void setCaptureEnabled(boolean enabled) {
        setMuted(enabled);
    }

    default void pausePlayback() {
        stopVideo();
    }

    default void resumePlayback() {
        startVideo();
    }

    default void banUserVoice(int userId) {
        sendSignal(userId);
    }

    default void openUserVoice(int userId) {
        sendNotice(userId);
    }
}
