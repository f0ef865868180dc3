/*
 * Binds a price-and-quantity layout whose views are inflated straight into an existing parent
 * rather than under a root of their own. inflate adds the layout's contents to the required parent
 * and then binds against that parent. As a result, getRoot returns the caller's parent view, and
 * the two text views are looked up among its descendants. bind throws, naming the missing id, if
 * either text view is absent.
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

public final class ProductPackPriceQuantityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView productPackPriceQuantity;

  @NonNull
  public final TextView productPackPriceText;

  private ProductPackPriceQuantityBinding(@NonNull View rootView,
      @NonNull TextView productPackPriceQuantity, @NonNull TextView productPackPriceText) {
    this.rootView = rootView;
    this.productPackPriceQuantity = productPackPriceQuantity;
    this.productPackPriceText = productPackPriceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPackPriceQuantityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.productPackPriceQuantity;
      TextView productPackPriceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productPackPriceQuantity == null) {
        break missingId;
      }

      id = R.id.productPackPriceText;
      TextView productPackPriceText = ViewBindings.findChildViewById(rootView, id);
      if (productPackPriceText == null) {
        break missingId;
      }

      // rootView is stored as given, since no layout-specific root type exists. The cast has no
      // effect.
      return new ProductPackPriceQuantityBinding((View) rootView, productPackPriceQuantity,
          productPackPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductPackPriceQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are placed directly into it. A null parent
    // fails here, before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    int resource = R.layout.view_item_product_price_quantity;
    // This overload attaches to parent, so the layout's views become children of parent and the
    // call's return value is not needed.
    inflater.inflate(resource, parent);

    // The binding is made on parent itself, so getRoot() returns the caller's container, not a
    // view created by this layout.
    return bind(parent);
  }
}
