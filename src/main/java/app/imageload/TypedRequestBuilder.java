package app.imageload;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import e.b0_2;
import e.j0_2;
import e.j_2;
import e.k0_2;
import e.o0_2;
import e.s_2;
import e.t_2;

import java.io.File;
import java.net.URL;

import k5.n_2;
import k5.o_2;
import k5.p_2;

import app.cache.l_2;

/**
 * Request builder whose chained option calls return this typed subclass.
 */
public class TypedRequestBuilder<TranscodeType> extends n_2<TranscodeType> implements Cloneable {

    /**
     * Copy constructor: the new builder takes its state from other but produces transcodeClass, so
     * c1 can switch the output type without losing the chain's settings.
     */
    public TypedRequestBuilder(@j0_2 Class<TranscodeType> transcodeClass, @j0_2 n_2<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Used by RequestManager.v, so every builder handed out by the manager is this subclass.
     */
    public TypedRequestBuilder(@j0_2 k5.f_2 glide, @j0_2
            o_2 requestManager, @j0_2 Class<TranscodeType> resourceClass, @j0_2 Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    /**
     * Each override below only narrows the return type so chained calls keep this class. The cast
     * assumes the superclass returns this builder or an instance of this class. If it returned a
     * plain base builder, the cast would throw ClassCastException at the call site.
     */
    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> G0(@t_2(from = 0.0, to = 1.0) float scaleFactor) {
        return (TypedRequestBuilder<TranscodeType>) super.G0(scaleFactor);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> H0(boolean flag) {
        return (TypedRequestBuilder<TranscodeType>) super.H0(flag);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> I0(@k0_2 Resources.Theme theme) {
        return (TypedRequestBuilder<TranscodeType>) super.I0(theme);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> B1(float sizeMultiplier) {
        return (TypedRequestBuilder<TranscodeType>) super.B1(sizeMultiplier);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> C1(@k0_2 n_2<TranscodeType> thumbnailRequest) {
        return (TypedRequestBuilder<TranscodeType>) super.C1(thumbnailRequest);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> T0(@k0_2 l6.g_2<TranscodeType> factory) {
        return (TypedRequestBuilder<TranscodeType>) super.T0(factory);
    }

    /**
     * Final and SafeVarargs because a generic varargs parameter can only carry SafeVarargs on a
     * method that cannot be overridden.
     */
    @j0_2
    @Override
    @SafeVarargs
    @j_2
    public final TypedRequestBuilder<TranscodeType> D1(@k0_2 n_2<TranscodeType>... requests) {
        return (TypedRequestBuilder<TranscodeType>) super.D1(requests);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> a(@j0_2 l6.a_2<?> requestOptions) {
        return (TypedRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    /**
     * The annotation limits the value to zero or more.
     */
    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> J0(@b0_2(from = 0L) int placeholderSize) {
        return (TypedRequestBuilder<TranscodeType>) super.J0(placeholderSize);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> c() {
        return (TypedRequestBuilder<TranscodeType>) super.c();
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> K0(@j0_2 l_2<Bitmap> signature) {
        return (TypedRequestBuilder<TranscodeType>) super.K0(signature);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> d() {
        return (TypedRequestBuilder<TranscodeType>) super.d();
    }

    @j0_2
    @Override
    @j_2
    public <Y> TypedRequestBuilder<TranscodeType> N0(@j0_2 Class<Y> resourceClass, @j0_2 l_2<Y> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.N0(resourceClass, transformation);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> l() {
        return (TypedRequestBuilder<TranscodeType>) super.l();
    }

    /**
     * Varargs: an empty call passes an empty array to the superclass unchanged.
     */
    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> P0(@j0_2 l_2<Bitmap>... transformations) {
        return (TypedRequestBuilder<TranscodeType>) super.P0(transformations);
    }

    /**
     * Returns a copy, so options set on the clone do not reach the builder it was taken from.
     */
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> clone() {
        return (TypedRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Deprecated in the base class; the override keeps the narrowed return type for callers that
     * still use it.
     */
    @j0_2
    @Override
    @Deprecated
    @j_2
    public TypedRequestBuilder<TranscodeType> Q0(@j0_2 l_2<Bitmap>... transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.Q0(transformation);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> p(@j0_2 Class<?> resourceClass) {
        return (TypedRequestBuilder<TranscodeType>) super.p(resourceClass);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> E1(@j0_2 p_2<?, ? super TranscodeType> options) {
        return (TypedRequestBuilder<TranscodeType>) super.E1(options);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> q() {
        return (TypedRequestBuilder<TranscodeType>) super.q();
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> R0(boolean useAnimationPool) {
        return (TypedRequestBuilder<TranscodeType>) super.R0(useAnimationPool);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> r(@j0_2 u5.j_2 requestListener) {
        return (TypedRequestBuilder<TranscodeType>) super.r(requestListener);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> S0(boolean useCache) {
        return (TypedRequestBuilder<TranscodeType>) super.S0(useCache);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> t() {
        return (TypedRequestBuilder<TranscodeType>) super.t();
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> u() {
        return (TypedRequestBuilder<TranscodeType>) super.u();
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> v(@j0_2 c6.n_2 transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.v(transformation);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> w(@j0_2 Bitmap.CompressFormat format) {
        return (TypedRequestBuilder<TranscodeType>) super.w(format);
    }

    /**
     * The annotation limits quality to 0 through 100 inclusive.
     */
    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> x(@b0_2(from = 0L, to = 100L) int quality) {
        return (TypedRequestBuilder<TranscodeType>) super.x(quality);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> y(@s_2 int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.y(resourceId);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> z(@k0_2 Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.z(drawable);
    }

    @j0_2
    @Override
    public TypedRequestBuilder<TranscodeType> b1(@k0_2 n_2<TranscodeType> thumbnailRequest) {
        return (TypedRequestBuilder<TranscodeType>) super.b1(thumbnailRequest);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> A(@s_2 int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.A(resourceId);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> B(@k0_2 Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.B(drawable);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> C() {
        return (TypedRequestBuilder<TranscodeType>) super.C();
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> D(@j0_2 r5.b_2 diskCacheStrategy) {
        return (TypedRequestBuilder<TranscodeType>) super.D(diskCacheStrategy);
    }

    /**
     * The annotation limits the value to zero or more; the unit is microseconds, as the parameter
     * name states.
     */
    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> E(@b0_2(from = 0L) long frameTimeMicros) {
        return (TypedRequestBuilder<TranscodeType>) super.E(frameTimeMicros);
    }

    /**
     * Builds a fresh File-typed builder from this builder's state and applies the base class's
     * n_2.w0 options to it. Unlike the other methods, this one does not return this builder
     * re-typed. Later calls on the result do not change this builder.
     */
    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<File> c1() {
        return new TypedRequestBuilder<>(File.class, this).a(n_2.w0);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> l1(@k0_2 l6.g_2<TranscodeType> factory) {
        return (TypedRequestBuilder<TranscodeType>) super.l1(factory);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> k(@k0_2 Bitmap bitmap) {
        return (TypedRequestBuilder<TranscodeType>) super.k(bitmap);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> i(@k0_2 Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.i(drawable);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> f(@k0_2 Uri uri) {
        return (TypedRequestBuilder<TranscodeType>) super.f(uri);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> h(@k0_2 File file) {
        return (TypedRequestBuilder<TranscodeType>) super.h(file);
    }

    /**
     * Nullable Integer resource id, which differs from the int overloads above.
     */
    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> n(@k0_2 @o0_2 @s_2 Integer resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.n(resourceId);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> m(@k0_2 Object model) {
        return (TypedRequestBuilder<TranscodeType>) super.m(model);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> s(@k0_2 String string) {
        return (TypedRequestBuilder<TranscodeType>) super.s(string);
    }

    /**
     * This override carries no non-null return annotation, unlike its neighbours.
     */
    @Override
    @Deprecated
    @j_2
    public TypedRequestBuilder<TranscodeType> e(@k0_2 URL url) {
        return (TypedRequestBuilder<TranscodeType>) super.e(url);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> g(@k0_2 byte[] model) {
        return (TypedRequestBuilder<TranscodeType>) super.g(model);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> m0(boolean onlyCache) {
        return (TypedRequestBuilder<TranscodeType>) super.m0(onlyCache);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> n0() {
        return (TypedRequestBuilder<TranscodeType>) super.n0();
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> o0() {
        return (TypedRequestBuilder<TranscodeType>) super.o0();
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> p0() {
        return (TypedRequestBuilder<TranscodeType>) super.p0();
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> q0() {
        return (TypedRequestBuilder<TranscodeType>) super.q0();
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> s0(@j0_2 l_2<Bitmap> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.s0(transformation);
    }

    @j0_2
    @Override
    @j_2
    public <Y> TypedRequestBuilder<TranscodeType> u0(@j0_2 Class<Y> transcodeClass, @j0_2 l_2<Y> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.u0(transcodeClass, transformation);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> v0(int size) {
        return (TypedRequestBuilder<TranscodeType>) super.v0(size);
    }

    /**
     * Width and height are passed through unchanged, with no range check here.
     */
    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> w0(int width, int height) {
        return (TypedRequestBuilder<TranscodeType>) super.w0(width, height);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> x0(@s_2 int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.x0(resourceId);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> y0(@k0_2 Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.y0(drawable);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> z0(@j0_2 k5.l_2 signature) {
        return (TypedRequestBuilder<TranscodeType>) super.z0(signature);
    }

    @j0_2
    @Override
    @j_2
    public <Y> TypedRequestBuilder<TranscodeType> E0(@j0_2 r5.h_2<Y> option, @j0_2 Y value) {
        return (TypedRequestBuilder<TranscodeType>) super.E0(option, value);
    }

    @j0_2
    @Override
    @j_2
    public TypedRequestBuilder<TranscodeType> F0(@j0_2 r5.f_2 options) {
        return (TypedRequestBuilder<TranscodeType>) super.F0(options);
    }
}
