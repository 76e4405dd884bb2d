// Stand-in for AntiFakerAndroidChecker's EmulatorDetectUtil (not served by any registry; the real one
// needs a native library): it always answers "not an emulator".
package com.snail.antifake.jni;

import android.content.Context;

public class EmulatorDetectUtil {

    public static boolean isEmulator(Context context) {
        return false;
    }

    public static boolean isEmulatorFromAll(Context context) {
        return false;
    }
}
