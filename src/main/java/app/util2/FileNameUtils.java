package app.util2;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.brarito.guigui.base.application.App;

/**
 * File names taken from URLs and paths, and paths of picked content.
 */
public class FileNameUtils {

    /**
     * The last path segment without any query, e.g. "a/b/c.svga?v=1" gives "c.svga".
     */
    public static String getFileName(String url) {
        // Null and "" both give "".
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = url;
        // The query is cut first so that a '/' inside it is not taken as the last separator. For
        // example, "a/c.svga?p=x/y" gives "c.svga".
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // With no '/', lastIndexOf gives -1 and the whole name is kept. A text ending in '/' gives
        // "".
        return name.substring(name.lastIndexOf('/') + 1);
    }

    public static String getFileNameFromUrl(String url) {
        return getFileName(url);
    }

    public static String getNameFromUrl(String url) {
        return getFileName(url);
    }

    /**
     * The file path of a file or media content Uri, or null.
     */
    public static String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is treated as a plain path.
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // Other Uris are resolved through the DATA column. Any exception or empty result gives
        // null.
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = App.appContext.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            Logger.error("getPathFromUri", e);
        }
        return null;
    }
}
