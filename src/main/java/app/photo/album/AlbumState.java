/*
 * Holds album picker settings and selection in static fields shared across the process, so every
 * screen reads and changes the same values. Small helpers derive answers from them: whether
 * selection is single, whether a MIME type matches the media keywords, whether only video is
 * wanted, and whether the two weakly held views still exist. reset() writes starting values back
 * into the selection, filter and capture fields.
 */
package app.photo.album;

import android.view.View;

import com.brarito.guigui.photos.album.entity.Photo;

import app.constants.MediaTypes;
import app.util2.ImageLoader2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册配置类
 */
public class AlbumState {

    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaMarker {
    }

    public static final int SINGLE_MODE = 1;
    public static final int A = 0;

    public static int mode = SINGLE_MODE;

    public static int subMode = SINGLE_MODE;

    public static long lastTimestamp = 1;

    public static int sortType = SINGLE_MODE;

    /**
     * Held weakly so this static field does not keep the view, or its Context, alive.
     * isFirstViewAttached checks both the reference and what it points to.
     */
    public static WeakReference<View> previewView;

    public static WeakReference<View> cameraView;

    public static boolean pendingRefresh;

    public static boolean loading;

    /**
     * Reads selectMode, not mode; both default to SINGLE_MODE.
     */
    public static boolean isSingleMode() {
        return selectMode == SINGLE_MODE;
    }

    /**
     * mime must not be null. It is lowercased and each keyword is matched as a substring, so
     * "image/GIF" becomes "image/gif" and matches "gif". A keyword with uppercase letters never
     * matches, and an empty list matches nothing.
     */
    public static boolean containsKeyword(String mime) {
        mime = mime.toLowerCase();
        for (String s : keywords) {
            if (mime.contains(s)) return true;
        }
        return false;
    }

    /**
     * True only for exactly one entry equal to MediaTypes.VIDEO; an empty list gives false.
     */
    public static boolean isVideoOnly() {
        return keywords.size() == 1 && keywords.get(0).equals(MediaTypes.VIDEO);
    }

    public static ArrayList<Photo> selectedPhotos = new ArrayList<>();

    public static boolean singleSelect = false;

    public static boolean multiSelect = false;


    public static String currentKeyword = "";

    public static boolean keywordActive = false;

    public static String currentPath = null;

    public static boolean pathActive = false;

    public static int selectMode = SINGLE_MODE;

    public static boolean selectionLocked = false;

    public static boolean enabled = true;

    public static List<String> keywords = new ArrayList<>();

    public static boolean filterActive = false;

    public static boolean filterStrict = false;

    public static boolean filterVisible = true;

    public static long startTime = 0;

    public static long maxTime = Long.MAX_VALUE;

    public static boolean isFirstViewAttached() {
        return previewView != null && previewView.get() != null;
    }

    public static boolean isSecondViewAttached() {
        return cameraView != null && cameraView.get() != null;
    }

    public static ImageLoader2 listener = null;

    public static boolean captureActive = false;

    public static boolean captureDone = false;

    public static int captureCount = 0;


    public static int captureLimit = 0;

    public static boolean visible;

    /**
     * Whether GIF pictures play in the grid; off by default.
     */
    public static boolean showGif = false;

    /**
     * selectedPhotos is cleared in place, so code holding that list sees it empty. keywords gets a
     * new list instead, so an old reference keeps its entries.
     */
    public static void reset() {
        mode = SINGLE_MODE;

        subMode = SINGLE_MODE;

        lastTimestamp = 1;

        sortType = SINGLE_MODE;

        cameraView = null;

        previewView = null;

        pendingRefresh = false;

        loading = false;

        selectedPhotos.clear();

        singleSelect = false;
        multiSelect = false;

        currentKeyword = "";

        keywordActive = false;

        selectMode = SINGLE_MODE;

        pathActive = false;

        selectionLocked = false;

        enabled = true;

        keywords = new ArrayList<>();

        filterActive = false;

        filterStrict = false;

        filterVisible = true;

        startTime = 0;

        maxTime = Long.MAX_VALUE;

        captureActive = false;

        captureDone = false;

        captureCount = 0;

        captureLimit = 0;
    }
}
