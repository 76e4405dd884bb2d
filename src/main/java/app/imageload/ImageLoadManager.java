package app.imageload;

import android.graphics.Bitmap;

/**
 * Callbacks of a bitmap load.
 */
public class ImageLoadManager {

    /**
     * A bitmap load ends in either onLoaded with the bitmap or onFailed.
     */
    public interface BitmapCallback {
        void onLoaded(Bitmap bitmap);

        void onFailed();
    }
}
