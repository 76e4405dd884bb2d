package app.imageload;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;

import java.io.File;
import java.net.URL;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.load.Transformation;

/**
 * Request builder whose chained option calls return this typed subclass.
 */
public class TypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copy constructor: the new builder takes its state from other but produces transcodeClass, so
     * c1 can switch the output type without losing the chain's settings.
     */
    public TypedRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Used by RequestManager.v, so every builder handed out by the manager is this subclass.
     */
    public TypedRequestBuilder(@NonNull com.bumptech.glide.Glide glide, @NonNull
            RequestManager requestManager, @NonNull Class<TranscodeType> resourceClass, @NonNull Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    /**
     * Each override below only narrows the return type so chained calls keep this class. The cast
     * assumes the superclass returns this builder or an instance of this class. If it returned a
     * plain base builder, the cast would throw ClassCastException at the call site.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> G0(@FloatRange(from = 0.0, to = 1.0) float scaleFactor) {
        return (TypedRequestBuilder<TranscodeType>) super.G0(scaleFactor);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> H0(boolean flag) {
        return (TypedRequestBuilder<TranscodeType>) super.H0(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> I0(@Nullable Resources.Theme theme) {
        return (TypedRequestBuilder<TranscodeType>) super.I0(theme);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> B1(float sizeMultiplier) {
        return (TypedRequestBuilder<TranscodeType>) super.B1(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> C1(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (TypedRequestBuilder<TranscodeType>) super.C1(thumbnailRequest);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> T0(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> factory) {
        return (TypedRequestBuilder<TranscodeType>) super.T0(factory);
    }

    /**
     * Final and SafeVarargs because a generic varargs parameter can only carry SafeVarargs on a
     * method that cannot be overridden.
     */
    @NonNull
    @Override
    @SafeVarargs
    @CheckResult
    public final TypedRequestBuilder<TranscodeType> D1(@Nullable RequestBuilder<TranscodeType>... requests) {
        return (TypedRequestBuilder<TranscodeType>) super.D1(requests);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return (TypedRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    /**
     * The annotation limits the value to zero or more.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> J0(@IntRange(from = 0L) int placeholderSize) {
        return (TypedRequestBuilder<TranscodeType>) super.J0(placeholderSize);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> c() {
        return (TypedRequestBuilder<TranscodeType>) super.c();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> K0(@NonNull Transformation<Bitmap> signature) {
        return (TypedRequestBuilder<TranscodeType>) super.K0(signature);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> d() {
        return (TypedRequestBuilder<TranscodeType>) super.d();
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> TypedRequestBuilder<TranscodeType> N0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.N0(resourceClass, transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> l() {
        return (TypedRequestBuilder<TranscodeType>) super.l();
    }

    /**
     * Varargs: an empty call passes an empty array to the superclass unchanged.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> P0(@NonNull Transformation<Bitmap>... transformations) {
        return (TypedRequestBuilder<TranscodeType>) super.P0(transformations);
    }

    /**
     * Returns a copy, so options set on the clone do not reach the builder it was taken from.
     */
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> clone() {
        return (TypedRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Deprecated in the base class; the override keeps the narrowed return type for callers that
     * still use it.
     */
    @NonNull
    @Override
    @Deprecated
    @CheckResult
    public TypedRequestBuilder<TranscodeType> Q0(@NonNull Transformation<Bitmap>... transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.Q0(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> p(@NonNull Class<?> resourceClass) {
        return (TypedRequestBuilder<TranscodeType>) super.p(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> E1(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
        return (TypedRequestBuilder<TranscodeType>) super.E1(options);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> q() {
        return (TypedRequestBuilder<TranscodeType>) super.q();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> R0(boolean useAnimationPool) {
        return (TypedRequestBuilder<TranscodeType>) super.R0(useAnimationPool);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> r(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy requestListener) {
        return (TypedRequestBuilder<TranscodeType>) super.r(requestListener);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> S0(boolean useCache) {
        return (TypedRequestBuilder<TranscodeType>) super.S0(useCache);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> t() {
        return (TypedRequestBuilder<TranscodeType>) super.t();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> u() {
        return (TypedRequestBuilder<TranscodeType>) super.u();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> v(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.v(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> w(@NonNull Bitmap.CompressFormat format) {
        return (TypedRequestBuilder<TranscodeType>) super.w(format);
    }

    /**
     * The annotation limits quality to 0 through 100 inclusive.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> x(@IntRange(from = 0L, to = 100L) int quality) {
        return (TypedRequestBuilder<TranscodeType>) super.x(quality);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> y(@DrawableRes int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.y(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> z(@Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.z(drawable);
    }

    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> b1(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (TypedRequestBuilder<TranscodeType>) super.b1(thumbnailRequest);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> A(@DrawableRes int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.A(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> B(@Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.B(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> C() {
        return (TypedRequestBuilder<TranscodeType>) super.C();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> D(@NonNull com.bumptech.glide.load.DecodeFormat diskCacheStrategy) {
        return (TypedRequestBuilder<TranscodeType>) super.D(diskCacheStrategy);
    }

    /**
     * The annotation limits the value to zero or more; the unit is microseconds, as the parameter
     * name states.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> E(@IntRange(from = 0L) long frameTimeMicros) {
        return (TypedRequestBuilder<TranscodeType>) super.E(frameTimeMicros);
    }

    /**
     * Builds a fresh File-typed builder from this builder's state and applies the base class's
     * RequestBuilder.w0 options to it. Unlike the other methods, this one does not return this builder
     * re-typed. Later calls on the result do not change this builder.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<File> c1() {
        return new TypedRequestBuilder<>(File.class, this).a(RequestBuilder.w0);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> l1(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> factory) {
        return (TypedRequestBuilder<TranscodeType>) super.l1(factory);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> k(@Nullable Bitmap bitmap) {
        return (TypedRequestBuilder<TranscodeType>) super.k(bitmap);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> i(@Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.i(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> f(@Nullable Uri uri) {
        return (TypedRequestBuilder<TranscodeType>) super.f(uri);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> h(@Nullable File file) {
        return (TypedRequestBuilder<TranscodeType>) super.h(file);
    }

    /**
     * Nullable Integer resource id, which differs from the int overloads above.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> n(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.n(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> m(@Nullable Object model) {
        return (TypedRequestBuilder<TranscodeType>) super.m(model);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> s(@Nullable String string) {
        return (TypedRequestBuilder<TranscodeType>) super.s(string);
    }

    /**
     * This override carries no non-null return annotation, unlike its neighbours.
     */
    @Override
    @Deprecated
    @CheckResult
    public TypedRequestBuilder<TranscodeType> e(@Nullable URL url) {
        return (TypedRequestBuilder<TranscodeType>) super.e(url);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> g(@Nullable byte[] model) {
        return (TypedRequestBuilder<TranscodeType>) super.g(model);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> m0(boolean onlyCache) {
        return (TypedRequestBuilder<TranscodeType>) super.m0(onlyCache);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> n0() {
        return (TypedRequestBuilder<TranscodeType>) super.n0();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> o0() {
        return (TypedRequestBuilder<TranscodeType>) super.o0();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> p0() {
        return (TypedRequestBuilder<TranscodeType>) super.p0();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> q0() {
        return (TypedRequestBuilder<TranscodeType>) super.q0();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> s0(@NonNull Transformation<Bitmap> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.s0(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> TypedRequestBuilder<TranscodeType> u0(@NonNull Class<Y> transcodeClass, @NonNull Transformation<Y> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.u0(transcodeClass, transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> v0(int size) {
        return (TypedRequestBuilder<TranscodeType>) super.v0(size);
    }

    /**
     * Width and height are passed through unchanged, with no range check here.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> w0(int width, int height) {
        return (TypedRequestBuilder<TranscodeType>) super.w0(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> x0(@DrawableRes int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.x0(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> y0(@Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.y0(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> z0(@NonNull com.bumptech.glide.Priority signature) {
        return (TypedRequestBuilder<TranscodeType>) super.z0(signature);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> TypedRequestBuilder<TranscodeType> E0(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        return (TypedRequestBuilder<TranscodeType>) super.E0(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> F0(@NonNull com.bumptech.glide.load.Key options) {
        return (TypedRequestBuilder<TranscodeType>) super.F0(options);
    }
}
