package audio;

import android.net.Uri;

/**
 * Told about one hold-to-talk recording by {@link AudioRecorder}: the state popup shows and
 * dismisses, the level changes, the finger moves into or out of the cancel zone, the last seconds
 * count down, and the take finishes (too short, or with its file and duration in seconds).
 */
public interface RecordListener {

    void onRecordStart();

    void onRecordShow();

    /**
     * 20·log10(amplitude) − 40; 0 when silent, negative for quiet input.
     */
    void onVolumeChanged(int db);

    void onCancelZone();

    void onNormalZone();

    /**
     * Counts 10 down to 1; not sent in the cancel zone.
     */
    void onCountdown(int remainSeconds);

    void onTooShort();

    void onRecordFinished(Uri uri, int duration);

    void onRecordDismiss();
}
