package app.util2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import com.brarito.guigui.base.application.App;

/**
 * What the requests say about the device.
 */
public class DeviceUtils {

    /**
     * The device's Android id (apps cannot read the IMEI), or "" when there is none.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // Settings.Secure can return null here; callers always get a string, "" when no id is set.
        String id = Settings.Secure.getString(App.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Returns the Android id from getDeviceId, not a hardware IMEI.
     */
    public static String getImei() {
        return getDeviceId();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Same value as getModel.
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemName() {
        return "android";
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
