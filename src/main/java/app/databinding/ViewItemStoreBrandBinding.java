/*
 * inflate builds the store brand item detached from any parent, adds it to one only when asked,
 * and passes the root to bind. bind resolves logoStoreBrand and then nameStoreBrand, keeping the
 * current id in a local so the first absent one can be named in the thrown exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

/**
 * Binding for R.layout.view_item_store_brand: a FrameLayout root with the brand's logo and name, both required.
 */
public final class ViewItemStoreBrandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView logoStoreBrand;

  @NonNull
  public final TextView nameStoreBrand;

  private ViewItemStoreBrandBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView logoStoreBrand, @NonNull TextView nameStoreBrand) {
    this.rootView = rootView;
    this.logoStoreBrand = logoStoreBrand;
    this.nameStoreBrand = nameStoreBrand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemStoreBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemStoreBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the inflated root, not the parent, is what gets
    // bound; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item_store_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemStoreBrandBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported.
    int id;
    // Example: if only nameStoreBrand is missing, the logo lookup succeeds and id becomes
    // R.id.nameStoreBrand. The break then skips the return, and the message names nameStoreBrand.
    missingId: {
      id = R.id.logoStoreBrand;
      ImageView logoStoreBrand = ViewBindings.findChildViewById(rootView, id);
      if (logoStoreBrand == null) {
        break missingId;
      }

      id = R.id.nameStoreBrand;
      TextView nameStoreBrand = ViewBindings.findChildViewById(rootView, id);
      if (nameStoreBrand == null) {
        break missingId;
      }

      // Casting the root last means a wrong root type throws only after both children were found.
      return new ViewItemStoreBrandBinding((FrameLayout) rootView, logoStoreBrand, nameStoreBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
