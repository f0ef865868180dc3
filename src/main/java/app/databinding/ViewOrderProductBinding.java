/*
 * Gives typed access to the views of the view_order_product layout: a nested color binding, an
 * ImageView and six TextViews for eco tax, name, quantity, reference and the two prices. inflate
 * adds the layout's views into the given parent and binds from that parent, so the root it holds
 * is the container. bind resolves each child by id in field order and wraps the color view in a
 * ProductColorInlineBinding. It raises NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ViewOrderProductBinding implements ViewBinding {
  /**
   * After inflate, this is the parent supplied by the caller.
   */
  @NonNull
  private final View rootView;

  /**
   * A nested binding, not a view; its child views are resolved by ProductColorInlineBinding when
   * bind runs.
   */
  @NonNull
  public final ProductColorInlineBinding orderProductColor;

  @NonNull
  public final TextView ecoTax;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView reference;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView unitPrice;

  private ViewOrderProductBinding(@NonNull View rootView,
      @NonNull ProductColorInlineBinding orderProductColor, @NonNull TextView ecoTax,
      @NonNull ImageView image, @NonNull TextView name, @NonNull TextView quantity,
      @NonNull TextView reference, @NonNull TextView totalPrice, @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.orderProductColor = orderProductColor;
    this.ecoTax = ecoTax;
    this.image = image;
    this.name = name;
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

  @NonNull
  public static ViewOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at run time before inflating, since the annotation is not enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; bind then searches parent, so the views must sit
    // below it.
    inflater.inflate(R.layout.view_order_product, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderProductBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the error path report the view that broke the chain.
    missingId: {
      id = R.id.orderProductColor;
      View orderProductColor = ViewBindings.findChildViewById(rootView, id);
      if (orderProductColor == null) {
        break missingId;
      }
      // Runs the nested binding right after its view is found, so a gap inside the color view
      // surfaces before the eco tax lookup.
      ProductColorInlineBinding binding_orderProductColor = ProductColorInlineBinding.bind(orderProductColor);

      id = R.id.orderProductEcoTax;
      TextView ecoTax = ViewBindings.findChildViewById(rootView, id);
      if (ecoTax == null) {
        break missingId;
      }

      id = R.id.orderProductImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.orderProductName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderProductQuantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.orderProductReference;
      TextView reference = ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }

      id = R.id.orderProductTotalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.orderProductUnitPrice;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      return new ViewOrderProductBinding(rootView, binding_orderProductColor, ecoTax, image, name,
          quantity, reference, totalPrice, unitPrice);
    }
    // Builds the message from the resource name of the failing id, for example the name of
    // R.id.orderProductUnitPrice if only the unit price view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
