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

import com.bumptech.glide.RequestManager;

/**
 * Request manager that hands out {@link TypedRequestBuilder}s and wraps plain
 * request options in {@link DefaultRequestOptions}.
 */
public class RequestManager extends RequestManager {
    /**
     * Every argument must be non-null; they are passed straight to the base manager.
     */
    public RequestManager(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
                                 @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Keeps the stored options always a DefaultRequestOptions. Other option objects are copied
     * onto a fresh DefaultRequestOptions through a(...), so their settings are kept while the
     * subclass type is enforced.
     */
    @Override
    public void X(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        // An instance that is already the subclass is stored as given, with no copy.
        if (requestOptions instanceof DefaultRequestOptions) {
            super.X(requestOptions);
        } else {
            super.X(new DefaultRequestOptions().a(requestOptions));
        }
    }

    @NonNull
    @Override
    public app.imageload.RequestManager t(com.bumptech.glide.request.RequestListener<Object> listener) {
        return (app.imageload.RequestManager) super.t(listener);
    }

    @NonNull
    @Override
    public synchronized app.imageload.RequestManager u(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        return (app.imageload.RequestManager) super.u(requestOptions);
    }

    /**
     * Factory for every typed builder. It returns TypedRequestBuilder so the casts in the methods
     * below can hold.
     */
    @Override
    @NonNull
    @CheckResult
    public <ResourceType> TypedRequestBuilder<ResourceType> v(@NonNull Class<ResourceType> resourceClass) {
        return new TypedRequestBuilder<>(a, this, resourceClass, b);
    }

    /**
     * These casts rely on the base class building its builders through v. A base builder of any
     * other type would make them throw ClassCastException.
     */
    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Bitmap> w() {
        return (TypedRequestBuilder<Bitmap>) super.w();
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> x() {
        return (TypedRequestBuilder<Drawable>) super.x();
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<File> y() {
        return (TypedRequestBuilder<File>) super.y();
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> z() {
        return (TypedRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) super.z();
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<File> C(@Nullable Object model) {
        return (TypedRequestBuilder<File>) super.C(model);
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<File> D() {
        return (TypedRequestBuilder<File>) super.D();
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> k(@Nullable Bitmap bitmap) {
        return (TypedRequestBuilder<Drawable>) super.k(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> i(@Nullable Drawable drawable) {
        return (TypedRequestBuilder<Drawable>) super.i(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> f(@Nullable Uri uri) {
        return (TypedRequestBuilder<Drawable>) super.f(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> h(@Nullable File file) {
        return (TypedRequestBuilder<Drawable>) super.h(file);
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> n(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (TypedRequestBuilder<Drawable>) super.n(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> m(@Nullable Object model) {
        return (TypedRequestBuilder<Drawable>) super.m(model);
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> s(@Nullable String string) {
        return (TypedRequestBuilder<Drawable>) super.s(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> e(@Nullable URL url) {
        return (TypedRequestBuilder<Drawable>) super.e(url);
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> g(@Nullable byte[] model) {
        return (TypedRequestBuilder<Drawable>) super.g(model);
    }

    /**
     * Synchronized like u, so option changes from different threads are not interleaved.
     */
    @NonNull
    @Override
    public synchronized app.imageload.RequestManager W(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        return (app.imageload.RequestManager) super.W(requestOptions);
    }
}
