/*
 * Binds the product_detail_variant_parent layout, a ConstraintLayout root holding one required
 * RecyclerView found by variant_recycler. inflate builds the root without attaching it, adds it to
 * the parent only when the flag is set, then binds it. bind throws a NullPointerException naming
 * the ID if the recycler is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ProductDetailVariantBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView variantRecycler;

  private ProductDetailVariantBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView variantRecycler) {
    this.rootView = rootView;
    this.variantRecycler = variantRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailVariantBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailVariantBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_detail_variant_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailVariantBinding2 bind(@NonNull View rootView) {
    // A missing required child is reported by its ID.
    int id;
    missingId: {
      id = R.id.variant_recycler;
      // The generic lookup is cast to RecyclerView on assignment, so a view of another type at
      // this ID throws ClassCastException.
      RecyclerView variantRecycler = ViewBindings.findChildViewById(rootView, id);
      if (variantRecycler == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws.
      return new ProductDetailVariantBinding2((ConstraintLayout) rootView, variantRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
