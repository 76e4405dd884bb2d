package audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import app.util2.Logger;

/**
 * Plays one voice message at a time. Starting a clip stops the one before it, and the listener of
 * a stopped clip is told so.
 */
public class AudioPlayer {

    private static final String TAG = "AudioPlayer";

    private static AudioPlayer instance;

    private MediaPlayer mediaPlayer;
    private PlayListener listener;
    private Uri playingUri;

    private AudioPlayer() {
    }

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    /**
     * The shared player; the context is not kept.
     */
    public static AudioPlayer with(Context context) {
        return getInstance();
    }

    public void play(Context context, Uri uri, PlayListener playListener) {
        if (context == null || uri == null) {
            return;
        }
        // Stops the previous clip first, so its listener gets onPlayStop before listener and
        // playingUri are replaced by the new ones.
        stop();
        listener = playListener;
        playingUri = uri;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mediaPlayer.setDataSource(context.getApplicationContext(), uri);
            mediaPlayer.setOnCompletionListener(mp -> {
                // Listener and uri are read before reset() clears them; the callback runs after
                // release, so it may start the next clip.
                PlayListener finished = listener;
                Uri finishedUri = playingUri;
                reset();
                if (finished != null) {
                    finished.onPlayComplete(finishedUri);
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Logger.e(TAG, "play error " + what + "/" + extra);
                // Reports onPlayStop and frees the player; returning true marks the error handled,
                // so the completion listener is not called as well.
                stop();
                return true;
            });
            // Synchronous prepare: the calling thread waits until the source is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
            if (listener != null) {
                listener.onPlayStart(uri);
            }
        } catch (Exception e) {
            Logger.e(TAG, "play failed: " + e.getMessage());
            // Listener and uri are already set, so a failed start is reported as onPlayStop
            // without an earlier onPlayStart, if the player was created.
            stop();
        }
    }

    /**
     * Stops the clip that is playing, if any, and tells its listener.
     */
    public void stop() {
        PlayListener stopped = listener;
        Uri stoppedUri = playingUri;
        // True whenever a player exists, even one that never started; that decides whether
        // onPlayStop is sent.
        boolean wasPlaying = mediaPlayer != null;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
        }
        // State is cleared before the callback, so a listener that calls play() from onPlayStop
        // keeps its new clip.
        reset();
        if (wasPlaying && stopped != null) {
            stopped.onPlayStop(stoppedUri);
        }
    }

    /**
     * Stops playback and frees the player.
     */
    public void release() {
        stop();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Frees the player and forgets listener and uri without calling anyone.
     */
    private void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        listener = null;
        playingUri = null;
    }
}
