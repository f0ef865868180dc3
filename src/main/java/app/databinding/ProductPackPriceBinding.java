/*
 * Binds the view_product_pack_price layout, a LinearLayout root with two required TextViews.
 * inflate builds the tree and calls bind. bind looks up both text views by id, then either
 * constructs the binding or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ProductPackPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names drop the productPackPrice prefix of the ids they are bound from; see the
   * lookups in bind.
   */
  @NonNull
  public final TextView thirdQuantity;

  @NonNull
  public final TextView thirdText;

  private ProductPackPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView thirdQuantity,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.thirdQuantity = thirdQuantity;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPackPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPackPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_pack_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPackPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The quantity view is checked first, so if both views are missing, only
      // productPackPriceThirdQuantity is reported.
      id = R.id.productPackPriceThirdQuantity;
      TextView thirdQuantity = ViewBindings.findChildViewById(rootView, id);
      if (thirdQuantity == null) {
        break missingId;
      }

      id = R.id.productPackPriceThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when both views exist; a root that is not a LinearLayout fails the cast with
      // ClassCastException.
      return new ProductPackPriceBinding((LinearLayout) rootView, thirdQuantity, thirdText);
    }
    // id still holds the failed lookup, so the message names that resource, for example ending
    // with "<package>:id/productPackPriceThirdText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
