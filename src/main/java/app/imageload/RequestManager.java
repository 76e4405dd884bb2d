/*
 * Extends Glide's request manager so the builders it hands out are TypedRequestBuilder instances
 * and its stored request options are a DefaultRequestOptions. New builders are constructed in
 * as(...), which gives each one this manager. The asX, download and load overrides call the base
 * methods and only narrow the return type with a cast. The methods that return the manager cast
 * the base result the same way, so chained configuration calls keep this subclass type.
 */
package app.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;

import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;
import java.net.URL;

/**
 * Request manager that hands out {@link TypedRequestBuilder}s and wraps plain
 * request options in {@link DefaultRequestOptions}.
 */
public class RequestManager extends com.bumptech.glide.RequestManager {
    /**
     * Hands the Glide instance, lifecycle, tree node and context to the base class unchanged. This
     * subclass keeps no state of its own.
     */
    public RequestManager(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
                                 @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Keeps the stored options always a DefaultRequestOptions. Other option objects are copied
     * onto a fresh DefaultRequestOptions through apply(...), so their settings are kept while the
     * subclass type is enforced.
     */
    @Override
    public void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        if (requestOptions instanceof DefaultRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // For example, a plain RequestOptions carrying centerCrop is stored as a
            // DefaultRequestOptions that also carries centerCrop.
            super.setRequestOptions(new DefaultRequestOptions().apply(requestOptions));
        }
    }

    /**
     * The cast narrows the base result to this subclass, so the call can be chained with the typed
     * methods below.
     */
    @NonNull
    @Override
    public app.imageload.RequestManager addDefaultRequestListener(com.bumptech.glide.request.RequestListener<Object> listener) {
        return (app.imageload.RequestManager) super.addDefaultRequestListener(listener);
    }

    /**
     * Synchronized on the manager like setDefaultRequestOptions below. The cast only narrows the
     * return type.
     */
    @NonNull
    @Override
    public synchronized app.imageload.RequestManager applyDefaultRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        return (app.imageload.RequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> TypedRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Passing this manager ties each builder to it. resourceClass becomes the builder's
        // TranscodeType, the type of result it delivers.
        return new TypedRequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * These casts rely on the base class building its builders through as(...). A base builder of any
     * other type would make them throw ClassCastException.
     */
    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Bitmap> asBitmap() {
        return (TypedRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> asDrawable() {
        return (TypedRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<File> asFile() {
        return (TypedRequestBuilder<File>) super.asFile();
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        return (TypedRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
    }

    /**
     * download(model) gives a File-typed builder, unlike the load overloads below, which give
     * Drawable-typed ones.
     */
    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<File> download(@Nullable Object model) {
        return (TypedRequestBuilder<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<File> downloadOnly() {
        return (TypedRequestBuilder<File>) super.downloadOnly();
    }

    /**
     * Each load overload only picks which base overload runs for its model type. The result is
     * Drawable-typed in every case.
     */
    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return (TypedRequestBuilder<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (TypedRequestBuilder<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (TypedRequestBuilder<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable File file) {
        return (TypedRequestBuilder<Drawable>) super.load(file);
    }

    /**
     * The resource id is a nullable Integer and is not unboxed here, so a null id reaches the base
     * method instead of failing in this method.
     */
    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (TypedRequestBuilder<Drawable>) super.load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable Object model) {
        return (TypedRequestBuilder<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable String string) {
        return (TypedRequestBuilder<Drawable>) super.load(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable URL url) {
        return (TypedRequestBuilder<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (TypedRequestBuilder<Drawable>) super.load(model);
    }

    /**
     * Synchronized like applyDefaultRequestOptions, so two default-option updates on the same
     * manager do not run at the same time.
     */
    @NonNull
    @Override
    public synchronized app.imageload.RequestManager setDefaultRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        return (app.imageload.RequestManager) super.setDefaultRequestOptions(requestOptions);
    }
}
