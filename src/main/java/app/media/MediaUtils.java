/*
 * Reads a media file's duration in milliseconds and formats it as elapsed time.
 */
package app.media;

import android.media.MediaMetadataRetriever;
import android.text.format.DateUtils;

import java.io.IOException;

public class MediaUtils {
    public static long readDuration(String filePath) throws IOException {
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(filePath);
            return Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception err) {
            // Any failure returns 0 instead of throwing, including missing duration metadata,
            // since parsing null throws.
            return 0;
        }finally {
            if (mmr != null) mmr.release();
        }
    }

    public static String formatDuration(long duration) {
        duration = duration / 1000;
        // Durations under one second are shown as one second: 400 ms becomes 0 and then 1, which
        // is shown as "00:01".
        if (duration == 0)
            duration++;
        return DateUtils.formatElapsedTime(duration);
    }

}
