/*
 * Binds two text views found inside a parent view group into which a price and quantity layout is
 * inflated. Unlike the other bindings here, inflate always attaches the layout to the given parent
 * and then binds the parent itself, so getRoot returns that parent rather than a new view. bind
 * looks up both text views by ID and fails with the resource name of the missing one.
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

public final class ComparatorProductPriceQuantityBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView comparatorProductPackPriceQuantity;

  @NonNull
  public final TextView comparatorProductPackPriceText;

  private ComparatorProductPriceQuantityBinding(@NonNull View root,
      @NonNull TextView comparatorProductPackPriceQuantity,
      @NonNull TextView comparatorProductPackPriceText) {
    this.root = root;
    this.comparatorProductPackPriceQuantity = comparatorProductPackPriceQuantity;
    this.comparatorProductPackPriceText = comparatorProductPackPriceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ComparatorProductPriceQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and its return value is
    // discarded, which is why bind below searches parent for the children.
    inflater.inflate(R.layout.view_comparator_product_price_quantity, parent);
    return bind(parent);
  }

  @NonNull
  public static ComparatorProductPriceQuantityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.comparatorProductPackPriceQuantity;
      TextView comparatorProductPackPriceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (comparatorProductPackPriceQuantity == null) {
        break missingId;
      }

      id = R.id.comparatorProductPackPriceText;
      TextView comparatorProductPackPriceText = ViewBindings.findChildViewById(rootView, id);
      if (comparatorProductPackPriceText == null) {
        break missingId;
      }

      return new ComparatorProductPriceQuantityBinding(rootView,
          comparatorProductPackPriceQuantity, comparatorProductPackPriceText);
    }
    // Reached only through a break, so id names the first view not found. For example, if the
    // quantity view exists but the text view does not, the message ends with the full resource
    // name of comparatorProductPackPriceText in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
