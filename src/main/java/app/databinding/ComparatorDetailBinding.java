/*
 * Holds typed references to the views of the comparator detail layout, so callers read them as
 * fields instead of looking each one up. inflate adds the layout's views straight into a given
 * parent and then binds that parent, which makes the parent the root that getRoot returns. bind
 * looks up each required child by id in a fixed order and wraps the separator view in its own
 * ComparatorSeparatorBinding. It calls the private constructor only once every view has been
 * found, and reports the first id it cannot find in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ComparatorDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton addToCartButton;

  @NonNull
  public final TextView productCommercialPrice;

  @NonNull
  public final TextView productDestockTitle;

  @NonNull
  public final TextView productDiscount;

  @NonNull
  public final TextView productName;

  @NonNull
  public final LinearLayout productPackPriceContainer;

  @NonNull
  public final TextView productRef;

  /**
   * A nested binding built from the view found under comparatorSeparator, not the view itself.
   */
  @NonNull
  public final ComparatorSeparatorBinding separator;

  @NonNull
  public final TextView withdrawalFromStore;

  @NonNull
  public final TextView productStockAvailable;

  @NonNull
  public final AppCompatTextView productVariant;

  private ComparatorDetailBinding(@NonNull View rootView, @NonNull ImageButton addToCartButton,
      @NonNull TextView productCommercialPrice, @NonNull TextView productDestockTitle,
      @NonNull TextView productDiscount, @NonNull TextView productName,
      @NonNull LinearLayout productPackPriceContainer, @NonNull TextView productRef,
      @NonNull ComparatorSeparatorBinding separator, @NonNull TextView withdrawalFromStore,
      @NonNull TextView productStockAvailable, @NonNull AppCompatTextView productVariant) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.productCommercialPrice = productCommercialPrice;
    this.productDestockTitle = productDestockTitle;
    this.productDiscount = productDiscount;
    this.productName = productName;
    this.productPackPriceContainer = productPackPriceContainer;
    this.productRef = productRef;
    this.separator = separator;
    this.withdrawalFromStore = withdrawalFromStore;
    this.productStockAvailable = productStockAvailable;
    this.productVariant = productVariant;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparatorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the layout is attached into parent and parent is
    // then bound; without one there would be no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and its return value is
    // ignored. bind then runs on parent, so every id is searched for among parent's children,
    // including any views parent already held.
    inflater.inflate(R.layout.view_comparator_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static ComparatorDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block id still names the
    // view that was missing. When several views are absent, the order of the lookups decides which
    // id is reported.
    missingId: {
      id = R.id.comparatorAddToCart;
      ImageButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.comparatorProductCommercialPrice;
      TextView productCommercialPrice = ViewBindings.findChildViewById(rootView, id);
      if (productCommercialPrice == null) {
        break missingId;
      }

      id = R.id.comparatorProductDestockTitle;
      TextView productDestockTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDestockTitle == null) {
        break missingId;
      }

      id = R.id.comparatorProductDiscount;
      TextView productDiscount = ViewBindings.findChildViewById(rootView, id);
      if (productDiscount == null) {
        break missingId;
      }

      id = R.id.comparatorProductName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.comparatorProductPackPriceContainer;
      LinearLayout productPackPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (productPackPriceContainer == null) {
        break missingId;
      }

      id = R.id.comparatorProductRef;
      TextView productRef = ViewBindings.findChildViewById(rootView, id);
      if (productRef == null) {
        break missingId;
      }

      id = R.id.comparatorSeparator;
      // Looked up as a plain View because only ComparatorSeparatorBinding below needs its concrete
      // type.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this call happens before withdrawalFromStore and the
      // later ids are checked.
      ComparatorSeparatorBinding binding_separator = ComparatorSeparatorBinding.bind(separator);

      id = R.id.comparatorWithdrawalFromStore;
      TextView withdrawalFromStore = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalFromStore == null) {
        break missingId;
      }

      // Unlike the others, these two ids have no comparator prefix, so the layout must declare
      // entries named productStockAvailable and productVariant.
      id = R.id.productStockAvailable;
      TextView productStockAvailable = ViewBindings.findChildViewById(rootView, id);
      if (productStockAvailable == null) {
        break missingId;
      }

      id = R.id.productVariant;
      AppCompatTextView productVariant = ViewBindings.findChildViewById(rootView, id);
      if (productVariant == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; rootView is passed through without a cast.
      return new ComparatorDetailBinding(rootView, addToCartButton, productCommercialPrice,
          productDestockTitle, productDiscount, productName, productPackPriceContainer, productRef,
          binding_separator, withdrawalFromStore, productStockAvailable, productVariant);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view, for example the comparatorRef entry, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
