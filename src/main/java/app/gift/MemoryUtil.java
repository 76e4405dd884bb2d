/*
 * Reports whether the device looks like a low-memory emulator, and formats byte counts as readable
 * sizes. isLowMemoryDevice checks total memory only when the device name or the emulator detector
 * suggests an emulator.
 */
package app.gift;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.brarito.guigui.base.application.App;
import com.snail.antifake.jni.EmulatorDetectUtil;

import app.util2.NumberFormatUtils;

/**
 * 内存工具类
 */
public class MemoryUtil {

    public static final String TAG = "AppRunningMemoryManager_";

    private static long getTotalMemory() {
        android.app.ActivityManager am = (android.app.ActivityManager) App.appContext.getSystemService(Context.ACTIVITY_SERVICE);
        android.app.ActivityManager.MemoryInfo memoryInfo = new android.app.ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    /**
     * Each unit is computed from the already rounded previous unit, to two decimals. For example,
     * 1536 gives 1.5 and returns "1.5KB", while 512 returns "512.0B" because the double is
     * concatenated as is.
     */
    public static String formatSize(double size) {
        if (size < 1024) return size + "B";
        double k = NumberFormatUtils.round(size / 1024, 2);
        if (k < 1024) return k + "KB";
        double m = NumberFormatUtils.round(k / 1024, 2);
        if (m < 1024) return m + "M";
        double g = NumberFormatUtils.round(m / 1024, 2);
        return g + "G";
    }
    //仅在疑似模拟器上判断总内存是否偏小
    public static boolean isLowMemoryDevice(){
        if(Build.DEVICE.contains("x86") || Build.DEVICE.contains("aosp") || EmulatorDetectUtil.isEmulatorFromAll(App.appContext)){
            long totalMemory = getTotalMemory();
            //获取不到内存时不判定为低内存
            if(totalMemory > 0 && totalMemory < 1048576000){
                return true;
            }
        }
        return false;
    }
    static public void preload(){
    }
}
