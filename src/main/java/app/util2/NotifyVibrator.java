package app.util2;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Vibrates the device for notices (a friend application arriving). The home screen registers it
 * once with a context.
 */
public class NotifyVibrator {

    private static final NotifyVibrator INSTANCE = new NotifyVibrator();

    private Vibrator vibrator;

    private NotifyVibrator() {
    }

    public static NotifyVibrator getInstance() {
        return INSTANCE;
    }

    public void register(Context context) {
        // The application context is used, so the singleton does not hold on to the registering
        // screen.
        vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void vibrate(long millis) {
        // Before register, or on a device without a vibrator, this silently does nothing.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // VibrationEffect exists from API 26; older versions use the plain duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }
}
