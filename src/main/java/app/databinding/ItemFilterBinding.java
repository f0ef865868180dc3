/*
 * Inflates or wraps the item_filter layout, a FrameLayout root holding three TextViews and an
 * ImageView, and exposes them as final fields. Both inflate overloads finish in bind. bind checks
 * the four children in declaration order and stops at the first that cannot be found below the
 * root. On that error path the remembered id is turned into its resource name, so the failure
 * message identifies the absent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filterViewLabel;

  @NonNull
  public final TextView filterViewSelectedLabel;

  @NonNull
  public final TextView filterViewSelectedMoreIndicator;

  @NonNull
  public final ImageView imageView;

  private ItemFilterBinding(@NonNull FrameLayout rootView, @NonNull TextView filterViewLabel,
      @NonNull TextView filterViewSelectedLabel,
      @NonNull TextView filterViewSelectedMoreIndicator, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.filterViewLabel = filterViewLabel;
    this.filterViewSelectedLabel = filterViewSelectedLabel;
    this.filterViewSelectedMoreIndicator = filterViewSelectedMoreIndicator;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; asking for attachToParent with a null parent
    // fails at addView, so callers pass a container whenever they ask for attaching.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // With filterViewLabel present but imageView absent, three checks pass and the error names
      // R.id.imageView; if several are absent, only the earliest in this order is reported.
      id = R.id.filterViewLabel;
      TextView filterViewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterViewLabel == null) {
        break missingId;
      }

      id = R.id.filterViewSelectedLabel;
      TextView filterViewSelectedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterViewSelectedLabel == null) {
        break missingId;
      }

      id = R.id.filterViewSelectedMoreIndicator;
      TextView filterViewSelectedMoreIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterViewSelectedMoreIndicator == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so a wrong root type shows up as
      // ClassCastException, not as the missing-view error.
      return new ItemFilterBinding((FrameLayout) rootView, filterViewLabel, filterViewSelectedLabel,
          filterViewSelectedMoreIndicator, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
