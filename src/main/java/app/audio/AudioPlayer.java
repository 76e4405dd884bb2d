/*
 * Plays one local audio file at a time through a ZegoMediaPlayer and reports its end to a
 * PlayerListener. The engine callback keeps the started and playing flags in step with engine
 * events, so the getters reflect the last event seen. A missing file becomes a delayed error on
 * the handler and reaches the listener through the same onFinish path as an engine error.
 * release() ends the object's use: it stops playback, drops a pending error and uninitialises the
 * engine.
 */
package app.audio;

import android.graphics.Bitmap;
import android.os.Handler;

import com.zego.zegoavkit2.IZegoMediaPlayerWithIndexCallback;
import com.zego.zegoavkit2.ZegoMediaPlayer;

import java.io.File;

public class AudioPlayer {

    private ZegoMediaPlayer player;
    private String path;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so
     * errorRetry runs on that thread.
     */
    private Handler handler = new Handler();

    private int volume = 50;
    private boolean started;
    private boolean playing;
    private PlayerListener listener;

    /**
     * Routes the missing-file case through onPlayError with code 99, so the flags are cleared and
     * the listener hears onFinish just as for an engine error.
     */
    private Runnable errorRetry = new Runnable() {
        @Override
        public void run() {
            callback.onPlayError(99, 0);
        }
    };

    private IZegoMediaPlayerWithIndexCallback callback = new IZegoMediaPlayerWithIndexCallback() {
        @Override
        public void onPlayStart(int playerIndex) {
            started = true;
            playing = true;
        }

        @Override
        public void onPlayResume(int playerIndex) {
            playing = true;
        }

        @Override
        public void onPlayPause(int playerIndex) {
            playing = false;
        }

        @Override
        public void onPlayStop(int playerIndex) {
            started = false;
            playing = false;

            // 路径未被 stop() 清空时重新开始播放
            if (path != "" && player != null) {
                player.start(path, false);
            }
        }

        @Override
        public void onPlayError(int errorCode, int playerIndex) {
            started = false;
            playing = false;
            if (listener != null) {
                listener.onFinish();
            }
        }

        @Override
        public void onPlayEnd(int playerIndex) {
            started = false;
            playing = false;
            if (listener != null) {
                listener.onFinish();
            }
        }

        @Override
        public void onLoadComplete(int playerIndex) {

        }

        @Override
        public void onBufferBegin(int playerIndex) {

        }

        @Override
        public void onBufferEnd(int playerIndex) {

        }

        @Override
        public void onSeekComplete(int errorCode, long millisecond, int playerIndex) {

        }

        @Override
        public void onVideoBegin(int playerIndex) {

        }

        @Override
        public void onAudioBegin(int playerIndex) {

        }

        @Override
        public void onSnapshot(Bitmap bitmap, int playerIndex) {

        }

        @Override
        public void onReadEOF(int playerIndex) {

        }

        @Override
        public void onProcessInterval(long timestamp, int playerIndex) {

        }
    };

    public AudioPlayer(PlayerListener playerListener) {
        listener = playerListener;
        player = new ZegoMediaPlayer();
        player.init(1, 0);
        player.setEventWithIndexCallback(callback);
        player.setVolume(volume);
    }

    public long getCurrentPosition() {
        return player != null ? player.getCurrentDuration() : 0L;
    }

    public long getDuration() {
        return player != null ? player.getDuration() : 0L;
    }

    public String getPath() {
        return path;
    }

    public int getVolume() {
        return volume;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        // The guard uses playing, which changes only when the engine reports pause or resume, so a
        // second pause before that event still reaches the engine.
        if (!playing) return;
        player.pause();
    }

    public void play(String path) {
        this.path = path;
        // For example, play(null) or a path to an absent file stores the path and returns at once;
        // 500 ms later errorRetry makes the listener's onFinish fire.
        if (path == null || !new File(path).exists()) {
            handler.postDelayed(errorRetry, 500);
            return;
        }

        // While started, the new path is only recorded, and a later onPlayStop restarts with it.
        if (started) return;
        player.start(path, false);
    }

    public void release() {
        if (started) {
            stop();
        }
        // Drops a pending errorRetry, so the listener gets no onFinish after release.
        handler.removeCallbacks(errorRetry);
        if (player != null) {
            player.uninit();
        }
        // pause, resume and stop call player without a null check, so call them only before
        // release.
        player = null;
    }

    public void replay() {
        if (player != null) {
            // Restarts from the stored path whatever the flags say, without the file check that
            // play does.
            player.start(path, false);
        }
    }

    public void resume() {
        if (playing) return;
        player.resume();
    }

    public void seekTo(long msec) {
        if (player != null) {
            player.seekTo(msec);
        }
    }

    public void setVolume(int volume) {
        if (player != null) {
            player.setVolume(volume);
        }
        this.volume = volume;
    }

    public void stop() {
        // path is cleared before player.stop(), so the onPlayStop that follows does not start the
        // track again.
        path = "";
        player.stop();
    }

    public interface PlayerListener {
        void onFinish();

        void onProgress(long msec);
    }
}
