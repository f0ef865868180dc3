/*
 * Binds a product estimate view that is inflated straight into an existing parent, so the
 * binding's root is that parent and not a new top-level view. inflate requires a non-null parent,
 * lets the inflater attach the layout into it, then calls bind on the parent. bind finds eight
 * required children, among them the add-to-cart button, the image and the price texts, by id. The
 * first one missing ends bind with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ViewEstimateProductBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the parent ViewGroup, not a view
   * from the layout file.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton addToCart;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notAvailable;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView reference;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView unitPrice;

  private ViewEstimateProductBinding(@NonNull View rootView, @NonNull ImageButton addToCart,
      @NonNull ImageView image, @NonNull TextView name, @NonNull TextView notAvailable,
      @NonNull TextView quantity, @NonNull TextView reference, @NonNull TextView totalPrice,
      @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.image = image;
    this.name = name;
    this.notAvailable = notAvailable;
    this.quantity = quantity;
    this.reference = reference;
    this.totalPrice = totalPrice;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload: a parent is always required and the layout is always attached to
   * it.
   */
  @NonNull
  public static ViewEstimateProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with a NullPointerException naming parent, before the inflater
    // is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so binding parent afterwards
    // lets the lookups find them among its children.
    inflater.inflate(R.layout.view_estimate_product, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEstimateProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.estimateProductAddToCart;
      ImageButton addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.estimateProductImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.estimateProductName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.estimateProductNotAvalaible;
      TextView notAvailable = ViewBindings.findChildViewById(rootView, id);
      if (notAvailable == null) {
        break missingId;
      }

      id = R.id.estimateProductQuantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.estimateProductReference;
      TextView reference = ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }

      id = R.id.estimateProductTotalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.estimateProductUnitPrice;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // No cast is made: rootView is kept as a plain View, so any view containing all eight ids
      // can be bound.
      return new ViewEstimateProductBinding(rootView, addToCart, image, name, notAvailable,
          quantity, reference, totalPrice, unitPrice);
    }
    // id holds the first missing child, e.g. estimateProductImage when the add-to-cart button was
    // found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
