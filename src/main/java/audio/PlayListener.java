package audio;

import android.net.Uri;

/**
 * Told when a voice clip played by {@link AudioPlayer} starts, plays to its end, or is stopped.
 */
public interface PlayListener {

    void onPlayStart(Uri uri);

    void onPlayComplete(Uri uri);

    /**
     * Also sent when playback fails or another clip takes over.
     */
    void onPlayStop(Uri uri);
}
