// Stand-in for Zego's ZegoMediaPlayer (not served by any registry): a player with no audio output.
// start() on an existing file reports load and start and keeps "playing" until stop/pause; a
// missing file reports an error. Position and duration stay 0. Callbacks run at once.
package com.zego.zegoavkit2;

import java.io.File;

public class ZegoMediaPlayer {

    private int index;
    private IZegoMediaPlayerWithIndexCallback callback;
    private int volume = 50;
    private boolean playing;
    private long position;

    public void init(int playerType, int playerIndex) {
        index = playerIndex;
    }

    public void uninit() {
        playing = false;
    }

    public void setEventWithIndexCallback(IZegoMediaPlayerWithIndexCallback callback) {
        this.callback = callback;
    }

    public void start(String path, boolean repeat) {
        position = 0;
        if (path == null || !(new File(path).exists() || path.startsWith("http"))) {
            playing = false;
            if (callback != null) callback.onPlayError(-1, index);
            return;
        }
        // Playback never reaches an end here, so onPlayEnd never fires, while Zego's player fires
        // it unless repeat is set.
        playing = true;
        if (callback != null) {
            callback.onLoadComplete(index);
            callback.onPlayStart(index);
            callback.onAudioBegin(index);
        }
    }

    public void stop() {
        boolean was = playing;
        playing = false;
        position = 0;
        if (was && callback != null) callback.onPlayStop(index);
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        if (callback != null) callback.onPlayPause(index);
    }

    public void resume() {
        playing = true;
        if (callback != null) callback.onPlayResume(index);
    }

    public void seekTo(long millisecond) {
        position = millisecond;
        if (callback != null) callback.onSeekComplete(0, millisecond, index);
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentDuration() {
        return position;
    }
}
