package album;

import android.app.Activity;

import com.brarito.guigui.photos.EasyPhotosActivity;

import app.image.GlideImageLoader;
import app.photo.album.AlbumState;

/**
 * Starts the project's album picker (EasyPhotosActivity) with a fresh session; the chosen file
 * path comes back in the "keyOfEasyPhotosResult" extra.
 */
public class PhotoPicker {
    private final Activity activity;

    private PhotoPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * The picker always loads pictures through Glide and offers no camera cell, so the flags and
     * the engine only start a new session.
     */
    public static PhotoPicker createAlbum(Activity activity, boolean showCamera, boolean useWidth, GlideImageLoader imageEngine) {
        // Clears the shared album state first, so choices from an earlier picker session don't
        // carry over.
        AlbumState.reset();
        return new PhotoPicker(activity);
    }

    /**
     * Single choice caps the selection at one picture.
     */
    public PhotoPicker setSingle(boolean single) {
        // false leaves the value reset() set in createAlbum, so it does not undo an earlier
        // setSingle(true).
        if (single) {
            AlbumState.sortType = 1;
        }
        return this;
    }

    public void start(int requestCode) {
        EasyPhotosActivity.startFromActivity(activity, requestCode);
    }
}
