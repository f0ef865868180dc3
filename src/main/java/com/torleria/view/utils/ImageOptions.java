/*
 * Typed subclass of Glide's RequestOptions, so option chains keep returning ImageOptions. The
 * static of... factories each build a fresh instance with one option set. The six no-argument
 * presets build their instance once, keep it in a static field and autoClone it, so callers who
 * chain further changes get a copy instead of altering the shared preset. Every instance method
 * overrides a RequestOptions method, calls super and casts the result back; the cast holds because
 * the base methods return this object or a clone of it, and clone keeps the runtime class.
 */
package com.torleria.view.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class ImageOptions extends RequestOptions implements Cloneable {
    /**
     * Lazily filled caches for the presets below; each is null until its method first runs, then
     * the same instance is returned on every later call.
     */
    private static ImageOptions centerCropOptions2;
    private static ImageOptions circleCropOptions2;
    private static ImageOptions dontAnimateOptions2;
    private static ImageOptions fitCenterOptions2;
    private static ImageOptions noAnimationOptions2;
    private static ImageOptions noTransformOptions2;

    @CheckResult
    @NonNull
    public static ImageOptions ofFrameTimeUs(@IntRange(from = 0) long value) {
        // Time is in microseconds: 1_500_000 selects the video frame at 1.5 seconds.
        return new ImageOptions().frame(value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions dontAnimateOptions() {
        // The first call builds and caches the preset; autoClone makes a later chained call such
        // as dontAnimateOptions().centerCrop() work on a copy and leave the cache unchanged.
        if (dontAnimateOptions2 == null) {
            dontAnimateOptions2 = new ImageOptions().dontAnimate().autoClone();
        }
        return dontAnimateOptions2;
    }

    @CheckResult
    @NonNull
    public static ImageOptions noTransformOptions() {
        if (noTransformOptions2 == null) {
            // dontTransform drops any transformation, including those a view's scale type would
            // otherwise add.
            noTransformOptions2 = new ImageOptions().dontTransform().autoClone();
        }
        return noTransformOptions2;
    }

    @CheckResult
    @NonNull
    public static <T> ImageOptions ofOption(@NonNull com.bumptech.glide.load.Option<T> option, @NonNull T value) {
        // The generic T ties the value's type to the Option's, so a mismatched pair fails at
        // compile time.
        return new ImageOptions().set(option, value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions ofOverride(int size) {
        // One size sets both target width and height: ofOverride(200) requests a 200 by 200 image.
        return new ImageOptions().override(size);
    }

    @CheckResult
    @NonNull
    public static ImageOptions ofTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return new ImageOptions().transform(transformation);
    }

    @CheckResult
    @NonNull
    public static ImageOptions ofSize(int width, int height) {
        // Width then height in pixels; Glide also accepts Target.SIZE_ORIGINAL for either to keep
        // that source dimension.
        return new ImageOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static ImageOptions fitCenterOptions() {
        if (fitCenterOptions2 == null) {
            // fitCenter scales the image so it fits entirely inside the target, keeping its aspect
            // ratio.
            fitCenterOptions2 = new ImageOptions().fitCenter().autoClone();
        }
        return fitCenterOptions2;
    }

    @CheckResult
    @NonNull
    public static ImageOptions centerCropOptions() {
        if (centerCropOptions2 == null) {
            // centerCrop fills the target and crops the overflow: a 400x200 source in a 100x100
            // target scales to 200x100 and drops 50 pixels on each side.
            centerCropOptions2 = new ImageOptions().centerCrop().autoClone();
        }
        return centerCropOptions2;
    }

    @CheckResult
    @NonNull
    public static ImageOptions ofPlaceholder(@DrawableRes int resourceId) {
        // The drawable for this resource id is shown while the load is in progress and is replaced
        // by the result or the error drawable.
        return new ImageOptions().placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public static ImageOptions ofPlaceholder(@Nullable Drawable drawable) {
        // A null drawable means no placeholder is shown.
        return new ImageOptions().placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageOptions circleCropOptions() {
        if (circleCropOptions2 == null) {
            // circleCrop center-crops to a square and masks it to a circle; pixels outside the
            // circle become transparent.
            circleCropOptions2 = new ImageOptions().circleCrop().autoClone();
        }
        return circleCropOptions2;
    }

    @CheckResult
    @NonNull
    public static ImageOptions ofPriority(@NonNull Priority priority) {
        // Priority only affects the order in which queued loads start.
        return new ImageOptions().priority(priority);
    }

    @CheckResult
    @NonNull
    public static ImageOptions ofDecodeType(@NonNull Class<?> clazz) {
        // Restricts decoding to the given resource class, e.g. Bitmap.class, so decoders for other
        // types are skipped.
        return new ImageOptions().decode(clazz);
    }

    @CheckResult
    @NonNull
    public static ImageOptions ofSignature(@NonNull com.bumptech.glide.load.Key signature) {
        // The signature is part of the cache key, so an image cached under a different signature
        // is not reused.
        return new ImageOptions().signature(signature);
    }

    @CheckResult
    @NonNull
    public static ImageOptions ofDiskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        // Controls which of the source and transformed data are written to and read from disk.
        return new ImageOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions ofSizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        // Scales the target size: 0.5 with a 400x300 view loads about 200x150; values outside 0 to
        // 1 throw IllegalArgumentException.
        return new ImageOptions().sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static ImageOptions ofSkipMemoryCache(boolean skipMemoryCache) {
        // True bypasses only the in-memory cache; the disk cache still applies.
        return new ImageOptions().skipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static ImageOptions ofDownsample(@NonNull DownsampleStrategy strategy) {
        // Decides how far the source is downsampled when decoding against the target size.
        return new ImageOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions ofTimeout(@IntRange(from = 0) int timeout) {
        // Timeout in milliseconds for network fetches that honour it, such as Glide's HTTP URL
        // loader.
        return new ImageOptions().timeout(timeout);
    }

    @CheckResult
    @NonNull
    public static ImageOptions ofCompressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        // Format used when Glide encodes transformed bitmaps into its disk cache.
        return new ImageOptions().encodeFormat(compressFormat);
    }

    @CheckResult
    @NonNull
    public static ImageOptions ofQuality(@IntRange(from = 0, to = 100) int quality) {
        // Compression quality for that encoding, from 0 to 100; lossless PNG ignores it.
        return new ImageOptions().encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public static ImageOptions ofErrorPlaceholder(@DrawableRes int errorResId) {
        // Drawn when the load fails; without an error drawable, a failed load keeps showing the
        // placeholder.
        return new ImageOptions().error(errorResId);
    }

    @CheckResult
    @NonNull
    public static ImageOptions ofErrorDrawable(@Nullable Drawable errorDrawable) {
        return new ImageOptions().error(errorDrawable);
    }

    @CheckResult
    @NonNull
    public static ImageOptions noAnimationOptions() {
        if (noAnimationOptions2 == null) {
            // Same options as dontAnimateOptions but cached in its own field, so the two methods
            // return distinct instances.
            noAnimationOptions2 = new ImageOptions().dontAnimate().autoClone();
        }
        return noAnimationOptions2;
    }

    @CheckResult
    @NonNull
    public static ImageOptions ofDecodeFormat(@NonNull DecodeFormat format) {
        // DecodeFormat picks the bitmap config; e.g. PREFER_RGB_565 uses 2 bytes per pixel against
        // 4 for ARGB_8888.
        return new ImageOptions().format(format);
    }

    @Override
    @NonNull
    public ImageOptions lock() {
        // After lock, further setter calls throw IllegalStateException; clone gives a copy that
        // can be changed.
        return (ImageOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions onlyRetrieveFromCache(boolean flag) {
        // True makes the load fail instead of fetching when the image is not already cached.
        return (ImageOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions optionalCenterCrop() {
        // Optional variants apply the transformation only to resource types that support it and
        // skip other types, rather than failing the load.
        return (ImageOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions optionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions optionalCircleCrop() {
        return (ImageOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions optionalFitCenter() {
        return (ImageOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions optionalTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (ImageOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageOptions optionalTransform(@NonNull Class<Y> cls, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (ImageOptions) super.optionalTransform(cls, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions override(int overrideHeight) {
        // Sets width and height to the same value: 64 gives a 64 by 64 target.
        return (ImageOptions) super.override(overrideHeight);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> request) {
        // Merges the other options into this one; options explicitly set in the argument replace
        // the values here.
        return (ImageOptions) super.apply(request);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions override(int overrideWidth, int overrideHeight) {
        return (ImageOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    @NonNull
    public ImageOptions autoClone() {
        // Locks this object and makes later setter calls act on a clone, which is what keeps the
        // static presets unchanged.
        return (ImageOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions centerCrop() {
        return (ImageOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions placeholder(@DrawableRes int resourceId) {
        return (ImageOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions centerInside() {
        return (ImageOptions) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions placeholder(@Nullable Drawable drawable) {
        return (ImageOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions circleCrop() {
        return (ImageOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions priority(@NonNull Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    public ImageOptions clone() {
        // The copy is unlocked, so it can be changed even when this object is a locked preset.
        return (ImageOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions decode(@NonNull Class<?> decodeClass) {
        return (ImageOptions) super.decode(decodeClass);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        return (ImageOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions disallowHardwareConfig() {
        // Keeps bitmaps out of Config.HARDWARE, which matters when pixels must be read or drawn on
        // a software canvas.
        return (ImageOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions signature(@NonNull com.bumptech.glide.load.Key signature) {
        return (ImageOptions) super.signature(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (ImageOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        return (ImageOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions dontAnimate() {
        return (ImageOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions skipMemoryCache(boolean skipMemoryCache) {
        return (ImageOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions dontTransform() {
        return (ImageOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions theme(@Nullable Resources.Theme theme) {
        // Theme used to resolve placeholder, error and fallback resource ids.
        return (ImageOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions timeout(@IntRange(from = 0) int value) {
        return (ImageOptions) super.timeout(value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (ImageOptions) super.encodeFormat(compressFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (ImageOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (ImageOptions) super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageOptions transform(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (ImageOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        // Applies all the given transformations in order, each working on the previous one's
        // output; final is required for SafeVarargs on an instance method.
        return (ImageOptions) super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions error(@DrawableRes int resourceId) {
        return (ImageOptions) super.error(resourceId);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageOptions transforms(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.transforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions error(@Nullable Drawable drawable) {
        return (ImageOptions) super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions useAnimationPool(boolean flag) {
        // Decodes the frames of animated images on a separate thread pool.
        return (ImageOptions) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions fallback(@DrawableRes int errorId) {
        // The fallback shows when the model passed to load is null; without a fallback, the error
        // drawable is used.
        return (ImageOptions) super.fallback(errorId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        // Lets source fetches use an unbounded thread pool instead of the default bounded one.
        return (ImageOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions fallback(@Nullable Drawable drawable) {
        return (ImageOptions) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions fitCenter() {
        return (ImageOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions format(@NonNull DecodeFormat decodeFormat) {
        return (ImageOptions) super.format(decodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        return (ImageOptions) super.frame(frameTimeMicros);
    }
}
