package audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import app.util2.Logger;

/**
 * Records one hold-to-talk voice message at a time into the output directory. While recording it
 * reports the level every 100 ms, counts down the last 10 seconds before the maximum duration and
 * stops by itself at the maximum. Stopping in the cancel zone drops the take; a take shorter than
 * one second is reported as too short and dropped.
 */
public class AudioRecorder {

    private static final String TAG = "AudioRecorder";
    private static final int TICK_MS = 100;
    private static final int COUNTDOWN_SECONDS = 10;
    private static final long MIN_DURATION_MS = 1000L;

    private static AudioRecorder instance;

    private final Context context;
    /**
     * Ticks and the delayed dismiss run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private int maxDuration = 60;
    private String outputPath;
    private RecordListener recordListener;

    private MediaRecorder mediaRecorder;
    private File outputFile;
    private long startTime;
    private boolean cancelState;

    /**
     * Every 100 ms while a recorder exists: reports the level, ends the take at maxDuration and
     * counts down the last seconds.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (mediaRecorder == null) {
                return;
            }
            if (recordListener != null) {
                recordListener.onVolumeChanged(currentLevel());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            // Whole seconds left, truncated: maxDuration 60 and 50,400 ms elapsed give 10; remain
            // reaches 0 at 60,000 ms.
            int remain = maxDuration - (int) (elapsed / 1000L);
            if (remain <= 0) {
                // Ending at the maximum goes through the normal stop, so a take in the cancel zone
                // is still dropped.
                stopRecord();
                return;
            }
            // No countdown while the finger is in the cancel zone.
            if (remain <= COUNTDOWN_SECONDS && !cancelState && recordListener != null) {
                recordListener.onCountdown(remain);
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    private AudioRecorder(Context context) {
        // Keeps the application context, so the shared instance holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The context is used only on the first call.
     */
    public static synchronized AudioRecorder getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecorder(context);
        }
        return instance;
    }

    /**
     * Longest take, in seconds.
     */
    public AudioRecorder setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
        return this;
    }

    /**
     * Directory the takes are written to.
     */
    public AudioRecorder setOutputPath(String outputPath) {
        this.outputPath = outputPath;
        return this;
    }

    public AudioRecorder setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
        return this;
    }

    public void startRecord() {
        // Ignored while a take is running or before an output directory is set.
        if (mediaRecorder != null || outputPath == null) {
            return;
        }
        cancelState = false;
        outputFile = new File(outputPath, "voice_" + System.currentTimeMillis() + ".aac");
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            Logger.e(TAG, "start failed: " + e.getMessage());
            // No listener call on a failed start; the popup is never shown.
            releaseRecorder();
            return;
        }
        // Taken after start() succeeds, so setup time does not count toward the duration.
        startTime = System.currentTimeMillis();
        if (recordListener != null) {
            recordListener.onRecordStart();
            recordListener.onRecordShow();
            recordListener.onNormalZone();
        }
        handler.postDelayed(tick, TICK_MS);
    }

    /**
     * The finger left the button: releasing now drops the take.
     */
    public void setCancelState() {
        if (mediaRecorder != null && !cancelState) {
            cancelState = true;
            if (recordListener != null) {
                recordListener.onCancelZone();
            }
        }
    }

    /**
     * The finger came back over the button: releasing now sends the take.
     */
    public void setNormalState() {
        if (mediaRecorder != null && cancelState) {
            cancelState = false;
            if (recordListener != null) {
                recordListener.onNormalZone();
            }
        }
    }

    public void stopRecord() {
        if (mediaRecorder == null) {
            return;
        }
        // Cancels the pending tick before the recorder is released.
        handler.removeCallbacks(tick);
        // Measured before stop(), which can take a moment.
        long duration = System.currentTimeMillis() - startTime;
        boolean stopped = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was captured
            stopped = false;
        }
        // Released whether or not stop() threw.
        releaseRecorder();
        File file = outputFile;
        outputFile = null;
        if (cancelState || !stopped) {
            deleteFile(file);
            if (recordListener != null) {
                recordListener.onRecordDismiss();
            }
            return;
        }
        // Takes under 1000 ms are dropped even when stop() succeeded.
        if (duration < MIN_DURATION_MS) {
            deleteFile(file);
            if (recordListener != null) {
                recordListener.onTooShort();
                // The popup closes 500 ms after "too short"; the listener is read again then, so
                // one cleared in between gets no dismiss.
                handler.postDelayed(() -> {
                    if (recordListener != null) {
                        recordListener.onRecordDismiss();
                    }
                }, 500);
            }
            return;
        }
        if (recordListener != null) {
            recordListener.onRecordDismiss();
            // Rounded to the nearest second, at least 1 and at most maxDuration: 1,499 ms gives 1,
            // 1,500 ms gives 2, 60,600 ms with a maximum of 60 gives 60.
            int seconds = (int) Math.min(maxDuration, Math.max(1L, Math.round(duration / 1000.0)));
            recordListener.onRecordFinished(Uri.fromFile(file), seconds);
        }
    }

    /**
     * Frees the recorder; a take still running is dropped.
     */
    public void release() {
        if (mediaRecorder != null) {
            // The cancel state makes stopRecord delete the file instead of reporting it.
            cancelState = true;
            stopRecord();
        }
    }

    private int currentLevel() {
        try {
            int amplitude = mediaRecorder.getMaxAmplitude();
            // 20·log10(amplitude) − 40: amplitude 1000 gives 20, 32767 gives 50, 10 gives −20; 0
            // or 1 gives 0.
            return amplitude > 1 ? (int) (20 * Math.log10(amplitude)) - 40 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private static void deleteFile(File file) {
        // A file that cannot be deleted is only logged.
        if (file != null && file.exists() && !file.delete()) {
            Logger.e(TAG, "could not delete " + file);
        }
    }
}
