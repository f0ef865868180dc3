/*
 * Inflates or wraps the view_item_search_filter layout, a FrameLayout root with two TextViews and
 * an ImageView below it, and exposes them as final fields. The root is exposed twice: getRoot and
 * the public layout field return the same object. Both inflate overloads end in bind, which checks
 * the three children in order. bind throws a NullPointerException naming the first id it cannot
 * find, so no partly filled binding is ever returned.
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

public final class ViewItemSearchFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root view itself, not a child; the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView filterItemCount;

  @NonNull
  public final TextView filterItemLabel;

  @NonNull
  public final ImageView filterSelectedState;

  private ViewItemSearchFilterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull TextView filterItemCount, @NonNull TextView filterItemLabel,
      @NonNull ImageView filterSelectedState) {
    this.rootView = rootView;
    this.layout = layout;
    this.filterItemCount = filterItemCount;
    this.filterItemLabel = filterItemLabel;
    this.filterSelectedState = filterSelectedState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root stays detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens via addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSearchFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any id is checked. id is still unassigned here, which compiles
      // because every break below follows an assignment to id.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.filterItemCount;
      TextView filterItemCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterItemCount == null) {
        break missingId;
      }

      // If filterItemCount is present but filterItemLabel is absent, the block breaks here and the
      // message names R.id.filterItemLabel.
      id = R.id.filterItemLabel;
      TextView filterItemLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterItemLabel == null) {
        break missingId;
      }

      id = R.id.filterSelectedState;
      ImageView filterSelectedState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterSelectedState == null) {
        break missingId;
      }

      // rootView is cast again and passed together with layout, so both fields reference one
      // object.
      return new ViewItemSearchFilterBinding((FrameLayout) rootView, layout, filterItemCount,
          filterItemLabel, filterSelectedState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
