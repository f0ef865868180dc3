/*
 * Binds the fragment_product_detail_add_to_list_access layout, whose ConstraintLayout root holds
 * two MaterialButton views. Inflation goes through bind, which finds both buttons under the root
 * and hands them to the private constructor. If a button is not found, bind throws a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

public final class ProductDetailAddToListAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addToComparator;

  @NonNull
  public final MaterialButton addToListAccess;

  private ProductDetailAddToListAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addToComparator, @NonNull MaterialButton addToListAccess) {
    this.rootView = rootView;
    this.addToComparator = addToComparator;
    this.addToListAccess = addToListAccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailAddToListAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailAddToListAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is the separate addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_detail_add_to_list_access, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailAddToListAccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // addToComparator is checked first, so it is the one reported when both buttons are missing.
    missingId: {
      id = R.id.addToComparator;
      MaterialButton addToComparator = ViewBindings.findChildViewById(rootView, id);
      if (addToComparator == null) {
        break missingId;
      }

      id = R.id.addToListAccess;
      MaterialButton addToListAccess = ViewBindings.findChildViewById(rootView, id);
      if (addToListAccess == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast fails if the root is not a ConstraintLayout.
      return new ProductDetailAddToListAccessBinding((ConstraintLayout) rootView, addToComparator,
          addToListAccess);
    }
    // Converts the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
