/*
 * Wraps the include_product_blade_separator_header layout and holds only its root View. No child
 * views are bound by id, so bind does no lookups. bind accepts any View type without a cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleria.R;

public final class IncludeProductBladeSeparatorHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View, so getRoot gives callers no narrower type.
   */
  @NonNull
  private final View rootView;

  private IncludeProductBladeSeparatorHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductBladeSeparatorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, which also leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductBladeSeparatorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching is a separate step below.
    View root = inflater.inflate(R.layout.include_product_blade_separator_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductBladeSeparatorHeaderBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root throws a NullPointerException with message rootView
    // rather than yielding a binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeProductBladeSeparatorHeaderBinding(rootView);
  }
}
