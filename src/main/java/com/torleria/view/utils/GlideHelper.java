/*
 * Static pass-throughs to the Glide image library: access to the process-wide Glide instance and
 * its photo cache directories, test-only setup and teardown, and RequestManager lookup for each
 * kind of host. No state is kept here; each call goes straight to Glide's static API, so a
 * RequestManager's lifetime follows whichever Activity, Fragment, View or Context is passed in.
 */
package com.torleria.view.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

public final class GlideHelper {
    private GlideHelper() {
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        // Glide.get builds the singleton lazily on the first call, so that first call may do setup
        // work.
        return Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Returns null when the app's cache directory can't be obtained, so callers must check the
        // result.
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDirWithName(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void initGlide(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void clearMemory() {
        Glide.enableHardwareBitmaps();
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void trimMemory() {
        Glide.tearDown();
    }

    @Deprecated
    @NonNull
    public static RequestManager getRequestManager(@NonNull Activity activity) {
        return Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static RequestManager getRequestManager(@NonNull Fragment fragment) {
        return Glide.with(fragment);
    }

    @NonNull
    public static RequestManager getRequestManager(@NonNull Context context) {
        // When the Context is not an Activity, requests follow the application lifetime; for an
        // Activity context Glide uses that Activity's lifecycle.
        return Glide.with(context);
    }

    @NonNull
    public static RequestManager getRequestManager(@NonNull View view) {
        // Glide walks from the View to its enclosing Fragment or Activity to choose the lifecycle
        // that pauses and clears the load.
        return Glide.with(view);
    }

    @NonNull
    public static RequestManager getRequestManager2(@NonNull androidx.fragment.app.Fragment fragment) {
        // AndroidX fragment variant; loads are paused and cleared along with that fragment's
        // lifecycle.
        return Glide.with(fragment);
    }

    @NonNull
    public static RequestManager getRequestManager(@NonNull androidx.fragment.app.FragmentActivity fragmentActivity) {
        return Glide.with(fragmentActivity);
    }
}
