/*
 * Binds the view_comparator_attribute_title layout, whose views are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate attaches the layout to
 * that parent and passes the parent to bind. bind looks up the title text and the separator view,
 * wraps the separator in its own binding, and keeps the parent as the view that getRoot returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ComparatorAttributeTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView comparatorAttributeTitle;

  /**
   * Nested binding built from the separator child view, so that view's own children are reached
   * through this object rather than through a plain View.
   */
  @NonNull
  public final ComparatorSeparatorBinding comparatorSeparator;

  private ComparatorAttributeTitleBinding(@NonNull View rootView,
      @NonNull TextView comparatorAttributeTitle,
      @NonNull ComparatorSeparatorBinding comparatorSeparator) {
    this.rootView = rootView;
    this.comparatorAttributeTitle = comparatorAttributeTitle;
    this.comparatorSeparator = comparatorSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The layout is inflated straight into the parent, which then serves as the root.
  @NonNull
  public static ComparatorAttributeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked here because the layout has no root of its own, so a null parent would
    // leave nothing to inflate into or to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_comparator_attribute_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ComparatorAttributeTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.comparatorAttributeTitle;
      TextView comparatorAttributeTitle = ViewBindings.findChildViewById(rootView, id);
      if (comparatorAttributeTitle == null) {
        break missingId;
      }

      id = R.id.comparatorSeparator;
      View comparatorSeparator = ViewBindings.findChildViewById(rootView, id);
      if (comparatorSeparator == null) {
        break missingId;
      }
      ComparatorSeparatorBinding binding_comparatorSeparator = ComparatorSeparatorBinding.bind(comparatorSeparator);

      return new ComparatorAttributeTitleBinding(rootView, comparatorAttributeTitle,
          binding_comparatorSeparator);
    }
    // Reached only by breaking out of the labeled block. id still holds the failed ID, and
    // getResourceName turns it into readable package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
