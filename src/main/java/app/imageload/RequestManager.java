package app.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import e.j0_2;
import e.j_2;
import e.k0_2;
import e.o0_2;
import e.s_2;

import i6.m_2;

import java.io.File;
import java.net.URL;

import k5.o_2;

/**
 * Request manager that hands out {@link TypedRequestBuilder}s and wraps plain
 * request options in {@link DefaultRequestOptions}.
 */
public class RequestManager extends o_2 {
    /**
     * Every argument must be non-null; they are passed straight to the base manager.
     */
    public RequestManager(@j0_2 k5.f_2 glide, @j0_2 i6.h_2 lifecycle,
                                 @j0_2 m_2 treeNode, @j0_2 Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Keeps the stored options always a DefaultRequestOptions. Other option objects are copied
     * onto a fresh DefaultRequestOptions through a(...), so their settings are kept while the
     * subclass type is enforced.
     */
    @Override
    public void X(@j0_2 l6.h_2 requestOptions) {
        // An instance that is already the subclass is stored as given, with no copy.
        if (requestOptions instanceof DefaultRequestOptions) {
            super.X(requestOptions);
        } else {
            super.X(new DefaultRequestOptions().a(requestOptions));
        }
    }

    @j0_2
    @Override
    public app.imageload.RequestManager t(l6.g_2<Object> listener) {
        return (app.imageload.RequestManager) super.t(listener);
    }

    @j0_2
    @Override
    public synchronized app.imageload.RequestManager u(@j0_2 l6.h_2 requestOptions) {
        return (app.imageload.RequestManager) super.u(requestOptions);
    }

    /**
     * Factory for every typed builder. It returns TypedRequestBuilder so the casts in the methods
     * below can hold.
     */
    @Override
    @j0_2
    @j_2
    public <ResourceType> TypedRequestBuilder<ResourceType> v(@j0_2 Class<ResourceType> resourceClass) {
        return new TypedRequestBuilder<>(a, this, resourceClass, b);
    }

    /**
     * These casts rely on the base class building its builders through v. A base builder of any
     * other type would make them throw ClassCastException.
     */
    @j0_2
    @j_2
    @Override
    public TypedRequestBuilder<Bitmap> w() {
        return (TypedRequestBuilder<Bitmap>) super.w();
    }

    @j0_2
    @j_2
    @Override
    public TypedRequestBuilder<Drawable> x() {
        return (TypedRequestBuilder<Drawable>) super.x();
    }

    @j0_2
    @j_2
    @Override
    public TypedRequestBuilder<File> y() {
        return (TypedRequestBuilder<File>) super.y();
    }

    @j0_2
    @j_2
    @Override
    public TypedRequestBuilder<g6.c_2> z() {
        return (TypedRequestBuilder<g6.c_2>) super.z();
    }

    @j0_2
    @j_2
    @Override
    public TypedRequestBuilder<File> C(@k0_2 Object model) {
        return (TypedRequestBuilder<File>) super.C(model);
    }

    @j0_2
    @j_2
    @Override
    public TypedRequestBuilder<File> D() {
        return (TypedRequestBuilder<File>) super.D();
    }

    @j0_2
    @j_2
    @Override
    public TypedRequestBuilder<Drawable> k(@k0_2 Bitmap bitmap) {
        return (TypedRequestBuilder<Drawable>) super.k(bitmap);
    }

    @j0_2
    @j_2
    @Override
    public TypedRequestBuilder<Drawable> i(@k0_2 Drawable drawable) {
        return (TypedRequestBuilder<Drawable>) super.i(drawable);
    }

    @j0_2
    @j_2
    @Override
    public TypedRequestBuilder<Drawable> f(@k0_2 Uri uri) {
        return (TypedRequestBuilder<Drawable>) super.f(uri);
    }

    @j0_2
    @j_2
    @Override
    public TypedRequestBuilder<Drawable> h(@k0_2 File file) {
        return (TypedRequestBuilder<Drawable>) super.h(file);
    }

    @j0_2
    @j_2
    @Override
    public TypedRequestBuilder<Drawable> n(@k0_2 @o0_2 @s_2 Integer resourceId) {
        return (TypedRequestBuilder<Drawable>) super.n(resourceId);
    }

    @j0_2
    @j_2
    @Override
    public TypedRequestBuilder<Drawable> m(@k0_2 Object model) {
        return (TypedRequestBuilder<Drawable>) super.m(model);
    }

    @j0_2
    @j_2
    @Override
    public TypedRequestBuilder<Drawable> s(@k0_2 String string) {
        return (TypedRequestBuilder<Drawable>) super.s(string);
    }

    @Deprecated
    @j_2
    @Override
    public TypedRequestBuilder<Drawable> e(@k0_2 URL url) {
        return (TypedRequestBuilder<Drawable>) super.e(url);
    }

    @j0_2
    @j_2
    @Override
    public TypedRequestBuilder<Drawable> g(@k0_2 byte[] model) {
        return (TypedRequestBuilder<Drawable>) super.g(model);
    }

    /**
     * Synchronized like u, so option changes from different threads are not interleaved.
     */
    @j0_2
    @Override
    public synchronized app.imageload.RequestManager W(@j0_2 l6.h_2 requestOptions) {
        return (app.imageload.RequestManager) super.W(requestOptions);
    }
}
