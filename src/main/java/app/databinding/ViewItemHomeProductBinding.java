/*
 * Binds one home product item: a card with twenty required child views, mostly texts and images
 * for the product. Three pack-price rows each have a container, a quantity and a text, and there
 * are a comparator add-to-cart button and a withdrawal-from-store label. bind looks up all twenty
 * children by ID in a fixed order and builds the binding only when every one is found, so each
 * public field is non-null. The inflate methods build the view tree and delegate to bind, and
 * getRoot returns the card itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ViewItemHomeProductBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * Looked up under R.id.comparatorAddToCart.
   */
  @NonNull
  public final ImageButton comparatorAddToCartButton;

  /**
   * Looked up under R.id.comparatorWithdrawalFromStore.
   */
  @NonNull
  public final AppCompatTextView comparatorWithdrawalFromStoreLabel;

  @NonNull
  public final ImageView productBrandImage;

  @NonNull
  public final TextView productCommercialPrice;

  @NonNull
  public final TextView productDestockTitle;

  @NonNull
  public final TextView productDiscount;

  @NonNull
  public final ImageView productImage;

  /**
   * Looked up under R.id.productIsTintable. The local variable in bind keeps the ID's name, and
   * that argument fills this field.
   */
  @NonNull
  public final ImageView productTintableImage;

  @NonNull
  public final TextView productName;

  /**
   * Each pack-price row is found as container, then quantity, then text. The rows are searched in
   * the order One, Third, Two, so when several are missing the error names one from the earliest
   * of those rows.
   */
  @NonNull
  public final LinearLayout productPackPriceOneContainer;

  @NonNull
  public final TextView productPackPriceOneQuantity;

  @NonNull
  public final TextView productPackPriceOneText;

  @NonNull
  public final LinearLayout productPackPriceThirdContainer;

  @NonNull
  public final TextView productPackPriceThirdQuantity;

  @NonNull
  public final TextView productPackPriceThirdText;

  @NonNull
  public final LinearLayout productPackPriceTwoContainer;

  @NonNull
  public final TextView productPackPriceTwoQuantity;

  @NonNull
  public final TextView productPackPriceTwoText;

  @NonNull
  public final TextView productRef;

  @NonNull
  public final AppCompatTextView productVariant;

  /**
   * Parameter order must match the call in bind. Many arguments share the type TextView, so a
   * swapped pair would still compile and bind the wrong views to these fields.
   */
  private ViewItemHomeProductBinding(@NonNull CardView root,
      @NonNull ImageButton comparatorAddToCartButton,
      @NonNull AppCompatTextView comparatorWithdrawalFromStoreLabel,
      @NonNull ImageView productBrandImage, @NonNull TextView productCommercialPrice,
      @NonNull TextView productDestockTitle, @NonNull TextView productDiscount,
      @NonNull ImageView productImage, @NonNull ImageView productTintableImage,
      @NonNull TextView productName, @NonNull LinearLayout productPackPriceOneContainer,
      @NonNull TextView productPackPriceOneQuantity, @NonNull TextView productPackPriceOneText,
      @NonNull LinearLayout productPackPriceThirdContainer,
      @NonNull TextView productPackPriceThirdQuantity,
      @NonNull TextView productPackPriceThirdText, @NonNull LinearLayout productPackPriceTwoContainer,
      @NonNull TextView productPackPriceTwoQuantity, @NonNull TextView productPackPriceTwoText,
      @NonNull TextView productRef, @NonNull AppCompatTextView productVariant) {
    this.root = root;
    this.comparatorAddToCartButton = comparatorAddToCartButton;
    this.comparatorWithdrawalFromStoreLabel = comparatorWithdrawalFromStoreLabel;
    this.productBrandImage = productBrandImage;
    this.productCommercialPrice = productCommercialPrice;
    this.productDestockTitle = productDestockTitle;
    this.productDiscount = productDiscount;
    this.productImage = productImage;
    this.productTintableImage = productTintableImage;
    this.productName = productName;
    this.productPackPriceOneContainer = productPackPriceOneContainer;
    this.productPackPriceOneQuantity = productPackPriceOneQuantity;
    this.productPackPriceOneText = productPackPriceOneText;
    this.productPackPriceThirdContainer = productPackPriceThirdContainer;
    this.productPackPriceThirdQuantity = productPackPriceThirdQuantity;
    this.productPackPriceThirdText = productPackPriceThirdText;
    this.productPackPriceTwoContainer = productPackPriceTwoContainer;
    this.productPackPriceTwoQuantity = productPackPriceTwoQuantity;
    this.productPackPriceTwoText = productPackPriceTwoText;
    this.productRef = productRef;
    this.productVariant = productVariant;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ViewItemHomeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemHomeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given so the inflater can take layout parameters from it without attaching. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_item_home_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemHomeProductBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that is reported.
    int id;
    // Each lookup sets id first, so a break leaves id on the first missing view in this order. For
    // example, with productDiscount missing, productImage and all later views are never searched,
    // and the message names productDiscount.
    missingId: {
      id = R.id.comparatorAddToCart;
      // findChildViewById returns null when no descendant has the ID, and also when rootView is
      // not a ViewGroup, in which case comparatorAddToCart is reported as missing. A match of
      // another class throws ClassCastException at this assignment rather than counting as
      // missing.
      ImageButton comparatorAddToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (comparatorAddToCartButton == null) {
        break missingId;
      }

      id = R.id.comparatorWithdrawalFromStore;
      AppCompatTextView comparatorWithdrawalFromStoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (comparatorWithdrawalFromStoreLabel == null) {
        break missingId;
      }

      id = R.id.productBrandImage;
      ImageView productBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (productBrandImage == null) {
        break missingId;
      }

      id = R.id.productCommercialPrice;
      TextView productCommercialPrice = ViewBindings.findChildViewById(rootView, id);
      if (productCommercialPrice == null) {
        break missingId;
      }

      id = R.id.productDestockTitle;
      TextView productDestockTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDestockTitle == null) {
        break missingId;
      }

      id = R.id.productDiscount;
      TextView productDiscount = ViewBindings.findChildViewById(rootView, id);
      if (productDiscount == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productIsTintable;
      ImageView productIsTintable = ViewBindings.findChildViewById(rootView, id);
      if (productIsTintable == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPackPriceOneContainer;
      LinearLayout productPackPriceOneContainer = ViewBindings.findChildViewById(rootView, id);
      if (productPackPriceOneContainer == null) {
        break missingId;
      }

      id = R.id.productPackPriceOneQuantity;
      TextView productPackPriceOneQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productPackPriceOneQuantity == null) {
        break missingId;
      }

      id = R.id.productPackPriceOneText;
      TextView productPackPriceOneText = ViewBindings.findChildViewById(rootView, id);
      if (productPackPriceOneText == null) {
        break missingId;
      }

      id = R.id.productPackPriceThirdContainer;
      LinearLayout productPackPriceThirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (productPackPriceThirdContainer == null) {
        break missingId;
      }

      id = R.id.productPackPriceThirdQuantity;
      TextView productPackPriceThirdQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productPackPriceThirdQuantity == null) {
        break missingId;
      }

      id = R.id.productPackPriceThirdText;
      TextView productPackPriceThirdText = ViewBindings.findChildViewById(rootView, id);
      if (productPackPriceThirdText == null) {
        break missingId;
      }

      id = R.id.productPackPriceTwoContainer;
      LinearLayout productPackPriceTwoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productPackPriceTwoContainer == null) {
        break missingId;
      }

      id = R.id.productPackPriceTwoQuantity;
      TextView productPackPriceTwoQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productPackPriceTwoQuantity == null) {
        break missingId;
      }

      id = R.id.productPackPriceTwoText;
      TextView productPackPriceTwoText = ViewBindings.findChildViewById(rootView, id);
      if (productPackPriceTwoText == null) {
        break missingId;
      }

      id = R.id.productRef;
      TextView productRef = ViewBindings.findChildViewById(rootView, id);
      if (productRef == null) {
        break missingId;
      }

      id = R.id.productVariant;
      AppCompatTextView productVariant = ViewBindings.findChildViewById(rootView, id);
      if (productVariant == null) {
        break missingId;
      }

      // The root cast assumes a CardView. It runs only after all twenty children are found, so a
      // missing child is reported before a wrong root type.
      return new ViewItemHomeProductBinding((CardView) rootView, comparatorAddToCartButton,
          comparatorWithdrawalFromStoreLabel, productBrandImage, productCommercialPrice,
          productDestockTitle, productDiscount, productImage, productIsTintable, productName,
          productPackPriceOneContainer, productPackPriceOneQuantity, productPackPriceOneText,
          productPackPriceThirdContainer, productPackPriceThirdQuantity, productPackPriceThirdText,
          productPackPriceTwoContainer, productPackPriceTwoQuantity, productPackPriceTwoText,
          productRef, productVariant);
    }
    // getResourceName gives the ID's full name, such as one ending in id/productRef when that view
    // is absent. An ID without a name makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
