package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import e.j0_2;

/**
 * Four ways to load a Uri; every argument is marked with the same non-null annotation.
 */
public interface UriImageLoader {
    /**
     * Returns the decoded bitmap at the requested width and height and may throw, so callers must
     * handle the failure.
     */
    Bitmap loadBitmap(@j0_2 Context ctx, @j0_2 Uri uri, int width, int height) throws Exception;
    void loadDrawable(@j0_2 Context ctx, @j0_2 Uri uri, @j0_2 ImageView view);
    void loadWithFade(@j0_2 Context ctx, @j0_2 Uri uri, @j0_2 ImageView view);
    void loadBitmapInto(@j0_2 Context ctx, @j0_2 Uri uri, @j0_2 ImageView view);
}
