/*
 * Binds the main information block of a product detail screen: name, brand, reference, prices,
 * discount, eco taxes, a destock title, a pack price container and a constraint barrier. inflate
 * creates the view and passes it to bind. bind checks each required child in order and builds the
 * binding only when all ten exist; otherwise it reports the first missing id. Callers then read
 * the public fields directly, while getRoot exposes the ConstraintLayout root for attaching or
 * returning from a view host.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

/**
 * A view binding class for the file: fragment_product_detail_main_information.xml.
 */
public final class ProductDetailMainInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier priceStart;

  @NonNull
  public final AppCompatTextView productBrand;

  @NonNull
  public final AppCompatTextView productCommercialPrice;

  @NonNull
  public final AppCompatTextView productDestockTitle;

  @NonNull
  public final AppCompatTextView productDiscount;

  @NonNull
  public final AppCompatTextView productEcoTaxes;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final LinearLayout productPackPriceContainer;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final AppCompatTextView productRef;

  private ProductDetailMainInformationBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier priceStart, @NonNull AppCompatTextView productBrand,
      @NonNull AppCompatTextView productCommercialPrice,
      @NonNull AppCompatTextView productDestockTitle,
      @NonNull AppCompatTextView productDiscount, @NonNull AppCompatTextView productEcoTaxes,
      @NonNull AppCompatTextView productName, @NonNull LinearLayout productPackPriceContainer,
      @NonNull AppCompatTextView productPrice, @NonNull AppCompatTextView productRef) {
    this.root = root;
    this.priceStart = priceStart;
    this.productBrand = productBrand;
    this.productCommercialPrice = productCommercialPrice;
    this.productDestockTitle = productDestockTitle;
    this.productDiscount = productDiscount;
    this.productEcoTaxes = productEcoTaxes;
    this.productName = productName;
    this.productPackPriceContainer = productPackPriceContainer;
    this.productPrice = productPrice;
    this.productRef = productRef;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductDetailMainInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller must add getRoot to a container,
    // and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailMainInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The flag below does the adding.
    View root = inflater.inflate(R.layout.fragment_product_detail_main_information, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which requires parent to be non-null. The view is
      // added before bind runs, so a failing bind still leaves the view in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailMainInformationBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the id of the lookup
    // that failed.
    int id;
    // Labeled block used as a single exit for every missing view. Success returns from inside, so
    // code after the block runs only on failure.
    missingId: {
      // A Barrier is a ConstraintLayout helper view, but it is looked up like any other child. If
      // priceStart is absent from the layout, the whole bind fails even though the barrier shows
      // no content.
      id = R.id.priceStart;
      Barrier priceStart = ViewBindings.findChildViewById(rootView, id);
      if (priceStart == null) {
        break missingId;
      }

      id = R.id.productBrand;
      AppCompatTextView productBrand = ViewBindings.findChildViewById(rootView, id);
      if (productBrand == null) {
        break missingId;
      }

      id = R.id.productCommercialPrice;
      AppCompatTextView productCommercialPrice = ViewBindings.findChildViewById(rootView, id);
      if (productCommercialPrice == null) {
        break missingId;
      }

      id = R.id.productDestockTitle;
      AppCompatTextView productDestockTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDestockTitle == null) {
        break missingId;
      }

      id = R.id.productDiscount;
      AppCompatTextView productDiscount = ViewBindings.findChildViewById(rootView, id);
      if (productDiscount == null) {
        break missingId;
      }

      id = R.id.productEcoTaxes;
      AppCompatTextView productEcoTaxes = ViewBindings.findChildViewById(rootView, id);
      if (productEcoTaxes == null) {
        break missingId;
      }

      id = R.id.productName;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // This container is typed as LinearLayout, so a layout that puts another ViewGroup under
      // this id throws ClassCastException here.
      id = R.id.productPackPriceContainer;
      LinearLayout productPackPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (productPackPriceContainer == null) {
        break missingId;
      }

      id = R.id.productPrice;
      AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // Last check. If both productName and productRef were missing, the earlier productName break
      // would already have ended the lookups, so only productName would be reported.
      id = R.id.productRef;
      AppCompatTextView productRef = ViewBindings.findChildViewById(rootView, id);
      if (productRef == null) {
        break missingId;
      }

      // All lookups have succeeded. The root is cast only now, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new ProductDetailMainInformationBinding((ConstraintLayout) rootView, priceStart,
          productBrand, productCommercialPrice, productDestockTitle, productDiscount, productEcoTaxes,
          productName, productPackPriceContainer, productPrice, productRef);
    }
    // getResourceName maps the stored id to "package:type/entry". A missing productPrice, for
    // example, yields a message ending in ":id/productPrice".
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as NullPointerException with the resource name appended to a fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
