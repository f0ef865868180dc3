package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ViewUtils;

/** Utility class for calculating surface color overlays with an alpha according to component elevation. */
public class SurfaceColorOverlay {
    /**
     * 20 * 0.255 = 5.1, which rounds to an alpha of 5 out of 255.
     */
    private static final int OVERLAY_ALPHA = (int) Math.round(20 * 0.255);

    /**
     * Strength in percent is 4.5 * ln(1 + elevation / density) + 2. For elevation / density = 1
     * that is about 5.12, giving a fraction of about 0.051.
     */
    private static final float ELEVATION_SCALE = 4.5f;
    private static final float ELEVATION_OFFSET = 2f;

    private final float density;
    private final int surfaceColor;
    private final int overlayColor;
    private final int backgroundColor;
    private final boolean enabled;

    /**
     * Theme attributes that are not set fall back to false or 0. An overlay color of 0 equals
     * Color.TRANSPARENT, so the tint step is skipped.
     */
    public SurfaceColorOverlay(@NonNull Context context) {
        this(
                com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, com.google.android.material.R.attr.elevationOverlayEnabled, false),
                MaterialColors.getColor(context, com.google.android.material.R.attr.elevationOverlayColor, 0),
                MaterialColors.getColor(context, com.google.android.material.R.attr.elevationOverlayAccentColor, 0),
                MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public SurfaceColorOverlay(
            boolean enabled,
            @ColorInt int surfaceColor,
            @ColorInt int overlayColor,
            @ColorInt int backgroundColor,
            float density) {
        this.enabled = enabled;
        this.surfaceColor = surfaceColor;
        this.overlayColor = overlayColor;
        this.backgroundColor = backgroundColor;
        this.density = density;
    }

    /**
     * This matches only when the stored background color is itself fully opaque.
     */
    private boolean matchesBackgroundColor(@ColorInt int color) {
        // Ignore the alpha component of the color when checking compositing.
        return ColorUtils.setAlphaComponent(color, 255) == backgroundColor;
    }

    /**
     * Scales the fraction to 0..255. A fraction of about 0.0512 gives 13.
     */
    public int getOverlayAlpha(float elevation) {
        return Math.round(getOverlayFraction(elevation) * 255);
    }

    public float getOverlayFraction(float elevation) {
        // A zero or negative density would make the division below undefined. Non-positive
        // elevation means no overlay.
        if (density <= 0 || elevation <= 0) {
            return 0f;
        }

        // Logarithmic curve from elevation in dp to an overlay strength in percent, capped at 1.
        float logScaleInDp = (float) Math.log1p(elevation / density);
        float strengthInDp = ELEVATION_SCALE * logScaleInDp + ELEVATION_OFFSET;

        return Math.min(strengthInDp / 100, 1f);
    }

    @ColorInt
    public int compositeColor(@ColorInt int backgroundColor, float elevation) {
        float fraction = getOverlayFraction(elevation);

        // Get the alpha value of `backgroundColor`, so we can apply it to the composited color
        int backgroundAlpha = Color.alpha(backgroundColor);

        // When compositing colors, we don't care about their alpha value, so we clear it by setting the
        // alpha to 255.
        backgroundColor = ColorUtils.setAlphaComponent(backgroundColor, 255);

        // At fraction 0 the surface contributes nothing and the opaque background comes back
        // unchanged.
        int colorWithOverlay = MaterialColors.layer(backgroundColor, surfaceColor, fraction);

        if (fraction > 0 && overlayColor != Color.TRANSPARENT) {
            // Optionally overlay a translucent color if the computed overlay fraction is more than zero.
            colorWithOverlay = MaterialColors.layer(colorWithOverlay, ColorUtils.setAlphaComponent(overlayColor, OVERLAY_ALPHA));
        }

        // Return the color with applied overlay, with the same alpha value as was originally present in
        // `backgroundColor`.
        return ColorUtils.setAlphaComponent(colorWithOverlay, backgroundAlpha);
    }

    @ColorInt
    public int compositeColorForView(@ColorInt int backgroundColor, float elevation, @NonNull View view) {
        // The parents' absolute elevation is added to the given elevation before compositing.
        return compositeColor(backgroundColor, elevation + getViewElevation(view));
    }

    @ColorInt
    public int compositeColorIfEnabled(@ColorInt int color, float elevation) {
        // When the overlay is disabled or the color does not match the background, the input is
        // returned untouched.
        if (enabled && matchesBackgroundColor(color)) {
            return compositeColor(color, elevation);
        }
        return color;
    }

    @ColorInt
    public int compositeColorIfEnabledForView(@ColorInt int color, float elevation, @NonNull View view) {
        return compositeColorIfEnabled(color, elevation + getViewElevation(view));
    }

    @ColorInt
    public int compositeBackgroundColor(float elevation) {
        // The stored background is composited only if the overlay is enabled and that color is
        // fully opaque.
        return compositeColorIfEnabled(backgroundColor, elevation);
    }

    @ColorInt
    public int compositeBackgroundColorForView(float elevation, @NonNull View view) {
        return compositeBackgroundColor(elevation + getViewElevation(view));
    }

    /**
     * Returns the absolute elevation of the provided view's parents.
     */
    public float getViewElevation(@NonNull View view) {
        return ViewUtils.getParentAbsoluteElevation(view);
    }

    @ColorInt
    public int getSurfaceColor() {
        return surfaceColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @ColorInt
    public int getBackgroundColor() {
        return backgroundColor;
    }
}
