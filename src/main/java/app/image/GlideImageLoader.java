/*
 * Singleton UriImageLoader backed by Glide, created on the first getInstance call. Every request
 * uses the same oval default image as both placeholder and error image. The methods differ in the
 * type requested, whether a cross-fade runs, and whether the call blocks.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.Glide;

public class GlideImageLoader implements UriImageLoader {

    private static GlideImageLoader instance;

    private GlideImageLoader() {}

    /**
     * The outer null check skips the lock once the instance exists; the inner check, done under
     * the class lock, keeps two racing callers from each building one.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public Bitmap loadBitmap(@NonNull Context context, @NonNull Uri uri, int width, int height) throws Exception {
        // Blocks until Glide has decoded the bitmap at width x height, and get() throws if loading
        // fails. Glide rejects this blocking call on the main thread, so call it from a background
        // thread.
        return Glide.with(context)
                .asBitmap()
                .load(uri)
                .placeholder(R.mipmap.ic_pic_default_oval)
                .error(R.mipmap.ic_pic_default_oval)
                .submit(width, height)
                .get();
    }

    @Override
    public void loadDrawable(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView target) {
        Glide.with(context)
                .asDrawable()
                .load(uri)
                .placeholder(R.mipmap.ic_pic_default_oval)
                .error(R.mipmap.ic_pic_default_oval)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(target);
    }

    @Override
    public void loadWithFade(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView target) {
        // With neither asBitmap nor asDrawable, Glide loads a Drawable, so this request matches
        // loadDrawable.
        Glide.with(context)
                .load(uri)
                .placeholder(R.mipmap.ic_pic_default_oval)
                .error(R.mipmap.ic_pic_default_oval)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(target);
    }

    @Override
    public void loadBitmapInto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView target) {
        // asBitmap gives a single still bitmap, and unlike the other two view loads this one sets
        // no cross-fade.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .placeholder(R.mipmap.ic_pic_default_oval)
                .error(R.mipmap.ic_pic_default_oval)
                .into(target);
    }
}
