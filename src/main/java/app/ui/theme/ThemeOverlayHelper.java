/*
 * Builds a Context that carries the theme overlay resolved from a view's attributes and default
 * style. wrapWithOverlay first looks up the overlay style id and returns the incoming context
 * unchanged when there is none or it is already applied. Otherwise it wraps the context in a
 * ContextThemeWrapper and layers any theme set in the attributes on top.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayHelper {

  private ThemeOverlayHelper() {}

  /**
   * Returns the theme id set by {@code android:theme} in the given {@link AttributeSet}, or else
   * the one set by the app's own theme attribute.
   */
  @StyleRes
  private static int resolveThemeOverlayId(@NonNull Context context, AttributeSet attrs) {
    // TypedArray position 0 follows the first entry here and position 1 the second; both reads
    // fall back to 0 when the attribute is unset.
    int[] themeAttrs = new int[] {android.R.attr.theme, com.google.android.material.R.attr.theme};
    TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
    int themeId = a.getResourceId(0, 0);
    int materialThemeId = a.getResourceId(1, 0);
    // The TypedArray is recycled before the ids are compared, so it must not be read after this
    // point.
    a.recycle();
    // The first entry wins when both are set; if only the second holds an id, that id is returned,
    // and 0 when neither is set.
    return (themeId != 0) ? themeId : materialThemeId;
  }

  /**
   * Returns the theme overlay style id resolved from the given {@link AttributeSet}, {@code
   * defStyleAttr} and {@code defStyleRes}.
   */
  @StyleRes
  private static int resolveOverlayStyleId(
    @NonNull Context context,
    @Nullable AttributeSet attrs,
    @AttrRes int defStyleAttr,
    @StyleRes int defStyleRes
  ) {
    int[] overlayAttrs = new int[] {com.google.android.material.R.attr.materialThemeOverlay};
    // Unlike the theme lookup, this lookup also consults defStyleAttr and defStyleRes, so the
    // overlay can come from a default style as well as from the attributes.
    TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
    int styleId = a.getResourceId(0, 0);
    a.recycle();
    return styleId;
  }

  @NonNull
  public static Context wrapWithOverlay(
    @NonNull Context originalContext, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes
  ) {
    int overlayStyleId = resolveOverlayStyleId(originalContext, attrs, defStyleAttr, defStyleRes);
    // Compares against the wrapper's own theme resource id, so a context already wrapped with this
    // overlay is not wrapped a second time.
    boolean sameStyle =
        originalContext instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) originalContext).getThemeResId() == overlayStyleId;
    // An id of 0 means no overlay attribute resolved, so the caller gets back the same context
    // object.
    if (overlayStyleId == 0 || sameStyle) {
      return originalContext;
    }
    ContextThemeWrapper contextWithOverlay =
        new ContextThemeWrapper(originalContext, overlayStyleId);
    // The attribute theme is read from the original context and applied with force set to true, so
    // its values override the overlay's where both set the same attribute.
    int themeOverlayId = resolveThemeOverlayId(originalContext, attrs);
    if (themeOverlayId != 0) {
      contextWithOverlay.getTheme().applyStyle(themeOverlayId, true);
    }
    return contextWithOverlay;
  }
}
