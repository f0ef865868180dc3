/*
 * Binds the footer row of store search results, whose single required child is an image view. The
 * inflate methods create the view tree and then call bind. bind checks that child before building
 * the binding and throws NullPointerException naming its ID if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class StoreSearchResultFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView placesAutocompletePoweredByGoogle;

  private StoreSearchResultFooterBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView placesAutocompletePoweredByGoogle) {
    this.root = root;
    this.placesAutocompletePoweredByGoogle = placesAutocompletePoweredByGoogle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoreSearchResultFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreSearchResultFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true, the row is added
    // with addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_store_search_result_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSearchResultFooterBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that is reported.
    int id;
    missingId: {
      id = R.id.places_autocomplete_powered_by_google;
      ImageView placesAutocompletePoweredByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (placesAutocompletePoweredByGoogle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new StoreSearchResultFooterBinding((ConstraintLayout) rootView, placesAutocompletePoweredByGoogle);
    }
    // Reached only through the break above, so id still holds the image view's ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
