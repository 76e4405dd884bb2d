// Stand-in for yqritc's ScalableVideoView (not served by any registry): a plain view that keeps the
// player's state (data source, looping, volume, playing) and plays nothing. As with the real view,
// setting a data source does not prepare the player, so the prepared listener is only kept.
package com.yqritc.scalablevideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;

public class ScalableVideoView extends View {

    private String dataSource;
    private boolean looping;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private boolean playing;
    private MediaPlayer.OnPreparedListener preparedListener;

    public ScalableVideoView(Context context) {
        this(context, null);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataSource(String path) throws IOException {
        if (path == null) throw new IOException("no data source");
        dataSource = path;
        playing = false;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void start() {
        // Counts as playing without a prepare step, while an unprepared MediaPlayer would go to
        // its error state instead.
        playing = dataSource != null;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isLooping() {
        return looping;
    }
}
