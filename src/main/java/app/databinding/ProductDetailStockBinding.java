/*
 * Binds the stock section of the product detail screen: a delivery stock card, an in-store stock
 * card with its own layout and state button, a title, a spacer and a button for other stores.
 * inflate reads R.layout.fragment_product_detail_stock and passes the root to bind. bind checks
 * fifteen child views by id, one after another, and only if all exist passes them with the root to
 * the private constructor. The delivery and in-store groups match field for field: a card, icon,
 * label, mark and available-quantity text, with two extra views on the in-store side. The first
 * absent id ends bind with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

public final class ProductDetailStockBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The delivery icon, label, mark and quantity views are found from the root, not from this card,
   * so bind does not depend on them sitting inside it.
   */
  @NonNull
  public final ConstraintLayout deliveryStockCard;

  @NonNull
  public final AppCompatImageView deliveryStockIcon;

  @NonNull
  public final AppCompatTextView deliveryStockLabel;

  @NonNull
  public final AppCompatImageView deliveryStockMark;

  @NonNull
  public final AppCompatTextView deliveryStockQuantityAvailable;

  /**
   * inStoreLayout and inStoreStockCard are separate ConstraintLayouts with distinct ids, and bind
   * requires both.
   */
  @NonNull
  public final ConstraintLayout inStoreLayout;

  /**
   * Typed as an image button, unlike the two mark views, which are plain AppCompatImageViews.
   */
  @NonNull
  public final AppCompatImageButton inStoreState;

  @NonNull
  public final ConstraintLayout inStoreStockCard;

  @NonNull
  public final AppCompatImageView inStoreStockIcon;

  @NonNull
  public final AppCompatTextView inStoreStockLabel;

  @NonNull
  public final AppCompatImageView inStoreStockMark;

  @NonNull
  public final AppCompatTextView inStoreStockQuantityAvailable;

  @NonNull
  public final AppCompatTextView otherStockTitle;

  /**
   * A plain View with no widget type, but it is still required: removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final MaterialButton stockOtherStore;

  /**
   * Private, and its argument order must match the call in bind. Many neighbouring parameters
   * share a type, so two swapped arguments would compile yet store the wrong view in a field.
   */
  private ProductDetailStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deliveryStockCard, @NonNull AppCompatImageView deliveryStockIcon,
      @NonNull AppCompatTextView deliveryStockLabel, @NonNull AppCompatImageView deliveryStockMark,
      @NonNull AppCompatTextView deliveryStockQuantityAvailable,
      @NonNull ConstraintLayout inStoreLayout, @NonNull AppCompatImageButton inStoreState,
      @NonNull ConstraintLayout inStoreStockCard, @NonNull AppCompatImageView inStoreStockIcon,
      @NonNull AppCompatTextView inStoreStockLabel, @NonNull AppCompatImageView inStoreStockMark,
      @NonNull AppCompatTextView inStoreStockQuantityAvailable,
      @NonNull AppCompatTextView otherStockTitle, @NonNull View spacer,
      @NonNull MaterialButton stockOtherStore) {
    this.rootView = rootView;
    this.deliveryStockCard = deliveryStockCard;
    this.deliveryStockIcon = deliveryStockIcon;
    this.deliveryStockLabel = deliveryStockLabel;
    this.deliveryStockMark = deliveryStockMark;
    this.deliveryStockQuantityAvailable = deliveryStockQuantityAvailable;
    this.inStoreLayout = inStoreLayout;
    this.inStoreState = inStoreState;
    this.inStoreStockCard = inStoreStockCard;
    this.inStoreStockIcon = inStoreStockIcon;
    this.inStoreStockLabel = inStoreStockLabel;
    this.inStoreStockMark = inStoreStockMark;
    this.inStoreStockQuantityAvailable = inStoreStockQuantityAvailable;
    this.otherStockTitle = otherStockTitle;
    this.spacer = spacer;
    this.stockOtherStore = stockOtherStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailStockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so this returns the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_product_detail_stock, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailStockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Example: a layout missing only inStoreState passes the first six lookups and breaks with id
    // set to R.id.inStoreState, so the message names that id; the eight later views are never
    // searched.
    missingId: {
      id = R.id.deliveryStockCard;
      ConstraintLayout deliveryStockCard = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStockCard == null) {
        break missingId;
      }

      id = R.id.deliveryStockIcon;
      AppCompatImageView deliveryStockIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStockIcon == null) {
        break missingId;
      }

      id = R.id.deliveryStockLabel;
      AppCompatTextView deliveryStockLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStockLabel == null) {
        break missingId;
      }

      id = R.id.deliveryStockMark;
      AppCompatImageView deliveryStockMark = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStockMark == null) {
        break missingId;
      }

      id = R.id.deliveryStockQuantityAvailable;
      AppCompatTextView deliveryStockQuantityAvailable =
          ViewBindings.findChildViewById(rootView, id);
      if (deliveryStockQuantityAvailable == null) {
        break missingId;
      }

      // From here the in-store group is checked, in the same pattern as the delivery group above,
      // plus inStoreLayout and inStoreState.
      id = R.id.inStoreLayout;
      ConstraintLayout inStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (inStoreLayout == null) {
        break missingId;
      }

      id = R.id.inStoreState;
      AppCompatImageButton inStoreState = ViewBindings.findChildViewById(rootView, id);
      if (inStoreState == null) {
        break missingId;
      }

      id = R.id.inStoreStockCard;
      ConstraintLayout inStoreStockCard = ViewBindings.findChildViewById(rootView, id);
      if (inStoreStockCard == null) {
        break missingId;
      }

      id = R.id.inStoreStockIcon;
      AppCompatImageView inStoreStockIcon = ViewBindings.findChildViewById(rootView, id);
      if (inStoreStockIcon == null) {
        break missingId;
      }

      id = R.id.inStoreStockLabel;
      AppCompatTextView inStoreStockLabel = ViewBindings.findChildViewById(rootView, id);
      if (inStoreStockLabel == null) {
        break missingId;
      }

      id = R.id.inStoreStockMark;
      AppCompatImageView inStoreStockMark = ViewBindings.findChildViewById(rootView, id);
      if (inStoreStockMark == null) {
        break missingId;
      }

      id = R.id.inStoreStockQuantityAvailable;
      AppCompatTextView inStoreStockQuantityAvailable =
          ViewBindings.findChildViewById(rootView, id);
      if (inStoreStockQuantityAvailable == null) {
        break missingId;
      }

      id = R.id.otherStockTitle;
      AppCompatTextView otherStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherStockTitle == null) {
        break missingId;
      }

      // Found by id like the widgets; its plain View type accepts any view that carries this id.
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.stockOtherStore;
      MaterialButton stockOtherStore = ViewBindings.findChildViewById(rootView, id);
      if (stockOtherStore == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, after
      // all fifteen lookups succeed.
      return new ProductDetailStockBinding((ConstraintLayout) rootView, deliveryStockCard,
          deliveryStockIcon, deliveryStockLabel, deliveryStockMark, deliveryStockQuantityAvailable,
          inStoreLayout, inStoreState, inStoreStockCard, inStoreStockIcon, inStoreStockLabel,
          inStoreStockMark, inStoreStockQuantityAvailable, otherStockTitle, spacer,
          stockOtherStore);
    }
    // getResourceName gives the package:type/entry name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
