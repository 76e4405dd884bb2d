/*
 * Contract for loading an image Uri either as a Bitmap returned at a requested size, or directly
 * into an ImageView in three styles.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public interface UriImageLoader {
    Bitmap loadBitmap(@NonNull Context ctx, @NonNull Uri uri, int width, int height) throws Exception;
    void loadDrawable(@NonNull Context ctx, @NonNull Uri uri, @NonNull ImageView view);
    void loadWithFade(@NonNull Context ctx, @NonNull Uri uri, @NonNull ImageView view);
    void loadBitmapInto(@NonNull Context ctx, @NonNull Uri uri, @NonNull ImageView view);
}
