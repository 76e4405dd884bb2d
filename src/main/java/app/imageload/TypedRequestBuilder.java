/*
 * Narrows the return type of Glide's RequestBuilder chain methods to TypedRequestBuilder, so a
 * chain such as load(...).circleCrop().override(...) keeps this type to its end. Each method apart
 * from the constructors and getDownloadOnlyRequest calls the base method and casts its result. The
 * cast depends on the base returning this builder or a copy of it, which keeps this runtime class.
 * RequestManager.as(...) in this package calls the four-argument constructor, and the two-argument
 * one re-types an existing builder.
 */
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
     * Copies another builder's model and options into a builder for transcodeClass.
     * getDownloadOnlyRequest uses it with File.class to re-type this builder.
     */
    public TypedRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Called from RequestManager.as(...) with that manager. resourceClass fixes TranscodeType, the
     * type of result the request delivers.
     */
    public TypedRequestBuilder(@NonNull com.bumptech.glide.Glide glide, @NonNull
            RequestManager requestManager, @NonNull Class<TranscodeType> resourceClass, @NonNull Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    /**
     * scaleFactor is annotated to the range 0.0 through 1.0. For example, 0.5 loads at half the
     * target size.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float scaleFactor) {
        return (TypedRequestBuilder<TranscodeType>) super.sizeMultiplier(scaleFactor);
    }

    /**
     * With true, this request neither reads from nor writes to the memory cache.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (TypedRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (TypedRequestBuilder<TranscodeType>) super.theme(theme);
    }

    /**
     * Runs this same request as its own thumbnail at a fraction of the size. For example, 0.25
     * loads a quarter-size version first.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return (TypedRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * The parameter type forces the thumbnail request to deliver the same TranscodeType as this
     * one.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (TypedRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    /**
     * Adds to any listeners already set, while listener(...) further down replaces them.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> addListener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> factory) {
        return (TypedRequestBuilder<TranscodeType>) super.addListener(factory);
    }

    @NonNull
    @Override
    @SafeVarargs
    @CheckResult
    public final TypedRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... requests) {
        return (TypedRequestBuilder<TranscodeType>) super.thumbnail(requests);
    }

    /**
     * Merges the given options into this builder's options. getDownloadOnlyRequest relies on it to
     * layer the download options over the copied ones.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return (TypedRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> timeout(@IntRange(from = 0L) int placeholderSize) {
        return (TypedRequestBuilder<TranscodeType>) super.timeout(placeholderSize);
    }

    /**
     * centerCrop, centerInside and fitCenter each install one of Glide's fixed bitmap
     * transformations, and none of them takes an argument.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> centerCrop() {
        return (TypedRequestBuilder<TranscodeType>) super.centerCrop();
    }

    /**
     * Applies a single bitmap transformation, such as the bordered CircleCrop in this package,
     * which crops and draws its ring in one pass.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> signature) {
        return (TypedRequestBuilder<TranscodeType>) super.transform(signature);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> centerInside() {
        return (TypedRequestBuilder<TranscodeType>) super.centerInside();
    }

    /**
     * Registers the transformation only for decoded resources of class Y, so one builder can carry
     * different transformations for different resource types.
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> TypedRequestBuilder<TranscodeType> transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
    }

    /**
     * Glide's plain circle crop with no border. For a border, pass this package's CircleCrop to
     * transform(...).
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> circleCrop() {
        return (TypedRequestBuilder<TranscodeType>) super.circleCrop();
    }

    /**
     * Several transformations run in the order given, each working on the previous one's output.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        return (TypedRequestBuilder<TranscodeType>) super.transform(transformations);
    }

    /**
     * Object.clone keeps the runtime class, so the cast succeeds. A clone lets one configured
     * builder serve several loads without later changes passing between them.
     */
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> clone() {
        return (TypedRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Deprecated counterpart of the varargs transform. It delegates and casts like the rest.
     */
    @NonNull
    @Override
    @Deprecated
    @CheckResult
    public TypedRequestBuilder<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.transforms(transformation);
    }

    /**
     * Sets the class the resource is decoded to before it is transcoded into TranscodeType.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (TypedRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    /**
     * options may be typed for any supertype of TranscodeType, so a transition written for
     * Drawable also fits a GifDrawable builder.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
        return (TypedRequestBuilder<TranscodeType>) super.transition(options);
    }

    /**
     * Stops decoding into the hardware bitmap config, so the pixels of decoded bitmaps stay
     * readable.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (TypedRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        return (TypedRequestBuilder<TranscodeType>) super.useAnimationPool(useAnimationPool);
    }

    /**
     * Chooses which of source and transformed data the disk cache stores.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy requestListener) {
        return (TypedRequestBuilder<TranscodeType>) super.diskCacheStrategy(requestListener);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean useCache) {
        return (TypedRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(useCache);
    }

    /**
     * Turns off the transition animation when the result is shown.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> dontAnimate() {
        return (TypedRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    /**
     * Clears the transformations set earlier in the chain, including centerCrop or circleCrop.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> dontTransform() {
        return (TypedRequestBuilder<TranscodeType>) super.dontTransform();
    }

    /**
     * Sets how the source is scaled down while it is decoded.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.downsample(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (TypedRequestBuilder<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * quality is annotated to the range 0 to 100 and is used with the format from encodeFormat.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        return (TypedRequestBuilder<TranscodeType>) super.encodeQuality(quality);
    }

    /**
     * The int and Drawable overloads set an image shown on failure. The RequestBuilder overload
     * below starts a separate request instead.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.error(drawable);
    }

    /**
     * The failure request must deliver the same TranscodeType as this one.
     */
    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (TypedRequestBuilder<TranscodeType>) super.error(thumbnailRequest);
    }

    /**
     * Shown when the model is null, whereas error is shown when loading fails.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> fitCenter() {
        return (TypedRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> format(@NonNull com.bumptech.glide.load.DecodeFormat diskCacheStrategy) {
        return (TypedRequestBuilder<TranscodeType>) super.format(diskCacheStrategy);
    }

    /**
     * Picks the frame of a video at the given time in microseconds. The time must be non-negative.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> frame(@IntRange(from = 0L) long frameTimeMicros) {
        return (TypedRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
    }

    /**
     * Builds a fresh File-typed builder from this builder's state and applies the base class's
     * RequestBuilder.w0 options to it. Unlike the other methods, this one does not return this builder
     * re-typed. Later calls on the result do not change this builder.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<File> getDownloadOnlyRequest() {
        // apply runs on the new File-typed builder, so the download options sit on top of the
        // options copied from this builder and win where both set the same thing.
        return new TypedRequestBuilder<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Replaces any listeners added earlier with this one.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> listener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> factory) {
        return (TypedRequestBuilder<TranscodeType>) super.listener(factory);
    }

    /**
     * Each load overload sets the model for this builder. A later load call on the same builder
     * replaces the earlier model.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (TypedRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (TypedRequestBuilder<TranscodeType>) super.load(uri);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> load(@Nullable File file) {
        return (TypedRequestBuilder<TranscodeType>) super.load(file);
    }

    /**
     * The id is a nullable Integer and is not unboxed here, so null reaches the base method.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (TypedRequestBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (TypedRequestBuilder<TranscodeType>) super.load(string);
    }

    /**
     * Deprecated URL overload. It delegates and casts like the others.
     */
    @Override
    @Deprecated
    @CheckResult
    public TypedRequestBuilder<TranscodeType> load(@Nullable URL url) {
        return (TypedRequestBuilder<TranscodeType>) super.load(url);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
        return (TypedRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * With true, the request uses only cached data and fails rather than fetching the source.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyCache) {
        return (TypedRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyCache);
    }

    /**
     * The optional variants apply their transformation only to resource types it supports, and
     * leave other types untouched instead of failing.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> optionalCenterInside() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> optionalFitCenter() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> TypedRequestBuilder<TranscodeType> optionalTransform(@NonNull Class<Y> transcodeClass, @NonNull Transformation<Y> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.optionalTransform(transcodeClass, transformation);
    }

    /**
     * Uses one size for both sides, so override(100) asks for a 100 by 100 result.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> override(int size) {
        return (TypedRequestBuilder<TranscodeType>) super.override(size);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> override(int width, int height) {
        return (TypedRequestBuilder<TranscodeType>) super.override(width, height);
    }

    /**
     * The placeholder shows while the load is in progress.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    /**
     * Sets this request's load priority relative to other requests.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> priority(@NonNull com.bumptech.glide.Priority signature) {
        return (TypedRequestBuilder<TranscodeType>) super.priority(signature);
    }

    /**
     * The compiler ties value to the option's type Y, so a value of a mismatched type cannot be
     * passed.
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> TypedRequestBuilder<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        return (TypedRequestBuilder<TranscodeType>) super.set(option, value);
    }

    /**
     * Mixes an extra key into the cache key, so a new key forces a fresh load for the same model.
     */
    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key options) {
        return (TypedRequestBuilder<TranscodeType>) super.signature(options);
    }
}
