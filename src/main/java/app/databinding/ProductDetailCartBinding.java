/*
 * Binds the product detail cart layout, giving typed public references to its quantity buttons and
 * fields, their labels and layouts, the add-to-cart button, a loading bar and a
 * withdrawal-from-store row. The inflate methods create the view tree and hand its root to bind.
 * bind looks up each child by ID in a fixed order and passes them all to the private constructor.
 * If any child is missing, bind throws before a binding exists, so every child field of a returned
 * binding is non-null. The root is exposed twice, through getRoot and the rootContainer field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

public final class ProductDetailCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Looked up under R.id.addOneQuantity. Several field names here differ from their layout IDs, so
   * search by ID when renaming either one.
   */
  @NonNull
  public final AppCompatImageButton addOneQuantityButton;

  @NonNull
  public final MaterialButton addToCartButton;

  @NonNull
  public final ConstraintLayout addToCartCommercialLayout;

  @NonNull
  public final AppCompatEditText addToCartCommercialQuantity;

  @NonNull
  public final ProgressBar addToCartLoading;

  @NonNull
  public final AppCompatTextView addToCartProductCommercialLabel;

  @NonNull
  public final AppCompatTextView addToCartProductStorageLabel;

  @NonNull
  public final ConstraintLayout addToCartStorageLayout;

  @NonNull
  public final AppCompatEditText addToCartStorageQuantity;

  /**
   * Looked up under R.id.cartState.
   */
  @NonNull
  public final ConstraintLayout cartStateLayout;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final AppCompatImageButton removeOneQuantityButton;

  /**
   * Same object as root: bind casts the root view instead of looking it up, since the child search
   * does not match the root itself.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Looked up under R.id.withdrawalFromStore.
   */
  @NonNull
  public final LinearLayout withdrawalFromStoreLayout;

  @NonNull
  public final AppCompatImageView withdrawalFromStoreIcon;

  @NonNull
  public final AppCompatTextView withdrawalFromStoreText;

  private ProductDetailCartBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageButton addOneQuantityButton, @NonNull MaterialButton addToCartButton,
      @NonNull ConstraintLayout addToCartCommercialLayout,
      @NonNull AppCompatEditText addToCartCommercialQuantity,
      @NonNull ProgressBar addToCartLoading,
      @NonNull AppCompatTextView addToCartProductCommercialLabel,
      @NonNull AppCompatTextView addToCartProductStorageLabel,
      @NonNull ConstraintLayout addToCartStorageLayout,
      @NonNull AppCompatEditText addToCartStorageQuantity,
      @NonNull ConstraintLayout cartStateLayout, @NonNull Guideline guideline5,
      @NonNull AppCompatImageButton removeOneQuantityButton,
      @NonNull ConstraintLayout rootContainer, @NonNull LinearLayout withdrawalFromStoreLayout,
      @NonNull AppCompatImageView withdrawalFromStoreIcon,
      @NonNull AppCompatTextView withdrawalFromStoreText) {
    // Private, so instances come only from bind, which has already checked every argument for
    // null.
    this.root = root;
    this.addOneQuantityButton = addOneQuantityButton;
    this.addToCartButton = addToCartButton;
    this.addToCartCommercialLayout = addToCartCommercialLayout;
    this.addToCartCommercialQuantity = addToCartCommercialQuantity;
    this.addToCartLoading = addToCartLoading;
    this.addToCartProductCommercialLabel = addToCartProductCommercialLabel;
    this.addToCartProductStorageLabel = addToCartProductStorageLabel;
    this.addToCartStorageLayout = addToCartStorageLayout;
    this.addToCartStorageQuantity = addToCartStorageQuantity;
    this.cartStateLayout = cartStateLayout;
    this.guideline5 = guideline5;
    this.removeOneQuantityButton = removeOneQuantityButton;
    this.rootContainer = rootContainer;
    this.withdrawalFromStoreLayout = withdrawalFromStoreLayout;
    this.withdrawalFromStoreIcon = withdrawalFromStoreIcon;
    this.withdrawalFromStoreText = withdrawalFromStoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductDetailCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachRoot false lets the inflater take layout parameters from the
    // parent without attaching. addView below does the attaching, and with attachToParent true a
    // null parent makes it throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_product_detail_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailCartBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that is reported.
    int id;
    // Each lookup assigns id before searching, and a break out of this labeled block skips the
    // return. The code after the block therefore reports the first missing view in lookup order.
    // For example, if addOneQuantity exists but addToCart does not, id is R.id.addToCart when the
    // exception is built.
    missingId: {
      id = R.id.addOneQuantity;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the ID. A view with the ID but another class throws ClassCastException
      // at this assignment.
      AppCompatImageButton addOneQuantity = ViewBindings.findChildViewById(rootView, id);
      if (addOneQuantity == null) {
        break missingId;
      }

      id = R.id.addToCart;
      MaterialButton addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.addToCartCommercialLayout;
      ConstraintLayout addToCartCommercialLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartCommercialLayout == null) {
        break missingId;
      }

      id = R.id.addToCartCommercialQuantity;
      AppCompatEditText addToCartCommercialQuantity = ViewBindings.findChildViewById(rootView, id);
      if (addToCartCommercialQuantity == null) {
        break missingId;
      }

      id = R.id.addToCartLoading;
      ProgressBar addToCartLoading = ViewBindings.findChildViewById(rootView, id);
      if (addToCartLoading == null) {
        break missingId;
      }

      id = R.id.addToCartProductCommercialLabel;
      AppCompatTextView addToCartProductCommercialLabel = ViewBindings.findChildViewById(rootView, id);
      if (addToCartProductCommercialLabel == null) {
        break missingId;
      }

      id = R.id.addToCartProductStorageLabel;
      AppCompatTextView addToCartProductStorageLabel = ViewBindings.findChildViewById(rootView, id);
      if (addToCartProductStorageLabel == null) {
        break missingId;
      }

      id = R.id.addToCartStorageLayout;
      ConstraintLayout addToCartStorageLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartStorageLayout == null) {
        break missingId;
      }

      id = R.id.addToCartStorageQuantity;
      AppCompatEditText addToCartStorageQuantity = ViewBindings.findChildViewById(rootView, id);
      if (addToCartStorageQuantity == null) {
        break missingId;
      }

      id = R.id.cartState;
      ConstraintLayout cartState = ViewBindings.findChildViewById(rootView, id);
      if (cartState == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.removeOneQuantity;
      AppCompatImageButton removeOneQuantity = ViewBindings.findChildViewById(rootView, id);
      if (removeOneQuantity == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the twelve earlier children were already found.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.withdrawalFromStore;
      LinearLayout withdrawalFromStore = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalFromStore == null) {
        break missingId;
      }

      id = R.id.withdrawalFromStoreIcon;
      AppCompatImageView withdrawalFromStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalFromStoreIcon == null) {
        break missingId;
      }

      id = R.id.withdrawalFromStoreText;
      AppCompatTextView withdrawalFromStoreText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalFromStoreText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. rootView is cast again for root,
      // so root and rootContainer reference the same view.
      return new ProductDetailCartBinding((ConstraintLayout) rootView, addOneQuantity, addToCart,
          addToCartCommercialLayout, addToCartCommercialQuantity, addToCartLoading,
          addToCartProductCommercialLabel, addToCartProductStorageLabel, addToCartStorageLayout,
          addToCartStorageQuantity, cartState, guideline5, removeOneQuantity, rootContainer,
          withdrawalFromStore, withdrawalFromStoreIcon, withdrawalFromStoreText);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, for
    // example one ending in id/addToCart, so the message names the missing view. It throws
    // Resources.NotFoundException instead if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
