/*
 * Asks the platform media scanner to index files by path, passing the application context rather
 * than the caller's context; the file and list variants start one scan for each path.
 */
package app.media;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.List;

public class MediaScanHelper {
    public static void scanPaths(Context context, String... paths) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null, null);
    }

    public static void scanFiles(Context context, File... files) {
        for (File file : files) {
            scanPaths(context, file.getAbsolutePath());
        }
    }

    public static void scanAll(Context context, List<String> fileList) {
        for (String path : fileList) {
            scanPaths(context, path);
        }
    }
}
