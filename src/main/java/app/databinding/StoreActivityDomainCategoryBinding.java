/*
 * Binds the view_item_store_activity_domain_category layout, a FrameLayout root containing a
 * category layout, an image, a title, an expand arrow button and a separator. The inflate
 * overloads produce the root and hand it to bind. bind fetches the five children by ID in field
 * order and stops at the first missing one, throwing with that view's resource name. Every field
 * is final and set once in the private constructor, which within this class only bind calls.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class StoreActivityDomainCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutCategory;

  /**
   * Typed as ImageButton, so the view under expandArrow must be an ImageButton or a subclass, or
   * bind throws a ClassCastException.
   */
  @NonNull
  public final ImageButton expandArrow;

  @NonNull
  public final ImageView imageCategory;

  /**
   * Plain View, so only the ID matters for this lookup, not the widget type.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleCategory;

  private StoreActivityDomainCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayoutCategory, @NonNull ImageButton expandArrow,
      @NonNull ImageView imageCategory, @NonNull View separator,
      @NonNull TextView titleCategory) {
    this.rootView = rootView;
    this.constraintLayoutCategory = constraintLayoutCategory;
    this.expandArrow = expandArrow;
    this.imageCategory = imageCategory;
    this.separator = separator;
    this.titleCategory = titleCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityDomainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent and does not attach it. Use the three-argument form to get layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityDomainCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, since the inflater itself is never
    // asked to attach.
    View root = inflater.inflate(R.layout.view_item_store_activity_domain_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityDomainCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.constraintLayoutCategory;
      ConstraintLayout constraintLayoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCategory == null) {
        break missingId;
      }

      id = R.id.expandArrow;
      ImageButton expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.imageCategory;
      ImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.titleCategory;
      TextView titleCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleCategory == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout and runs only after all five lookups have succeeded.
      return new StoreActivityDomainCategoryBinding((FrameLayout) rootView,
          constraintLayoutCategory, expandArrow, imageCategory, separator, titleCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
