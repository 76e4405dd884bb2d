package app.util2;

import android.content.Context;

import com.brarito.guigui.base.application.App;

import java.io.File;

/**
 * The app's directories, all under the app's external files directory (its internal files
 * directory when there is no external storage). Each getter creates its directory.
 */
public class FileUtils {

    /**
     * Root of every app directory.
     */
    public static String getRootDir() {
        // getExternalFilesDir gives null when external storage is unavailable, so the internal
        // files directory is used instead.
        File root = App.appContext.getExternalFilesDir(null);
        if (root == null) {
            root = App.appContext.getFilesDir();
        }
        // The empty name makes dir() use the root itself, so the root gets created too.
        return dir(root, "");
    }

    /**
     * Same as the root; some callers name it the plain app directory.
     */
    public static String getDirPath() {
        return getRootDir();
    }

    /**
     * Downloaded static resources (songs, gift locks, contract animations ...).
     */
    public static String getDir() {
        // Every getter resolves the root again, so the whole chain is created if anything is
        // missing.
        return dir(new File(getRootDir()), "download");
    }

    public static String getDownloadDir() {
        return getDir();
    }

    public static String getDownloadPath() {
        return getDir();
    }

    public static String getApkDownloadPath() {
        return dir(new File(getRootDir()), "apk");
    }

    /**
     * Static resource files (backgrounds, nameplates, bubbles ...).
     */
    public static String getResourceDir() {
        return dir(new File(getRootDir()), "resource");
    }

    public static String getResDir() {
        return getResourceDir();
    }

    public static String getLevelDir() {
        return dir(new File(getRootDir()), "level");
    }

    public static String getContractDir() {
        return dir(new File(getRootDir()), "contract");
    }

    public static String getContractIconDir() {
        // Nested under the contract directory; calling it also creates that directory.
        return dir(new File(getContractDir()), "icon");
    }

    public static String getIdentificationIconDir() {
        return dir(new File(getRootDir()), "identification_icon");
    }

    public static String getIdentificationPicDir() {
        return dir(new File(getRootDir()), "identification_pic");
    }

    public static String getAudioDir() {
        return dir(new File(getRootDir()), "audio");
    }

    public static String getVoiceCacheDir() {
        return dir(new File(getRootDir()), "voice");
    }

    public static String getRecordDir() {
        return dir(new File(getRootDir()), "record");
    }

    public static String getVideoDir() {
        return dir(new File(getRootDir()), "video");
    }

    public static String getCrashDir() {
        return dir(new File(getRootDir()), "crash");
    }

    /**
     * Ends with a separator, so a file name can be appended directly.
     */
    public static String getImageDir() {
        // For example ".../image/". The other getters return their path without a trailing
        // separator.
        return dir(new File(getRootDir()), "image") + File.separator;
    }

    /**
     * The image cache directory; its parent holds every cache folder.
     */
    public static File getCacheDir(Context context) {
        // Lives under the context's cache directory, not under the root, and is not created
        // through dir().
        File cache = new File(context.getCacheDir(), "image_cache");
        cache.mkdirs();
        return cache;
    }

    /**
     * Always returns the absolute path. An empty name means the parent itself.
     */
    private static String dir(File parent, String name) {
        File dir = name.isEmpty() ? parent : new File(parent, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
