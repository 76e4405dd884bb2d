package app.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Set;

import imageload.CornerTransformation.ImageCornerType;

/**
 * The app's Glide entry point: with(context) hands out the app's RequestManager, get(context) the
 * Glide instance, and the static helpers load a model into an ImageView. A placeholder or size of
 * 0 means none.
 */
public class ImageLoader {

    public interface DownloadCallback {
        void onDownloaded(File file);

        void onFailed();
    }

    public interface LoadCallback {
        void onLoaded(Drawable drawable);

        void onFailed();
    }

    /**
     * Created lazily by with(); the synchronized method keeps it to one instance.
     */
    private static RequestManager requestManager;

    /**
     * One application-wide manager, started at once and never paused.
     */
    public static synchronized RequestManager with(Context context) {
        if (requestManager == null) {
            // Uses the application context so the shared manager never holds on to an activity.
            Context app = context.getApplicationContext();
            // Every listener is started as soon as it is added, and removal does nothing. Requests
            // of this manager are therefore never paused or stopped by a lifecycle.
            requestManager = new RequestManager(Glide.get(app), new Lifecycle() {
                @Override
                public void addListener(@NonNull LifecycleListener listener) {
                    listener.onStart();
                }

                @Override
                public void removeListener(@NonNull LifecycleListener listener) {
                }
            }, new RequestManagerTreeNode() {
                // No child managers, so nothing is walked when requests are paused or resumed.
                @NonNull
                @Override
                public Set<com.bumptech.glide.RequestManager> getDescendants() {
                    return Collections.emptySet();
                }
            }, app);
        }
        return requestManager;
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    /**
     * The placeholder doubles as the error image. 0 means neither is set.
     */
    private static RequestBuilder<Drawable> request(Context context, Object model, int placeholder) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(model);
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        return builder;
    }

    /**
     * Takes the view's own context and uses no placeholder.
     */
    public static void load(ImageView imageView, Object model) {
        load(imageView.getContext(), imageView, model, 0);
    }

    public static void load(Context context, ImageView imageView, Object model, int placeholder) {
        request(context, model, placeholder).into(imageView);
    }

    public static void load(Context context, ImageView imageView, Object model, int placeholder, RequestListener<Drawable> listener) {
        request(context, model, placeholder).listener(listener).into(imageView);
    }

    public static void loadObject(Context context, ImageView imageView, Object model, int placeholder) {
        load(context, imageView, model, placeholder);
    }

    public static void loadInto(Context context, Object model, ImageView imageView, int placeholder) {
        load(context, imageView, model, placeholder);
    }

    /**
     * No placeholder and no error image, even on failure.
     */
    public static void loadPlain(Context context, ImageView imageView, Object model) {
        Glide.with(context).load(model).into(imageView);
    }

    public static void loadWithScaleType(Context context, ImageView imageView, Object model, int placeholder, ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
        load(context, imageView, model, placeholder);
    }

    /**
     * A positive size fixes both width and height to size. 0 or less keeps the view's own size.
     */
    public static void loadSized(Context context, ImageView imageView, Object model, int size) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(model);
        if (size > 0) {
            builder = builder.override(size);
        }
        builder.into(imageView);
    }

    public static void loadWithSize(Context context, ImageView imageView, Object model, int size) {
        loadSized(context, imageView, model, size);
    }

    public static void loadResized(Context context, ImageView imageView, Object model, int size) {
        loadSized(context, imageView, model, size);
    }

    public static void loadWithOptions(Context context, ImageView imageView, Object model, int size) {
        loadSized(context, imageView, model, size);
    }

    /**
     * Rounds the given corners by radius pixels; size 0 keeps the view's size.
     */
    public static void loadRounded(Context context, ImageView imageView, Object model, int size, ImageCornerType type, int radius) {
        // A radius of 0 or less applies no rounding, so type is not consulted.
        RequestBuilder<Drawable> builder = Glide.with(context).load(model);
        if (size > 0) {
            builder = builder.override(size);
        }
        if (radius > 0) {
            builder = builder.transform(type.toTransformation(radius));
        }
        builder.into(imageView);
    }

    /**
     * Unlike request(), the placeholder and the error image are set separately, each skipped when
     * 0.
     */
    public static void loadWithError(Context context, ImageView imageView, Object model, int placeholder, int error) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(model);
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder);
        }
        if (error != 0) {
            builder = builder.error(error);
        }
        builder.into(imageView);
    }

    /**
     * Same as load(), with a cross-fade when the image arrives.
     */
    public static void loadWithTransition(Context context, ImageView imageView, Object model, int placeholder) {
        request(context, model, placeholder).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public static void loadWithCallback(Context context, ImageView imageView, Object model, final LoadCallback callback) {
        Glide.with(context).load(model).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.onFailed();
                // Returning false lets Glide still put the error image or the result into the
                // view.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.onLoaded(resource);
                return false;
            }
        }).into(imageView);
    }

    /**
     * Downloads the image scaled to fit maxSize (its shorter side kept at least minSize when the
     * image allows) and stores it as a JPEG in the cache directory.
     */
    public static void downloadImage(final Context context, String url, final int maxSize, final int minSize, final DownloadCallback callback) {
        // The override makes Glide decode toward maxSize on both sides rather than the full source
        // size.
        Glide.with(context).asBitmap().load(url).override(maxSize).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap bitmap = resource;
                int shorter = Math.min(bitmap.getWidth(), bitmap.getHeight());
                // Scales up only when the shorter side is below minSize. The factor is capped so
                // the longer side stays within maxSize. For example, 100×200 with minSize 150 and
                // maxSize 240 gives min(1.5, 1.2) = 1.2, so 120×240. A factor of 1 or less keeps
                // the bitmap as decoded.
                if (minSize > 0 && shorter > 0 && shorter < minSize) {
                    float scale = Math.min((float) minSize / shorter,
                            (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
                    if (scale > 1f) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                                Math.round(bitmap.getHeight() * scale), true);
                    }
                }
                // A new file in the cache directory for each download, named by the current time
                // in milliseconds.
                File file = new File(app.util2.FileUtils.getCacheDir(context), System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Full JPEG quality. onDownloaded runs inside the try, so an exception thrown
                    // by the callback also ends in onFailed.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    callback.onDownloaded(file);
                } catch (Exception e) {
                    callback.onFailed();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFailed();
            }

            // Nothing to release here; the result has already been handed to the callback.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void downloadFile(Context context, String url, final DownloadCallback callback) {
        // asFile yields the file Glide keeps for the URL, so no copy is written here.
        Glide.with(context).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                callback.onDownloaded(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFailed();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
