package com.torleria.view.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.v_2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions subclass whose overrides narrow each chained call's return type to ImageOptions,
 * so a whole chain keeps this type. Each override only casts the inherited result. The cast holds
 * because those methods return this object or a clone of it, and cloning keeps the runtime class.
 */
public final class ImageOptions extends RequestOptions implements Cloneable {
    /**
     * Lazily created shared instances, one per *Options() factory. Every caller of a factory
     * receives this same object, not a copy.
     */
    private static ImageOptions centerCropOptions2;
    private static ImageOptions circleCropOptions2;
    private static ImageOptions dontAnimateOptions2;
    private static ImageOptions fitCenterOptions2;
    private static ImageOptions noAnimationOptions2;
    private static ImageOptions noTransformOptions2;

    /**
     * Like every of* factory, this builds a new instance per call, so nothing is shared between
     * callers. The value is in microseconds: 1_500_000 selects the frame at 1.5 s.
     */
    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofFrameTimeUs(@IntRange(from = 0) long value) {
        return new ImageOptions().frame(value);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions dontAnimateOptions() {
        // The first call builds and stores the instance. Later calls return that stored object.
        // The other *Options() factories cache the same way.
        if (dontAnimateOptions2 == null) {
            dontAnimateOptions2 = new ImageOptions().s().h();
        }
        return dontAnimateOptions2;
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions noTransformOptions() {
        if (noTransformOptions2 == null) {
            noTransformOptions2 = new ImageOptions().t().h();
        }
        return noTransformOptions2;
    }

    @androidx.annotation.j_2
    @NonNull
    public static <T> ImageOptions ofOption(@NonNull com.bumptech.glide.load.Option<T> option, @NonNull T value) {
        // The type parameter ties the value's type to the option's, so a mismatched value fails to
        // compile.
        return new ImageOptions().set(option, value);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofOverride(int size) {
        return new ImageOptions().G0(size);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return new ImageOptions().X0(transformation);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofSize(int width, int height) {
        // For example, ofSize(200, 100) requests a 200 by 100 pixel load, regardless of the target
        // view's size.
        return new ImageOptions().override(width, height);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions fitCenterOptions() {
        if (fitCenterOptions2 == null) {
            fitCenterOptions2 = new ImageOptions().i().h();
        }
        return fitCenterOptions2;
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions centerCropOptions() {
        if (centerCropOptions2 == null) {
            centerCropOptions2 = new ImageOptions().j().h();
        }
        return centerCropOptions2;
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofPlaceholder(@v_2 int resourceId) {
        return new ImageOptions().J0(resourceId);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofPlaceholder(@Nullable Drawable drawable) {
        // Takes a Drawable that may be null; the int overload above takes a resource id instead.
        return new ImageOptions().K0(drawable);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions circleCropOptions() {
        if (circleCropOptions2 == null) {
            circleCropOptions2 = new ImageOptions().l().h();
        }
        return circleCropOptions2;
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofPriority(@NonNull Priority priority) {
        return new ImageOptions().priority(priority);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofDecodeType(@NonNull Class<?> clazz) {
        return new ImageOptions().decode(clazz);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofSignature(@NonNull com.bumptech.glide.load.Key signature) {
        return new ImageOptions().signature(signature);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofDiskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return new ImageOptions().diskCacheStrategy(strategy);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofSizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        // The multiplier must lie within 0 to 1; for example, 0.5 against a 400 by 300 target
        // loads about 200 by 150.
        return new ImageOptions().sizeMultiplier(sizeMultiplier);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofSkipMemoryCache(boolean skipMemoryCache) {
        return new ImageOptions().U0(skipMemoryCache);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofDownsample(@NonNull DownsampleStrategy strategy) {
        return new ImageOptions().downsample(strategy);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofTimeout(@IntRange(from = 0) int timeout) {
        return new ImageOptions().W0(timeout);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofCompressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return new ImageOptions().encodeFormat(compressFormat);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofQuality(@IntRange(from = 0, to = 100) int quality) {
        return new ImageOptions().w(quality);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofErrorPlaceholder(@v_2 int errorResId) {
        return new ImageOptions().x(errorResId);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofErrorDrawable(@Nullable Drawable errorDrawable) {
        return new ImageOptions().y(errorDrawable);
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions noAnimationOptions() {
        if (noAnimationOptions2 == null) {
            noAnimationOptions2 = new ImageOptions().D().h();
        }
        return noAnimationOptions2;
    }

    @androidx.annotation.j_2
    @NonNull
    public static ImageOptions ofDecodeFormat(@NonNull DecodeFormat format) {
        return new ImageOptions().format(format);
    }

    @Override
    @NonNull
    public ImageOptions t0() {
        return (ImageOptions) super.t0();
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions u0(boolean flag) {
        return (ImageOptions) super.u0(flag);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions v0() {
        return (ImageOptions) super.v0();
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions w0() {
        return (ImageOptions) super.w0();
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions x0() {
        return (ImageOptions) super.x0();
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions y0() {
        return (ImageOptions) super.y0();
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions B0(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (ImageOptions) super.B0(transformation);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public <Y> ImageOptions F0(@NonNull Class<Y> cls, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (ImageOptions) super.F0(cls, transformation);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions G0(int overrideHeight) {
        return (ImageOptions) super.G0(overrideHeight);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> request) {
        return (ImageOptions) super.apply(request);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions override(int overrideWidth, int overrideHeight) {
        return (ImageOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    @NonNull
    public ImageOptions h() {
        return (ImageOptions) super.h();
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions i() {
        return (ImageOptions) super.i();
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions J0(@v_2 int resourceId) {
        return (ImageOptions) super.J0(resourceId);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions j() {
        return (ImageOptions) super.j();
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions K0(@Nullable Drawable drawable) {
        return (ImageOptions) super.K0(drawable);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions l() {
        return (ImageOptions) super.l();
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions priority(@NonNull Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    /**
     * Returns ImageOptions rather than RequestOptions. The cast holds because cloning keeps the
     * runtime class of this final type.
     */
    @Override
    @androidx.annotation.j_2
    public ImageOptions clone() {
        return (ImageOptions) super.clone();
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions decode(@NonNull Class<?> decodeClass) {
        return (ImageOptions) super.decode(decodeClass);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public <Y> ImageOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        // Y ties the value's type to the option's, as in ofOption.
        return (ImageOptions) super.set(option, value);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions q() {
        return (ImageOptions) super.q();
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions signature(@NonNull com.bumptech.glide.load.Key signature) {
        return (ImageOptions) super.signature(signature);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (ImageOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        return (ImageOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions s() {
        return (ImageOptions) super.s();
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions U0(boolean skipMemoryCache) {
        return (ImageOptions) super.U0(skipMemoryCache);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions t() {
        return (ImageOptions) super.t();
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageOptions) super.downsample(strategy);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions theme(@Nullable Resources.Theme theme) {
        return (ImageOptions) super.theme(theme);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions W0(@IntRange(from = 0) int value) {
        return (ImageOptions) super.W0(value);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (ImageOptions) super.encodeFormat(compressFormat);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions X0(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (ImageOptions) super.X0(transformation);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions w(@IntRange(from = 0, to = 100) int quality) {
        return (ImageOptions) super.w(quality);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public <Y> ImageOptions a1(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (ImageOptions) super.a1(resourceClass, transformation);
    }

    @Override
    @SafeVarargs
    @androidx.annotation.j_2
    @NonNull
    public final ImageOptions d1(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.d1(transformations);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions x(@v_2 int resourceId) {
        return (ImageOptions) super.x(resourceId);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @androidx.annotation.j_2
    @NonNull
    public final ImageOptions e1(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.e1(transformations);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions y(@Nullable Drawable drawable) {
        return (ImageOptions) super.y(drawable);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions f1(boolean flag) {
        return (ImageOptions) super.f1(flag);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions z(@v_2 int errorId) {
        return (ImageOptions) super.z(errorId);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions g1(boolean flag) {
        return (ImageOptions) super.g1(flag);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions A(@Nullable Drawable drawable) {
        return (ImageOptions) super.A(drawable);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions D() {
        return (ImageOptions) super.D();
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions format(@NonNull DecodeFormat decodeFormat) {
        return (ImageOptions) super.format(decodeFormat);
    }

    @Override
    @androidx.annotation.j_2
    @NonNull
    public ImageOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        return (ImageOptions) super.frame(frameTimeMicros);
    }
}
