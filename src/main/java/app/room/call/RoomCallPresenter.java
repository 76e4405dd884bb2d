/*
 * Implements CallControl by forwarding each call to one of two helpers. rtcEngine is a
 * ZegoAudioManager for the live voice session. mediaTimer is an AudioPlayer whose position,
 * duration and volume back the timing and limit getters. The class also listens to both helpers:
 * engine errors and speaking events become LantaRenManager notices, and finished playback releases
 * the playlist player. initialize must run first, since it creates the helpers and joinRoom uses
 * rtcEngine without a null check. Every other method skips any helper call whose field is null.
 */
package app.room.call;

import android.os.Bundle;

import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.lantaren.bean.RoomInfo;

import org.greenrobot.eventbus.EventBus;

import app.lantaren.event.LoadingEvent;

import app.account.SessionManager;
import app.audio.AudioPlayer;
import app.audio.ZegoAudioManager;
import app.cylara.CylaRaLogger;
import app.config.AppConfig;
import app.event2.RoomEvent;
import app.gift.RoomMusicManager;
import app.gift.LantaRenManager;
import app.util2.SharedPrefs;

public class RoomCallPresenter implements CallControl, ZegoAudioManager.Listener, AudioPlayer.PlayerListener {
    /**
     * Created in initialize only when a user is signed in. It is null before that, after release,
     * and after engine error 1.
     */
    private AudioPlayer mediaTimer;
    /**
     * Replaced by a new instance on each initialize call and set to null by release.
     */
    private ZegoAudioManager rtcEngine;
    /**
     * Playback volume for resume to restore, where 0 means nothing is saved yet. endCall stores
     * the level before muting to 0, and setRateLimit with save=true overwrites it.
     */
    private int savedRate;
    /**
     * Passed unchanged into the RoomEvent posted after a successful login.
     */
    private RoomInfo roomInfo;

    public RoomCallPresenter(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    @Override // app.room.call.CallControl
    public void setVolume(int mode) {
        ZegoAudioManager zegoAudioManager = this.rtcEngine;
        if (zegoAudioManager != null) {
            zegoAudioManager.setAudioDeviceMode(mode);
        }
    }

    /**
     * Mutes the mic whenever an engine exists. Room owners return right after that, while others
     * also silence playback. The volume is saved only when nonzero, so volume 70 gives savedRate
     * 70 and player volume 0. A repeated endCall then reads 0 and keeps savedRate 70.
     * LoadingEvent(true) is posted last.
     */
    @Override // app.room.call.CallControl
    public void endCall() {
        ZegoAudioManager zegoAudioManager = this.rtcEngine;
        if (zegoAudioManager != null) {
            zegoAudioManager.muteMic();
        }
        if (LantaRenManager.getInstance().isRoomOwner()) {
            return;
        }
        int rate = getMemberLimit();
        if (rate != 0) {
            this.savedRate = rate;
        }
        setRateLimit(0, false);
        EventBus.getDefault().post(new LoadingEvent(true));
    }

    /**
     * Starts publishing with the given mode. If LantaRenManager reports capture enabled, it then
     * calls setMuted(true), which turns engine loopback on. Nothing happens without an engine.
     */
    @Override // app.room.call.CallControl
    public void setMode(int mode) {
        ZegoAudioManager zegoAudioManager = this.rtcEngine;
        if (zegoAudioManager != null) {
            zegoAudioManager.startPublishAt(mode);
            if (LantaRenManager.getInstance().isCaptureEnabled()) {
                setMuted(true);
            }
        }
    }

    /**
     * Reports the player's current position, or 0 when no player exists.
     */
    @Override // app.room.call.CallControl
    public long getCallDuration() {
        AudioPlayer audioPlayer = this.mediaTimer;
        if (audioPlayer != null) {
            return audioPlayer.getCurrentPosition();
        }
        return 0L;
    }

    /**
     * Releases the engine, then the player, and sets each field to null so later calls skip them.
     * A second release finds both null and does nothing.
     */
    @Override // app.room.call.CallControl
    public void release() {
        ZegoAudioManager zegoAudioManager = this.rtcEngine;
        if (zegoAudioManager != null) {
            zegoAudioManager.release();
            this.rtcEngine = null;
        }
        AudioPlayer audioPlayer = this.mediaTimer;
        if (audioPlayer != null) {
            audioPlayer.release();
            this.mediaTimer = null;
        }
    }

    /**
     * Player callback: when playback finishes, RoomMusicManager releases its playlist player.
     */
    @Override
    public void onFinish() {
        RoomMusicManager.getInstance().releasePlaylistPlayer();
    }

    /**
     * Applies the volume to the player whenever one exists, even when save is false. Only
     * save=true updates savedRate, which lets endCall and resume change the level without losing
     * the stored one.
     */
    @Override // app.room.call.CallControl
    public void setRateLimit(int rate, boolean save) {
        AudioPlayer audioPlayer = this.mediaTimer;
        if (audioPlayer != null) {
            audioPlayer.setVolume(rate);
        }
        if (save) {
            this.savedRate = rate;
        }
    }

    /**
     * The flag goes straight to enableLoopback, so true turns loopback on and false turns it off.
     */
    @Override // app.room.call.CallControl
    public void setMuted(boolean muted) {
        ZegoAudioManager zegoAudioManager = this.rtcEngine;
        if (zegoAudioManager != null) {
            zegoAudioManager.enableLoopback(muted);
        }
    }

    @Override // app.room.call.CallControl
    public void setEffect(int id) {
        ZegoAudioManager zegoAudioManager = this.rtcEngine;
        if (zegoAudioManager != null) {
            zegoAudioManager.setVoiceChanger(id);
        }
    }

    /**
     * Calls the player's replay(), or returns early when there is no player.
     */
    @Override // app.room.call.CallControl
    public void stopPlayback() {
        AudioPlayer audioPlayer = this.mediaTimer;
        if (audioPlayer == null) {
            return;
        }
        audioPlayer.replay();
    }

    /**
     * The id is converted with String.valueOf (42 becomes "42") before that remote stream is
     * unmuted. sendSignal mutes the same way.
     */
    @Override // app.room.call.CallControl
    public void sendNotice(int callType) {
        ZegoAudioManager zegoAudioManager = this.rtcEngine;
        if (zegoAudioManager != null) {
            zegoAudioManager.unmuteRemoteStream(String.valueOf(callType));
        }
    }

    @Override // app.room.call.CallControl
    public void setSpeaker(int callType) {
        ZegoAudioManager zegoAudioManager = this.rtcEngine;
        if (zegoAudioManager != null) {
            zegoAudioManager.setLoopbackVolume(callType);
        }
    }

    @Override // app.room.call.CallControl
    public void startVideo() {
        ZegoAudioManager zegoAudioManager = this.rtcEngine;
        if (zegoAudioManager != null) {
            zegoAudioManager.unmuteSpeaker();
        }
    }

    /**
     * Seeks the player to the given position. It is ignored without a player.
     */
    @Override // app.room.call.CallControl
    public void setStartTime(long time) {
        AudioPlayer audioPlayer = this.mediaTimer;
        if (audioPlayer != null) {
            audioPlayer.seekTo(time);
        }
    }

    /**
     * Pauses the player, but only when it reports isStarted. A missing or unstarted player is left
     * alone.
     */
    @Override // app.room.call.CallControl
    public void resumeIfPaused() {
        AudioPlayer audioPlayer = this.mediaTimer;
        if (audioPlayer != null && audioPlayer.isStarted()) {
            this.mediaTimer.pause();
        }
    }

    /**
     * Returns the player's total duration, not duration minus position. Returns 0 without a
     * player.
     */
    @Override // app.room.call.CallControl
    public long getRemainingTime() {
        AudioPlayer audioPlayer = this.mediaTimer;
        if (audioPlayer != null) {
            return audioPlayer.getDuration();
        }
        return 0L;
    }

    @Override // app.room.call.CallControl
    public void stopVideo() {
        ZegoAudioManager zegoAudioManager = this.rtcEngine;
        if (zegoAudioManager != null) {
            zegoAudioManager.muteSpeaker();
        }
    }

    @Override // app.room.call.CallControl
    public void cancelTimer() {
        AudioPlayer audioPlayer = this.mediaTimer;
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    @Override // app.room.call.CallControl
    public void sendSignal(int callType) {
        ZegoAudioManager zegoAudioManager = this.rtcEngine;
        if (zegoAudioManager != null) {
            zegoAudioManager.muteRemoteStream(String.valueOf(callType));
        }
    }

    /**
     * Every error code is logged as text first. Code 1 tears down both helpers through release and
     * reports a room error, so later helper calls are skipped. Code 2 leaves the mic and reports
     * it lost. Any other code is only logged.
     */
    @Override
    public void onError(int error) {
        CylaRaLogger.getInstance().zegoError(error + "");
        if (error != 1) {
            if (error == 2) {
                LantaRenManager.getInstance().leaveMic();
                LantaRenManager.getInstance().notifyMicLost();
            }
        } else {
            release();
            LantaRenManager.getInstance().notifyRoomError();
        }
    }

    /**
     * Stops the player before calling play with the given string. It is skipped without a player.
     */
    @Override // app.room.call.CallControl
    public void setRoomId(String roomId) {
        AudioPlayer audioPlayer = this.mediaTimer;
        if (audioPlayer == null) {
            return;
        }
        audioPlayer.stop();
        this.mediaTimer.play(roomId);
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(long percentage) {
    }

    /**
     * Returns the player volume, or 50 when there is no player. resume uses this value to seed
     * savedRate when none was stored.
     */
    @Override // app.room.call.CallControl
    public int getMemberLimit() {
        AudioPlayer audioPlayer = this.mediaTimer;
        if (audioPlayer != null) {
            return audioPlayer.getVolume();
        }
        return 50;
    }

    /**
     * bundle must be non-null and rtcEngine must exist, since neither is checked. Bundle lookups
     * give null for a missing token and false for a missing firstTips. On login success, a
     * RoomEvent of type 3 carries roomInfo, firstTips and callback onward. On failure, the error
     * is logged, the room is exited, and callback, if given, receives onJoinFailed(error, null).
     */
    @Override // app.room.call.CallControl
    public void joinRoom(final int roomId, int callType, Bundle bundle, final LantaRenManager.JoinResultCallback callback) {
        String token = bundle.getString("token");
        final boolean firstTips = bundle.getBoolean("firstTips");
        this.rtcEngine.login(roomId, token, new ZegoAudioManager.LoginCallback() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new RoomEvent(3, RoomCallPresenter.this.roomInfo, firstTips, callback));
            }

            @Override
            public void onFailure(int error) {
                CylaRaLogger.getInstance().enterRoomWithSdk(3, roomId, error);
                LantaRenManager.getInstance().exitRoom(true);
                if (callback != null) {
                    callback.onJoinFailed(error, null);
                }
            }
        });
    }

    /**
     * userId must be a decimal integer string, or Integer.parseInt throws NumberFormatException.
     * It is mapped to a mic index before the speaking flag is forwarded.
     */
    @Override
    public void onSpeaking(String userId, boolean speaking) {
        int index = LantaRenManager.getInstance().findMicIdByUser(Integer.parseInt(userId));
        LantaRenManager.getInstance().notifyMicSpeaking(index, speaking);
    }

    @Override // app.room.call.CallControl
    public void resetTimer() {
        AudioPlayer audioPlayer = this.mediaTimer;
        if (audioPlayer != null) {
            audioPlayer.resume();
        }
    }

    /**
     * Calls stopSending, then setMuted(false) to turn loopback off. Nothing happens without an
     * engine.
     */
    @Override // app.room.call.CallControl
    public void startSession() {
        ZegoAudioManager zegoAudioManager = this.rtcEngine;
        if (zegoAudioManager != null) {
            zegoAudioManager.stopSending();
            setMuted(false);
        }
    }

    /**
     * Always builds a new engine but inits it only for a signed-in user. The init uses the stored
     * KEY_ROOM_CALL_MODE_STATE mode (-1 when never saved), the user id as a string, and the
     * nickname, then attaches a new player that reports to this presenter. Without a user, it only
     * asks SessionManager to refresh the user info. In that case the engine object exists without
     * init and mediaTimer is not touched.
     */
    @Override // app.room.call.CallControl
    public void initialize(BaseActivity activity) {
        this.rtcEngine = new ZegoAudioManager();
        if (SessionManager.getInstance().getUser() != null) {
            int mode = SharedPrefs.getInstance().getInt("KEY_ROOM_CALL_MODE_STATE", -1);
            this.rtcEngine.init(App.appContext, AppConfig.appId, AppConfig.signKey, String.valueOf(SessionManager.getInstance().getUser().userId), SessionManager.getInstance().getUser().nickName, mode);
            this.rtcEngine.setListener(this);
            this.mediaTimer = null;
            this.mediaTimer = new AudioPlayer(this);
            return;
        }
        SessionManager.getInstance().refreshSelfUserInfo(false);
    }

    /**
     * Reverses endCall: it unmutes the mic, restores savedRate without re-saving it, and posts
     * LoadingEvent(false). When nothing was saved, savedRate is seeded from getMemberLimit. For
     * example, savedRate 0 with player volume 30 becomes 30, and the player is set to 30.
     */
    @Override // app.room.call.CallControl
    public void resume() {
        ZegoAudioManager zegoAudioManager = this.rtcEngine;
        if (zegoAudioManager != null) {
            zegoAudioManager.unmuteMic();
        }
        if (this.savedRate == 0) {
            this.savedRate = getMemberLimit();
        }
        setRateLimit(this.savedRate, false);
        EventBus.getDefault().post(new LoadingEvent(false));
    }

    /**
     * True only while the player reports isPlaying, and false with no player.
     */
    @Override // app.room.call.CallControl
    public boolean isRunning() {
        AudioPlayer audioPlayer = this.mediaTimer;
        if (audioPlayer != null) {
            return audioPlayer.isPlaying();
        }
        return false;
    }

    /**
     * The int is passed to setReverb, and the call is skipped without an engine.
     */
    @Override // app.room.call.CallControl
    public void setCameraMode(int role) {
        ZegoAudioManager zegoAudioManager = this.rtcEngine;
        if (zegoAudioManager != null) {
            zegoAudioManager.setReverb(role);
        }
    }

    /**
     * Does nothing. savedRate and both helpers are left as they are.
     */
    @Override // app.room.call.CallControl
    public void clearState() {
    }
}
